/*
 * Requests a security code for the mail passed in the intent as soon as the screen is set up,
 * shows where the code was sent, and lets the user type it. On submit the code is checked locally
 * and forwarded, together with the mail and social values from the extras, to the next screen
 * chosen by type. API results come back through the APIListener callbacks, which branch on the
 * method name given to APIResponse.callRetrofit.
 */
package com.cyvabex.th.SignUp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Login.RecoverPasswordStepThree;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithAccessKey;
import com.cyvabex.th.Services.API.Models.Authentication.RequestSendSecurityCode;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.Tools.CustomTextViewFilters;

import io.github.muddz.styleabletoast.StyleableToast;

public class AccessCodeActivity extends BaseActivity implements APIListener {
    Button buttonAction;
    TextInputEditText textInputEditText;
    TextInputLayout textInputLayout;
    String mail = "";
    String social = "";
    TextView textInfo;
    /**
     * Boxed, so it stays null when the intent has no extras; the click handler maps null to 0,
     * which only closes the screen.
     */
    Integer type;
    AnalyticsManager analyticsManager;

    @Override
    public int myView() {
        return R.layout.activity_sign_up_code;
    }

    @Override
    public void activityCreated() {
        Bundle bundle = getIntent().getExtras();
        analyticsManager = new AnalyticsManager(this);
        // Without extras, mail and social keep their empty defaults; with extras, missing keys
        // fall back to empty strings and type to 0.
        if(bundle != null){
            mail = bundle.getString("mail","");
            type = bundle.getInt("type",0);
            social = bundle.getString("social","");
        }
        textInfo = findViewById(R.id.text_info);
        buttonAction =findViewById(R.id.btnEditBag);
        textInputLayout = findViewById(R.id.tilSearchStore);
        textInputEditText = findViewById(R.id.textinput_1_edittext);
        textInputEditText.setFilters(CustomTextViewFilters.getFilters(true,6));
        ImageView arrow = findViewById(R.id.arrow);
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The mail is shown as received, so the sentence ends with nothing when the extras lack
        // it.
        textInfo.setText("Ahora necesitas ingresar el código que fue enviado a: " + mail);

        buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is forwarded unless validateFields passes; on failure the error stays on
                // the layout and focus returns to the field.
                if(validateFields()){
                    Bundle bundle = new Bundle();
                    bundle.putString("code",textInputEditText.getText().toString());
                    bundle.putString("mail",mail);
                    bundle.putString("social",social);
                    // 1 = sign-up flow, 2 = password recovery flow
                    switch(type != null ? type : 0){
                        case 1:
                            myTools.activity_to_activity_notFinished_bundle(AccessCodeActivity.this, SignUpActivity.class, bundle);
                            break;
                        case 2:
                            myTools.activity_to_activity_notFinished_bundle(AccessCodeActivity.this,RecoverPasswordStepThree.class,bundle);
                            break;
                        // Any other type, including a missing one, closes this screen without
                        // passing the code on.
                        default:
                            finish();
                            break;
                    }
                }
            }
        });
        // Sent at the end of setup, so the code is requested before the user can press the button.
        makeCallGetCode();
    }

    /**
     * Clears the previous error first, then rejects an empty code with the required-field message
     * and anything shorter than four characters as invalid; "123" fails and "1234" passes.
     */
    public boolean validateFields(){
        textInputLayout.setError(null);
        boolean validated =true;
        if(textInputEditText.getText().toString().isEmpty()){
            textInputLayout.setError(getString(R.string.error_campo_vacio));
            textInputEditText.requestFocus();
            validated =false;
        }else if (textInputEditText.getText().toString().length()<4){
            textInputLayout.setError("Valor inválido");
            textInputEditText.requestFocus();
            validated =false;
        }
        return validated;
    }

    /**
     * Sends the mail, the typed code and the stored authentication token, but only after
     * validation passes; the authenticateWithAccessKey case in success handles the answer.
     */
    public void makeCall(){
        if(validateFields()) {
            APIResponse.callRetrofit(Controller.getInstance().mainAPI.authenticateWithAccessKey(generalManager.getVersion(),generalManager.getStoreKey(),"cyvabex", new RequestAuthenticateWithAccessKey(mail,textInputEditText.getText().toString(),generalManager.getAuthenticationToken())),"mainAPI","authenticateWithAccessKey",this,this);
        }
    }

    public void makeCallGetCode(){
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.sendSecurityCode(generalManager.getVersion(),generalManager.getStoreKey(),"vtex", new RequestSendSecurityCode(mail)),"mainAPI","sendSecurityCode",this,this);

    }

    @Override
    public void success(String api, String method, Object data) {


        // Other methods, including a successful sendSecurityCode, need no action here.
        switch(method){
            case "authenticateWithAccessKey":
                Bundle bundle = new Bundle();
                bundle.putString("code",textInputEditText.getText().toString());
                bundle.putString("mail",mail);
                // Unlike the button path, this bundle carries no social value.
                myTools.activity_to_activity_notFinished_bundle(AccessCodeActivity.this, SignUpActivity.class, bundle);
                break;
            default:
                break;
        }

    }

    @Override
    public void error(String api, String method, Object data, String error) {
        // Shows the raw error text and logs it under this screen's label.
        StyleableToast.makeText(this,error,R.style.mytoast_error).show();
        analyticsManager.logErrorMesage(error,"Código de Acceso");
    }

    @Override
    public void failure(String api, String method, String error) {
        switch(method){
            case "registerUserMail":
                // Only an "End of input" failure asks for a new code; other failures of this
                // method show nothing.
                if(error.contains("End of input")){
                    makeCallGetCode();
                }
                break;
            case "sendSecurityCode":
                // An "End of input" failure jumps straight to SignUpActivity with only the mail,
                // so no code or social value goes along; other failures of this method show
                // nothing.
                if(error.contains("End of input")){
                    myTools.activity_to_activity_notFinished_one_argument_string(this, SignUpActivity.class, "mail", mail);
                }
                break;
            default:
                // Failures of any other method show their text in an error toast.
                StyleableToast.makeText(this,error,R.style.mytoast_error).show();
                break;
        }

    }
}
