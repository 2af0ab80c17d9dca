/*
 * Click handler for the access-code screen, where kind picks the behaviour: kind 0 acts as a back
 * button, and any other kind validates the typed code before moving on. An empty field gets the
 * resource error and a code shorter than four characters gets a fixed message, each shown on the
 * layout with focus returned to the input. A valid code is bundled with the activity's mail and
 * social values and sent to sign-up when the activity's type is 1, or to password recovery when it
 * is 2. For any other type the activity just finishes.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.cyvabex.app.Login.RecoverPasswordStepThree;
import com.cyvabex.app.SignUp.AccessCodeActivity;
import com.cyvabex.app.SignUp.SignUpActivity;
import com.cyvabex.gs.R;

public final class AccessCodeClickListener implements View.OnClickListener {
    public final int kind;
    public final AccessCodeActivity activity;

    public AccessCodeClickListener(final AccessCodeActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                this.activity.onBackPressed();
                return;
            }
            default: {
                // Both errors are cleared first, so a message from an earlier attempt never
                // lingers once the input passes.
                this.activity.codeInput.setError(null);
                this.activity.searchStoreLayout.setError(null);
                if (EmptyChecker.isEmpty(this.activity.codeInput)) {
                    this.activity.searchStoreLayout.setError(this.activity.getString(R.string.error_campo_vacio));
                    this.activity.codeInput.requestFocus();
                }
                else if (this.activity.codeInput.getText().toString().length() < 4) {
                    this.activity.searchStoreLayout.setError("Valor inv\u00e1lido");
                    this.activity.codeInput.requestFocus();
                }
                else {
                    final Bundle bundle = new Bundle();
                    bundle.putString("code", this.activity.codeInput.getText().toString());
                    bundle.putString("mail", this.activity.mail);
                    bundle.putString("social", this.activity.social);
                    // The same bundle goes to either screen, so both must accept the code, mail
                    // and social keys.
                    switch (this.activity.type) {
                        case 1: {
                            MyTools.startActivityWithExtras(this.activity, SignUpActivity.class, bundle);
                            break;
                        }
                        case 2: {
                            MyTools.startActivityWithExtras(this.activity, RecoverPasswordStepThree.class, bundle);
                            break;
                        }
                        default: {
                            this.activity.finish();
                        }
                    }
                }
                return;
            }
        }
    }
}
