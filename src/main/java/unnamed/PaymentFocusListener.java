/*
 * Focus handler for the payment fragment whose mode, fixed at construction, picks the action. Mode
 * 0 hides the keyboard and opens the primary dropdown, mode 1 empties the resettable dropdown when
 * it gains focus, and any other mode hides the keyboard and opens the secondary dropdown.
 */
package unnamed;

import android.view.View;

import com.cyvabex.app.Bag.PaymentMethodFragment;
import com.cyvabex.app.Base.BaseActivity;

public final class PaymentFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final PaymentMethodFragment fragment;

    public PaymentFocusListener(PaymentMethodFragment frag, int type) {
        mode = type;
        fragment = frag;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        PaymentMethodFragment paymentMethodFragment = fragment;
        switch (mode) {
            case 0:
                // Runs when focus is gained and also when it is lost, because this branch and the
                // default branch never check focused.
                BaseActivity.listener.hideKeyboard(paymentMethodFragment.getActivity());
                paymentMethodFragment.binding.primaryDropdown.showDropDown();
                break;
            case 1:
                if (focused) {
                    paymentMethodFragment.binding.resettableDropdown.setText("", false);
                    break;
                }
                break;
            default:
                BaseActivity.listener.hideKeyboard(paymentMethodFragment.getActivity());
                paymentMethodFragment.binding.secondaryDropdown.showDropDown();
                break;
        }
    }
}
