/*
 * Routes an ApiResponse to one of two setup methods on a payment method fragment, chosen by a
 * fixed kind: 0 sets up the payment options and any other value sets up the order summary.
 */
package unnamed;

import com.cyvabex.app.Bag.PaymentMethodFragment;

public final class PaymentMethodCallback implements ValueConsumer {

    public PaymentMethodCallback(PaymentMethodFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;

    public final PaymentMethodFragment fragment;

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        PaymentMethodFragment fragment = this.fragment;
        // The value must be an ApiResponse, or this cast throws before either setup method runs.
        ApiResponse response = (ApiResponse) value;
        switch (kind) {
            case 0:
                fragment.setupPaymentOptions(response);
                return;
            default:
                fragment.setupOrderSummary(response);
        }
    }
}
