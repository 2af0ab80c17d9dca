/*
 * Collects an email to register, either typed in or taken from a Google account, and asks the
 * server whether it is already registered. checkUserExists shows the loading bar and sends the
 * request tagged "getUserExists", and the reply comes back to this activity through success, error
 * or failure. If the email is not yet registered, the user moves on to AccessCodeActivity;
 * otherwise a toast explains why not. onResume records a screen view and shows either a video or
 * an image, using the fileType and url extras read in initViews.
 */
package com.cyvabex.app.SignUp;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.AccessKeyRequest;
import com.cyvabex.th.MyTools;
import unnamed.AnalyticsEvents;
import unnamed.ApiCallHandler;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BaseResponse;
import unnamed.ButtonClickListener;
import unnamed.ButtonStateWatcher;
import unnamed.MessageToaster;
import unnamed.MultiCallbackAdapter;
import unnamed.ProgressIndicatorDrawable;
import unnamed.ResultAdapter;
import unnamed.SessionManager2;
import com.cyvabex.th.Services.API.API;
import unnamed.UserCheckRequest;
import unnamed.UserProfile2;
import unnamed.VideoPreparedListener2;
import unnamed.bq9;
import unnamed.eha;
import unnamed.g67;
import unnamed.hv9;
import unnamed.m9b;
import unnamed.sz8;
import unnamed.ub2;
import unnamed.ui;
import unnamed.v3;
import unnamed.vm3;
import unnamed.ygb;
import unnamed.yi0;

public class SignUpMailActivity extends BaseActivity implements ApiCallback {

    public EditText emailInput;
    public Button loginButton;
    public String mail;
    public ImageView arrowButton, googleLoginButton, mediaImage;
    public ImageView facebookLoginButton;
    public VideoView videoView;
    public yi0 callbackManager;
    public LoginButton facebookLoginWidget;
    public bq9 googleSignInClient;
    public TextInputLayout searchInputLayout;
    public String fileType = "",
            url = "",
            socialProvider = "";
    public AnalyticsEvents tracker;

    public final String screenName = "registration";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_up_mail;
    }

    /**
     * Call this only after mail has been set, because it goes into the request as is. The loading
     * bar stays up until one of the three callbacks runs or the screen resumes.
     */
    public void checkUserExists() {
        utils.showLoading(this, loadingBar);
        ApiClient client = ApiClient.getInstance();
        API api = (API) client.second;
        UserCheckRequest request = new UserCheckRequest(mail);
        ApiCallHandler.callApi(api.checkUserExists(appState.apiVersion, appState.loginType, "vtex", request), "mainAPI", "getUserExists", this);
    }

    @Override
    public void initViews() {
        // Sign-in options: the default options with one more scope added
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.E0;
        new HashSet<>();
        new HashMap<>();
        sz8.j(defaultOptions);
        // Every field of the default options is copied into locals so that a new options object
        // can be built with the changed scope set. The set is a new HashSet, so adding to it
        // leaves the default options' own scopes as they were.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.X);
        boolean codeRequested = defaultOptions.y0;
        boolean forceCode = defaultOptions.z0;
        boolean idRequested = defaultOptions.Z;
        String clientId = defaultOptions.A0;
        Account account = defaultOptions.Y;
        String domain = defaultOptions.B0;
        HashMap extensions = GoogleSignInOptions.Q(defaultOptions.C0);
        String sessionId = defaultOptions.D0;
        scopes.add(GoogleSignInOptions.F0);
        if (scopes.contains(GoogleSignInOptions.I0)) {
            Scope scope = GoogleSignInOptions.H0;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // G0 is added only when an ID is requested and there is either no preset account or at
        // least one scope.
        if (idRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.G0);
        }
        // googleSignInClient is built from these rebuilt options just below, so scope changes must
        // be made before this constructor call.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idRequested, codeRequested,
                forceCode, clientId, domain, extensions, sessionId);
        tracker = new AnalyticsEvents(this);
        googleSignInClient = m9b.a(this, gso);
        googleLoginButton = findViewById(R.id.button_login_google);
        searchInputLayout = findViewById(R.id.tilSearchStore);
        emailInput = findViewById(R.id.textinput_1_child);
        loginButton = findViewById(R.id.button_login);
        arrowButton = findViewById(R.id.arrow);
        facebookLoginButton = findViewById(R.id.button_login_fb);
        facebookLoginWidget = findViewById(R.id.fb_login_button);
        callbackManager = new yi0();
        facebookLoginWidget.setPermissions("email");
        emailInput.setGravity(Gravity.START);
        // Without extras, fileType and url keep their "" defaults. With extras but no "fileType"
        // key, fileType becomes null, so the equals call in onResume throws and its catch branch
        // shows the image.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            fileType = intent.getStringExtra("fileType");
            url = intent.getStringExtra("url");
        }
        mediaImage = findViewById(R.id.image);
        videoView = findViewById(R.id.video);
        videoView.setOnPreparedListener(new VideoPreparedListener2(3));

        loadingBar = findViewById(R.id.progress);
        ProgressIndicatorDrawable indicatorDrawable = new ProgressIndicatorDrawable(2);
        loadingBar.setIndeterminateDrawable(indicatorDrawable);
        loginButton.setOnClickListener(new ButtonClickListener(this, 0));
        facebookLoginButton.setOnClickListener(new ButtonClickListener(this, 1));
        arrowButton.setOnClickListener(new ButtonClickListener(this, 2));
        googleLoginButton.setOnClickListener(new ButtonClickListener(this, 3));
        // callbackManager is registered with the login widget here, and onActivityResult passes
        // every activity result to it, so both must refer to the same instance.
        facebookLoginWidget.k(callbackManager, new ResultAdapter(11, this));
        emailInput.setFilters(new InputFilter[] {MyTools.inputFilter});
        emailInput.addTextChangedListener(new ButtonStateWatcher(this, 1));
    }

    /**
     * Sets the profile fields the reply should carry. The bundle has to be assigned to the request
     * before the final call on it, which is why the order of these lines matters.
     */
    public void requestFacebookProfile() {
        v3 accessToken = eha.c();
        vm3 request = hv9.h(accessToken, new MultiCallbackAdapter(12, this));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link,email,picture");
        request.d = parameters;
        request.d();
    }

    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        if (_requestCode == googleSignInRequestCode) {
            ygb completedTask = m9b.b(_data);
            try {
                GoogleSignInAccount account = (GoogleSignInAccount) completedTask.i(ui.class);
                if (account != null) {
                    mail = account.Z;
                    socialProvider = "google";
                    checkUserExists();
                }
            } catch (ui e) {
                int statusCode = e.s.s;
            }
        }
        // This runs for every request code, including 200, so results from the Facebook widget
        // still reach callbackManager.
        callbackManager.a(_requestCode, _resultCode, _data);
        super.onActivityResult(_requestCode, _resultCode, _data);
    }

    /**
     * This initializer runs when the activity is constructed, so onActivityResult sees 200 even
     * though the field is declared below it.
     */
    public final Integer googleSignInRequestCode = 200;
    @Override
    public void onResume() {
        super.onResume();
        UserProfile2 profile = SessionManager2.getOrCreate(this).userObject;
        if (profile != null) {
            tracker.trackScreenView(screenName, "logged");
        } else {
            tracker.trackScreenView(screenName, "not logged");
        }
        // Hiding the loading bar here clears a spinner that checkUserExists left up when the user
        // comes back to this screen.
        utils.hideLoading(this, loadingBar);
        try {
            // An exception in either branch, such as a null fileType, falls to the catch, which
            // always shows the image from url. For example, fileType "video" plays url in
            // videoView, while "image" or "" loads url into mediaImage.
            if (fileType.equals("video")) {
                videoView.setVisibility(View.VISIBLE);
                mediaImage.setVisibility(View.GONE);
                videoView.setVideoPath(url);
                videoView.start();
            } else {
                mediaImage.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                g67 requestBuilder = (g67)com.bumptech.glide.a.b(this).c(this).r(url);
                g67 request = (g67)requestBuilder.c();
                g67 imgRequest = (g67)request.h();
                g67 optionsApply = (g67)imgRequest.A();
                optionsApply.O(ub2.c()).L(mediaImage);
            }
        } catch (Exception e) {
            mediaImage.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            g67 requestBuilder = (g67)com.bumptech.glide.a.b(this).c(this).r(url);
            g67 request = (g67)requestBuilder.c();
            g67 imgRequest = (g67)request.h();
            g67 optionsApply = (g67)imgRequest.A();
            optionsApply.O(ub2.c()).L(mediaImage);
        }
    }

    @Override
    public void success(String service, String tag, Object obj) {
        ApiResponse response = (ApiResponse) obj;
        if (tag.equals("getUserExists")) {
            BaseResponse firebaseData = (BaseResponse)response.body;
            // Here a successful response means the email is already known. A deleted account gets
            // its own toast and returns early, and any other existing account gets the
            // already-registered toast.
            if (firebaseData.isSuccess()) {
                utils.hideLoading(this, loadingBar);
                if (firebaseData.isDeleted()) {
                    utils.hideLoading(this, loadingBar);
                    MessageToaster.make(R.style.mytoast_error, this, "Usuario fue eliminado previamente").show();
                    return;
                }
                if(firebaseData.getMessage().equalsIgnoreCase("El usuario existe")){
                    MessageToaster.make(R.style.mytoast_error, this, "Este correo " +
                            "ya se encuentra registrado.").show();
                }else{
                    MessageToaster.make(R.style.mytoast_error, this, "Este correo ya se encuentra registrado.").show();
                }
            } else {
                // A response that is not a success means the email is free. The flow continues
                // with mail, type 1 and socialProvider, which is "google" after a Google sign-in
                // and "" for a typed email.
                utils.hideLoading(this, loadingBar);
                Bundle bundle = new Bundle();
                bundle.putString("mail", mail);
                bundle.putInt("type", 1);
                bundle.putString("social", socialProvider);
                utils.startActivityWithExtras(this, AccessCodeActivity.class, bundle);
            }
        }
    }

    @Override
    public void error(String service, String tag, Object obj, String msg) {
        // The loading bar is hidden first, whatever the tag is.
        utils.hideLoading(this, loadingBar);
        ApiResponse response = (ApiResponse) obj;
        if (tag.equals("getUserExists")) {
            // For "getUserExists", a null body or any other message shows nothing. Only the "El
            // usuario existe" message produces the already-registered toast.
            BaseResponse firebaseData = (BaseResponse)response.body;
            if(firebaseData!=null){
                if(firebaseData.getMessage().equalsIgnoreCase("El usuario existe")){
                    MessageToaster.make(R.style.mytoast_error, this, "Este correo ya se encuentra registrado.").show();
                }
            }
        } else {
            MessageToaster.make(R.style.mytoast_error, this, msg).show();
            tracker.trackError(msg, "Ingresar Correo/Registro");
        }
    }

    @Override
    public void failure(String service, String tag, String msg) {
        utils.hideLoading(this, loadingBar);
        // For these two tags, a failure whose message contains "End of input" moves the flow
        // forward. "registerUserMail" leads to sending the access key, and "sendSecurityCode" then
        // opens SignUpActivity with mail. Any other message for these tags is dropped without a
        // toast.
        if (tag.equals("registerUserMail")) {
            if (msg.contains("End of input")) {
                ApiClient client = ApiClient.getInstance();
                API api = (API) client.second;
                AccessKeyRequest request = new AccessKeyRequest(mail);
                ApiCallHandler.callApi(api.sendAccessKey(appState.apiVersion, appState.loginType, "cyvabex", request), "mainAPI", "sendSecurityCode", this);
            }
        } else if (tag.equals("sendSecurityCode")) {
            if (msg.contains("End of input")) {
                Intent intent = new Intent(this, SignUpActivity.class);
                intent.putExtra("mail", mail);
                startActivity(intent);
            }
        } else {
            // Failures of every other tag, including "getUserExists", show msg as a toast.
            MessageToaster.make(R.style.mytoast_error, this, msg).show();
        }
    }

}
