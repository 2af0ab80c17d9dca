/*
 * Text watcher that recolors a screen's submit button whenever the email field changes. After each
 * edit, afterTextChanged reads the email input, checks it with MyTools.isValidEmail, and shows
 * either a grey button with a dark-grey hint or the primary-colored button. The kind field picks
 * the screen class the activity is cast to: 0 means the password-recovery screen, and any other
 * value means the mail sign-up screen. The activity passed in must match that class, or the cast
 * throws ClassCastException on the first edit.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.text.Editable;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Login.RecoverPassword;
import com.cyvabex.app.SignUp.SignUpMailActivity;
import com.cyvabex.gs.R;

import java.util.regex.Pattern;

public final class ButtonStateWatcher extends SimpleTextWatcher {
    public final BaseActivity activity;
    /**
     * Selects the branch in afterTextChanged: 0 for the recovery screen, any other value for
     * sign-up.
     */
    public final int kind;

    public ButtonStateWatcher(BaseActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                RecoverPassword recoverPassword = (RecoverPassword) baseActivity;
                Pattern pattern = MyTools.EMAIL_PATTERN;
                // A null Editable is read as an empty string, which is then validated like any
                // other input.
                String obj = recoverPassword.emailInput.getText() != null ? recoverPassword.emailInput.getText().toString() : "";
                if (!MyTools.isValidEmail(obj)) {
                    recoverPassword.recoverButton.setBackgroundColor(recoverPassword.getResources().getColor(R.color.grey_button));
                    recoverPassword.emailLayout.setHintTextColor(ColorStateList.valueOf(recoverPassword.getColor(R.color.dark_grey)));
                    return;
                } else {
                    // Only the background changes on a valid email; the hint color set by the
                    // invalid branch is left as it was.
                    recoverPassword.recoverButton.setBackgroundResource(R.drawable.button_primary_color);
                    return;
                }
            // Handles every kind other than 0, so kind 1 and kind 7 behave the same.
            default:
                SignUpMailActivity signUpMailActivity = (SignUpMailActivity) baseActivity;
                Pattern pattern2 = MyTools.EMAIL_PATTERN;
                // Same null-to-empty handling as the recovery branch, applied to the sign-up
                // screen's email input.
                boolean obj2 = MyTools.isValidEmail(signUpMailActivity.emailInput.getText() != null ? signUpMailActivity.emailInput.getText().toString() : "");
                if (!obj2) {
                    signUpMailActivity.loginButton.setBackgroundColor(signUpMailActivity.getResources().getColor(R.color.grey_button));
                    signUpMailActivity.searchInputLayout.setHintTextColor(ColorStateList.valueOf(signUpMailActivity.getColor(R.color.dark_grey)));
                    return;
                } else {
                    signUpMailActivity.loginButton.setBackgroundResource(R.drawable.button_primary_color);
                    return;
                }
        }
    }
}
