/*
 * Click handler on the login screen, chosen by variant: 0 dismisses the LoginActivity's dialog;
 * any other value opens RecoverPassword with a Bundle holding the activity's fileType and url. The
 * adapter's target must be a LoginActivity, otherwise the cast throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Login.LoginActivity;
import com.cyvabex.app.Login.RecoverPassword;

public final class LoginClickListener implements View.OnClickListener {
    public final int variant;
    public final MultiCallbackAdapter target;

    public LoginClickListener(MultiCallbackAdapter multiCallbackAdapter, int i) {
        this.variant = i;
        this.target = multiCallbackAdapter;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle;
        int i = this.variant;
        MultiCallbackAdapter multiCallbackAdapter = this.target;
        switch (i) {
            case 0:
                ((LoginActivity) multiCallbackAdapter.target).dialog.dismiss();
                return;
            default:
                bundle = new Bundle();
                LoginActivity loginActivity = (LoginActivity) multiCallbackAdapter.target;
                bundle.putString("fileType", loginActivity.fileType);
                bundle.putString("url", loginActivity.url);
                // getClass() here only throws if Companion is null.
                BaseActivity.Companion.getClass();
                MyTools.openActivity(loginActivity, RecoverPassword.class, bundle);
                return;
        }
    }
}
