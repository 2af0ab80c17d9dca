/*
 * Signs a user in by email and password, by Google, or by Facebook, and shows a background image
 * or looping video taken from the launching intent. Each login path puts an address into `mail`
 * and calls onLogin, which freezes the screen and posts `mail` with the password field's text
 * through makeCallSignIn. The reply comes back through the APIListener methods success, error and
 * failure, which pick their branch from the method-name string given at call time. On success the
 * auth info and user go to shared preferences and GeneralManager, and the screen moves to profile
 * completion or the main navigation. A rejected login whose body can't be read fetches an
 * update-password notice from the server and shows it as a dialog.
 */
package com.cyvabex.th.Login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.emarsys.Emarsys;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.BuildConfig;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.AuthenticationToken;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithCredentials;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticationToken;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUp;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseUpdatePassword;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;
import com.cyvabex.th.Services.API.Models.Tommy.RequestBase64;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.utils.Constants;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The activity passes itself as listener to APIResponse.callRetrofit, so each reply lands in
 * success, error or failure below; the method-name strings passed at call time must match their
 * case labels exactly or the reply falls through.
 */
public class LoginActivity extends BaseActivity implements APIListener {

    ImageView arrow;
    Button buttonLogin;
    TextView textForgotPassword;

    //Components
    List<TextInputLayout> textInputLayoutList = new ArrayList(); //All the layouts
    List<TextInputEditText> textInputEditTextList = new ArrayList<>();
    /**
     * Field 1 holds the email and field 2 the password; validation, focus handling and
     * makeCallSignIn all rely on that pairing.
     */
    TextInputLayout textInputLayout1, textInputLayout2;
    TextInputEditText textInputEditText1, textInputEditText2;
    ImageView googleLoginButton;

    //Allow us to sign in at Google Servers
    GoogleSignInClient mGoogleSignInClient;
    GoogleSignInOptions gso;

    // Request code to detect provider data result
    Integer RC_SIGN_IN = 200;
    /**
     * Set only by updateUI once a Google account arrives, then read and reset by the very next
     * onResume, so exactly one resume skips the unfreeze.
     */
    boolean resumingFromGoogleSignIn;

    /**
     * Assigned in onStart; success reads it to look up the Emarsys contact field resource.
     */
    Context context;

    ProgressBar progress;

    ResponseSignUp responseSignUp;

    ImageView image;
    VideoView video;

    /**
     * Both default to empty and are replaced from the intent extras when any exist; if extras
     * exist without a "fileType" key, getStringExtra gives null, and the equals call in onResume
     * throws into its catch, which falls back to the image branch.
     */
    String fileType = "";
    String url = "";
    /**
     * Screen name reported with every screen-view event in onResume.
     */
    String screen_name = "login";

    /**
     * Receives the activity results forwarded from onActivityResult; that is how the callback
     * registered on facebookLoginButton gets its result.
     */
    CallbackManager callbackManager;

    ImageView facebookLoginButtonImage;
    LoginButton facebookLoginButton;

    ResponseUpdatePassword responseUpdatePass;
    /**
     * Kept as a field so the close button's listener can dismiss the same dialog that the cancel
     * button dismisses through its local reference.
     */
    Dialog updatePassword;
    AnalyticsManager analyticsManager;

    @Override
    public int myView() {
        return R.layout.activity_login;
    }

    //Save email
    String mail;

    @Override
    public void activityCreated() {
        analyticsManager = new AnalyticsManager(this);

        //Initialize SaginClient Instance to connect with Google Servers and Email Permision request
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        googleLoginButton = findViewById(R.id.button_login_google);
        textInputLayout1 = findViewById(R.id.tilSearchStore);
        textInputLayout2 = findViewById(R.id.textinput_2);

        textInputEditText1 = findViewById(R.id.textinput_1_edittext);
        textInputEditText2 = findViewById(R.id.textinput_2_edittext);

        textInputEditTextList.add(textInputEditText1);
        textInputEditTextList.add(textInputEditText2);

        //Add the TextInputLayouts to an array to do the operations more efficiently.
        textInputLayoutList.add(textInputLayout1);
        textInputLayoutList.add(textInputLayout2);

        progress = findViewById(R.id.progress);
        // Replaces the bar's default indeterminate drawable with the SpinKit double-bounce
        // animation shown while the screen is frozen.
        DoubleBounce doubleBounce = new DoubleBounce();
        progress.setIndeterminateDrawable(doubleBounce);

        image = findViewById(R.id.image);
        video = findViewById(R.id.video);
        // Looping is switched on once the player is prepared, so the background video started in
        // onResume repeats.
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        Intent intent = getIntent();
        // Extras are read only when present; otherwise the empty defaults stay and onResume takes
        // the image branch.
        if (intent.getExtras() != null) {
            fileType = intent.getStringExtra("fileType");
            url = intent.getStringExtra("url");
        }

        // Any exception here, such as a null view from the lookup, is swallowed and leaves the
        // label unset without stopping setup.
        try {
            TextView version = (TextView) findViewById(R.id.version);
            version.setText(BuildConfig.FLAVOR.toUpperCase() + "-" + BuildConfig.BUILD_TYPE.toUpperCase() + " " + BuildConfig.VERSION_NAME);
        } catch (Exception e) {
        }
        arrow = findViewById(R.id.arrow);
        textForgotPassword = findViewById(R.id.text_forgot_password);

        buttonLogin = findViewById(R.id.button_login);

        facebookLoginButtonImage = findViewById(R.id.button_login_fb);
        facebookLoginButton = findViewById(R.id.fb_login_button);
        callbackManager = CallbackManager.Factory.create();
        // "email" must be granted for requestFacebookData to read that field from the profile
        // response.
        facebookLoginButton.setPermissions("email", "public_profile", "user_friends");
        // Asks the Facebook SDK to prompt for credentials again instead of reusing a prior
        // authorization.
        facebookLoginButton.setAuthType("reauthenticate");

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mail is copied from field 1 only after validation passes, so an empty or badly
                // formed address never reaches makeCallSignIn from this button.
                if (validateTextFields()) {
                    mail = textInputEditText1.getText().toString();
                    onLogin();
                }
            }
        });

        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        facebookLoginButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // logOut clears the current access token, so the check just below normally sees
                // null and takes the else branch that runs the SDK button.
                LoginManager.getInstance().logOut();
                // WEB_ONLY makes the SDK use its web login dialog rather than the installed app.
                facebookLoginButton.setLoginBehavior(LoginBehavior.WEB_ONLY);
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
                if (isLoggedIn) {
                    requestFacebookData();
                } else {
                    // Clicking the hidden SDK button starts its login flow; the result comes back
                    // through onActivityResult to callbackManager and then to the callback
                    // registered below.
                    facebookLoginButton.callOnClick();
                }
            }
        });

        textForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background media is handed on so the recovery screen can show the same image
                // or video.
                Bundle bundle = new Bundle();
                bundle.putString("fileType", fileType);
                bundle.putString("url", url);
                myTools.activity_to_activity_notFinished_bundle(LoginActivity.this, RecoverPassword.class, bundle);
            }
        });

        googleLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signing out first makes the account chooser appear again instead of reusing the
                // last account; the returned sign-out Task is not waited on.
                googleSignOut();
                googleSignIn();
            }
        });

        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only a non-null current token leads to the profile request that supplies mail
                // and starts the login.
                if (AccessToken.getCurrentAccessToken() != null) {
                    requestFacebookData();
                }
            }

            @Override
            public void onCancel() {
                StyleableToast.makeText(LoginActivity.this, "Login Canceled", R.style.mytoast_error).show();
            }

            @Override
            public void onError(FacebookException error) {
                StyleableToast.makeText(LoginActivity.this, "Login Error", R.style.mytoast_error).show();
            }
        });
        // When the email field loses focus, errors on both layouts are cleared first, then field 1
        // alone is marked as empty or as badly formed.
        textInputEditText1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    for (TextInputLayout text_input_layout : textInputLayoutList) {
                        text_input_layout.setError(null);
                    }
                    if (textInputEditText1.getText().toString().isEmpty()) {
                        textInputLayout1.setError(getString(R.string.textinput_error_required_value));
                        textInputLayout1.setErrorIconDrawable(getDrawable(R.drawable.icon_input_error));
                        return;
                    } else if (!myTools.validateEmail(textInputEditText1.getText().toString())) {
                        textInputLayout1.setError(getString(R.string.textinput_error_invalid_email));
                        textInputLayout1.setErrorIconDrawable(getDrawable(R.drawable.icon_input_error));
                    }
                }
            }
        });
    }

    /**
     * Requests the profile for the current token. A null JSON response does nothing, and a missing
     * "email" field throws JSONException, which is logged and shown as a login error, so login
     * never starts; "email" is among the requested permissions for this read.
     */
    private void requestFacebookData() {
        // The callback receives the Graph response for the current token; its JSON supplies the
        // email that onLogin sends.
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(), (object, response) -> {
                    JSONObject json = response.getJSONObject();
                    try {
                        if (json != null) {
                            Log.e("Test", json.getString("name"));
                            Log.e("Test", json.getString("email"));
                            Log.e("Test", json.getString("id"));
                            mail = json.getString("email");
                            onLogin();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        StyleableToast.makeText(LoginActivity.this, "Login Error", R.style.mytoast_error).show();
                    }
                });

        Bundle parameters = new Bundle();
        // "email" must be among the requested fields or getString("email") in the callback throws.
        parameters.putString("fields", "id,name,link,email,picture");
        request.setParameters(parameters);
        request.executeAsync();
    }

    //Create the intent to sign with credentials or choose account
    public void googleSignIn() {
        // The result comes back in onActivityResult under RC_SIGN_IN.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    //Sign out from app currently logged in
    public void googleSignOut() {
        // A separate client built from default options is used only to sign out; the
        // mGoogleSignInClient field is not touched.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this, gso);
        signInClient.signOut();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reassigned on every start, so it is set before any login reply can arrive.
        context = this;
    }


    /**
     * A null account (a failed or cancelled sign-in) does nothing, so the screen stays unfrozen.
     * With an account, onLogin freezes the screen inside onActivityResult. Android calls
     * onActivityResult before onResume, so the flag set here makes that resume skip unfreezing and
     * the spinner stays up until the reply.
     */
    public void updateUI(GoogleSignInAccount account) {
        if (account != null) {
            mail = account.getEmail();
            resumingFromGoogleSignIn = true;
            onLogin();
        }
    }

    public void onLogin() {
        // Freezing comes before the request, so the controls are blocked while it is in flight;
        // each authenticateWithCredentials branch in success, error and failure unfreezes again.
        myTools.freezeScreen(this, progress);
        makeCallSignIn();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reports the screen view as logged or not logged, depending on whether GeneralManager
        // holds a user.
        if (GeneralManager.getInstance(this).getUser() != null) {
            analyticsManager.screen_view(screen_name, "logged");
        } else {
            analyticsManager.screen_view(screen_name, "not logged");
        }
        // Returning from another screen clears any freeze left by an earlier login attempt, but
        // not the one of a Google login started in onActivityResult just before this resume.
        if (resumingFromGoogleSignIn) {
            resumingFromGoogleSignIn = false;
        } else {
            myTools.unFreezeScreen(this, progress);
        }

        try {
            // "video" plays url in the VideoView and hides the image; any other value loads url
            // into the image with Glide, using the bundled drawable as placeholder and error
            // image. An exception in either branch lands in the catch, which shows the image path.
            if (fileType.equals("video")) {
                video.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                video.setVideoPath(url);
                video.start();
            } else {
                image.setVisibility(View.VISIBLE);
                video.setVisibility(View.GONE);

                Glide.with(this)
                        .load(url)
                        .centerCrop()
                        .error(R.drawable.wallpaperbetter_com_2880_x_1800_rectangle_mask)
                        .placeholder(R.drawable.wallpaperbetter_com_2880_x_1800_rectangle_mask)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(image);
            }
        } catch (Exception e) {
            image.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);

            Glide.with(this)
                    .load(url)
                    .centerCrop()
                    .error(R.drawable.wallpaperbetter_com_2880_x_1800_rectangle_mask)
                    .placeholder(R.drawable.wallpaperbetter_com_2880_x_1800_rectangle_mask)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Google request code is handled here; every result is still passed on to
        // callbackManager below.
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }

        // Forwarding every result lets the Facebook SDK deliver its login outcome to the callback
        // registered in activityCreated.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a failed sign-in as ApiException; that case logs the status code
            // and passes null to updateUI, which starts nothing.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            updateUI(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w("Test", "signInResult:failed code=" + e.getStatusCode());
            updateUI(null);
        }
    }

    public void makeCallSignIn() {
        // Sends mail with the current text of the password field; for Google and Facebook logins
        // that is whatever the field holds, possibly empty.
        RequestAuthenticateWithCredentials requestAuth =
                new RequestAuthenticateWithCredentials(mail, textInputEditText2.getText().toString(), false);
        // The "authenticateWithCredentials" name passed here selects the matching case in success,
        // error and failure.
        APIResponse.callRetrofit(
                Controller.getInstance().mainAPI.authenticateWithCredentials(
                        generalManager.getVersion(), generalManager.getStoreKey(),
                        "vtex", requestAuth),
                "mainAPI", "authenticateWithCredentials", LoginActivity.this, LoginActivity.this);
    }

    /**
     * Checks run in a fixed order: empty email, then empty password, then email format. The first
     * failure sets its error, moves focus and returns false. For example, a badly formed email
     * with an empty password reports only the password error, because the format check comes last.
     */
    public boolean validateTextFields() {

        //Clears all errors in inputs.
        for (TextInputLayout text_input_layout : textInputLayoutList) {
            text_input_layout.setError(null);
        }

        //Check if email field is empty.
        if (textInputEditText1.getText().toString().isEmpty()) {
            textInputLayout1.setError(getString(R.string.textinput_error_signup_email));
            textInputLayout1.setTypeface(Typeface.DEFAULT_BOLD);
            textInputLayout1.setErrorIconDrawable(getDrawable(R.drawable.icon_input_error));
            textInputEditText1.requestFocus();
            return false;
        } else if (textInputEditText2.getText().toString().isEmpty()) {
            textInputLayout2.setError(getString(R.string.textinput_error_signup_password));
            textInputLayout2.setTypeface(Typeface.DEFAULT_BOLD);
            textInputEditText2.requestFocus();
            return false;
        } else if (!myTools.validateEmail(textInputEditText1.getText().toString())) {
            // validating email
            textInputLayout1.setError(getString(R.string.textinput_error_invalid_email));
            textInputLayout1.requestFocus();
            return false;
        }
        return true;
    }

    public void makeCallGetUser() {
        APIResponse.callRetrofit(
                Controller.getInstance().mainAPI.getUserByMail(
                        generalManager.getVersion(), generalManager.getStoreKey(),
                        "vtex", new RequestBase64(mail)),
                "mainAPI", "getUserByMail", LoginActivity.this, LoginActivity.this);
    }

    public void makeCallGetAuthenticationToken() {
        APIResponse.callRetrofit(
                Controller.getInstance().mainAPI.getAuthenticationToken(
                        generalManager.getVersion(), generalManager.getStoreKey(),
                        "vtex", new RequestAuthenticationToken(
                                textInputEditText1.getText().toString())),
                "mainAPI", "getAuthenticationToken", LoginActivity.this, LoginActivity.this);
    }

    public void registerFirebaseToken() {
        try {
            JsonObject object = new JsonObject();
            object.addProperty("userId", generalManager.getUser().getId());
            object.addProperty("firstName", generalManager.getUser().getFirstName());
            object.addProperty("lastName", generalManager.getUser().getLastName());
            object.addProperty("email", generalManager.getUser().getEmail());
            object.addProperty("environment", "prod");
            APIResponse.callRetrofit(Controller.getInstance().mainAPI.registerUserFirebase(
                    generalManager.getVersion(), generalManager.getStoreKey(), "lightsoft",
                    new RequestBase64(object.toString())),
                    "mainAPI", "registerUserFirebase", LoginActivity.this, LoginActivity.this);
        } catch (Exception e) {

        }
    }

    @Override
    public void success(String apiName, String methodName, Object result) {
        // Every reply is a Retrofit Response; the type its body is cast to depends on methodName.
        Response<?> response = (Response<?>) result;
        switch (methodName) {
            // Stores the token returned in the body, then retries the credential sign-in.
            case "getAuthenticationToken":
                AuthenticationToken body = (AuthenticationToken) response.body();
                generalManager.setAuthenticationToken(body.getAuthenticationToken());
                makeCallSignIn();
                break;
            case "authenticateWithCredentials":
                ResponseSignUp body1 = (ResponseSignUp) response.body();
                if (body1.getSuccess()) {
                    // Auth info and the time of saving are stored before the user is checked, so
                    // they are kept even when the reply carries no user.
                    GeneralManager.saveObjectToSharedPreference(this, "authenticationInfo", body1);
                    generalManager.saveCurrentTime(this);
                    generalManager.setAuthInfo(body1);
                    // A reply marked successful but with no user unfreezes the screen and asks the
                    // person to register again, without leaving this screen.
                    if (body1.getData().getUser() != null) {
                        myTools.unFreezeScreen(this, progress);
                        GeneralManager.saveObjectToSharedPreference(this, "userObject", body1.getData().getUser());
                        generalManager.setUser(body1.getData().getUser());
                        // The login is logged twice, once with each value of the first flag.
                        analyticsManager.logRegisterOrLogin(true, mail, true);
                        analyticsManager.logRegisterOrLogin(false, mail, true);

                        // If first name, email or home phone is null, UpdateProfileLoginActivity
                        // opens with the media, email and typed password, and this screen stays on
                        // the stack. Otherwise the user is saved and the main screen opens with
                        // the back stack cleared.
                        if (body1.getData().getUser().getFirstName() == null || body1.getData().getUser().getEmail() == null || body1.getData().getUser().getHomePhone() == null) {
                            Bundle bundle = new Bundle();
                            try {
                                bundle.putString("url", url);
                                bundle.putString("fileType", fileType);
                                bundle.putString("email", mail);
                                bundle.putString("password", textInputEditText2.getText().toString());
                            } catch (Exception e) {
                            }
                            myTools.activity_to_activity_notFinished_bundle(this, UpdateProfileLoginActivity.class, bundle);
                        } else {
                            GeneralManager.saveObjectToSharedPreference(this, "userObject", body1.getData().getUser());
                            generalManager.setUser(body1.getData().getUser());
                            try {
                                // The user's UID goes into the global Constants.UID and, when
                                // non-empty, becomes the Emarsys contact under the number parsed
                                // from the contact_field resource. Any exception is only logged,
                                // so navigation still happens.
                                Constants.UID = generalManager.getUser().getUID();
                                if (!Constants.UID.isEmpty()) {
                                    Emarsys.setContact(Integer.parseInt(context.getString(R.string.contact_field)), Constants.UID);
                                }
                            } catch (Exception e) {
                                Log.d("EmarsysToken", e.toString());
                            }
                            myTools.activity_to_activity_clear_stack(this, NavigationActivity.class);
                        }
                    } else {
                        myTools.unFreezeScreen(this, progress);
                        StyleableToast.makeText(this, "La información del correo " + mail + " se encuentra incompleta, favor de hacer un registro nuevamente.", R.style.mytoast_error).show();
                    }
                } else {
                    myTools.unFreezeScreen(this, progress);
                    // Known server codes get their own message: wrong credentials or a temporarily
                    // blocked user; any other code gets a generic retry message.
                    if (body1.getMessageToDisplay().equals("WrongCredentials")) {
                        StyleableToast.makeText(this, "Datos incorrectos, intenta de nuevo", R.style.mytoast_error).show();
                    } else if (body1.getMessageToDisplay().equals("BlockedUser")) {
                        StyleableToast.makeText(this, "Ha excedido el límite de intentos, su usuario ha sido bloqueado temporalmente. Intente de nuevo más tarde.", R.style.mytoast_error).show();
                    } else {
                        StyleableToast.makeText(this, "No fue posible iniciar sesión, por favor intente de nuevo", R.style.mytoast_error).show();
                    }
                }
                break;
        }
    }

    @Override
    public void error(String apiName, String methodName, Object result, String error) {
        // Every error unfreezes first, whatever the method.
        myTools.unFreezeScreen(this, progress);
        switch (methodName) {
            case "registerUserFirebase":
                break;
            case "authenticateWithCredentials":
                try {
                    // The error body is read as ResponseUserExists; when it is null,
                    // requireNonNull throws. That exception, or a failed cast, lands in the catch,
                    // which fetches the update-password notice instead of showing a message.
                    ResponseUserExists body = (ResponseUserExists) ((Response<?>) result).body();
                    analyticsManager.logRegisterOrLoginError(mail, String.valueOf(((Response<?>) result).code()), true);
                    analyticsManager.logErrorMesage(error, "Iniciar Sesión");

                    StyleableToast.makeText(this, Objects.requireNonNull(body).getMessageToDisplay(), R.style.mytoast_error).show();
                }catch (Exception e){
                    // A separate anonymous listener receives this call, so its reply does not pass
                    // through this activity's own success and error switches.
                    APIResponse.callRetrofit(
                            Controller.getInstance().mainAPI.getUpdatePassword(generalManager.getStoreKey()),
                            "mainAPI", "getUpdatePassword", LoginActivity.this, new APIListener() {
                                @Override
                                public void success(String apiName, String methodName, Object result) {
                                    Response<?> response = (Response<?>) result;
                                    ResponseUpdatePassword body = (ResponseUpdatePassword) response.body();
                                    responseUpdatePass = new ResponseUpdatePassword();

                                    try {
                                        // A null body shows the wrong-credentials message; a body
                                        // whose success flag is false shows nothing.
                                        if (body != null){
                                            if (body.getSuccess()){
                                                Dialog dialog = new Dialog(LoginActivity.this);
                                                updatePassword = dialog;
                                                updatePassword.setContentView(R.layout.dialog_update_password);

                                                ImageButton ibClose = (ImageButton) dialog.findViewById(R.id.ibClose);
                                                ImageView imageView = (ImageView) dialog.findViewById(R.id.image_update_password);
                                                TextView title = (TextView) dialog.findViewById(R.id.title_update_password);
                                                TextView description = (TextView) dialog.findViewById(R.id.description_update_password);
                                                Button btnCancel = (Button) dialog.findViewById(R.id.btnClose);
                                                Button btnUpdate = (Button) dialog.findViewById(R.id.btnUpdate);

                                                // The image URL, title and text come from the
                                                // response; a missing nested object throws into the
                                                // catch below, which only logs.
                                                Glide.with(LoginActivity.this)
                                                        .load(body.getData().getImageData().getUrlFile())
                                                        .centerCrop()
                                                        .transition(DrawableTransitionOptions.withCrossFade())
                                                        .into(imageView);

                                                title.setText(body.getData().getTitle());
                                                description.setText(body.getData().getText());

                                                // Cancel and the close icon both dismiss; Update
                                                // opens password recovery with the media extras and
                                                // leaves the dialog showing.
                                                btnCancel.setOnClickListener(view -> dialog.dismiss());
                                                ibClose.setOnClickListener(view -> updatePassword.dismiss());
                                                btnUpdate.setOnClickListener(view -> {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("fileType", fileType);
                                                    bundle.putString("url", url);
                                                    myTools.activity_to_activity_notFinished_bundle(LoginActivity.this, RecoverPassword.class, bundle);
                                                });

                                                // The transparent window background and full-width,
                                                // wrap-height layout let the dialog layout draw its
                                                // own shape, centered on screen.
                                                updatePassword.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                updatePassword.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                                updatePassword.getWindow().setGravity(Gravity.CENTER);
                                                updatePassword.setCancelable(true);
                                                updatePassword.show();
                                            }
                                        }else {
                                            StyleableToast.makeText(LoginActivity.this, "Usuario y/o contraseña incorrectos.\nVuelve a intentar de nuevo.", R.style.mytoast_error).show();
                                        }
                                    }catch (Exception e1){
                                        Log.d("UpdatePassword", e1.getMessage());
                                    }
                                }

                                @Override
                                public void error(String apiName, String methodName, Object result, String error) {
                                    StyleableToast.makeText(LoginActivity.this, "Usuario y/o contraseña incorrectos.\nVuelve a intentar de nuevo.", R.style.mytoast_error).show();
                                }

                                @Override
                                public void failure(String apiName, String methodName, String exception) {
                                    StyleableToast.makeText(LoginActivity.this, "No fue posible iniciar sesión, por favor intente de nuevo", R.style.mytoast_error).show();
                                }
                            });
                }
                break;
            // Errors from any other method show the error text and log it for analytics.
            default:
                StyleableToast.makeText(this, error, R.style.mytoast_error).show();
                analyticsManager.logErrorMesage(error, "Iniciar Sesión");
                break;
        }
    }


    @Override
    public void failure(String apiName, String methodName, String exception) {
        // failure covers calls that got no HTTP reply; it unfreezes, stays silent for the Firebase
        // registration, shows a generic message for the sign-in, and otherwise shows the exception
        // text.
        myTools.unFreezeScreen(this, progress);
        switch (methodName) {
            case "registerUserFirebase":
                break;
            case "authenticateWithCredentials":
                StyleableToast.makeText(this, "No fue posible iniciar sesión, por favor intente de nuevo", R.style.mytoast_error).show();
                break;
            default:
                StyleableToast.makeText(this, exception, R.style.mytoast_error).show();
                break;
        }
    }
}
