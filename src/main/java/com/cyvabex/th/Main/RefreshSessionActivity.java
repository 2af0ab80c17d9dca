/*
 * Asks a signed-in user to re-enter their password and signs in again with the stored email,
 * acting as the APIListener for its own calls. The button click runs makeCallSignIn, and its
 * result reaches success under the service name authenticateWithCredentials. On success the new
 * auth info and user are stored and the screen finishes; otherwise a message is shown. Network
 * errors and failures reach error and failure and are shown as toasts. Leaving through back or the
 * second button drops the stored user and opens the landing screen with a cleared back stack.
 */
package com.cyvabex.th.Main;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.emarsys.Emarsys;
import com.emarsys.core.api.result.CompletionListener;
import com.google.android.material.textfield.TextInputEditText;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.AuthenticationToken;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithCredentials;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticationToken;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUp;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;
import com.cyvabex.th.Services.API.Models.Tommy.RequestBase64;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import retrofit2.Call;
import retrofit2.Response;

public class RefreshSessionActivity extends BaseActivity implements APIListener {

    Button buttonAction;
    Button buttonRecoverPassword;
    TextInputEditText textInputEditText;
    AnalyticsManager analyticsManager;

    @Override
    public int myView() {
        return R.layout.activity_refresh_session;
    }

    @Override
    public void activityCreated() {

        buttonAction = findViewById(R.id.btnAction);
        buttonRecoverPassword = findViewById(R.id.btnRecuperarPassword);
        textInputEditText = findViewById(R.id.textinput_2_edittext);
        analyticsManager = new AnalyticsManager(this);


        buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is ignored without feedback, and makeCallSignIn checks the field for
                // null again before reading it.
                if (textInputEditText.getText()!=null && !textInputEditText.getText().toString().isEmpty()){
                    makeCallSignIn();
                }
            }
        });

        buttonRecoverPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Despite the button's id, nothing is recovered here: the stored user is deleted
                // and the landing screen opens with the back stack cleared, so this screen cannot
                // be returned to.
                generalManager.deleteUser(RefreshSessionActivity.this);
                myTools.activity_to_activity_clear_stack(RefreshSessionActivity.this, LandingActivity.class);
            }
        });
    }

    /**
     * Requests a token for the stored user's email; the success case stores the token and then
     * calls makeCallSignIn, so sign-in follows the token. A stored user must exist, because
     * getUser() is used here without a check.
     */
    public void makeCallGetAuthenticationToken(){
        Call<AuthenticationToken> call = Controller.getInstance().mainAPI.getAuthenticationToken(generalManager.getVersion(), generalManager.getStoreKey(),"vtex",new RequestAuthenticationToken(generalManager.getUser().getEmail()));

        APIResponse.callRetrofit(call, "mainAPI", "getAuthenticationToken", this,  this);

    }

    /**
     * Does nothing unless a stored user with a non-empty email exists and the field is non-null;
     * the password is sent exactly as typed, and false is passed as the third constructor
     * argument.
     */
    public void makeCallSignIn(){
        // preparar info
        if (generalManager!=null && generalManager.getUser()!=null && generalManager.getUser().getEmail()!=null && !generalManager.getUser().getEmail().isEmpty() && textInputEditText.getText()!=null) {
            String email = generalManager.getUser().getEmail();
            String password = textInputEditText.getText().toString();

            // preparar body
            RequestAuthenticateWithCredentials requestSignIn = new RequestAuthenticateWithCredentials(email, password,false);

            // call retrofit
            Call<ResponseSignUp> call = Controller.getInstance().mainAPI.authenticateWithCredentials(generalManager.getVersion(), generalManager.getStoreKey(), "vtex", requestSignIn);
            APIResponse.callRetrofit(call, "mainAPI", "authenticateWithCredentials", this, this);

        }
    }

    /**
     * Looks up the stored user by email wrapped in RequestBase64; success has no getUserByMail
     * case, so a reply to this call changes nothing in this activity.
     */
    public void makeCallGetUser(){
        // realizar llamada
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getUserByMail(generalManager.getVersion(), generalManager.getStoreKey(),"vtex",new RequestBase64(generalManager.getUser().getEmail())), "mainAPI", "getUserByMail", this, this);
    }

    @Override
    public void success(String category, String service, Object object) {
        // Each body is cast to the model of the call that was made, so the service name given to
        // callRetrofit must match the case labels below.
        Response all_Responses = (Response) object;

        switch (service){
            case "getAuthenticationToken": {
                AuthenticationToken myResponse = (AuthenticationToken) all_Responses.body();
                generalManager.setAuthenticationToken(myResponse.getAuthenticationToken());
                makeCallSignIn();
                break;
            }
            case "authenticateWithCredentials": {
                ResponseSignUp myResponse = (ResponseSignUp) all_Responses.body();

                if (myResponse.getSuccess()) {

                    // save auth info
                    generalManager.saveObjectToSharedPreference(this, "authenticationInfo", myResponse);
                    // The auth info is written to shared preferences and also kept in memory, with
                    // the current time saved alongside it.
                    generalManager.saveCurrentTime(this);
                    generalManager.setAuthInfo(myResponse);
                    // The new session's next expiry prompts again.
                    APIResponse.askPassword = true;

                    // save user
                    if (myResponse.getData().getUser() != null){
                        generalManager.saveObjectToSharedPreference(RefreshSessionActivity.this, "userObject", myResponse.getData().getUser());
                        generalManager.setUser(myResponse.getData().getUser());
                        finish();
                    }
                    else{
                        StyleableToast.makeText(this,"Es necesario volver a iniciar sesión.", R.style.mytoast_error).show();
                        generalManager.deleteUser(this);
                        myTools.activity_to_activity_clear_stack(this, LandingActivity.class);
                    }
                } else {
                    // Two known codes map to fixed Spanish messages, one for wrong credentials and
                    // one for a temporarily blocked user; any other value is shown as the server
                    // sent it.
                    if (myResponse.getMessageToDisplay().equals("WrongCredentials")){
                        StyleableToast.makeText(this,"Datos incorrectos, intenta de nuevo", R.style.mytoast_error).show();
                    }else if (myResponse.getMessageToDisplay().equals("BlockedUser")){
                        StyleableToast.makeText(this,"Ha excedido el límite de intentos, su usuario ha sido bloqueado temporalmente. Intente de nuevo más tarde.", R.style.mytoast_error).show();
                    }else{
                        StyleableToast.makeText(this,myResponse.getMessageToDisplay(), R.style.mytoast_error).show();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void error(String category, String service, Object object, String response) {
        // The body is read as ResponseUserExists to show its server message; if the cast fails or
        // the body is null, the catch shows the raw response text instead. In both cases the
        // message is logged to analytics under Refresh-Session.
        try {
            Response all_Responses = (Response) object;
            ResponseUserExists myResponse = (ResponseUserExists) all_Responses.body();
            StyleableToast.makeText(this, myResponse.getMessageToDisplay(), R.style.mytoast_error).show();
            analyticsManager.logErrorMesage(myResponse.getMessageToDisplay(), "Refresh-Session");
        }catch (Exception e){
            StyleableToast.makeText(this, response, R.style.mytoast_error).show();
            analyticsManager.logErrorMesage(response, "Refresh-Session");
        }
    }

    @Override
    public void failure(String category, String service, String response) {
        // Unlike error, failures are only shown and are not logged to analytics.
        StyleableToast.makeText(this, response, R.style.mytoast_error).show();
    }

    @Override
    public void onBackPressed() {
        // Back signs out instead of closing: super is not called, the stored user is deleted, the
        // push token and contact are cleared, and the landing screen opens with a cleared stack.
        generalManager.deleteUser(this);
        // The token is cleared twice, once with a listener that only logs and once without one.
        Emarsys.getPush().clearPushToken(new CompletionListener() {
            @Override
            public void onCompleted(@org.jetbrains.annotations.Nullable Throwable throwable) {
                Log.d("EmarsysToken", "clear");
            }
        });
        Emarsys.getPush().clearPushToken();
        Emarsys.clearContact();
        myTools.activity_to_activity_clear_stack(this, LandingActivity.class);
        // This path also re-enables the password prompt, as the success path does.
        APIResponse.askPassword = true;
    }

}
