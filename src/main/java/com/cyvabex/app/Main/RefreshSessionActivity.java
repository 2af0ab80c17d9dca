/*
 * Re-authenticates a user whose session has lapsed by pairing the stored user email with the text
 * typed into this screen. Button clicks go to listeners built with this activity and an index.
 * reauthenticate() builds the credentials and enqueues the login request, and the ApiCallback
 * methods receive the outcome, keyed by request name. A successful login writes the auth result
 * and the user to AppState storage and closes the screen, while a login without a user sends the
 * app back to the landing screen. Pressing back tears the session down instead of going to the
 * previous screen.
 */
package com.cyvabex.app.Main;

import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Landing.LandingActivity;
import com.cyvabex.gs.R;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.AnalyticsTracker;
import unnamed.ApiCallHandler;
import unnamed.ApiClientFactory;
import unnamed.ApiResponse;
import unnamed.AppState;
import unnamed.ApiService;
import unnamed.AuthResult;
import unnamed.AuthTokenResponse;
import unnamed.BaseResponse;
import unnamed.Credentials;
import unnamed.ErrorHandler;
import unnamed.RefreshSessionClickListener;
import unnamed.SdkBootstrap;
import unnamed.ServiceLocator;
import unnamed.ToastBuilder;

public class RefreshSessionActivity extends BaseActivity implements ApiCallback {
    public Button actionButton;
    /**
     * Holds an AnalyticsTracker built in initViews(); error() uses it to record failures under the
     * "Refresh-Session" label.
     */
    public AnalyticsTracker sessionHelper;
    public Button recoverPasswordButton;
    public TextInputEditText credentialInput;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_refresh_session;
    }

    @Override
    public final void initViews() {
        this.actionButton = findViewById(R.id.btnAction);
        this.recoverPasswordButton = findViewById(R.id.btnRecuperarPassword);
        // The only value the user types here; reauthenticate() pairs its text with the email
        // already stored on appState.user.
        this.credentialInput = findViewById(R.id.textinput_2_edittext);
        this.sessionHelper = new AnalyticsTracker(this);

        // The same listener class serves both buttons, and the index (0 for the action button, 1
        // for password recovery) selects which case it runs.
        this.actionButton.setOnClickListener(new RefreshSessionClickListener(this,0));
        this.recoverPasswordButton.setOnClickListener(new RefreshSessionClickListener(this,1));
    }

    /**
     * Sends a request only when app state, its user, a non-empty email and the input text are all
     * present. If any check fails, the method returns silently, with no request and no message.
     * The result arrives later through success(), error() or failure().
     */
    public final void reauthenticate(){

        if (appState != null){
            if (appState.user != null) {
                if (appState.user.getEmail() != null) {
                    if (!appState.user.getEmail().isEmpty()) {
                        if (this.credentialInput.getText() != null) {
                            Credentials cred = new Credentials(
                                    appState.user.getEmail(),
                                    this.credentialInput.getText().toString()
                            );
                            // The shared client's service field is cast to ApiService to reach the
                            // login endpoint; account name and environment come from the current
                            // app state.
                            ApiService service = (ApiService) ApiClientFactory.getInstance().service;
                            ApiCall<?> call =
                                    service.authenticateWithCredentials(
                                            appState.accountName,
                                            appState.environment,
                                            "vtex",
                                            cred
                                    );
                            // The request name "authenticateWithCredentials" must match the case
                            // label in success(); any other name would fall to the default branch
                            // and be dropped.
                            ApiCallHandler.enqueue(call,"mainAPI","authenticateWithCredentials",this);
                        }
                    }
                }
            }
        }
    }

    /**
     * Prefers the server's own message by treating requestTag as an ApiResponse whose body is a
     * BaseResponse. If the cast or the read of the body throws, the catch repeats the toast and
     * the tracking with the raw error string passed in.
     */
    @Override
    public final void error(String apiCall, String requestName, Object requestTag, String error) {

        try {
            ApiResponse<BaseResponse> responseObj = (ApiResponse<BaseResponse>) requestTag;
            BaseResponse bp = responseObj.body;
            ToastBuilder.make(R.style.mytoast_error, this, bp.getMessage())
                    .show();
            this.sessionHelper.trackError(bp.getMessage(), "Refresh-Session");
        } catch (Exception ignored) {

            ToastBuilder.make(R.style.mytoast_error, this, error)
                    .show();
            this.sessionHelper.trackError(error, "Refresh-Session");
        }
    }

    /**
     * Only shows the error text; unlike error(), nothing is sent to the tracker.
     */
    @Override
    public final void failure(String apiCall, String requestName, String error) {
        ToastBuilder.make(R.style.mytoast_error, this, error)
                .show();
    }

    /**
     * Dispatches on the request name given to ApiCallHandler.enqueue; any name other than the two
     * handled here is ignored.
     */
    @Override
    public final void success(String apiCall, String requestName, Object requestTag) {

        ApiResponse<?> response = (ApiResponse<?>) requestTag;
        Object b = response.body;

        switch (requestName) {
            case "authenticateWithCredentials":

                AuthResult ac = (AuthResult) b;
                // Order matters here. The result is persisted before appState.reload(this), and
                // authInfo and user are assigned after it, so the in-memory fields end up holding
                // the fresh objects whatever reload restored.
                if (ac.isSuccess()) {
                    AppState.save(this, ac, "authenticationInfo");
                    appState.reload(this);
                    appState.authInfo = ac;
                    // A successful login that carries no user cannot restore the session, so the
                    // state is cleared and the landing screen is opened instead of finishing.
                    if (ac.getData().getUser() != null) {
                        AppState.save(this, ac.getData().getUser(), "userObject");
                        appState.user = ac.getData().getUser();

                        finish();
                    } else {
                        ToastBuilder.make(R.style.mytoast_error, this, "Es necesario volver a iniciar sesión.")
                                .show();

                        appState.clear();
                        activityHelper.open(this,LandingActivity.class);
                    }
                } else {
                    // Two server message codes, "WrongCredentials" and "BlockedUser", get fixed
                    // Spanish texts; any other message is shown exactly as received.
                    if (ac.getMessage().equals("WrongCredentials")) {
                        ToastBuilder.make(R.style.mytoast_error, this, "Datos incorrectos, intenta de nuevo")
                                .show();

                    } else if (ac.getMessage().equals("BlockedUser")) {
                        ToastBuilder.make(R.style.mytoast_error, this, "Ha excedido el límite de intentos, su usuario ha sido bloqueado temporalmente. Intente de nuevo más tarde.")
                                .show();

                    } else {
                        ToastBuilder.make(R.style.mytoast_error, this, ac.getMessage())
                                .show();

                    }
                }
                break;
            // A response to getAuthenticationToken is answered by running reauthenticate() again
            // with the current input text.
            case "getAuthenticationToken":

                AuthTokenResponse tokenResponse = (AuthTokenResponse) b;
                this.reauthenticate();

                break;
            default:
                break;
        }
    }

    /**
     * Does not call the superclass, so back never reveals the previous screen. It clears app
     * state, posts an ErrorHandler with code 1 through the ServiceLocator and flushes it, shuts
     * down SdkBootstrap, and opens the landing screen. sessionExpired is set only after all of
     * these steps.
     */
    @Override
    public final void onBackPressed() {
        appState.clear();
        ServiceLocator.getInstance().post(new ErrorHandler(1));
        ServiceLocator.getInstance().flush();
        SdkBootstrap.shutdown();
        activityHelper.open(this, LandingActivity.class);
        ApiCallHandler.sessionExpired = Boolean.TRUE;
    }
}
