/*
 * Email-and-password login screen that reports results through the APIListener callbacks, which
 * branch on the method name passed with each call. A click validates both fields, copies the email
 * into mail, freezes the screen and sends authenticateWithCredentials; updateUI takes the same
 * path using a Google account's email. On success with user data, the auth info and user are saved
 * to GeneralManager and shared preferences and the activity finishes; otherwise a toast explains
 * the failure and the screen is unfrozen. When a user is set, leaving by back starts the
 * getWishlist and createWishlist chain and notification token registration.
 */
package com.cyvabex.th.Main;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.ui.favoritos.FavViewModel;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.BuildConfig;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.AuthenticationToken;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithCredentials;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUp;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;
import com.cyvabex.th.Services.API.Models.Wishlist.Document;
import com.cyvabex.th.Services.API.Models.Wishlist.RequestAddToWishlist;
import com.cyvabex.th.Services.API.Models.Wishlist.RequestByMail;
import com.cyvabex.th.Services.API.Models.Wishlist.Wishlist;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class LoginModalActivity extends BaseActivity implements APIListener {
    TextInputLayout textInputLayout1,
            textInputLayout2;
    TextInputEditText textInputEditText1,
            textInputEditText2;
    /**
     * Both layouts are kept here so that validation and the focus listener can clear the errors on
     * every field in one loop.
     */
    List<TextInputLayout> textInputLayoutList = new ArrayList<>();
    List<TextInputEditText> textInputEditTextList = new ArrayList<>();

    Button buttonLogin;
    TextView buttonCancelar;
    ProgressBar progress;
    ImageView arrow;

    AnalyticsManager analyticsManager;

    /**
     * mail is set just before onLogin, from the email field or a Google account, because
     * makeCallSignIn reads this field rather than the text box; fileType and url start empty and
     * are replaced only when the intent carries extras.
     */
    String mail,screen_name = "login", fileType = "", url = "";
    /**
     * Counts createWishlist attempts triggered by an empty getWishlist result; it is never reset,
     * so the limit covers the whole life of this activity instance.
     */
    Integer createWishlistRetryCount = 0;

    private final static int RESULT_CODE  = 1;
    @Override
    public int myView(){
        return R.layout.activity_login_modal;
    }

    @Override
    public void activityCreated(){
        analyticsManager = new AnalyticsManager(this);

        textInputLayout1 = findViewById(R.id.tilSearchStore);
        textInputLayout2 = findViewById(R.id.textinput_2);
        textInputEditText1 = findViewById(R.id.textinput_1_edittext);
        textInputEditText2 = findViewById(R.id.textinput_2_edittext);
        textInputEditTextList.add(textInputEditText1);
        textInputEditTextList.add(textInputEditText2);

        textInputLayoutList.add(textInputLayout1);
        textInputLayoutList.add(textInputLayout2);


        progress = findViewById(R.id.progress);
        DoubleBounce doubleBounce = new DoubleBounce();
        progress.setIndeterminateDrawable(doubleBounce);

        Intent intent = getIntent();

        // The analytics screen view is tagged with whether GeneralManager already holds a user
        // when the screen opens.
        if(GeneralManager.getInstance(this).getUser() != null ) {
            analyticsManager.screen_view(screen_name,"logged");
        }else{
            analyticsManager.screen_view(screen_name,"not logged");
        }

        if(intent.getExtras() != null){
            // getStringExtra returns null for a key that is absent, so these can become null even
            // though they start out empty.
            fileType = intent.getStringExtra("fileType");
            url = intent.getStringExtra("url");
        }

        TextView version = findViewById(R.id.version);

        // The label joins flavor and build type in upper case with the version name; any exception
        // while building it is caught and the label keeps its layout text.
        try {
            version.setText(BuildConfig.FLAVOR.toUpperCase() + "-" + BuildConfig.BUILD_TYPE.toUpperCase() + " " + BuildConfig.VERSION_NAME);
        }catch(Exception e){}
        buttonLogin = findViewById(R.id.btnLogin);
        buttonCancelar = findViewById(R.id.btnCancelar);;

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validateTextFields()){
                    // mail is read only after validation passes, so the request always carries a
                    // non-empty address that matched MyTools.validateEmail.
                    mail = Objects.requireNonNull(textInputEditText1.getText()).toString();
                    onLogin();
                }

            }
        });
        buttonCancelar.setOnClickListener(v -> onBackPressed());

        textInputEditText1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus only the email is checked: empty shows the required-value error,
                // malformed shows invalid-email; errors on both layouts are cleared first so an
                // old password error does not linger.
                if(!hasFocus){
                    for(TextInputLayout textInputLayout : textInputLayoutList){
                        textInputLayout.setError(null);

                    }
                    if(Objects.requireNonNull(textInputEditText1.getText()).toString().isEmpty()){
                        textInputLayout1.setError(getString(R.string.textinput_error_required_value));
                        textInputLayout1.setErrorIconDrawable(getDrawable(R.drawable.icon_input_error));

                    }else if(!MyTools.validateEmail(textInputEditText1.getText().toString())){

                        textInputLayout1.setError(getString(R.string.textinput_error_invalid_email));
                        textInputLayout1.setErrorIconDrawable(getDrawable(R.drawable.icon_input_error));
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * A null account does nothing; otherwise its email replaces mail, while the password still
     * comes from the second text field in makeCallSignIn.
     */
    public void updateUI(GoogleSignInAccount account){
        if(account != null){
            mail = account.getEmail();
            onLogin();
        }
    }

    public void onLogin(){
        // The screen stays frozen until a callback or onResume unfreezes it; a successful login
        // with user data never unfreezes because the activity finishes.
        myTools.freezeScreen(this,progress);
        makeCallSignIn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        myTools.unFreezeScreen(this,progress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void makeCallSignIn(){
        // The request uses mail rather than the email field, the password field text and false as
        // the third argument; the result comes back tagged "authenticateWithCredentials".
        RequestAuthenticateWithCredentials requestAuthenticateWithCredentials = new RequestAuthenticateWithCredentials(mail, Objects.requireNonNull(textInputEditText2.getText()).toString(),false);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.authenticateWithCredentials(generalManager.getVersion(),generalManager.getStoreKey(),"vtex",requestAuthenticateWithCredentials),"mainAPI","authenticateWithCredentials",this, this);

    }

    /**
     * Checks run in order (empty email, empty password, email format) and stop at the first
     * failure, which sets that error, moves focus and returns false. Example: both fields empty
     * shows only the email error.
     */
    public boolean validateTextFields(){
        for(TextInputLayout t1 : textInputLayoutList){
            t1.setError(null);
        }

        if(Objects.requireNonNull(textInputEditText1.getText()).toString().isEmpty()){
            textInputLayout1.setError(getString(R.string.textinput_error_signup_email));
            textInputLayout1.setErrorIconDrawable(getDrawable(R.drawable.icon_input_error));
            textInputLayout1.setTypeface(Typeface.DEFAULT_BOLD);
            textInputEditText1.requestFocus();
            return false;

        }
        else if(Objects.requireNonNull(textInputEditText2.getText()).toString().isEmpty()){
            textInputLayout2.setError(getString(R.string.textinput_error_signup_password));
            textInputLayout2.setTypeface(Typeface.DEFAULT_BOLD);
            textInputEditText2.requestFocus();
            return false;

        }else if(!MyTools.validateEmail(textInputEditText1.getText().toString())) {
            textInputLayout1.setError(getString(R.string.textinput_error_invalid_email));
            textInputLayout1.requestFocus();
            return false;

        }

        return true;
    }

    @Override
    public void success(String tag, String method, Object response) {
        // Each successful result is handled as a retrofit Response, and its body is cast to the
        // type that matches the method name.
        Response responseGenerico = (Response) response;

        switch (method){
            case "authenticateWithCredentials":
                ResponseSignUp responseSignUp = (ResponseSignUp) responseGenerico.body();

                if(responseSignUp.getSuccess()) {
                    // The auth info is stored under "authenticationInfo" together with the current
                    // time, and also kept in memory through setAuthInfo.
                    generalManager.saveObjectToSharedPreference(this,"authenticationInfo",responseSignUp);
                    generalManager.saveCurrentTime(this);
                    generalManager.setAuthInfo(responseSignUp);

                    // Only a response that includes user data completes the login; otherwise the
                    // screen is unfrozen and a toast asks the person to register again.
                    if(responseSignUp.getData().getUser() != null ) {
                        generalManager.saveObjectToSharedPreference(this, "userObject", responseSignUp.getData().getUser());
                        generalManager.setUser(responseSignUp.getData().getUser());
                        finish();
                    }else{
                        myTools.unFreezeScreen(this,progress);
                        StyleableToast.makeText(this,"La información del correo " + mail + " se encuentra incompleta, favor de hacer un registro nuevamente.",R.style.mytoast_error).show();

                    }

                }else {
                    myTools.unFreezeScreen(this,progress);
                    // messageToDisplay selects the toast text: "WrongCredentials" and
                    // "BlockedUser" get their own messages, and any other value gets a generic
                    // retry message.
                    if(responseSignUp.getMessageToDisplay().equals("WrongCredentials")){
                        StyleableToast.makeText(this,"Datos incorrectos, intenta de nuevo",R.style.mytoast_error).show();
                    }else if(responseSignUp.getMessageToDisplay().equals("BlockedUser")){
                        StyleableToast.makeText(this,"Ha excedido el límite de intentos, su usuario ha sido bloqueado temporalmente. Intente de nuevo más tarde.",R.style.mytoast_error).show();
                    }else{
                        StyleableToast.makeText(this,"No fue posible iniciar sesión, por favor intente de nuevo",R.style.mytoast_error).show();
                    }
                }

                break;

            case "getAuthenticationToken":
                AuthenticationToken authenticationToken = (AuthenticationToken) responseGenerico.body();
                // After the token is stored, sign-in is sent again with the same mail and password
                // field.
                generalManager.setAuthenticationToken(authenticationToken.getAuthenticationToken());
                makeCallSignIn();
                break;
        }

        // Wishlist results are handled by a second switch; the method names in the two switches
        // differ, so at most one case runs per call.
        switch (method){
            case "createWishlist":
                Document document = (Document) responseGenerico.body();
                // After creation the list is fetched again; if it is still empty, the counter is
                // already 1, so no further create is sent.
                getWishlist();
                break;

            case "getWishlist":
                List<Wishlist> wishlists = (List<Wishlist>) responseGenerico.body();
                if(wishlists.isEmpty()) {
                    // Create the wishlist at most once when the user has none
                    if(createWishlistRetryCount < 1){
                        ++createWishlistRetryCount;
                        createWishlist();
                    }
                }else {
                    // Only the first wishlist is kept, and a FavViewModel scoped to this activity
                    // is passed in to refresh it.
                    generalManager.setWishlist(wishlists.get(0));
                    FavViewModel  favViewModel = new ViewModelProvider(this).get(FavViewModel.class);
                    generalManager.getWishlist().refreshWishlist(this,favViewModel);
                }
                break;
        }

    }

    @Override
    public void error(String tag, String method, Object failedResponse,String errorMessage) {
        // The unfreeze happens first, so the screen becomes usable again whatever the method was.
        myTools.unFreezeScreen(this,progress);
        switch (method) {
            case "authenticateWithCredentials":
                // First tries to read the error body as ResponseUserExists and show its message;
                // if the cast or the body access throws, errorMessage is searched for the
                // blocked-user phrase, and a generic wrong-credentials toast is shown otherwise.
                // Both paths log the error.
                try {
                    Response responseGenerico = (Response) failedResponse;
                    ResponseUserExists responseUserExists = (ResponseUserExists) responseGenerico.body();
                    StyleableToast.makeText(this,responseUserExists.getMessageToDisplay(),R.style.mytoast_error).show();
                    analyticsManager.logErrorMesage(errorMessage,"Modal/Sesión");
                }catch (Exception e){
                    if(errorMessage.contains("Usuario bloqueado, intentar nuevamente")){
                        StyleableToast.makeText(this,"Ha excedido el límite de intentos, su usuario ha sido bloqueado temporalmente. Intente de nuevo más tarde.",R.style.mytoast_error).show();

                    }else{
                        StyleableToast.makeText(this,"Usuario y/o contraseña incorrectos.\nVuelve a intentar de nuevo.",R.style.mytoast_error).show();
                    }
                    analyticsManager.logErrorMesage(errorMessage,"Modal/Sesión");
                }
                break;
            // Errors from "registerUserFirebase" show no toast and are not logged.
            case "registerUserFirebase":

                break;
            default:
                // Any other method shows the raw error message and logs it under the same screen
                // label.
                StyleableToast.makeText(this,errorMessage,R.style.mytoast_error).show();
                analyticsManager.logErrorMesage(errorMessage,"Modal/Sesión");

                break;
        }
    }

    @Override
    public void failure(String tag, String method, String errorMessage) {
        // Unlike error, failure logs nothing to analytics; for sign-in it shows only a generic
        // retry toast.
        myTools.unFreezeScreen(this,progress);
        switch (method) {
            case "authenticateWithCredentials":
                StyleableToast.makeText(this,"No fue posible iniciar sesión, por favor intente de nuevo",R.style.mytoast_error).show();
                break;
            case "registerUserFirebase":

                break;
            default:
                StyleableToast.makeText(this,errorMessage,R.style.mytoast_error).show();
                break;
        }
    }

    public void getWishlist(){
        // Without a user nothing is sent and the screen is not frozen; the request looks up
        // wishlists by the user's email.
        if(generalManager.getUser() != null) {
            myTools.freezeScreen(this,progress);
            APIResponse.callRetrofit(Controller.getInstance().mainAPI.getWishlistByEmail(generalManager.getVersion(), generalManager.getStoreKey(),"cyvabex",new RequestByMail(generalManager.getUser().getEmail())), "mainAPI", "getWishlist", this, this);
        }
    }

    public void createWishlist(){
        // Sends the user's email with two null fields and reports back as "createWishlist", and
        // success then fetches the list again.
        if(generalManager.getUser() != null) {
            myTools.freezeScreen(this,progress);
            APIResponse.callRetrofit(Controller.getInstance().mainAPI.createWishlist(generalManager.getVersion(), generalManager.getStoreKey(),"cyvabex",new RequestAddToWishlist(generalManager.getUser().getEmail(),null, null)), "mainAPI", "createWishlist", this, this);
        }
    }

    public void updateNotificationTokens(){
        // Runs only when a user is set; any exception is written to the log under "REGISTER
        // NOTIFICATION" instead of being thrown.
        try {
            if(generalManager.getUser() != null) {
                myTools.registerNotificationTokens(this);
            }
        }catch(Exception e){
            Log.e("REGISTER NOTIFICATION",e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // With a logged-in user, the wishlist request and token registration start before the
        // activity closes; their results are delivered to this activity's listener methods.
        if(GeneralManager.getInstance().getUser() != null){
            getWishlist();
            updateNotificationTokens();
        }
        super.onBackPressed();

    }
}
