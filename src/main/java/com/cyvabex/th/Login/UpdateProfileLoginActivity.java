/*
 * Collects and submits a user's profile. It pre-fills name, mail, birth date and phone from the
 * user held by GeneralManager and from the email passed in the intent, loads a catalogue of states
 * for a dropdown, and checks the form before sending it. A submit runs makeCallUpdateUser, then
 * validateTextFields, then the updateUser request; that request's success triggers
 * makeCallGetUser, whose reply replaces the stored user and opens NewsletterActivity with the back
 * stack cleared. All three requests report back through the APIListener methods, which dispatch on
 * the method name string given to APIResponse.callRetrofit. Each request freezes the screen with
 * the progress spinner and every callback unfreezes it, so these calls must stay paired.
 */
package com.cyvabex.th.Login;

import static com.cyvabex.th.Base.BaseActivity.myTools;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Landing.PrivacyPolicyActivity;
import com.cyvabex.th.Landing.TermsAndConditionsActivity;
import com.cyvabex.th.Main.ui.home.NewsletterActivity;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseCatalogoEstados;
import com.cyvabex.th.Services.API.Models.Tommy.RequestBase64;
import com.cyvabex.th.Services.API.Models.User.RequestUpdateUser;
import com.cyvabex.th.Services.API.Models.User.User;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.Tools.CustomTextViewFilters;
import com.cyvabex.th.databinding.ActivityUpdateProfileLoginBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as its own APIListener: each Retrofit call passes this, and the reply returns to success,
 * error or failure along with the method name string given at call time.
 */
public class UpdateProfileLoginActivity extends AppCompatActivity implements APIListener {

    //views
    ActivityUpdateProfileLoginBinding binding;
    ProgressBar progress;
    //containers
    GeneralManager generalManager ;
    /**
     * Filled from the "email" extra. It is the fallback for the mail field, the email put in the
     * update request, and the lookup key for getUserByMail.
     */
    private String email = "" ;
    private String password = "" ;
    /**
     * State objects in the order the server sends them; a reply appends to this list, while the
     * display names are kept in a separate, sorted list.
     */
    List<ResponseCatalogoEstados.Estado> itemsEstado = new ArrayList<>();
    List<TextInputLayout> textInputLayoutList = new ArrayList<>();
    List<TextInputEditText> textInputEditTextList = new ArrayList<>();
    /**
     * Alphabetically sorted state names backing the state dropdown, so positions here do not line
     * up with itemsEstado.
     */
    List<String>  itemsEstadoString = new ArrayList<>();

    //other
    String fileType;
    String url;
    /**
     * Null until a state is tapped; validateTextFields refuses to submit while it is null, which
     * lets makeCallUpdateUser read its key without a check.
     */
    ResponseCatalogoEstados.Estado selectedState ;
    String selectedGender ;
    /**
     * Backs the gender adapter, so a tapped position is read straight from this list.
     */
    List<String> sexList = new ArrayList<>();
    AnalyticsManager analyticsManager ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUpdateProfileLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        generalManager = GeneralManager.getInstance();

        // Assigns the static field imported from BaseActivity, so every piece of code that reads
        // BaseActivity.myTools sees this new instance afterwards.
        myTools = new MyTools();

        Intent intent = getIntent();
        // If reading the extras throws, the screen is left at once; with no extras, email and
        // password keep their empty-string defaults.
        try{
            if(intent.getExtras() != null){
                email = intent.getStringExtra("email");
                password = intent.getStringExtra("password");
            }
        }catch (Exception e){
            onBackPressed();
        }

        analyticsManager = new AnalyticsManager(UpdateProfileLoginActivity.this);

        progress = binding.progress ;
        // The SpinKit DoubleBounce animation replaces the bar's default indeterminate drawable.
        DoubleBounce progressIcon = new DoubleBounce();
        progress.setIndeterminateDrawable(progressIcon);

        // TYPE_NULL blocks typing, so the field works only as a pick list.
        binding.editGender.setInputType(InputType.TYPE_NULL);
        binding.editGender.setInputType(InputType.TYPE_NULL);

        sexList.add("Masculino");
        sexList.add("Femenino");
        ArrayAdapter adapterSex = new ArrayAdapter(UpdateProfileLoginActivity.this , R.layout.catalogue_item, sexList);
        binding.editGender.setAdapter(adapterSex);

        // gender
        binding.editGender.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Hides the keyboard and empties the field without filtering, so the dropdown is
                // not narrowed by the previous choice's text.
                if(hasFocus){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    binding.editGender.setText("",false);
                }
            }
        });
        binding.editGender.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing focus before writing the text keeps the focus listener from wiping the
                // value just chosen.
                selectedGender = sexList.get(i);
                binding.editGender.clearFocus();;
                binding.editGender.setText(selectedGender);
                binding.materialGender.setError(null);

            }
        });

        // gender is hidden
        binding.editGender.setVisibility(View.GONE);
        binding.materialGender.setVisibility(View.GONE);

        binding.cbPrivacy.setButtonDrawable(getResources().getDrawable(R.drawable.custom_checkbox));
        binding.txtPrivacy.setPadding(20,0,0,0);
        binding.txtPrivacy3.setPadding(20,0,0,0);

        binding.txtTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myTools.activity_to_activity_notFinished(UpdateProfileLoginActivity.this , TermsAndConditionsActivity.class);
            }
        });
        binding.txtPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myTools.activity_to_activity_notFinished(UpdateProfileLoginActivity.this , PrivacyPolicyActivity.class);
            }
        });

        binding.txtPrivacy3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myTools.activity_to_activity_notFinished(UpdateProfileLoginActivity.this , PrivacyPolicyActivity.class);
            }
        });

        // edit text filters
        binding.txtNombre.setFilters( CustomTextViewFilters.getFilters(true, 50) );
        binding.textinput2Edittext.setFilters( CustomTextViewFilters.getFilters(true, 100) );
        binding.txtDate.setFilters( CustomTextViewFilters.getFilters(true, 50) );
        binding.txtLastName.setFilters( CustomTextViewFilters.getFilters(true, 50) );
        binding.txtPhone.setFilters( CustomTextViewFilters.getFilters(true, 10) );
        binding.txtPostal.setFilters( CustomTextViewFilters.getFilters(true, 5) );


        textInputEditTextList.add(binding.txtNombre);
        textInputEditTextList.add(binding.textinput2Edittext);
        textInputEditTextList.add(binding.txtDate);
        textInputEditTextList.add(binding.txtLastName);
        textInputEditTextList.add(binding.txtPhone);
        textInputEditTextList.add(binding.txtPostal);

        // The layouts whose error state validateTextFields resets before and after its checks.
        textInputLayoutList.add(binding.tilNombre);
        textInputLayoutList.add(binding.tilLastName);
        textInputLayoutList.add(binding.tilPhone);
        textInputLayoutList.add(binding.tilMail);
        textInputLayoutList.add(binding.tilDate);
        textInputLayoutList.add(binding.tilPostal);
        textInputLayoutList.add(binding.tilState);

        // disable keyboard input on date
        binding.txtDate.setInputType(InputType.TYPE_NULL);

        // The whole submit chain starts here: validation, then updateUser, then getUserByMail.
        binding.btnUpdate.setOnClickListener((view1 -> {
            makeCallUpdateUser();
        }));
        binding.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // set fields
        updateFields();

        // set state field
        binding.txtState.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    binding.txtState.setText("",false);
                }
            }
        });
        // As with gender, typing is blocked so a state can only come from the catalogue list.
        binding.txtState.setInputType(InputType.TYPE_NULL);
        binding.txtState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped index i refers to the adapter's currently shown (filtered) names, not
                // to itemsEstado, which keeps server order. So the state is found by matching names
                // case-insensitively, and if two names match, the last one wins.
                for(ResponseCatalogoEstados.Estado estado : itemsEstado){
                    if(estado.getName().equalsIgnoreCase(String.valueOf(binding.txtState.getAdapter().getItem(i)))){
                        selectedState = estado ;
                    }
                }
                // Writes back the catalogue spelling of the matched name, then drops focus so the
                // clearing listener does not fire on it.
                binding.txtState.setText(selectedState.getName());
                binding.txtState.clearFocus();

            }
        });

        // set date selector
        binding.txtDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Opens a date picker on focus instead of a keyboard; the listener below
                    // formats the picked date into the field.
                    myTools.showDate(getSupportFragmentManager(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // Pads single-digit days, so 7 March 1990 (month 2 from the picker)
                            // becomes "07-03-1990", the dd-MM-yyyy form that makeCallUpdateUser
                            // parses.
                            String day = String.valueOf(dayOfMonth);
                            if (day.length() == 1) {
                                day = "0" + day;
                            }
                            binding.txtDate.setText(day + "-" + switchMonth(month) + "-" + changeYear(year));
                            binding.txtDate.clearFocus();
                            try{
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                View tempview = getCurrentFocus();
                                if (tempview != null) {
                                    imm.hideSoftInputFromWindow(tempview.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            }catch (Exception e){ }
                        }
                    } ,null , null,true,true);
                }
            }
        });
        // Starts the catalogue load last, after all listeners are set; success then installs the
        // state adapter.
        makeCallCatalogoEstados();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Freezes the screen and requests the state catalogue with the version and store key from
     * GeneralManager; the request is skipped if myTools or progress is null.
     */
    public void makeCallCatalogoEstados(){
        if(myTools != null && progress !=null){
            myTools.freezeScreen(UpdateProfileLoginActivity.this,progress);
            APIResponse.callRetrofit(
                    Controller.getInstance().mainAPI.getCatalogoEstados(generalManager.getVersion() , generalManager.getStoreKey() , "cyvabex")
                    , "mainAPI" , "getCatalogoEstados" , this , UpdateProfileLoginActivity.this);
        }
    }

    /**
     * Every read sits in one try, so the first exception (for example, no stored user) silently
     * leaves the remaining fields unfilled.
     */
    public void updateFields(){
        try{
            // set name
            binding.txtNombre.setText(generalManager.getUser().getFirstName() );
            // set mail
            if(generalManager.getUser().getEmail() != null && generalManager.getUser().getEmail().length() > 0 ){
                binding.textinput2Edittext.setText(generalManager.getUser().getEmail() );
            }else{
                binding.textinput2Edittext.setText(email);
            }
            // set last name
            binding.txtLastName.setText(generalManager.getUser().getLastName() );
            // set birth date
            if(generalManager.getUser().getBirthDate() != null){
                // Converts the stored "yyyy-MM-dd hh:mm:ss:SSS" birth date to dd-MM-yyyy, the same
                // form the date picker writes.
                binding.txtDate.setText(myTools.getFormattedHour(generalManager.getUser().getBirthDate() , "yyyy-MM-dd hh:mm:ss:SSS" ,"dd-MM-yyyy" ,  ""));
            }
            // set phone
            if(generalManager.getUser().getPhone() != null){
                // Strips a "+52" prefix so that only the remaining digits go into the 10-character
                // phone field.
                binding.txtPhone.setText(generalManager.getUser().getPhone().replace("+52","") );
            }

        }catch (Exception e){

        }
    }

    /**
     * validateTextFields unfreezes the screen on every path, including success, so the freeze is
     * applied again before the request is built.
     */
    public void makeCallUpdateUser(){
        if(myTools != null && progress !=null){
            myTools.freezeScreen(UpdateProfileLoginActivity.this,progress);
            if(validateTextFields()){
                myTools.freezeScreen(UpdateProfileLoginActivity.this,progress);
                RequestUpdateUser requestUpdateUser = new RequestUpdateUser();
                requestUpdateUser.setId(generalManager.getUser().getId());
                requestUpdateUser.setFirstName(binding.txtNombre.getText().toString());
                requestUpdateUser.setLastName(binding.txtLastName.getText().toString());
                // The email sent is the one from the intent extra, not the text in the mail field.
                requestUpdateUser.setEmail(email);
                requestUpdateUser.setPhone(binding.txtPhone.getText().toString());
                requestUpdateUser.setHomePhone(binding.txtPhone.getText().toString());
                // Converts the field back for the server, for example "07-03-1990" becomes
                // "1990-03-07".
                requestUpdateUser.setBirthDate(myTools.getFormattedHour(binding.txtDate.getText().toString() , "dd-MM-yyyy" ,"yyyy-MM-dd" ,  ""));
                // selectedState is non-null here because validateTextFields returns false while no
                // state is chosen.
                requestUpdateUser.setStateRegistration(selectedState.getKey());
                requestUpdateUser.setIsNewsletterOptIn(true);


                // The request is serialized with Gson and the JSON string is wrapped in
                // RequestBase64 for the updateUser body.
                String mappingJSON = new Gson().toJson(requestUpdateUser);

                APIResponse.callRetrofit(
                        Controller.getInstance().mainAPI.updateUser(generalManager.getVersion() , generalManager.getStoreKey() , "vtex" , new RequestBase64(mappingJSON))
                        , "mainAPI" , "updateUser" , this , UpdateProfileLoginActivity.this);
            }
        }
    }
    
    /**
     * Called from success after updateUser; it fetches the user by the intent email so that the
     * stored copy reflects the update.
     */
    public void makeCallGetUser(){
        myTools.freezeScreen(UpdateProfileLoginActivity.this,progress);
        APIResponse.callRetrofit(
                Controller.getInstance().mainAPI.getUserByMail(generalManager.getVersion() , generalManager.getStoreKey() , "vtex" ,new RequestBase64(email) )
                , "mainAPI" , "getUserByMail" , this , UpdateProfileLoginActivity.this);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one error, focuses
     * that field, unfreezes the screen and returns false. Only one field is flagged per tap.
     */
    public boolean validateTextFields(){

        // Turns off every error display and unfreezes once per layout before any check runs.
        for(TextInputLayout txt : textInputLayoutList){
            txt.setErrorEnabled(false);
            myTools.unFreezeScreen(UpdateProfileLoginActivity.this,progress);
        }

        if(binding.txtNombre.getText().toString().isEmpty()){
            binding.tilNombre.setError(getString(R.string.textinput_error_required_value));
            binding.tilNombre.setErrorIconDrawable(getDrawable(R.drawable.icon_input_error));
            binding.txtNombre.requestFocus();
            myTools.unFreezeScreen(UpdateProfileLoginActivity.this,progress);
            return false;
        }

        if(binding.txtLastName.getText().toString().isEmpty()){
            binding.tilLastName.setError(getString(R.string.textinput_error_required_value));
            binding.txtLastName.requestFocus();
            myTools.unFreezeScreen(UpdateProfileLoginActivity.this,progress);
            return false;
        }

        // An empty mail field is refilled from the stored user or the intent email and fails
        // without a message, so the next tap checks the refilled value.
        if(binding.textinput2Edittext.getText().toString().isEmpty()){
            if(generalManager.getUser().getEmail() != null){
                binding.textinput2Edittext.setText(generalManager.getUser().getEmail());
            }else{
                binding.textinput2Edittext.setText(email);
            }
            myTools.unFreezeScreen(UpdateProfileLoginActivity.this,progress);
            return false;
        }

        if(!myTools.validateEmail( binding.textinput2Edittext.getText().toString() )){
            binding.tilMail.setError(getString(R.string.textinput_error_invalid_email));
            binding.textinput2Edittext.requestFocus();
            myTools.unFreezeScreen(UpdateProfileLoginActivity.this,progress);
            return false ;
        }

        if(binding.txtPhone.getText().toString().isEmpty()){
            binding.tilPhone.setError(getString(R.string.textinput_error_required_value));
            binding.txtPhone.requestFocus();
            myTools.unFreezeScreen(UpdateProfileLoginActivity.this,progress);
            return false;
        }

        if(!myTools.validatePhone(  binding.txtPhone.getText().toString() ) ){
            binding.tilPhone.setError( getString(R.string.textinput_error_invalid_phone));
            binding.tilPhone.requestFocus();
            myTools.unFreezeScreen(UpdateProfileLoginActivity.this,progress);
            return false;
        }

        if(binding.txtDate.getText().toString().isEmpty()){
            binding.tilDate.setError(getString(R.string.textinput_error_required_value));
            binding.txtDate.requestFocus();
            myTools.unFreezeScreen(UpdateProfileLoginActivity.this,progress);
            return false;
        }

        // The postal code must be exactly five characters; for example, "1234" fails with the
        // required-value message.
        if(binding.txtPostal.getText().toString().isEmpty() || binding.txtPostal.getText().toString().length() != 5 ){
            binding.tilPostal.setError(getString(R.string.textinput_error_required_value));
            binding.txtPostal.requestFocus();
            myTools.unFreezeScreen(UpdateProfileLoginActivity.this,progress);
            return false;
        }

        // The privacy checkbox uses a separate text view for its error, which is hidden again once
        // the box is ticked.
        if(!binding.cbPrivacy.isChecked()){
            binding.textErrorPrivacy.setVisibility(View.VISIBLE);
            myTools.unFreezeScreen(UpdateProfileLoginActivity.this,progress);
            return false;
        }else {
            binding.textErrorPrivacy.setVisibility(View.GONE);
        }

        if(selectedState == null){
            binding.tilState.setError(getString(R.string.textinput_error_required_value));
            binding.txtState.requestFocus();
            myTools.unFreezeScreen(UpdateProfileLoginActivity.this,progress);
            return false;
        }

        // Clears any remaining error text before reporting success.
        for(TextInputLayout txt : textInputLayoutList){
            txt.setError(null);
            myTools.unFreezeScreen(UpdateProfileLoginActivity.this,progress);
        }

        return true ;
    }



    /**
     * Every reply first unfreezes the screen; the body is then cast to the type that matches the
     * method name.
     */
    @Override
    public void success(@NonNull String api, @NonNull String methodName, Object response) {
        myTools.unFreezeScreen(UpdateProfileLoginActivity.this,progress);
        Response res = (Response) response;
        switch (methodName) {

            case "getCatalogoEstados":
                ResponseCatalogoEstados responseCatalogoEstados  = (ResponseCatalogoEstados)res.body();
                itemsEstado.addAll( responseCatalogoEstados.getData() );
                itemsEstadoString = new ArrayList<>();
                for(ResponseCatalogoEstados.Estado estado : responseCatalogoEstados.getData()){
                    itemsEstadoString.add( estado.getName() );
                }
                // Only the names are sorted, which is why the state click listener matches by name
                // rather than by position.
                Collections.sort(itemsEstadoString);
                ArrayAdapter adapter = new ArrayAdapter(UpdateProfileLoginActivity.this , R.layout.catalogue_item,itemsEstadoString);
                binding.txtState.setAdapter(adapter);

                break ;
            case "getUserByMail":
                List<User> listUsers = (List<User>) res.body();

                // An empty result leaves the user on this screen with the spinner already stopped.
                if(!listUsers.isEmpty()){
                    // saveSharedPreferences of User Object
                    GeneralManager.saveObjectToSharedPreference(UpdateProfileLoginActivity.this, "userObject", listUsers.get(0));
                    generalManager.setUser(listUsers.get(0));

                    myTools.activity_to_activity_clear_stack(UpdateProfileLoginActivity.this , NewsletterActivity.class);

                }

                break;
            case "updateUser":
                // The screen unfrozen at the top of this method is frozen again by
                // makeCallGetUser.
                makeCallGetUser();
                break ;
        }


    }


    @Override
    public void error(@NonNull String api, @NonNull String methodName, Object response, String stringError) {

        // Logs the server's error text under the "Terminar Registro" label; this code shows the
        // user nothing besides stopping the spinner.
        analyticsManager.logErrorMesage(stringError,"Terminar Registro");

        myTools.unFreezeScreen(UpdateProfileLoginActivity.this ,progress);
    }

    @Override
    public void failure(@NonNull String api, @NonNull String methodName, String stringError) {
        // A failed call only stops the spinner; the form stays as filled so it can be submitted
        // again.
        myTools.unFreezeScreen(UpdateProfileLoginActivity.this ,progress);

    }

    /**
     * A null year would throw on unboxing and return "2000". From onDateSet, the int is autoboxed,
     * so 1990 yields "1990".
     */
    public  String changeYear(Integer year){
        try{

            return Integer.toString(year);
        }
        catch (Exception e){
            return "2000";
        }
    }

    /**
     * Android date pickers count months from 0, so one is added before matching; for example, 2
     * becomes "03". Anything outside 0 to 11 falls back to "01".
     */
    public String switchMonth(int month){
        String m ;
        switch (month + 1){
            case 1:
                m = "01";
                break;
            case 2:
                m = "02";
                break;
            case 3:
                m = "03";
                break;
            case 4:
                m = "04";
                break;
            case 5:
                m = "05";
                break;
            case 6:
                m = "06";
                break;
            case 7:
                m = "07";
                break;
            case 8:
                m = "08";
                break;
            case 9:
                m = "09";
                break;
            case 10:
                m = "10";
                break;
            case 11:
                m = "11";
                break;
            case 12:
                m = "12";
                break;
            default:
                m = "01";
                break;
        }
        return m ;
    }
}
