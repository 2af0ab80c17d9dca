/*
 * Handles clicks on the login screen, with an action code fixed at construction choosing the work.
 * The choices are: validate the email and password and start a login, go back, reuse a live access
 * token or start the login button's flow, open password recovery, or build Google sign-in options
 * and launch sign-in. Each branch reads the views and fields of the LoginActivity passed in and
 * calls its methods.
 */
package unnamed;

import android.accounts.Account;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Login.LoginActivity;
import com.cyvabex.app.Login.RecoverPassword;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

public final class LoginClickListener2 implements View.OnClickListener {
    /**
     * 0 validates and logs in, 1 goes back, 2 runs the access-token login, 3 opens password
     * recovery; any other value runs Google sign-in.
     */
    public final int action;
    public final LoginActivity activity;

    public LoginClickListener2(LoginActivity activity, int i) {
        action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        LoginActivity activity = this.activity;
        switch (action) {
            case 0:
                // Clears errors from an earlier click on every layout, so only the check that
                // fails now shows one.
                for (TextInputLayout layout : (ArrayList<TextInputLayout>) activity.layouts) {
                    layout.setError(null);
                }
                // The email is trimmed for validation but the password is taken as typed, so its
                // spaces count toward its length.
                String userEmail = activity.emailInput.getText().toString().trim();
                String userPassword = activity.passwordInput.getText().toString();
                boolean isValidEmailFormat = AppHelper.isValidEmail(userEmail);
                boolean isPasswordLengthValid = userPassword.length() >= 8;
                // Checks run in order and only the first failure is shown: empty email, empty
                // password, bad email format, then a short password. Seven characters fail and
                // eight pass. Each failure focuses its field and disables the login buttons.
                if (userEmail.isEmpty()) {
                    activity.emailLayout.setError(activity.getString(R.string.textinput_error_signup_email));
                    activity.emailLayout.setTypeface(Typeface.DEFAULT_BOLD);
                    activity.emailLayout.setErrorIconDrawable(activity.getDrawable(R.drawable.ic_error_red_24));
                    activity.emailInput.requestFocus();
                    activity.setLoginButtonsEnabled(false);
                } else if (userPassword.isEmpty()) {
                    activity.passwordLayout.setError(activity.getString(R.string.textinput_error_signup_password));
                    activity.passwordLayout.setTypeface(Typeface.DEFAULT_BOLD);
                    activity.passwordInput.requestFocus();
                    activity.setLoginButtonsEnabled(false);
                } else if (!isValidEmailFormat) {
                    activity.emailLayout.setError(activity.getString(R.string.textinput_error_invalid_email));
                    activity.emailLayout.requestFocus();
                    activity.setLoginButtonsEnabled(false);
                } else if (!isPasswordLengthValid) {
                    activity.passwordLayout.setError(activity.getString(R.string.textinput_error_signup_password));
                    activity.passwordInput.requestFocus();
                    activity.setLoginButtonsEnabled(false);
                } else {
                    activity.setLoginButtonsEnabled(true);
                    activity.userEmail = activity.emailInput.getText().toString().toLowerCase().replace(" ", "");
                    AppHelper.showLoading(activity, activity.progressBar);
                    activity.performLogin();
                }
                break;
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                LoginRequest.provider.getInstance().reset();
                activity.facebookLoginButton.setLoginBehavior(LoginBehavior.WEB_ONLY);
                Date expirationDate = AccessToken.EXPIRATION_DATE;
                AccessToken current = AccessTokenStore.getCurrent();
                // A token that exists and has not expired lets the profile be requested directly;
                // otherwise the login button is clicked in code to start a new login.
                if ((current != null && !current.isExpired())) {
                    activity.requestFacebookProfile();
                } else {
                    activity.facebookLoginButton.callOnClick();
                }
                break;
            case 3: // forgot password
                Bundle activityBundle = new Bundle();
                // Hands the activity's fileType and mediaUrl to RecoverPassword under the keys
                // "fileType" and "url".
                activityBundle.putString("fileType", activity.fileType);
                activityBundle.putString("url", activity.mediaUrl);
                AppHelper.startActivityWithExtras(activity, RecoverPassword.class, activityBundle);
                break;
            default: // google sign in
                GoogleSignInOptions options = GoogleSignInOptions.E0;
                new HashSet<>();
                new HashMap<>();
                Verify.notNull(options);
                // Copies the preset options' fields into locals, so that a new options object can
                // be built from them with an adjusted scope set.
                HashSet scopes = new HashSet<>(options.X);
                boolean codeRequested = options.y0;
                boolean codeForced = options.z0;
                boolean tokenRequested = options.Z;
                String clientId = options.A0;
                Account account = options.Y;
                String domain = options.B0;
                HashMap extensions = GoogleSignInOptions.Q(options.C0);
                String sessionId = options.D0;
                // If the set holds I0, H0 is removed. G0 is then added when tokenRequested is true
                // and either no account is set or the set is non-empty.
                if (scopes.contains(GoogleSignInOptions.I0)) {
                    Scope scope = GoogleSignInOptions.H0;
                    if (scopes.contains(scope)) {
                        scopes.remove(scope);
                    }
                }
                if (tokenRequested && (account == null || !scopes.isEmpty())) {
                    scopes.add(GoogleSignInOptions.G0);
                }
                // The result returns to the activity under signInRequestCode, and the intent comes
                // from the activity's googleSignInClient field.
                GoogleSignInHelper.getSignInClient(activity,
                        new GoogleSignInOptions(3, new ArrayList<>(scopes), account, tokenRequested, codeRequested, codeForced, clientId, domain, extensions, sessionId)).h();
                activity.startActivityForResult(activity.googleSignInClient.f(), activity.signInRequestCode);
                break;
        }
    }
}
