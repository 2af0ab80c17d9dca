/*
 * Static helpers for Google Sign-In. One builds a sign-in client bound to the activity's main
 * looper. The other turns a sign-in result intent into a task holding either the account or a
 * failure built from a Status.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public abstract class GoogleSignInHelper {

    public static bq9 getSignInClient(Activity activity, GoogleSignInOptions options) {
        z55 config = new z55(11);
        Looper looper = activity.getMainLooper();
        sz8.k("Looper must not be null.", looper);
        ResultHandler handler = new ResultHandler(config, looper);

        return new bq9(activity, activity, au.a, options, handler);
    }

    /**
     * A null intent, or one without an account, fails with the intent's status, or with Status.A0
     * when none is given. When an account is present, Status.y0 is used and any status extra is
     * ignored. The account task is returned only when status.y() is true and the account is
     * non-null.
     */
    public static Task2 getSignInResultFromIntent(Intent data) {
        wd0 signInApi = zq9.a;
        SignInResult result;
        if (data == null) {
            result = new SignInResult(null, Status.A0);
        } else {
            Object extra = data.getParcelableExtra("googleSignInStatus");
            Status status = (Status)extra;
            GoogleSignInAccount account = (GoogleSignInAccount)data.getParcelableExtra("googleSignInAccount");
            if (account == null) {
                if (status == null) {
                    status = Status.A0;
                }
                result = new SignInResult(null, status);
            } else {
                result = new SignInResult(account, Status.y0);
            }
        }
        Status status = result.status;
        return status.y() && result.account != null
                ? jda.e(result.account)
                : jda.d(fz8.c(status));
    }
}
