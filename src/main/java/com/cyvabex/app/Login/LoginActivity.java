/*
 * Drives the sign-in screen. setupViews builds a Google sign-in client, wires the Facebook button
 * and the click, focus and text listeners, and starts with the login button disabled. A Google
 * result in onActivityResult stores the email and calls performLogin, which queues an
 * authenticateWithCredentials call with this activity as the ApiCallback. The outcome returns to
 * success, error or failure by methodTag. A successful login saves the session, then opens
 * NavigationActivity, or UpdateProfileLoginActivity when name, last name or phone is null.
 * onResume logs the screen view and shows either a video or an image, chosen from the fileType and
 * url extras.
 */
package com.cyvabex.app.Login;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.AccessTokenStore;
import unnamed.AnalyticsEvents;
import unnamed.ApiCallHandler;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AuthenticationInfo;
import unnamed.BaseResponse;
import unnamed.CappedSet;
import unnamed.FacebookAccessToken;
import unnamed.FacebookCallbackManager;
import unnamed.FocusChangeDispatcher;
import unnamed.GoogleAuthClient;
import unnamed.GoogleSignInHelper;
import unnamed.GraphRequests;
import unnamed.LoginClickListener2;
import unnamed.LoginRequest;
import unnamed.MessageToaster;
import unnamed.MessagingPrefs;
import unnamed.MessagingTask;
import unnamed.MultiCallbackAdapter;
import unnamed.NotificationPayload;
import unnamed.OptionsValidator;
import unnamed.ProfileRequest;
import unnamed.ProgressIndicatorDrawable;
import unnamed.ResolutionHandler;
import unnamed.SessionManager2;
import com.cyvabex.th.Services.API.API;
import unnamed.TaggedHolder3;
import unnamed.Task2;
import unnamed.TextWatcherDispatcher;
import unnamed.VideoPreparedListener2;

public class LoginActivity extends BaseActivity implements ApiCallback {

    //TextViews
    public TextView forgotPasswordText;
    //Buttons
    public Button loginButton;
    //ImageViews
    public ImageView backArrow, facebookLoginImage, googleLoginButton;
    //Progress Bars
    public ProgressBar progressBar;
    //Text Inputs
    public TextInputLayout emailLayout, passwordLayout;
    public TextInputEditText emailInput, passwordInput;
    public static final int initialFlag = 0;

    //Media Components
    public ImageView mediaImage;
    public VideoView videoView;

    //Facebook
    public LoginButton facebookLoginButton;
    public FacebookCallbackManager callbackManager;

    //Google
    public GoogleAuthClient googleSignInClient;
    /**
     * Compared in onActivityResult, where the Integer is unboxed, so 200 matches the int
     * requestCode by value.
     */
    public final Integer signInRequestCode = 200;

    public AnalyticsEvents tracker;

    /**
     * Sent with each login, and also used in logged events and user messages; in this class it is
     * only set from a Google account in onActivityResult.
     */
    public String userEmail;

    /**
     * setupViews fills both lists in email-then-password order, so index 0 is the email field and
     * index 1 the password field.
     */
    public final ArrayList<TextInputLayout> layouts = new ArrayList<>();
    public final ArrayList<TextInputEditText> inputs = new ArrayList<>();

    public Dialog dialog;

    public String fileType = "";
    public String mediaUrl = "";
    public final String screenName = "login";

    /**
     * Set just before performLogin after a Google result, so that the onResume which follows
     * onActivityResult does not hide the progress bar shown for that login. onResume clears the
     * flag again, so it affects one resume only.
     */
    private boolean resumingFromGoogleSignIn = false;

    @Override
    public final void setupViews() {

        tracker = new AnalyticsEvents(this);

        // Starts from the default options and copies each field into locals, so the scope set can
        // be changed before a new GoogleSignInOptions is built from them.
        GoogleSignInOptions gso = GoogleSignInOptions.E0;
        new HashSet();
        new HashMap();
        OptionsValidator.check(gso);
        Set<Scope> scopes = new HashSet<>(gso.X);
        boolean forceCodeForRefreshToken = gso.y0;
        boolean serverAuthRequested = gso.z0;
        boolean includeEmail = gso.Z;
        String hostedDomain = gso.A0;
        Account account = gso.Y;
        String serverClientId = gso.B0;
        HashMap extensionMap = GoogleSignInOptions.Q(gso.C0);
        String logSessionId = gso.D0;
        // F0 is always added; if I0 is present, H0 is removed, so I0 and H0 never both end up in
        // the set.
        scopes.add(GoogleSignInOptions.F0);
        if (scopes.contains(GoogleSignInOptions.I0)) {
            Scope scope = GoogleSignInOptions.H0;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }

        // G0 is added only when includeEmail is set and either no account is given or the scope
        // set is not empty. After the add above the set always holds F0 or I0, so with
        // includeEmail true this branch is always taken.
        if (includeEmail && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.G0);
        }

        // The leading 3 and the adjusted scope list go into the new options, which
        // GoogleSignInHelper.getClient turns into the client kept in googleSignInClient.
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<Scope>(scopes), account, includeEmail, forceCodeForRefreshToken, serverAuthRequested, hostedDomain, serverClientId, extensionMap, logSessionId);
        googleSignInClient = GoogleSignInHelper.getClient(this, options);
        googleLoginButton = findViewById(R.id.button_login_google);

        emailLayout = findViewById(R.id.tilSearchStore);
        passwordLayout = findViewById(R.id.textinput_2);
        emailInput = findViewById(R.id.textinput_1_edittext);
        passwordInput = findViewById(R.id.textinput_2_edittext);
        inputs.add(emailInput);
        inputs.add(passwordInput);
        layouts.add(emailLayout);
        layouts.add(passwordLayout);

        progressBar = findViewById(R.id.progress);
        progressBar.setIndeterminateDrawable(new ProgressIndicatorDrawable(2));

        mediaImage = findViewById(R.id.image);
        videoView = findViewById(R.id.video);
        videoView.setOnPreparedListener(new VideoPreparedListener2(1));
        // getStringExtra returns null for a missing key, so extras without "fileType" leave
        // fileType null; onResume then reaches its catch branch.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fileType = getIntent().getStringExtra("fileType");
            mediaUrl = getIntent().getStringExtra("url");
        }

        // Any exception while setting the version label is ignored, so setup continues.
        try {
            ((TextView) findViewById(R.id.version))
                    .setText("gs".toUpperCase() + "-" + "release".toUpperCase() + " 1.2.64");
        } catch (Exception e) { }

        backArrow = findViewById(R.id.arrow);
        forgotPasswordText = findViewById(R.id.text_forgot_password);
        loginButton = findViewById(R.id.button_login);
        facebookLoginImage = findViewById(R.id.button_login_fb);
        facebookLoginButton = findViewById(R.id.fb_login_button);

        callbackManager = new FacebookCallbackManager();
        facebookLoginButton.setPermissions("email", "public_profile", "user_friends");

        facebookLoginButton.setAuthType("reauthenticate");

        // All five click listeners are LoginClickListener2 built with this activity and differ
        // only by the int 0 to 4.
        loginButton.setOnClickListener(new LoginClickListener2(this,0));
        backArrow.setOnClickListener(new LoginClickListener2(this,1));
        facebookLoginImage.setOnClickListener(new LoginClickListener2(this,2));
        forgotPasswordText.setOnClickListener(new LoginClickListener2(this,3));
        googleLoginButton.setOnClickListener(new LoginClickListener2(this,4));
        // callbackManager is also fed every activity result in onActivityResult, whatever the
        // request code.
        facebookLoginButton.k(callbackManager, new TaggedHolder3(4,this));

        emailInput.setOnFocusChangeListener(new FocusChangeDispatcher(5,this));

        // One watcher instance is shared by both fields.
        TextWatcherDispatcher textWatcher = new TextWatcherDispatcher(2,this);
        emailInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);

        // The login button starts disabled with grey hints, and stays so until something calls
        // setLoginButtonsEnabled(true).
        setLoginButtonsEnabled(false);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 200 takes this branch; any other code goes straight to the callback
        // manager and super.
        if (requestCode == signInRequestCode) {
            Task2<GoogleSignInAccount> task = GoogleSignInHelper.getSignedInAccountFromIntent(data);
            try {
                // A ResolutionHandler thrown by getResult is caught; its status code is read,
                // performLogin is not called and the progress bar is left as it was.
                GoogleSignInAccount account = task.getResult(ResolutionHandler.class);
                if (account != null) {
                    userEmail = account.Z;
                    activityHelper.showProgress(this, progressBar);
                    // The flag must be set before performLogin so the coming onResume keeps the
                    // progress bar visible.
                    resumingFromGoogleSignIn = true;
                    performLogin();
                }
            } catch (ResolutionHandler e) {
                int statusCode = e.status.statusCode;
            }
        }
        // Runs for every request code, after the Google branch.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends userEmail with the password text the field holds at call time, plus appState.authKey
     * and appState.loginType. The response comes back to success, error or failure tagged
     * "authenticateWithCredentials"; a getAuthenticationToken success also calls this again.
     */
    public final void performLogin() {
        String password = passwordInput.getText().toString();
        LoginRequest loginRequest = new LoginRequest(userEmail, password);
        ApiCaller.enqueue(((API) ApiClient.getInstance().api).authenticateWithCredentials(appState.authKey, appState.loginType, "vtex", loginRequest), "mainAPI", "authenticateWithCredentials", this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The screen view is tagged by whether SessionManager2 holds a user at this moment.
        if (SessionManager2.from(this).user == null)
            tracker.logScreen(screenName, "not logged");
        else
            tracker.logScreen(screenName, "logged");


        if (resumingFromGoogleSignIn)
            resumingFromGoogleSignIn = false;
        else
            activityHelper.hideProgress(this, progressBar);

        try {
            // The default "" picks the image branch. A null fileType throws here and the catch
            // shows the image in the same way; for example, extras with a url but no fileType end
            // up in the catch branch with that url.
            if (fileType.equals("video")) {
                videoView.setVisibility(View.VISIBLE);
                mediaImage.setVisibility(View.GONE);
                videoView.setVideoPath(mediaUrl);
                videoView.start();
            }
            else {
                mediaImage.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                // The Glide chain is given this activity, mediaUrl, the value from
                // CappedSet.crossFade() and mediaImage.
                com.bumptech.glide.a
                        .b(LoginActivity.this)
                        .c(LoginActivity.this)
                        .r(mediaUrl)
                        .c()
                        .h()
                        .A()
                        .O(CappedSet.crossFade())
                        .L(mediaImage);
            }

        } catch (Exception e) {
            mediaImage.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            com.bumptech.glide.a
                    .b(LoginActivity.this)
                    .c(LoginActivity.this)
                    .r(mediaUrl)
                    .c()
                    .h()
                    .A()
                    .O(CappedSet.crossFade())
                    .L(mediaImage);
        }

    }

    /**
     * Asks the Facebook Graph API for the current token's id, name, link, email and picture; the
     * response goes asynchronously to NotificationPayload(2, this).
     */
    public final void requestFacebookProfile() {
        FacebookAccessToken accessToken = AccessTokenStore.getCurrentAccessToken();
        NotificationPayload requestTaskCallback = new NotificationPayload(2, this);

        ProfileRequest request = GraphRequests.newMeRequest(accessToken, requestTaskCallback);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link,email,picture");
        request.parameters = parameters;
        request.executeAsync();
    }

    @Override
    public final void error(String apiName, String methodTag, Object objPayload, String errorMessage) {
        // Progress is hidden first on every error, whatever the tag.
        activityHelper.hideProgress(this, progressBar);
        BaseResponse response;

        switch (methodTag) {
            // Errors from registerUserFirebase are dropped without a message.
            case "registerUserFirebase":
                break;

            // Logs the HTTP status code from the raw response and shows a fixed wrong-credentials
            // toast. If any cast or field access throws, the toast is skipped and a
            // getUpdatePassword call is queued with MultiCallbackAdapter(0, this) instead.
            case "authenticateWithCredentials":
                try {
                    response = (BaseResponse) ((ApiResponse) objPayload).body;
                    tracker.logLoginError(userEmail, String.valueOf(((ApiResponse) objPayload).rawResponse.code));
                    tracker.logError(errorMessage, "Iniciar Sesión");
                    MessageToaster.make(R.style.mytoast_error, this, "Usuario y/o contraseña incorrectos.\nVuelve a intentar de nuevo.").show();

                } catch (Exception e) {
                    ApiCaller.enqueue(((API) ApiClient.getInstance().api).getUpdatePassword(appState.loginType), "mainAPI", "getUpdatePassword", new MultiCallbackAdapter(0,this));
                }
                break;

            default:
                MessageToaster.make(R.style.mytoast_error, this, errorMessage).show();
                tracker.logError(errorMessage, "Iniciar Sesión");
                break;
        }
    }

    @Override
    public final void failure(String apiName, String methodTag, String errorMessage) {
        // As in error, progress is hidden first; a failed login shows a generic retry toast rather
        // than errorMessage.
        activityHelper.hideProgress(this, progressBar);

        switch (methodTag) {
            case "registerUserFirebase":
                break;

            case "authenticateWithCredentials":
                MessageToaster.make(R.style.mytoast_error, this, "No fue posible iniciar sesión, por favor intente de nuevo").show();
                break;

            default:
                MessageToaster.make(R.style.mytoast_error, this, errorMessage).show();
                break;
        }
    }

    @Override
    public final void success(String apiName, String methodTag, Object objPayload) {
        // Every success payload is cast to ApiResponse, and only its body is used.
        Object body = ((ApiResponse) objPayload).body;

        switch (methodTag) {
            case "authenticateWithCredentials":
                body = (AuthenticationInfo) body;
                if (((AuthenticationInfo) body).isSuccessful()) {
                    // The whole AuthenticationInfo is saved under "authenticationInfo" and, after
                    // appState.refresh(this), assigned to appState.
                    SessionManager2.saveObject(this, (AuthenticationInfo) body, "authenticationInfo");
                    appState.refresh(this);
                    appState.authenticationInfo = (AuthenticationInfo) body;
                    // A successful response without a user stops here with a message asking for a
                    // new registration; the authentication info stays saved.
                    if (((AuthenticationInfo) body).getData().getUser() == null) {
                        activityHelper.hideProgress(this, progressBar);

                        MessageToaster.make(R.style.mytoast_error, this, "La información del correo " + userEmail + " se encuentra incompleta, favor de hacer un registro nuevamente.").show();
                    }
                    else {
                        activityHelper.hideProgress(this, progressBar);

                        // The user is saved under "userObject" and set on appState before the
                        // profile check, so both branches below start with it stored.
                        SessionManager2.saveObject(this, ((AuthenticationInfo) body).getData().getUser(), "userObject");
                        appState.user = ((AuthenticationInfo) body).getData().getUser();

                        // Two login events are logged, first with true and then with false as the
                        // first argument.
                        tracker.logLogin(true, userEmail, true);
                        tracker.logLogin(false, userEmail, true);


                        //Code de update del perfil, opcional
                        if (((AuthenticationInfo) body).getData().getUser().getName() != null && ((AuthenticationInfo) body).getData().getUser().getLastName() != null && ((AuthenticationInfo) body).getData().getUser().getPhone() != null) {
                            SessionManager2.saveObject(this, ((AuthenticationInfo) body).getData().getUser(), "userObject");
                            appState.user = ((AuthenticationInfo) body).getData().getUser();

                            //*** [START] Start sesión para registro con un API
                            try {
                                MessagingPrefs.userId = appState.user.getUserId();
                                // An empty user id skips both messaging calls.
                                if (!MessagingPrefs.userId.isEmpty()) {
                                    int messagingId = Integer.parseInt("6005");
                                    MessagingTask mDeleteCall = new MessagingTask(messagingId, MessagingPrefs.userId, 0);
                                    MessagingTask mStartCall = new MessagingTask(messagingId, MessagingPrefs.userId, 1);
                                    // mDeleteCall, with last argument 0, is passed ahead of
                                    // mStartCall, with 1; both use the same id and user id.
                                    ApiCallHandler.runInOrder(mDeleteCall, mStartCall);
                                }
                            } catch (Exception e) {
                                e.toString();
                            }

                            activityHelper.launchActivity(this, NavigationActivity.class);
                        }
                        else {
                            // Passes url, fileType, email and the current password text to
                            // UpdateProfileLoginActivity; an exception while filling the bundle is
                            // ignored and the screen still opens.
                            Bundle bundle = new Bundle();
                            try {
                                bundle.putString("url", mediaUrl);
                                bundle.putString("fileType", fileType);
                                bundle.putString("email", userEmail);
                                bundle.putString("password", passwordInput.getText().toString());
                            } catch (Exception e) {
                            }

                            activityHelper.launchActivityWithExtras(this, UpdateProfileLoginActivity.class, bundle);
                        }
                    }
                }
                else {
                    activityHelper.hideProgress(this, progressBar);

                    // Error codes are compared exactly; any code other than WrongCredentials and
                    // BlockedUser gets the generic retry message.
                    if (((AuthenticationInfo) body).getErrorCode().equals("WrongCredentials")) {
                        MessageToaster.make(R.style.mytoast_error, this, "Datos incorrectos, intenta de nuevo").show();
                    }
                    else if (((AuthenticationInfo) body).getErrorCode().equals("BlockedUser")) {
                        MessageToaster.make(R.style.mytoast_error, this, "Ha excedido el límite de intentos, su usuario ha sido bloqueado temporalmente. Intente de nuevo más tarde.").show();
                    }
                    else {
                        MessageToaster.make(R.style.mytoast_error, this, "No fue posible iniciar sesión, por favor intente de nuevo").show();
                    }
                }

                break;

            // A getAuthenticationToken success retries the login with the current email and
            // password field.
            case "getAuthenticationToken":
                performLogin();
                break;

            default:
                break;
        }
    }

    /**
     * true enables the button with the primary drawable and black hints on both layouts; false
     * disables it with a grey background and dark grey hints.
     */
    public final void setLoginButtonsEnabled(boolean action) {
        if (action) {
            loginButton.setEnabled(true);
            loginButton.setBackgroundResource(R.drawable.button_primary_color);
            emailLayout.setHintTextColor(ColorStateList.valueOf(getColor(R.color.black)));
            passwordLayout.setHintTextColor(ColorStateList.valueOf(getColor(R.color.black)));
        }
        else {
            loginButton.setEnabled(false);
            loginButton.setBackgroundColor(getResources().getColor(R.color.grey_button));
            emailLayout.setHintTextColor(ColorStateList.valueOf(getColor(R.color.dark_grey)));
            passwordLayout.setHintTextColor(ColorStateList.valueOf(getColor(R.color.dark_grey)));
        }
    }
}
