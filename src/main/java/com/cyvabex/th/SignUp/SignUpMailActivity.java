/*
 * Handles sign-up by email. An address comes from the typed field, a Facebook Graph "me" request
 * or a Google sign-in result. Each path stores it in the shared mail field (the social paths also
 * set social) and then calls makeCallGetUser. That call freezes the screen and asks the main API
 * whether the address is already registered. The API callbacks unfreeze the screen; a new address
 * is passed on to AccessCodeActivity, while a known or blacklisted one only gets a toast. onResume
 * also draws a looping video or an image background from the intent extras.
 */
package com.cyvabex.th.SignUp;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticationToken;
import com.cyvabex.th.Services.API.Models.Authentication.RequestRegisterUserWithMail;
import com.cyvabex.th.Services.API.Models.Authentication.RequestSendSecurityCode;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;
import com.cyvabex.th.Services.API.Models.Wishlist.RequestByMail;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * API results come back through success, error and failure, each tagged with the method name given
 * to callRetrofit; that name is how the callbacks tell requests apart.
 */
public class SignUpMailActivity extends BaseActivity implements APIListener {

    EditText textMailChild;
    TextInputLayout textInputLayout;
    Button buttonLogin;
    ImageView arrow;
    LoginButton facebookLoginButton;
    ImageView facebookLoginButtonImage;
    GoogleSignInOptions gso;
    GoogleSignInClient mGoogleSignInClient;
    ImageView googleLoginButton;
    CallbackManager callbackManager;
    ImageView image;
    VideoView video;
    /**
     * Written by whichever input path ran last and read later by every request builder, so a slow
     * Facebook or Google reply can replace a typed address.
     */
    String mail;
    /**
     * Request code for the Google sign-in intent; onActivityResult matches on it.
     */
    Integer RC_SIGN_IN = 200;
    AnalyticsManager analyticsManager;
    /**
     * Starts as an empty string so that onResume's equals call works when the activity was started
     * with no extras.
     */
    String fileType = "";
    String url = "";
    /**
     * Stays empty for typed addresses and becomes "facebook" or "google" on the social paths; it
     * is forwarded to AccessCodeActivity.
     */
    String social = "";

    /**
     * Screen label sent with every analytics screen view from onResume.
     */
    String screen_name = "registration";

    @Override
    public int myView() {
        return R.layout.activity_sign_up_mail;
    }

    @Override
    public void activityCreated() {
        // requestEmail is needed for account.getEmail() in updateUI to return an address.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        analyticsManager = new AnalyticsManager(this);
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        googleLoginButton = findViewById(R.id.button_login_google);
        textInputLayout = findViewById(R.id.tilSearchStore);
        textMailChild = findViewById(R.id.textinput_1_child);
        buttonLogin = findViewById(R.id.button_login);
        arrow = findViewById(R.id.arrow);
        facebookLoginButtonImage = findViewById(R.id.button_login_fb);
        facebookLoginButton = findViewById(R.id.fb_login_button);
        // Receives Facebook login results only because onActivityResult forwards every result to
        // it.
        callbackManager = CallbackManager.Factory.create();
        // Without the email permission the Graph response has no email field.
        facebookLoginButton.setPermissions("email");
        textMailChild.setGravity(Gravity.START);

        Intent intent = getIntent();
        // Extras are read only when a bundle exists. If a bundle lacks one of these keys,
        // getStringExtra can store null, and onResume's catch block then falls back to the image.
        if(intent.getExtras() != null){
            fileType = intent.getStringExtra("fileType");
            url = intent.getStringExtra("url");
        }
        image = findViewById(R.id.image);
        video = findViewById(R.id.video);
        // Makes the background video loop once it is prepared.
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        // parentProgress is the view that freezeScreen and unFreezeScreen toggle around each API
        // call.
        parentProgress = findViewById(R.id.progress);
        DoubleBounce doubleBounce = new DoubleBounce();
        parentProgress.setIndeterminateDrawable(doubleBounce);


        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mail is updated only after validation passes, so a rejected entry never replaces
                // an address from a social login.
                if(validateFields()){
                    mail = textMailChild.getText().toString();
                    makeCallGetUser();
                }
            }
        });

        facebookLoginButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logging out first drops the previous Facebook session, so the hidden SDK
                // LoginButton normally opens a fresh web login.
                LoginManager.getInstance().logOut();
                facebookLoginButton.setLoginBehavior(LoginBehavior.WEB_ONLY);
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
                if(isLoggedIn){
                    requestFacebookData();
                }else{
                    facebookLoginButton.callOnClick();
                }

            }
        });

        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        googleLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signing out before launching the intent makes Google show the account chooser
                // instead of reusing the last account.
                googleSignOut();
                googleSignIn();
            }
        });

        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                // Profile data is requested only when the SDK holds a current token after the
                // login.
                if (AccessToken.getCurrentAccessToken() != null) {
                    requestFacebookData();
                }

            }

            @Override
            public void onCancel() {
                StyleableToast.makeText(SignUpMailActivity.this, "Login Canceled", R.style.mytoast_error).show();
            }

            @Override
            public void onError(FacebookException exception) {
                StyleableToast.makeText(SignUpMailActivity.this, "Login Error", R.style.mytoast_error).show();

            }
        });
    }
    private void requestFacebookData(){
        // getString throws JSONException when a field is absent, for example if the user declined
        // the email permission. The user is then shown a login error, no lookup starts and the
        // screen is never frozen.
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted( JSONObject user, GraphResponse graphResponse) {
                        // Fields are read from the raw response JSON rather than the user
                        // parameter; a null response does nothing and shows no message.
                        JSONObject response = graphResponse.getJSONObject();
                        try {
                            if (response != null) {
                                Log.e("Test", response.getString("name"));
                                Log.e("Test", response.getString("email"));
                                Log.e("Test", response.getString("id"));

                                // The Graph email becomes the address checked by makeCallGetUser,
                                // and social marks the Facebook source.
                                mail = response.getString("email");
                                social = "facebook";
                                onLogin();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            StyleableToast.makeText(SignUpMailActivity.this, "Login Error", R.style.mytoast_error).show();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // The email field must be requested explicitly because the Graph "me" call returns only a
        // few fields by default.
        parameters.putString("fields", "id,name,link,email,picture");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void googleSignIn() {
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void googleSignOut() {
        // Uses its own client with default options. signOut is asynchronous and is not awaited
        // before googleSignIn runs.
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build());
        googleSignInClient.signOut();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * A null account, such as from a failed sign-in, leaves the screen idle with no message.
     */
    public void updateUI(GoogleSignInAccount account){
        if(account != null){
            mail = account.getEmail();
            social = "google";
            makeCallGetUser();

        }
    }

    public void onLogin(){
        makeCallGetUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent()
        if (requestCode == RC_SIGN_IN) {
            // Turns the returned intent into a completed Task; any failure surfaces as an
            // ApiException in handleGoogleSignInResult.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);

        }

        // Forwarded for every request code, since Facebook's login result arrives with its own
        // code and must reach callbackManager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            updateUI(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w("Test", "signInResult:failed code=" + e.getStatusCode());
            // Passing null makes updateUI do nothing, so a cancelled or failed Google sign-in is
            // silent apart from the log.
            updateUI(null);
        }
    }

    public boolean validateFields(){
        // Clears errors from an earlier attempt so a corrected entry no longer shows a stale
        // message.
        textInputLayout.setError(null);
        textMailChild.setError(null);
        // The empty check runs first, so an empty field shows the "empty field" error, not the
        // format error.
        if(textMailChild.getText().toString().isEmpty()){
            textInputLayout.setError(getString(R.string.error_campo_vacio));
            textMailChild.requestFocus();
            return false;
        }
        if(!MyTools.validateEmail(textMailChild.getText().toString())){
            textInputLayout.setError(getString(R.string.textinput_error_invalid_email));
            textInputLayout.requestFocus();
            return false;

        }
        return true;

    }

    public void makeCallGetAuthenticationToken(){
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getAuthenticationToken(generalManager.getVersion(), generalManager.getStoreKey(), "vtex", new RequestAuthenticationToken(mail)), "mainAPI", "getAuthenticationToken", this, this);
    }

    /**
     * Sends the token already held by generalManager; this method does not request a token itself.
     */
    public void makeCallRegisterMail(){
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.registerUserMail(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", new RequestRegisterUserWithMail(mail,  generalManager.getAuthenticationToken())), "mainAPI", "registerUserMail", this, this);
    }

    /**
     * Requested from failure when registerUserMail ends with an empty body.
     */
    public void makeCallGetCode(){
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.sendSecurityCode(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", new RequestSendSecurityCode(mail)), "mainAPI", "sendSecurityCode", this, this);
    }

    public void makeCallGetUser(){
        // Frozen before the request. success, error and failure all unfreeze, and onResume
        // unfreezes again on return.
        myTools.freezeScreen(this, parentProgress);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getUserExists(generalManager.getVersion(), generalManager.getStoreKey(), "vtex", new RequestByMail(mail)), "mainAPI", "getUserExists", this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screen views are tagged "logged" or "not logged" depending on whether GeneralManager
        // holds a user.
        if(GeneralManager.getInstance(this).getUser() != null){

            analyticsManager.screen_view(screen_name,"logged");

        }else {

            analyticsManager.screen_view(screen_name,"not logged");

        }

        // Unfreezing here clears any progress overlay left when returning from AccessCodeActivity.
        myTools.unFreezeScreen(this, parentProgress);
        try {
            // A null fileType throws here and is caught below, which shows the image. Any value
            // other than "video", including the empty default, also takes the image branch, so an
            // empty url just shows the placeholder.
            if(fileType.equals("video")){
                video.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                video.setVideoPath(url);
                video.start();
            }else{
                image.setVisibility(View.VISIBLE);
                video.setVisibility(View.GONE);
                Glide.with(this).load(url).centerCrop().error(R.drawable.wallpaperbetter_com_2880_x_1800_rectangle_mask).placeholder(R.drawable.wallpaperbetter_com_2880_x_1800_rectangle_mask).transition(DrawableTransitionOptions.withCrossFade()).into(image);
            }
        }catch (Exception e){
            image.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
            Glide.with(this).load(url).centerCrop().error(R.drawable.wallpaperbetter_com_2880_x_1800_rectangle_mask).placeholder(R.drawable.wallpaperbetter_com_2880_x_1800_rectangle_mask).transition(DrawableTransitionOptions.withCrossFade()).into(image);
        }
    }

    @Override
    public void success(String service, String method, Object object) {
        // The API layer passes the raw Retrofit Response; the body is cast to the model that
        // matches the method name.
        Response response = (Response) object;
        switch (method){
            case "getUserExists":
                ResponseUserExists responseUserExists = (ResponseUserExists) response.body();
                // A true success flag means the address already exists. Only a false flag moves on
                // to code entry.
                if(responseUserExists.getSuccess()){
                    myTools.unFreezeScreen(this, parentProgress);
                    // A blacklisted address gets its own message; both messages keep the user on
                    // this screen.
                    if(responseUserExists.getBlackList()){
                        myTools.unFreezeScreen(this, parentProgress);
                        StyleableToast.makeText(this, "Usuario fue eliminado previamente", R.style.mytoast_error).show();
                    }else{
                        StyleableToast.makeText(this, "Este correo ya se encuentra registrado.", R.style.mytoast_error).show();

                    }

                }else{
                    myTools.unFreezeScreen(this, parentProgress);
                    // AccessCodeActivity receives the address, type 1 and the social source (empty
                    // for typed input).
                    Bundle bundle = new Bundle();
                    bundle.putString("mail", mail);
                    bundle.putInt("type", 1);
                    bundle.putString("social", social);
                    myTools.activity_to_activity_notFinished_bundle(this, AccessCodeActivity.class, bundle);
                }

                break;
        }
    }

    @Override
    public void error(String service, String method, Object object, String error) {
        // Error results always unfreeze, toast the server message and log it to analytics under
        // this screen's label.
        myTools.unFreezeScreen(this, parentProgress);
        StyleableToast.makeText(this, error, R.style.mytoast_error).show();
        analyticsManager.logErrorMesage(error, "Ingresar Correo/Registro");
    }

    @Override
    public void failure(String service, String method, String error) {
        myTools.unFreezeScreen(this, parentProgress);
        switch (method){
            case "registerUserMail":
                if(error.contains("End of input")){
                    makeCallGetCode();
                }
                break;
            case "sendSecurityCode":
                if(error.contains("End of input")){
                    myTools.activity_to_activity_notFinished_one_argument_string(this, SignUpActivity.class,  "mail", mail);
                }
                break;
                // All other methods, getUserExists included, show the failure text as a toast.
                default:
                    StyleableToast.makeText(this, error, R.style.mytoast_error).show();
                    break;
        }
    }
}
