/*
 * Collects the registration form, checks it field by field, and sends a registerNewUser request
 * built from the form plus the access code, mail and social values received in the intent extras.
 * The screen is frozen before the request and unfrozen by error, failure, a refused registration
 * or onResume. A successful answer is stored through generalManager as authentication info and
 * user object, logged through analyticsManager, and the app moves on to NewsletterActivity with
 * the back stack cleared. Error texts are reduced by printError to a few fixed messages by
 * substring, and an access-key problem sends the user back.
 */
package com.cyvabex.th.SignUp;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Landing.PrivacyPolicyActivity;
import com.cyvabex.th.Landing.TermsAndConditionsActivity;
import com.cyvabex.th.Main.ui.home.NewsletterActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUp;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUpError;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseCatalogoEstados;
import com.cyvabex.th.Services.API.Models.Tommy.RequestBase64;
import com.cyvabex.th.Services.API.Models.User.RequestRegisterNewUser;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.Tools.CustomTextViewFilters;
import com.cyvabex.th.Tools.InstantAutoComplete;

import io.github.muddz.styleabletoast.StyleableToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class SignUpActivity extends BaseActivity implements APIListener {
    DatePickerDialog datePickerDialog;
    ProgressBar progress;
    Button buttonSignUp;
    TextInputEditText textInputEditText1;
    TextInputEditText textInputEditText2;
    TextInputEditText textInputEditText3;
    TextInputEditText textInputEditText4;
    TextInputEditText textInputEditText5;
    TextInputEditText textInputEditText7;
    TextInputEditText textInputEditText8;
    TextInputEditText textInputEditText9;
    TextInputLayout textInputLayout1;
    TextInputLayout textInputLayout2;
    TextInputLayout textInputLayout3;
    TextInputLayout textInputLayout4;
    TextInputLayout textInputLayout5;
    TextInputLayout textInputLayout6;
    TextInputLayout textInputLayout7;
    TextInputLayout textInputLayout8;
    TextInputLayout textInputLayout9;
    List<TextInputLayout> textInputLayoutList = new ArrayList<>();
    List<TextInputEditText> textInputEditTextList = new ArrayList<>();
    CheckBox checkBoxTerms;
    CheckBox checkBoxPrivacy;
    TextView term;
    TextView priv;
    TextView priv1;
    InstantAutoComplete etGender;
    TextInputLayout materialGender;
    ResponseCatalogoEstados.Estado selectedState;
    String dateTimestamp;
    String selectedGender;
    /**
     * Code received from the previous screen, sent as the request's access key.
     */
    String accessKey;
    String mail;
    /**
     * A non-empty value turns on the social network opt-in and is sent as the social name.
     */
    String social;
    AnalyticsManager analyticsManager;
    /**
     * The clicked dropdown position indexes this list directly, so its order must match the
     * adapter built from it.
     */
    List<String> sexList = new ArrayList<>();

    /**
     * Preference file and key under which the privacy-policy timestamp of the latest registration
     * attempt is saved.
     */
    public static final String SAVETIMES = "savetimes";
    public static final String TIME = "timesTamp";

    @Override
    public int myView() {
        return R.layout.activity_sign_up;
    }

    @Override
    public void activityCreated() {
        analyticsManager = new AnalyticsManager(this);
        Bundle bundle = getIntent().getExtras();
        // When extras exist, missing keys fall back to empty strings.
        if(bundle != null){
            accessKey = bundle.getString("code","");
            mail = bundle.getString("mail","");
            social = bundle.getString("social","");
        }
        materialGender = findViewById(R.id.material_gender);
        etGender = findViewById(R.id.edit_gender);
        // With no input type the field takes no typed text, so its value can only come from the
        // dropdown.
        etGender.setInputType(InputType.TYPE_NULL);

        sexList.add("Masculino");
        sexList.add("Femenino");

        ArrayAdapter<String> arrayAdapterGender = new ArrayAdapter<String>(this, R.layout.catalogue_item, sexList);
        etGender.setAdapter(arrayAdapterGender);

        // On focus the keyboard is hidden and the text cleared with filtering off, so the dropdown
        // lists both options rather than only those matching an earlier choice.
        etGender.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                etGender.setText("", false);
            }
        });

        etGender.setOnItemClickListener((adapterView, view, position, id) -> {

            // Picking an option also clears the gender error, since the value can now only be one
            // of the listed options.
            selectedGender = sexList.get(position);
            etGender.clearFocus();
            etGender.setText(selectedGender);
            materialGender.setError(null);
        });

        etGender.setVisibility(View.VISIBLE);

        buttonSignUp = findViewById(R.id.button_sign_up);
        textInputLayout1 = findViewById(R.id.tilSearchStore);
        textInputLayout2 = findViewById(R.id.textinput_2);
        textInputLayout3 = findViewById(R.id.textinput_3);
        textInputLayout7 = findViewById(R.id.textinput_7);
        textInputLayout8 = findViewById(R.id.textinput_8);
        textInputLayout9 = findViewById(R.id.textinput_9);
        textInputEditText1 = findViewById(R.id.textinput_1_edittext);
        textInputEditText2 = findViewById(R.id.textinput_2_edittext);
        textInputEditText3 = findViewById(R.id.textinput_3_edittext);
        textInputEditText7 = findViewById(R.id.textinput_7_edittext);
        textInputEditText8 = findViewById(R.id.textinput_8_edittext);
        textInputEditText9 = findViewById(R.id.textinput_9_edittext);
        // Field 1 holds the first name, 2 the email, 3 the phone, 7 the password, 8 its
        // confirmation and 9 the last name, as used by validation and the request; the email field
        // gets no filter.
        textInputEditText1.setFilters(CustomTextViewFilters.getFilters(true,50));

        textInputEditText3.setFilters(CustomTextViewFilters.getFilters(true,10));
        textInputEditText7.setFilters(CustomTextViewFilters.getFilters(true,50));
        textInputEditText8.setFilters(CustomTextViewFilters.getFilters(true,50));
        textInputEditText9.setFilters(CustomTextViewFilters.getFilters(true,50));

        term = findViewById(R.id.txtTerms);
        priv = findViewById(R.id.txtPrivacy);
        priv1 = findViewById(R.id.txtPrivacy3);
        checkBoxPrivacy = findViewById(R.id.cb_privacy);
        textInputEditTextList.add(textInputEditText1);
        textInputEditTextList.add(textInputEditText2);
        textInputEditTextList.add(textInputEditText3);
        textInputEditTextList.add(textInputEditText7);
        textInputEditTextList.add(textInputEditText8);
        textInputEditTextList.add(textInputEditText9);
        textInputLayoutList.add(textInputLayout1);
        textInputLayoutList.add(textInputLayout2);
        textInputLayoutList.add(textInputLayout3);
        textInputLayoutList.add(textInputLayout7);
        textInputLayoutList.add(textInputLayout8);
        textInputLayoutList.add(textInputLayout9);

        // Only prefilled: the field stays editable and its current text, not mail, goes into the
        // request.
        textInputEditText2.setText(mail);
        ImageView arrow = findViewById(R.id.arrow);
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        progress = findViewById(R.id.progress);
        DoubleBounce foldingCube = new DoubleBounce();
        // The progress bar given to freezeScreen and unFreezeScreen shows this animation.
        progress.setIndeterminateDrawable(foldingCube);

        buttonSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makeCallSignUp();

            }
        });

        term.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTools.activity_to_activity_notFinished(SignUpActivity.this, TermsAndConditionsActivity.class);
            }
        });
        priv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTools.activity_to_activity_notFinished(SignUpActivity.this, PrivacyPolicyActivity.class);
            }
        });

        // Both privacy texts open the same policy screen.
        priv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTools.activity_to_activity_notFinished(SignUpActivity.this, PrivacyPolicyActivity.class);
            }
        });

    }

    public void actionFecha (){
    }

    /**
     * Stops at the first failing check, which gets an error message and focus: empty fields in the
     * order 1, 2, 3, 7, 8, 9, then email, phone and password formats through myTools, then the
     * password match, then the privacy checkbox.
     */
    public boolean validateTextFields(){
        boolean validated =true;

        if(textInputEditText1.getText().toString().isEmpty()){
            textInputLayout1.setError(getString(R.string.textinput_error_required_value));
            // Only the first-name field also gets an error icon.
            textInputLayout1.setErrorIconDrawable(getDrawable(R.drawable.icon_input_error));
            textInputEditText1.requestFocus();
            validated =false;
        }else if(textInputEditText2.getText().toString().isEmpty()){
            textInputLayout2.setError(getString(R.string.textinput_error_required_value));
            textInputEditText2.requestFocus();
            validated =false;
        }else if(textInputEditText3.getText().toString().isEmpty()){
            textInputLayout3.setError(getString(R.string.textinput_error_required_value));
            textInputEditText3.requestFocus();
            validated =false;
        }else if(textInputEditText7.getText().toString().isEmpty()){
            textInputLayout7.setError(getString(R.string.textinput_error_signup_password));
            textInputEditText7.requestFocus();
            validated =false;
        }else if(textInputEditText8.getText().toString().isEmpty()){
            textInputLayout8.setError(getString(R.string.textinput_error_required_value));
            textInputEditText8.requestFocus();
            validated =false;
        }else if(textInputEditText9.getText().toString().isEmpty()){
            textInputLayout9.setError(getString(R.string.textinput_error_required_value));
            textInputEditText9.requestFocus();
            validated =false;
        }else if(!myTools.validateEmail(textInputEditText2.getText().toString())){
            textInputLayout2.setError(getString(R.string.textinput_error_invalid_email));
            textInputLayout2.requestFocus();
            validated =false;
        }else if(!myTools.validatePhone(textInputEditText3.getText().toString())){
            textInputLayout3.setError(getString(R.string.textinput_error_invalid_phone));
            textInputLayout3.requestFocus();
            validated =false;
        }else if(!myTools.validatePassword(textInputEditText7.getText().toString())){
            textInputLayout7.setError(getString(R.string.error_password));
            textInputLayout7.requestFocus();
            validated =false;
        }else if(!textInputEditText7.getText().toString().equals(textInputEditText8.getText().toString())){
            // A mismatch is reported on the password field, not on the confirmation.
            textInputLayout7.setError(getString(R.string.textinput_error_matching_password));
            textInputLayout7.requestFocus();
            validated =false;
        }else if (!checkBoxPrivacy.isChecked()){
            StyleableToast.makeText(this, "Es necesario aceptar las políticas de privacidad de datos y los términos y condiciones para continuar." , R.style.mytoast_error).show();
            validated = false;
        }


        return validated;
    }

    public void makeCallSignUp(){
        if(validateTextFields()){
            RequestRegisterNewUser requestRegisterNewUser = new RequestRegisterNewUser();
            String nombre = textInputEditText1.getText().toString();
            String apellido = textInputEditText9.getText().toString();

            // A name that ends with a space is trimmed. For example, "Ana Maria " becomes "Ana
            // Maria", and "Ana Maria" is kept unchanged.
            if (nombre.endsWith(" ")) {
                nombre = nombre.trim();
            }

            if (apellido.endsWith(" ")) {
                apellido = apellido.trim();
            }

            requestRegisterNewUser.setFirstName(nombre);
            requestRegisterNewUser.setLastName(apellido);
            // Spaces are removed everywhere in email and phone, so "55 1234 5678" becomes
            // "5512345678"; the same phone value fills both phone and cell phone.
            requestRegisterNewUser.setEmail(textInputEditText2.getText().toString().replace(" ",""));
            requestRegisterNewUser.setPhone(textInputEditText3.getText().toString().replace(" ",""));
            requestRegisterNewUser.setCellPhone(textInputEditText3.getText().toString().replace(" ",""));
            // Gender is read from the dropdown text and is not part of validateTextFields, so it
            // may be empty.
            requestRegisterNewUser.setGender(etGender.getText().toString());
            // Always true here, because validation required the box.
            requestRegisterNewUser.setTerms(checkBoxPrivacy.isChecked());
            Calendar c = Calendar.getInstance();
            // Formatting the current time and parsing it back drops the milliseconds: 10:15:30.750
            // becomes the epoch milliseconds of 10:15:30.000.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentTimesTamp = format.format(c.getTime());

            try {
                SharedPreferences prefs = getSharedPreferences(SAVETIMES, MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                Date date = format.parse(currentTimesTamp);
                String dateTimestamp = date != null ? String.valueOf(date.getTime()) : null;
                // Saved before the request goes out, so the value is kept even if registration is
                // refused.
                editor.putString(TIME,dateTimestamp);
                editor.apply();

                requestRegisterNewUser.setPassword(textInputEditText7.getText().toString());
                requestRegisterNewUser.setAccessKey(accessKey);
                requestRegisterNewUser.setApproved(true);
                requestRegisterNewUser.setNewsletterOptIn(true);
                requestRegisterNewUser.setPrivacyPolicy(true);
                requestRegisterNewUser.setPrivacyPolicyTimestamp(dateTimestamp);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if(social.isEmpty()){
                requestRegisterNewUser.setSocialNetworkOptIn(false);
            }else{
                requestRegisterNewUser.setSocialNetworkOptIn(true);
                requestRegisterNewUser.setSocialName(social);
            }
            // The screen stays frozen until error, failure, a refused registration or onResume unfreezes it.
            myTools.freezeScreen(this,progress);


            Gson gson = new Gson();
            String json = gson.toJson(requestRegisterNewUser);

            // Uses the fixed version "v1.2" rather than generalManager's version; the answer
            // arrives in success, error or failure under the name registerNewUser.
            APIResponse.callRetrofit(Controller.getInstance().mainAPI.registerNewUser("v1.2",generalManager.getStoreKey(),"vtex",requestRegisterNewUser),"mainAPI","registerNewUser",this,this);

        }

    }


    public void makeCallGetUser(){
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getUserByMail(generalManager.getVersion(),generalManager.getStoreKey(),"vtex",new RequestBase64(mail)),"mainAPI","getUserByMail",this,this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also clears a freeze left by an earlier request when the user returns here, for example
        // from the terms or privacy screens.
        myTools.unFreezeScreen(this,progress);
    }

    @Override
    public void success(String api, String method, Object data) {
        // For registerNewUser, data is the Retrofit Response whose body is read as ResponseSignUp.
        Response response = (Response) data;
        switch(method){
            case "registerNewUser":
                ResponseSignUp responseSignUp = (ResponseSignUp) response.body();
                // Any exception in this block, such as from a null body, is caught and ignored,
                // with no unfreeze and no message.
                try {
                    // Auth info and user are written both to shared preferences and to
                    // generalManager's in-memory state before leaving the screen.
                    if (responseSignUp.getSuccess()) {
                        generalManager.saveObjectToSharedPreference(this, "authenticationInfo", responseSignUp);
                        generalManager.saveCurrentTime(this);
                        generalManager.setAuthInfo(responseSignUp);
                        generalManager.saveObjectToSharedPreference(this, "userObject", responseSignUp.getData().getUser());
                        generalManager.setUser(responseSignUp.getData().getUser());
                        // Logged twice, first with the flag set to true and then to false.
                        analyticsManager.logRegisterOrLogin(true, mail,false);
                        analyticsManager.logRegisterOrLogin(false,mail,false);
                        myTools.activity_to_activity_clear_stack(this, NewsletterActivity.class);
                    } else {
                        // Answered as an error without a message: unfrozen, with the generic text.
                        error(api, method, data, null);
                    }
                }catch(Exception ex){}
                break;
            default:
                break;
        }

    }

    @Override
    public void error(String api, String method, Object data, String error) {
        myTools.unFreezeScreen(this,progress);


        // A null error, as passed for a refused registration, gets the generic message.
        if(error!=null) {

            try {
                ResponseSignUpError responseSignUpError = new Gson().fromJson(error, ResponseSignUpError.class);
                // The errors value is turned into text and the part after its first "[" kept with
                // "]" and "}" removed; "x[AccessKey]}" gives "AccessKey". Text that is not this
                // JSON, or has no "[", throws and falls back below.
                printError(responseSignUpError.getErrors().toString().split("\\[")[1].replace("]","").replace("}",""));
            } catch (Exception ex) {
                // Only this fallback logs the status code and message to analytics, which needs
                // data to be a Response.
                printError(error);
                analyticsManager.logRegisterOrLoginError(mail,String.valueOf(((Response)data).code()),false);
                analyticsManager.logErrorMesage(error,"Registro");

            }
        }else{
            printError("No pudimos completar su registro, intente de nuevo más tarde.");
        }
    }

    @Override
    public void failure(String api, String method, String error) {
        myTools.unFreezeScreen(this,progress);
        // Non-null text is shown as is; null gets the generic message.
        if(error!=null)

        printError(error);
        else
            printError("No pudimos completar su registro, intente de nuevo más tarde.");
    }

    /**
     * Matches by substring in this order, so text holding both keys counts as WrongCredentials;
     * every caller here passes non-null text.
     */
    public void printError(String error){
        if (error.contains("WrongCredentials")){
            StyleableToast.makeText(this,"Este correo ya se encuentra registrado con otro usuario.",R.style.mytoast_error).show();
        }else if(error.contains("AccessKey")){
            StyleableToast.makeText(this,"Clave de acceso incorrecta, por favor verifique la clave enviada a su correo.",R.style.mytoast_error).show();
            // After the toast the screen is left, so the user can enter the code again.
            onBackPressed();
        }else{
            StyleableToast.makeText(this,error,R.style.mytoast_error).show();
        }
    }
}
