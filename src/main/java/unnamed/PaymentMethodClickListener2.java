/*
 * Cases 0 to 6 each make one payment option the current choice. They log it, give its row the
 * stroked background and bold label, reset the other seven rows and labels, show or hide the card
 * form and extra panels, then call selectPaymentMethod. Cases 7 to 10 only pass a card brand
 * string, 11 calls requestBAToken, and 12 onward open other activities. All state lives in the
 * fragment and its binding. The listener keeps just the fragment and the action number, so many
 * instances can share one fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvabex.app.Bag.PaymentMethodFragment;
import com.cyvabex.app.Landing.PrivacyPolicyActivity;
import com.cyvabex.app.Landing.TermsAndConditionsActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

// Shared click listener of the payment method screen; the action id picks what a click does.
public final class PaymentMethodClickListener2 implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. Values 0 to 14 have their own case; any other value,
     * negative ones included, falls to the default branch that opens the terms screen.
     */
    public final int action;
    /**
     * Owner of every view and flag touched here. Each branch reads its binding, so the fragment's
     * view must exist when a click arrives.
     */
    public final PaymentMethodFragment fragment;

    /**
     * Parameter order is fragment then action, the reverse of the field order. For example, new
     * PaymentMethodClickListener2(fragment, 4) makes every click run case 4.
     */
    public PaymentMethodClickListener2(PaymentMethodFragment paymentMethodFragment, int i) {
        this.action = i;
        this.fragment = paymentMethodFragment;
    }

    /**
     * Called by the view system when a view carrying this listener is clicked. The branch depends
     * solely on action, and every branch returns right after its work.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used by cases 0 and 1 to hold the card form's current parent, which is null when the
        // form is not attached anywhere.
        ViewGroup viewGroup;
        int i = this.action;
        // Each case ends with return, so no branch falls through into the next.
        switch (i) {
            // Credit card choice: of the two card cases, this is the one that shows
            // creditOnlyView, sets the card logo and stores isDebitCard as FALSE.
            case 0:
                // Local alias for the fragment. Every binding field below is read at click time,
                // not when the listener was built.
                PaymentMethodFragment paymentMethodFragment = this.fragment;
                // The tracking call runs before any view change, so it has already happened even
                // if a later step in the branch throws.
                paymentMethodFragment.trackPaymentEvent("Credit Card");
                paymentMethodFragment.trackPaymentEvent("Credit Card");
                // Highlights the chosen row with button_white_with_stroke_without_anchor, loaded
                // with a null theme. The other seven rows go through
                // ImageLoader.setBackgroundColor with R.color.backgroundColor, so among the eight
                // option rows only the chosen one keeps the stroke drawable.
                paymentMethodFragment.binding.creditCardOption.setBackground(paymentMethodFragment.getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                ImageLoader.setBackgroundColor(paymentMethodFragment, R.color.backgroundColor, null, paymentMethodFragment.binding.oxxoOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment, R.color.backgroundColor, null, paymentMethodFragment.binding.spinOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment, R.color.backgroundColor, null, paymentMethodFragment.binding.paypalOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment, R.color.backgroundColor, null, paymentMethodFragment.binding.paypalRtOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment, R.color.backgroundColor, null, paymentMethodFragment.binding.kueskiOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment, R.color.backgroundColor, null, paymentMethodFragment.binding.debitCardOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment, R.color.backgroundColor, null, paymentMethodFragment.binding.otherOption);
                // Typeface style 1 is Typeface.BOLD and 0 is Typeface.NORMAL. All eight labels use
                // the fragment's customFont, and only the chosen option's label ends up bold.
                paymentMethodFragment.binding.otherOptionLabel.setTypeface(paymentMethodFragment.customFont, 0);
                paymentMethodFragment.binding.debitCardLabel.setTypeface(paymentMethodFragment.customFont, 0);
                paymentMethodFragment.binding.creditCardLabel.setTypeface(paymentMethodFragment.customFont, 1);
                paymentMethodFragment.binding.oxxoLabel.setTypeface(paymentMethodFragment.customFont, 0);
                paymentMethodFragment.binding.spinLabel.setTypeface(paymentMethodFragment.customFont, 0);
                paymentMethodFragment.binding.paypalLabel.setTypeface(paymentMethodFragment.customFont, 0);
                paymentMethodFragment.binding.paypalRtLabel.setTypeface(paymentMethodFragment.customFont, 0);
                paymentMethodFragment.binding.kueskiLabel.setTypeface(paymentMethodFragment.customFont, 0);
                // Detaches the card form from wherever a previous card choice put it. addView
                // throws IllegalStateException for a child that already has a parent, so this must
                // run before the insertion below.
                viewGroup = (ViewGroup) paymentMethodFragment.binding.cardForm.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(paymentMethodFragment.binding.cardForm);
                }
                // The index is read after the removal on purpose. With children [cardForm,
                // debitCardOption, creditCardOption], the credit row moves from index 2 to 1 once
                // the form is gone, and inserting at 1 + 1 = 2 places the form directly under it.
                // The cast assumes creditCardOption sits inside a ViewGroup.
                int indexOfChild = ((ViewGroup) paymentMethodFragment.binding.creditCardOption.getParent()).indexOfChild(paymentMethodFragment.binding.creditCardOption);
                ((ViewGroup) paymentMethodFragment.binding.creditCardOption.getParent()).addView(paymentMethodFragment.binding.cardForm, indexOfChild + 1);
                // Visibility 0 is View.VISIBLE. Cases 2 to 6 set the form to 8, View.GONE, without
                // detaching it, so it stays under whichever card row last received it.
                paymentMethodFragment.binding.cardForm.setVisibility(0);
                // Cases 0 and 1 share one form and label it only through this title resource:
                // txt_tc here, txt_td for debit.
                paymentMethodFragment.binding.cardFormTitle.setText(R.string.txt_tc);
                // Every option case sets extraInfoPanel to GONE; no branch in this listener makes
                // it visible.
                paymentMethodFragment.binding.extraInfoPanel.setVisibility(8);
                // Shown only for the credit choice. Case 1 hides it, and the other cases leave it
                // as the last card branch set it.
                paymentMethodFragment.binding.creditOnlyView.setVisibility(0);
                paymentMethodFragment.binding.paymentLogo.setImageResource(R.drawable.ic_card_image);
                // Holds the last card choice made. Cases 2 onward never write it, so a later
                // non-card selection leaves this value in place.
                paymentMethodFragment.isDebitCard = Boolean.FALSE;
                // Both extra panels stay hidden in every option case except 3, the only branch
                // that sets them VISIBLE.
                paymentMethodFragment.binding.paypalRtInfo.setVisibility(8);
                paymentMethodFragment.binding.paypalRtDetails.setVisibility(8);
                // Passes the same string as case 8. Case 1 passes it too, so both card types call
                // selectPaymentMethod identically.
                paymentMethodFragment.selectPaymentMethod("Mastercard");
                return;
            // Debit card choice: the same steps as case 0, with debitCardOption as the highlighted
            // row and as the anchor for the form, plus the title, visibility and flag values noted
            // below.
            case 1:
                PaymentMethodFragment paymentMethodFragment2 = this.fragment;
                paymentMethodFragment2.trackPaymentEvent("Debit Card");
                paymentMethodFragment2.trackPaymentEvent("Debit Card");
                paymentMethodFragment2.binding.debitCardOption.setBackground(paymentMethodFragment2.getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                ImageLoader.setBackgroundColor(paymentMethodFragment2, R.color.backgroundColor, null, paymentMethodFragment2.binding.oxxoOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment2, R.color.backgroundColor, null, paymentMethodFragment2.binding.spinOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment2, R.color.backgroundColor, null, paymentMethodFragment2.binding.creditCardOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment2, R.color.backgroundColor, null, paymentMethodFragment2.binding.paypalOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment2, R.color.backgroundColor, null, paymentMethodFragment2.binding.paypalRtOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment2, R.color.backgroundColor, null, paymentMethodFragment2.binding.kueskiOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment2, R.color.backgroundColor, null, paymentMethodFragment2.binding.otherOption);
                paymentMethodFragment2.binding.otherOptionLabel.setTypeface(paymentMethodFragment2.customFont, 0);
                paymentMethodFragment2.binding.debitCardLabel.setTypeface(paymentMethodFragment2.customFont, 1);
                paymentMethodFragment2.binding.paypalLabel.setTypeface(paymentMethodFragment2.customFont, 0);
                paymentMethodFragment2.binding.paypalRtLabel.setTypeface(paymentMethodFragment2.customFont, 0);
                paymentMethodFragment2.binding.oxxoLabel.setTypeface(paymentMethodFragment2.customFont, 0);
                paymentMethodFragment2.binding.spinLabel.setTypeface(paymentMethodFragment2.customFont, 0);
                paymentMethodFragment2.binding.kueskiLabel.setTypeface(paymentMethodFragment2.customFont, 0);
                paymentMethodFragment2.binding.creditCardLabel.setTypeface(paymentMethodFragment2.customFont, 0);
                // The detach step is repeated here because a credit choice may have left the form
                // under the credit row.
                viewGroup = (ViewGroup) paymentMethodFragment2.binding.cardForm.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(paymentMethodFragment2.binding.cardForm);
                }
                // Same ordering rule as case 0: the index is taken after removal, so the form
                // lands directly below the debit row. For example, debit at index 3 gives
                // insertion at 4.
                int indexOfChild2 = ((ViewGroup) paymentMethodFragment2.binding.debitCardOption.getParent()).indexOfChild(paymentMethodFragment2.binding.debitCardOption);
                ((ViewGroup) paymentMethodFragment2.binding.debitCardOption.getParent()).addView(paymentMethodFragment2.binding.cardForm, indexOfChild2 + 1);
                paymentMethodFragment2.binding.cardForm.setVisibility(0);
                paymentMethodFragment2.binding.cardFormTitle.setText(R.string.txt_td);
                paymentMethodFragment2.binding.extraInfoPanel.setVisibility(8);
                // Hidden for debit. Together with isDebitCard TRUE below, this is what separates
                // the debit form from the credit one in this listener.
                paymentMethodFragment2.binding.creditOnlyView.setVisibility(8);
                paymentMethodFragment2.isDebitCard = Boolean.TRUE;
                paymentMethodFragment2.binding.paypalRtInfo.setVisibility(8);
                paymentMethodFragment2.binding.paypalRtDetails.setVisibility(8);
                paymentMethodFragment2.selectPaymentMethod("Mastercard");
                return;
            // Non-card options, cases 2 to 6, share one pattern: highlight and bold their own row,
            // hide cardForm and extraInfoPanel with GONE, set paymentLogo to ic_panel_paypal, and
            // pass their own string to selectPaymentMethod.
            case 2:
                PaymentMethodFragment paymentMethodFragment3 = this.fragment;
                paymentMethodFragment3.trackPaymentEvent("Paypal");
                paymentMethodFragment3.trackPaymentEvent("Paypal");
                paymentMethodFragment3.binding.paypalOption.setBackground(paymentMethodFragment3.getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                ImageLoader.setBackgroundColor(paymentMethodFragment3, R.color.backgroundColor, null, paymentMethodFragment3.binding.paypalRtOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment3, R.color.backgroundColor, null, paymentMethodFragment3.binding.oxxoOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment3, R.color.backgroundColor, null, paymentMethodFragment3.binding.spinOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment3, R.color.backgroundColor, null, paymentMethodFragment3.binding.kueskiOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment3, R.color.backgroundColor, null, paymentMethodFragment3.binding.creditCardOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment3, R.color.backgroundColor, null, paymentMethodFragment3.binding.debitCardOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment3, R.color.backgroundColor, null, paymentMethodFragment3.binding.otherOption);
                paymentMethodFragment3.binding.otherOptionLabel.setTypeface(paymentMethodFragment3.customFont, 0);
                paymentMethodFragment3.binding.debitCardLabel.setTypeface(paymentMethodFragment3.customFont, 0);
                paymentMethodFragment3.binding.paypalLabel.setTypeface(paymentMethodFragment3.customFont, 1);
                paymentMethodFragment3.binding.paypalRtLabel.setTypeface(paymentMethodFragment3.customFont, 0);
                paymentMethodFragment3.binding.oxxoLabel.setTypeface(paymentMethodFragment3.customFont, 0);
                paymentMethodFragment3.binding.spinLabel.setTypeface(paymentMethodFragment3.customFont, 0);
                paymentMethodFragment3.binding.kueskiLabel.setTypeface(paymentMethodFragment3.customFont, 0);
                paymentMethodFragment3.binding.creditCardLabel.setTypeface(paymentMethodFragment3.customFont, 0);
                paymentMethodFragment3.binding.debitCardLabel.setTypeface(paymentMethodFragment3.customFont, 0);
                // The card form is only hidden here, not removed. The next card choice therefore
                // still finds it attached and must detach it first, as cases 0 and 1 do.
                paymentMethodFragment3.binding.cardForm.setVisibility(8);
                paymentMethodFragment3.binding.extraInfoPanel.setVisibility(8);
                paymentMethodFragment3.binding.paymentLogo.setImageResource(R.drawable.ic_panel_paypal);
                paymentMethodFragment3.binding.paypalRtInfo.setVisibility(8);
                paymentMethodFragment3.binding.paypalRtDetails.setVisibility(8);
                paymentMethodFragment3.selectPaymentMethod("PayPal");
                return;
            // Case 3 is the one option that makes paypalRtDetails and paypalRtInfo visible. Every
            // other option branch sets both to GONE, so within this listener they appear only
            // while this option is chosen.
            case 3:
                PaymentMethodFragment paymentMethodFragment4 = this.fragment;
                paymentMethodFragment4.trackPaymentEvent("PayPalRTApps");
                paymentMethodFragment4.trackPaymentEvent("PayPalRTApps");
                paymentMethodFragment4.binding.paypalRtOption.setBackground(paymentMethodFragment4.getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                ImageLoader.setBackgroundColor(paymentMethodFragment4, R.color.backgroundColor, null, paymentMethodFragment4.binding.paypalOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment4, R.color.backgroundColor, null, paymentMethodFragment4.binding.oxxoOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment4, R.color.backgroundColor, null, paymentMethodFragment4.binding.spinOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment4, R.color.backgroundColor, null, paymentMethodFragment4.binding.kueskiOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment4, R.color.backgroundColor, null, paymentMethodFragment4.binding.creditCardOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment4, R.color.backgroundColor, null, paymentMethodFragment4.binding.debitCardOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment4, R.color.backgroundColor, null, paymentMethodFragment4.binding.otherOption);
                paymentMethodFragment4.binding.otherOptionLabel.setTypeface(paymentMethodFragment4.customFont, 0);
                paymentMethodFragment4.binding.debitCardLabel.setTypeface(paymentMethodFragment4.customFont, 0);
                paymentMethodFragment4.binding.paypalLabel.setTypeface(paymentMethodFragment4.customFont, 0);
                paymentMethodFragment4.binding.paypalRtLabel.setTypeface(paymentMethodFragment4.customFont, 1);
                paymentMethodFragment4.binding.oxxoLabel.setTypeface(paymentMethodFragment4.customFont, 0);
                paymentMethodFragment4.binding.spinLabel.setTypeface(paymentMethodFragment4.customFont, 0);
                paymentMethodFragment4.binding.kueskiLabel.setTypeface(paymentMethodFragment4.customFont, 0);
                paymentMethodFragment4.binding.creditCardLabel.setTypeface(paymentMethodFragment4.customFont, 0);
                paymentMethodFragment4.binding.debitCardLabel.setTypeface(paymentMethodFragment4.customFont, 0);
                paymentMethodFragment4.binding.paypalRtDetails.setVisibility(0);
                paymentMethodFragment4.binding.paypalRtInfo.setVisibility(0);
                paymentMethodFragment4.binding.cardForm.setVisibility(8);
                paymentMethodFragment4.binding.extraInfoPanel.setVisibility(8);
                paymentMethodFragment4.binding.paymentLogo.setImageResource(R.drawable.ic_panel_paypal);
                // Cases 3 and 5 pass selectPaymentMethod the same string they track. The other
                // option cases pass a differently spelled or different string, so the two must not
                // be treated as interchangeable.
                paymentMethodFragment4.selectPaymentMethod("PayPalRTApps");
                return;
            // Case 4 first sets the fragment's oxxoRequested to FALSE before any view change; it
            // is the only branch here that writes that field.
            case 4:
                PaymentMethodFragment paymentMethodFragment5 = this.fragment;
                paymentMethodFragment5.trackPaymentEvent("Oxxo");
                paymentMethodFragment5.trackPaymentEvent("Oxxo");
                paymentMethodFragment5.oxxoRequested = Boolean.FALSE;
                paymentMethodFragment5.binding.oxxoOption.setBackground(paymentMethodFragment5.getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                ImageLoader.setBackgroundColor(paymentMethodFragment5, R.color.backgroundColor, null, paymentMethodFragment5.binding.spinOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment5, R.color.backgroundColor, null, paymentMethodFragment5.binding.paypalOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment5, R.color.backgroundColor, null, paymentMethodFragment5.binding.paypalRtOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment5, R.color.backgroundColor, null, paymentMethodFragment5.binding.kueskiOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment5, R.color.backgroundColor, null, paymentMethodFragment5.binding.creditCardOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment5, R.color.backgroundColor, null, paymentMethodFragment5.binding.debitCardOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment5, R.color.backgroundColor, null, paymentMethodFragment5.binding.otherOption);
                paymentMethodFragment5.binding.otherOptionLabel.setTypeface(paymentMethodFragment5.customFont, 0);
                paymentMethodFragment5.binding.debitCardLabel.setTypeface(paymentMethodFragment5.customFont, 0);
                paymentMethodFragment5.binding.oxxoLabel.setTypeface(paymentMethodFragment5.customFont, 1);
                paymentMethodFragment5.binding.spinLabel.setTypeface(paymentMethodFragment5.customFont, 0);
                paymentMethodFragment5.binding.paypalLabel.setTypeface(paymentMethodFragment5.customFont, 0);
                paymentMethodFragment5.binding.paypalRtLabel.setTypeface(paymentMethodFragment5.customFont, 0);
                paymentMethodFragment5.binding.kueskiLabel.setTypeface(paymentMethodFragment5.customFont, 0);
                paymentMethodFragment5.binding.creditCardLabel.setTypeface(paymentMethodFragment5.customFont, 0);
                paymentMethodFragment5.binding.cardForm.setVisibility(8);
                paymentMethodFragment5.binding.extraInfoPanel.setVisibility(8);
                paymentMethodFragment5.binding.paymentLogo.setImageResource(R.drawable.ic_panel_paypal);
                // In cases 4 to 6, selectPaymentMethod runs before paypalRtInfo and
                // paypalRtDetails are hidden, so anything it does to those two panels is
                // overwritten with GONE.
                paymentMethodFragment5.selectPaymentMethod("OXXO");
                paymentMethodFragment5.binding.paypalRtInfo.setVisibility(8);
                paymentMethodFragment5.binding.paypalRtDetails.setVisibility(8);
                return;
            // Case 5 follows the non-card pattern with spinOption as the highlighted row and
            // spinLabel in bold.
            case 5:
                PaymentMethodFragment paymentMethodFragment6 = this.fragment;
                paymentMethodFragment6.trackPaymentEvent("Spin MX");
                paymentMethodFragment6.trackPaymentEvent("Spin MX");
                paymentMethodFragment6.binding.spinOption.setBackground(paymentMethodFragment6.getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                ImageLoader.setBackgroundColor(paymentMethodFragment6, R.color.backgroundColor, null, paymentMethodFragment6.binding.oxxoOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment6, R.color.backgroundColor, null, paymentMethodFragment6.binding.paypalOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment6, R.color.backgroundColor, null, paymentMethodFragment6.binding.paypalRtOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment6, R.color.backgroundColor, null, paymentMethodFragment6.binding.kueskiOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment6, R.color.backgroundColor, null, paymentMethodFragment6.binding.creditCardOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment6, R.color.backgroundColor, null, paymentMethodFragment6.binding.debitCardOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment6, R.color.backgroundColor, null, paymentMethodFragment6.binding.otherOption);
                paymentMethodFragment6.binding.otherOptionLabel.setTypeface(paymentMethodFragment6.customFont, 0);
                paymentMethodFragment6.binding.debitCardLabel.setTypeface(paymentMethodFragment6.customFont, 0);
                paymentMethodFragment6.binding.oxxoLabel.setTypeface(paymentMethodFragment6.customFont, 0);
                paymentMethodFragment6.binding.spinLabel.setTypeface(paymentMethodFragment6.customFont, 1);
                paymentMethodFragment6.binding.paypalLabel.setTypeface(paymentMethodFragment6.customFont, 0);
                paymentMethodFragment6.binding.paypalRtLabel.setTypeface(paymentMethodFragment6.customFont, 0);
                paymentMethodFragment6.binding.kueskiLabel.setTypeface(paymentMethodFragment6.customFont, 0);
                paymentMethodFragment6.binding.creditCardLabel.setTypeface(paymentMethodFragment6.customFont, 0);
                paymentMethodFragment6.binding.cardForm.setVisibility(8);
                paymentMethodFragment6.binding.extraInfoPanel.setVisibility(8);
                paymentMethodFragment6.binding.paymentLogo.setImageResource(R.drawable.ic_panel_paypal);
                paymentMethodFragment6.selectPaymentMethod("Spin MX");
                paymentMethodFragment6.binding.paypalRtInfo.setVisibility(8);
                paymentMethodFragment6.binding.paypalRtDetails.setVisibility(8);
                return;
            // Case 6 highlights kueskiOption; its selected string is the upper-case form of its
            // tracked label.
            case 6:
                PaymentMethodFragment paymentMethodFragment7 = this.fragment;
                paymentMethodFragment7.trackPaymentEvent("Kueski");
                paymentMethodFragment7.trackPaymentEvent("Kueski");
                paymentMethodFragment7.binding.kueskiOption.setBackground(paymentMethodFragment7.getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                ImageLoader.setBackgroundColor(paymentMethodFragment7, R.color.backgroundColor, null, paymentMethodFragment7.binding.paypalOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment7, R.color.backgroundColor, null, paymentMethodFragment7.binding.paypalRtOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment7, R.color.backgroundColor, null, paymentMethodFragment7.binding.oxxoOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment7, R.color.backgroundColor, null, paymentMethodFragment7.binding.spinOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment7, R.color.backgroundColor, null, paymentMethodFragment7.binding.creditCardOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment7, R.color.backgroundColor, null, paymentMethodFragment7.binding.debitCardOption);
                ImageLoader.setBackgroundColor(paymentMethodFragment7, R.color.backgroundColor, null, paymentMethodFragment7.binding.otherOption);
                paymentMethodFragment7.binding.otherOptionLabel.setTypeface(paymentMethodFragment7.customFont, 0);
                paymentMethodFragment7.binding.debitCardLabel.setTypeface(paymentMethodFragment7.customFont, 0);
                paymentMethodFragment7.binding.oxxoLabel.setTypeface(paymentMethodFragment7.customFont, 0);
                paymentMethodFragment7.binding.spinLabel.setTypeface(paymentMethodFragment7.customFont, 0);
                paymentMethodFragment7.binding.paypalLabel.setTypeface(paymentMethodFragment7.customFont, 0);
                paymentMethodFragment7.binding.paypalRtLabel.setTypeface(paymentMethodFragment7.customFont, 0);
                paymentMethodFragment7.binding.kueskiLabel.setTypeface(paymentMethodFragment7.customFont, 1);
                paymentMethodFragment7.binding.creditCardLabel.setTypeface(paymentMethodFragment7.customFont, 0);
                paymentMethodFragment7.binding.cardForm.setVisibility(8);
                paymentMethodFragment7.binding.extraInfoPanel.setVisibility(8);
                paymentMethodFragment7.binding.paymentLogo.setImageResource(R.drawable.ic_panel_paypal);
                paymentMethodFragment7.selectPaymentMethod("KUESKI");
                paymentMethodFragment7.binding.paypalRtInfo.setVisibility(8);
                paymentMethodFragment7.binding.paypalRtDetails.setVisibility(8);
                return;
            // Cases 7 to 9 change nothing on screen here. Each passes one brand string, and any
            // visible effect comes from selectPaymentMethod itself.
            case 7:
                this.fragment.selectPaymentMethod("Visa");
                return;
            case 8:
                this.fragment.selectPaymentMethod("Mastercard");
                return;
            case 9:
                this.fragment.selectPaymentMethod("American Express");
                return;
            // Passes the same string as case 7 but also hides cardBrandPanel with GONE; nothing in
            // this listener makes that panel visible again.
            case 10:
                PaymentMethodFragment paymentMethodFragment11 = this.fragment;
                paymentMethodFragment11.selectPaymentMethod("Visa");
                paymentMethodFragment11.binding.cardBrandPanel.setVisibility(8);
                return;
            // Delegates entirely to requestBAToken, with no view changes in this listener.
            case 11:
                this.fragment.requestBAToken();
                return;
            // Cases 12 and 13 differ only in the goTo extra value. The flag 67108864 is
            // Intent.FLAG_ACTIVITY_CLEAR_TOP, so if NavigationActivity is already in the task, the
            // activities above it are closed.
            case 12:
                PaymentMethodFragment paymentMethodFragment12 = this.fragment;
                // The intent is built from AppContextProvider's context but started through the
                // fragment. Fragment.startActivity throws IllegalStateException when the fragment
                // is not attached to an activity.
                Intent intent = new Intent(AppContextProvider.getContext(), NavigationActivity.class);
                intent.addFlags(67108864);
                intent.putExtra("goTo", "devoluciones");
                paymentMethodFragment12.startActivity(intent);
                return;
            case 13:
                PaymentMethodFragment paymentMethodFragment13 = this.fragment;
                Intent intent2 = new Intent(AppContextProvider.getContext(), NavigationActivity.class);
                intent2.addFlags(67108864);
                intent2.putExtra("goTo", "contacto");
                paymentMethodFragment13.startActivity(intent2);
                return;
            // Opens PrivacyPolicyActivity with a plain intent, without the clear-top flag or the
            // extra used in cases 12 and 13.
            case 14:
                this.fragment.startActivity(new Intent(AppContextProvider.getContext(), PrivacyPolicyActivity.class));
                return;
            // Reached for action 15 and for any value outside 0 to 14, so an unexpected action
            // opens TermsAndConditionsActivity rather than doing nothing.
            default:
                this.fragment.startActivity(new Intent(AppContextProvider.getContext(), TermsAndConditionsActivity.class));
                return;
        }
    }
}
