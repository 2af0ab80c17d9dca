/*
 * Final step of password recovery. It takes a new password twice, validates it, and sends it with
 * the email and access code from the previous screen. When the response's success flag contains
 * "true", it shows the server message and returns to LoginActivity; Cancel returns there directly.
 * Analytics records a form start when the screen is created and a form submit for each button,
 * labelled with that button's action.
 */
package com.cyvabex.th.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.RequestSetPassword;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseAuthenticateWithCredentials;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.Objects;

import retrofit2.Response;

public class RecoverPasswordStepThree extends BaseActivity implements APIListener {

    Button buttonAction;
    Button buttonCancel;
    TextInputEditText textInputEditText1;
    TextInputEditText textInputEditText2;
    TextInputLayout textInputLayout1;
    TextInputLayout textInputLayout2;

    AnalyticsManager analyticsManager;
    /**
     * Filled from the "mail" and "code" extras. Both stay null if the activity starts without
     * extras, and become empty if the extras lack these keys.
     */
    String mail, accesKey;

    @Override
    public int myView() {
        return R.layout.activity_recover_password_step_three;
    }

    @Override
    public void activityCreated() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null){
            mail = bundle.getString("mail", "");
            accesKey = bundle.getString("code", "");
        }

        analyticsManager = new AnalyticsManager(this);
        buttonAction = findViewById(R.id.btnEditBag);
        buttonCancel = findViewById(R.id.button_cancel);
        textInputLayout1 = findViewById(R.id.tilSearchStore);
        textInputLayout2 = findViewById(R.id.textinput_2);
        textInputEditText1  = findViewById(R.id.textinput_1_edittext);
        textInputEditText2 = findViewById(R.id.textinput_2_edittext);

        // Validation happens inside makeCallSetPassword, so a tap with invalid input only shows
        // field errors.
        buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCallSetPassword();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP removes the activities above an existing LoginActivity
                // in the task and hands the intent to that instance instead of creating a new one.
                Intent intent = new Intent(RecoverPasswordStepThree.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

                // Cancel is logged as a form submit with its own action label, after navigation
                // has been started.
                analyticsManager.logFormSubmit("1", "Actualizar Contraseña", Controller.getInstance().ENDPOINT+"v1/tommy/vtex/authentication/resetpassword/withaccesskey", "Cancelar");
            }
        });

        // The form start is logged once per creation, with the same endpoint path that both submit
        // events use.
        analyticsManager.logFormStart("1", "Actualizar Contraseña", Controller.getInstance().ENDPOINT+"v1/tommy/vtex/authentication/resetpassword/withaccesskey");

    }

    public void makeCallSetPassword(){

        if(validateTextFields()){
            RequestSetPassword request = new RequestSetPassword();
            request.setAccessKey(accesKey);
            request.setEmail(mail);
            request.setNewPassword(textInputEditText1.getText().toString());
            // "setPassword" is passed as the method name, but success does not check it, since
            // this is the only call this activity makes.
            APIResponse.callRetrofit(Controller.getInstance().mainAPI.setPasswordWithAccessKey(generalManager.getVersion(), generalManager.getStoreKey(), "vtex", request), "mainAPI", "setPassword", this, this);

            // The submit is logged as soon as callRetrofit returns, before the outcome is known.
            analyticsManager.logFormSubmit("1", "Actualizar Contraseña", Controller.getInstance().ENDPOINT+"v1/tommy/vtex/authentication/resetpassword/withaccesskey", "Actualizar");

        }
    }
    public boolean validateTextFields(){

        // Earlier layout errors are cleared, so each attempt shows only the first rule that fails.
        textInputLayout1.setError(null);
        textInputLayout2.setError(null);

        // Checks run in order and stop at the first failure: first field empty, second field
        // empty, first field rejected by MyTools.validatePassword, then a mismatch. For example,
        // "Abc12345" and "Abc12346" reach the mismatch step only if the rule accepts the first.
        if(textInputEditText1.getText().toString().isEmpty()){

            textInputLayout1.setError(getString(R.string.textinput_error_required_value));
            textInputLayout1.setErrorIconDrawable(getDrawable(R.drawable.icon_input_error));
            textInputEditText1.requestFocus();
            return false;
        }else if (textInputEditText2.getText().toString().isEmpty()){
            textInputLayout2.setError(getString(R.string.textinput_error_required_value));
            textInputEditText2.requestFocus();
            return false;
        }else if(!MyTools.validatePassword(textInputEditText1.getText().toString())){
            // This error is set on the EditText itself rather than on its layout.
            textInputEditText1.setError(getString(R.string.error_password));
            textInputEditText1.requestFocus();
            return false;
        }
        // An exact, case-sensitive comparison; a mismatch is reported on the first field's layout.
        if(!textInputEditText1.getText().toString().equals(textInputEditText2.getText().toString())){
            textInputLayout1.setError(getString(R.string.textinput_error_matching_password));
            textInputLayout1.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void success(String api, String method, Object object) {
        Response<ResponseAuthenticateWithCredentials> response = (Response<ResponseAuthenticateWithCredentials>) object;
        ResponseAuthenticateWithCredentials resp = response.body();

        // requireNonNull throws if the body is null. The success flag is a string, and only one
        // containing "true" counts; otherwise nothing is shown and the screen stays open.
        if(Objects.requireNonNull(resp).getSuccess().contains("true")){
            StyleableToast.makeText(this,resp.getMessageToDisplay(), R.style.mytoast_success).show();

            Intent intent = new Intent(RecoverPasswordStepThree.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        }
    }

    @Override
    public void error(String api, String method, Object object, String errorcode) {
        // Server errors are shown and logged with the form label; failures below are only shown.
        StyleableToast.makeText(this, errorcode, R.style.mytoast_error).show();
        analyticsManager.logErrorMesage(errorcode, "Actualizar Contraseña");
    }

    @Override
    public void failure(String api, String method, String error) {
        StyleableToast.makeText(this,error, R.style.mytoast_error).show();
    }
}
