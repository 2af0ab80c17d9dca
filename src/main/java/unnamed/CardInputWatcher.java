/*
 * Formats a text field as the user types, in one of two modes chosen at construction. Mode 0
 * shapes a month/year expiry entry and shows or clears an error on the fragment's binding. Any
 * other mode groups card digits in blocks of four and picks a payment method on the fragment.
 * onTextChanged reads the raw text before afterTextChanged reformats it. afterTextChanged edits
 * the Editable in place, which makes Android run the watcher again on the edited text, so each
 * pass must leave already-formatted text unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cyvabex.app.Bag.PaymentMethodFragment;
import com.cyvabex.app.Base.BaseActivity;

import java.util.ArrayList;

public final class CardInputWatcher implements TextWatcher {
    /**
     * 0 selects expiry-date handling in both callbacks; every other value selects card-number
     * handling.
     */
    public final int mode;
    public final PaymentMethodFragment fragment;

    public CardInputWatcher(PaymentMethodFragment paymentMethodFragment, int mode) {
        this.mode = mode;
        this.fragment = paymentMethodFragment;
    }

    private final void reserved1(int start, int before, int count, CharSequence text) {
    }

    private final void reserved2(int start, int before, int count, CharSequence text) {
    }

    private final void reserved3(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        boolean checkDate;
        switch (this.mode) {
            case 0: 
                // Expiry date: keep the "/" between month and year
                if (s.length() > 0 && s.length() % 3 == 0 && '/' == s.charAt(s.length() - 1)) {
                    // Removes a slash left at the end at lengths divisible by 3, so backspacing
                    // "12/3" to "12/" also drops the slash and leaves "12".
                    s.delete(s.length() - 1, s.length());
                }
                // When the third character is a digit, as after typing "123", a slash goes before
                // it, giving "12/3". The split check inserts only while the text holds at most one
                // slash.
                if (s.length() > 0 && s.length() % 3 == 0 && Character.isDigit(s.charAt(s.length() - 1))) {
                    String[] split = TextUtils.split(s.toString(), "/");
                    if (split.length <= 2) {
                        s.insert(s.length() - 1, "/");
                    }
                }
                // Five characters is a complete entry such as "12/34", checked with
                // MyTools.isDateWithinLastMonth. A failure sets the error on priceView and a pass
                // clears it. Nothing is checked while BaseActivity.instance is null.
                if (s.length() == 5 && !s.toString().isEmpty() && BaseActivity.instance != null) {
                    checkDate = MyTools.isDateWithinLastMonth(s.toString());
                    PaymentBinding paymentBinding = this.fragment.binding;
                    if (!checkDate) {
                        paymentBinding.priceView.setError("Fecha inválida");
                    } else {
                        paymentBinding.priceView.setError(null);
                    }
                }
                return;
            default: 
                // Card number: digits in blocks of four separated by spaces
                int i = 0;
                // Strips every space except those at indexes 4, 9, 14 and so on, and also a
                // trailing space, so "1234 " after a backspace shrinks to "1234". After a delete
                // the index stays put, so the character that shifts into place is checked next.
                while (i < s.length()) {
                    if (' ' == s.charAt(i) && ((i + 1) % 5 != 0 || i + 1 == s.length())) {
                        s.delete(i, i + 1);
                    } else {
                        i++;
                    }
                }
                // Puts a space before any digit sitting at index 4, 9, 14 and so on. For
                // "12345678" the '5' at index 4 gets one, giving "1234 5678". Because the length
                // grows, the loop reaches later blocks.
                for (int i2 = 4; i2 < s.length(); i2 += 5) {
                    int indexOf = "0123456789".indexOf(s.charAt(i2));
                    if (indexOf >= 0) {
                        s.insert(i2, " ");
                    }
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing is done before a change in either mode.
        switch (this.mode) {
            default: 
            case 0: 
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.mode) {
            case 0: 
                break;
            default: 
                // Detect the card brand from the first two digits
                String obj = text.toString();
                // The brand is decided only when the text is exactly five characters long, from
                // its first two characters.
                if (obj.length() == 5) {
                    ArrayList<String> brandPatterns = new ArrayList<>();
                    brandPatterns.add("^4[0-9]$");
                    brandPatterns.add("^5[1-5]$");
                    brandPatterns.add("^3[47]$");
                    int size = brandPatterns.size();
                    for (int i = 0; i < size; i++) {
                        String substring = obj.substring(0, 2);
                        ArrayList<String> patterns = new ArrayList<>();
                        patterns.add("^4[0-9]$");
                        patterns.add("^5[1-5]$");
                        patterns.add("^3[47]$");
                        // A prefix of 40 to 49 selects Visa, 51 to 55 Mastercard, and 34 or 37
                        // American Express. The matching index is switched on as a string, and the
                        // equals guard in each case lets only the matching brand call
                        // selectPaymentMethod.
                        if (substring.matches(patterns.get(i))) {
                            String valueOf = String.valueOf(i);
                            switch (valueOf.hashCode()) {
                                case 48: 
                                    if (valueOf.equals("0")) {
                                        this.fragment.selectPaymentMethod("Visa");
                                    }
                                case 49: 
                                    if (valueOf.equals("1")) {
                                        this.fragment.selectPaymentMethod("Mastercard");
                                    }
                                case 50: 
                                    if (valueOf.equals("2")) {
                                        this.fragment.selectPaymentMethod("American Express");
                                    }
                            }
                        }
                    }
                }
        }
    }
}
