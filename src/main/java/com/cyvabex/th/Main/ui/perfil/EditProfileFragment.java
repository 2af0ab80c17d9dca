/*
 * Lets the signed-in user edit their profile and save it to the server. Creating the view wires
 * the form, then starts two requests at once: the state catalogue and a lookup of the user by the
 * cached email. Their answers can come back in either order, and success routes each one by its
 * action string to fill the form. Saving checks the fields in order, sends the form as JSON
 * wrapped in RequestBase64, and on success fetches the user again under a different action name,
 * so that branch stores the fresh user locally and closes the screen. Every request freezes the
 * screen with the progress bar, and success, error and failure each unfreeze it.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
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
import com.cyvabex.th.Tools.DefaultDate;
import com.cyvabex.th.Tools.InstantAutoComplete;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as the APIListener for every request it makes; the action string passed to callRetrofit
 * picks the branch in success.
 */
public class EditProfileFragment extends Fragment implements APIListener{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    Button buttonAction;
    AutoCompleteTextView autoCompleteTextView;
    InstantAutoComplete etGender;
    NavigationActivity navigationActivity;
    TextInputEditText firstNameEditText, emailEditText, birthDateEditText, lastNameEditText, phoneEditText;
    TextInputLayout firstNameLayout, emailLayout, birthDateLayout, stateLayout, lastNameLayout, phoneLayout, materialGender;
    AnalyticsManager analyticsManager;

    ConstraintLayout topNavBar;
    TextView topNavBarTitle;
    ProgressBar progressBar;

    /**
     * Set by a catalogue key match, a getUser key match or a tap in the drop-down;
     * validateTextFields refuses to save while it is null.
     */
    ResponseCatalogoEstados.Estado selectedState;
    /**
     * Full catalogue entries in the order the server sent them; used to turn a tapped name or a
     * stored key back into an Estado.
     */
    List<ResponseCatalogoEstados.Estado> itemsEstado = new ArrayList<>();
    List<TextInputLayout> textInputLayoutList = new ArrayList<>();
    List<TextInputEditText> textInputEditTextList = new ArrayList<>();
    /**
     * Names only, sorted alphabetically before they back the state drop-down, so positions here do
     * not line up with itemsEstado.
     */
    List<String> itemsEstadoString = new ArrayList<>();
    List<String> sexList = new ArrayList<>();
    String selectedGender;

    /**
     * Initial date for the picker; stays null until a birth date from the cached user or the
     * server splits into three numeric parts.
     */
    DefaultDate defaultDate = null;

    /**
     * The two strings travel in the arguments Bundle so they survive recreation, and onCreate
     * reads them back.
     */
    public static EditProfileFragment newInstance(String param1, String param2) {
        EditProfileFragment fragment = new EditProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // The cast assumes the host is NavigationActivity; any other host throws
        // ClassCastException here.
        navigationActivity = (NavigationActivity) getActivity();
        topNavBar = view.findViewById(R.id.top_navigation_bar);
        topNavBarTitle = view.findViewById(R.id.top_navigation_bar_title);

        analyticsManager = new AnalyticsManager(requireContext());

        topNavBarTitle.setText(R.string.Editar_perfil);

        firstNameLayout = view.findViewById(R.id.tilSearchStore);
        emailLayout = view.findViewById(R.id.textinput_2);
        birthDateLayout = view.findViewById(R.id.textinput_3);
        stateLayout = view.findViewById(R.id.textinput_4);
        lastNameLayout = view.findViewById(R.id.textinput_5);
        phoneLayout = view.findViewById(R.id.textinput_6);

        firstNameEditText = view.findViewById(R.id.textinput_1_edittext);
        emailEditText = view.findViewById(R.id.textinput_2_edittext);
        birthDateEditText = view.findViewById(R.id.textinput_3_edittext);
        lastNameEditText = view.findViewById(R.id.textinput_5_edittext);
        phoneEditText = view.findViewById(R.id.textinput_6_edittext);
        autoCompleteTextView = view.findViewById(R.id.textinput_4_autocomplete);
        etGender = view.findViewById(R.id.edit_gender);
        materialGender = view.findViewById(R.id.material_gender);

        progressBar = view.findViewById(R.id.progress);
        DoubleBounce doubleBounce = new DoubleBounce();
        progressBar.setIndeterminateDrawable(doubleBounce);

        firstNameEditText.setFilters(CustomTextViewFilters.getFilters(true, 50));
        emailEditText.setFilters(CustomTextViewFilters.getFilters(true, 100));
        birthDateEditText.setFilters(CustomTextViewFilters.getFilters(true, 50));
        lastNameEditText.setFilters(CustomTextViewFilters.getFilters(true, 50));

        textInputEditTextList.add(firstNameEditText);
        textInputEditTextList.add(emailEditText);
        textInputEditTextList.add(birthDateEditText);
        textInputEditTextList.add(lastNameEditText);
        textInputEditTextList.add(phoneEditText);

        // validateTextFields walks this list to clear old errors before checking again; it holds
        // the six text layouts but not materialGender.
        textInputLayoutList.add(firstNameLayout);
        textInputLayoutList.add(emailLayout);
        textInputLayoutList.add(birthDateLayout);
        textInputLayoutList.add(stateLayout);
        textInputLayoutList.add(lastNameLayout);
        textInputLayoutList.add(phoneLayout);

        // With no input type the keyboard cannot type here, so the text only comes from the date
        // picker opened on focus, keeping the dd-MM-yyyy shape that makeCallUpdateUser parses.
        birthDateEditText.setInputType(InputType.TYPE_NULL);

        buttonAction = view.findViewById(R.id.btnEditBag);
        buttonAction.setOnClickListener(this::onClick);

        sexList.add("Masculino");
        sexList.add("Femenino");

        ArrayAdapter<String> myAdapterang = new ArrayAdapter<String>(getActivity(),
                R.layout.catalogue_item, sexList);

        etGender.setAdapter(myAdapterang);

        // The field works as a picker, so focus hides the keyboard and blanks the text with
        // filtering off, so the old choice does not narrow the list.
        etGender.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (getActivity() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    etGender.setText("", false);
                }
            }
        });

        // The tapped label is stored, focus is dropped and any gender error is cleared.
        etGender.setOnItemClickListener((parent, view2, position, id) -> {
            selectedGender = (String) parent.getItemAtPosition(position);
            etGender.clearFocus();
            etGender.setText(selectedGender);
            materialGender.setError(null);
        });

        etGender.setVisibility(View.VISIBLE);

        // Tapping anywhere on the top bar goes back without saving.
        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Focus blanks the state text without filtering so the whole sorted list can show;
        // selectedState is not cleared, so it still holds the last pick.
        autoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    autoCompleteTextView.setText("", false);
                }
            }
        });
        // Blocking typing means the state text only changes through a drop-down tap or the two
        // response branches that set it.
        autoCompleteTextView.setInputType(InputType.TYPE_NULL);
        // position indexes the filtered, sorted list the drop-down shows, not itemsEstado, so the
        // Estado is found again by the tapped name. If two names match, the last one wins.
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for(ResponseCatalogoEstados.Estado estado : itemsEstado){
                    if(estado.getName().equalsIgnoreCase((String) parent.getItemAtPosition(position))){
                        selectedState = estado;
                    }
                }
                autoCompleteTextView.setText(selectedState.getName());
                autoCompleteTextView.clearFocus();
            }
        });
        birthDateEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // The callback pads the day to two digits and turns the picker's zero-based
                    // month into two digits with switchMonth, e.g. day 7, month 2, year 1990 gives
                    // "07-03-1990". Clearing focus afterwards lets a later focus open the picker
                    // again.
                    BaseActivity.myTools.showDate(getParentFragmentManager(), (DatePicker datePicker, int year, int month, int day) -> {
                        String semiFormat = String.valueOf(day);
                        if(semiFormat.length() == 1){
                            semiFormat = "0"+semiFormat;
                        }
                        birthDateEditText.setText(semiFormat+"-"+switchMonth(month)+"-"+changeYear(year));
                        birthDateEditText.clearFocus();
                        MyTools.hideKeyboard(getActivity());
                    }, null, defaultDate, true, true);
                }

            }
        });
        // Both requests start together and each freezes the screen; their answers may arrive in
        // either order, so both success branches try to pick the state.
        makeCallCatalogoEstados();
        initGetUser();
        // The start event uses the same form id and endpoint text as the submit event logged in
        // makeCallUpdateUser.
        analyticsManager.logFormStart("2","Editar Perfil", Controller.getInstance().ENDPOINT + " v1/tommy/vtex/user/security/update");
        return view;
    }

    /**
     * The answer lands in success under "getCatalogoEstados".
     */
    public void makeCallCatalogoEstados(){
        BaseActivity.myTools.freezeScreen(getActivity(), progressBar);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getCatalogoEstados(
                BaseActivity.generalManager.getVersion(),
                BaseActivity.generalManager.getStoreKey(),
                "cyvabex"
        ), "mainAPI", "getCatalogoEstados" , getContext(), this);
    }
    /**
     * Fills the form from the locally cached user; success calls it when the server lookup returns
     * no user. The phone field ends up with getPhone, because that value is set last.
     */
    public void updateFields(){
        firstNameEditText.setText(BaseActivity.generalManager.getUser().getFirstName());
        emailEditText.setText(BaseActivity.generalManager.getUser().getEmail());
        lastNameEditText.setText(BaseActivity.generalManager.getUser().getLastName());
        phoneEditText.setText(BaseActivity.generalManager.getUser().getHomePhone());
        phoneEditText.setText(BaseActivity.generalManager.getUser().getPhone());
        etGender.setText(BaseActivity.generalManager.getUser().getGender());
        if(BaseActivity.generalManager.getUser().getBirthDate()!= null){
            // Server birth dates come as yyyy-MM-dd hh:mm:ss:SSS and are shown as dd-MM-yyyy, the
            // same shape the date picker writes.
            String formattedHour = BaseActivity.myTools.getFormattedHour(BaseActivity.generalManager.getUser().getBirthDate(),
                    "yyyy-MM-dd hh:mm:ss:SSS", "dd-MM-yyyy", "");
            try {
                // The dd-MM-yyyy parts go to DefaultDate in year, month, day order, e.g.
                // "15-08-1992" gives DefaultDate(1992, 8, 15); a parse error leaves defaultDate
                // unchanged.
                String[] splittedDate = formattedHour.split("-");
                if(splittedDate.length == 3){
                    defaultDate = new DefaultDate(Integer.parseInt(splittedDate[2]), Integer.parseInt(splittedDate[1]), Integer.parseInt(splittedDate[0]));
                }
            }catch (Exception ignored){}

            birthDateEditText.setText(formattedHour);
        }
    }
    /**
     * Returns before any request if a field fails, so nothing is frozen or logged in that case.
     */
    public void makeCallUpdateUser(){
        if(!validateTextFields()){
            return;
        }

        RequestUpdateUser requestUpdateUser = new RequestUpdateUser();
        requestUpdateUser.setId(BaseActivity.generalManager.getUser().getId());
        requestUpdateUser.setFirstName(firstNameEditText.getText().toString());
        requestUpdateUser.setEmail(emailEditText.getText().toString());
        requestUpdateUser.setLastName(lastNameEditText.getText().toString());
        // The single phone field fills both homePhone and phone.
        requestUpdateUser.setHomePhone(phoneEditText.getText().toString());
        requestUpdateUser.setPhone(phoneEditText.getText().toString());
        // Converts the shown date back to the server shape, e.g. "07-03-1990" becomes
        // "1990-03-07".
        String formattedBirthDate = BaseActivity.myTools.getFormattedHour(birthDateEditText.getText().toString(), "dd-MM-yyyy"
                , "yyyy-MM-dd", "");
        requestUpdateUser.setBirthDate(formattedBirthDate);
        // Newsletter opt-in is sent as true on every save.
        requestUpdateUser.setIsNewsletterOptIn(true);
        // The gender is sent as the shown label, e.g. "Masculino", not the one-letter code the
        // getUser branch reads.
        requestUpdateUser.setGender(etGender.getText().toString());
        if(selectedState != null){
            // Only the state's key is sent, not its name.
            requestUpdateUser.setStateRegistration(selectedState.getKey());
        }

        BaseActivity.myTools.freezeScreen(getActivity(), progressBar);

        // The request is turned into JSON text with Gson, and that text is what RequestBase64
        // receives.
        Gson gson = new Gson();
        String string = gson.toJson(requestUpdateUser);

        APIResponse.callRetrofit(Controller.getInstance().mainAPI.updateUser(
                BaseActivity.generalManager.getVersion(),
                BaseActivity.generalManager.getStoreKey(),
                "vtex",
                new RequestBase64(string)
        ), "mainAPI", "updateUser" , getContext(), this);
        // The submit event is logged as soon as the request is sent, before its result is known.
        analyticsManager.logFormSubmit("2", "Editar Perfil", Controller.getInstance().ENDPOINT + " v1/tommy/vtex/user/security/update", "Guardar Cambios");
    }

    /**
     * Reached through the save button's listener; only that button's id starts a save.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btnEditBag) {
            makeCallUpdateUser();
        }
    }


    /**
     * Same lookup as initGetUser but tagged "getUserByMail", so success stores the fetched user
     * and leaves the screen instead of refilling the form; it runs after a successful update.
     */
    public void makeCallGetUser(){
        BaseActivity.myTools.freezeScreen(getActivity(), progressBar);

        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getUserByMail(
                BaseActivity.generalManager.getVersion(),
                BaseActivity.generalManager.getStoreKey(),
                "vtex",
                new RequestBase64(BaseActivity.generalManager.getUser().getEmail())
        ), "mainAPI", "getUserByMail" , getContext(), this);
    }

    /**
     * Looks up the user by the cached email and tags the answer "getUser", which fills the form.
     */
    public void initGetUser(){
        BaseActivity.myTools.freezeScreen(getActivity(), progressBar);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getUserByMail(
                BaseActivity.generalManager.getVersion(),
                BaseActivity.generalManager.getStoreKey(),
                "vtex",
                new RequestBase64(BaseActivity.generalManager.getUser().getEmail())
        ), "mainAPI", "getUser" , getContext(), this);
    }

    /**
     * Errors are cleared on all six layouts, then fields are checked top to bottom. The first
     * failure sets its error, takes focus and returns false, so at most one error shows at a time.
     * Gender is not checked.
     */
    public boolean validateTextFields(){
        for(TextInputLayout textInputLayout : textInputLayoutList){
            textInputLayout.setError(null);
        }
        if(firstNameEditText.getText().toString().isEmpty()){
            firstNameLayout.setError(getString(R.string.textinput_error_required_value));
            // Only this check also sets an error icon.
            firstNameLayout.setErrorIconDrawable(getContext().getDrawable(R.drawable.icon_input_error));
            firstNameEditText.requestFocus();
            return false;
        }
        if(emailEditText.getText().toString().isEmpty()){
            emailLayout.setError(getString(R.string.textinput_error_required_value));
            emailEditText.requestFocus();
            return false;
        }
        if(!MyTools.validateEmail(emailEditText.getText().toString())){
            emailLayout.setError(getString(R.string.textinput_error_invalid_email));
            emailEditText.requestFocus();
            return false;
        }
        if(birthDateEditText.getText().toString().isEmpty()){
            birthDateLayout.setError(getString(R.string.textinput_error_required_value));
            birthDateEditText.requestFocus();
            return false;
        }
        if(lastNameEditText.getText().toString().isEmpty()){
            lastNameLayout.setError(getString(R.string.textinput_error_required_value));
            lastNameEditText.requestFocus();
            return false;
        }
        if(phoneEditText.getText().toString().isEmpty()){
            phoneLayout.setError(getString(R.string.textinput_error_required_value));
            phoneEditText.requestFocus();
            return false;
        }
        if(!MyTools.validatePhone(phoneEditText.getText().toString())){
            phoneLayout.setError(getString(R.string.textinput_error_invalid_phone));
            phoneLayout.requestFocus();
            return false;
        }
        if(selectedState == null){
            stateLayout.setError(getString(R.string.textinput_error_required_value));
            autoCompleteTextView.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void success(String api, String action, Object response) {
        // Each action's payload arrives as a Retrofit Response, and its body is cast to the type
        // that action expects.
        Response responseObject = (Response<?>) response;
        switch (action){
            case "getCatalogoEstados":
                ResponseCatalogoEstados responseCatalogoEstados = (ResponseCatalogoEstados) responseObject.body();
                // addAll appends, so each catalogue answer adds to the entries already held.
                itemsEstado.addAll(responseCatalogoEstados.getData());
                itemsEstadoString = new ArrayList<>();
                for(ResponseCatalogoEstados.Estado estado : responseCatalogoEstados.getData()){
                    itemsEstadoString.add(estado.getName());
                    // The stored state is matched by key and chosen, whichever answer comes first.
                    if(estado.getKey().equals(BaseActivity.generalManager.getUser().getStateRegistration())){
                        selectedState = estado;
                        autoCompleteTextView.setText(estado.getName());
                    }
                }
                // Sorting happens after the key match, so it only orders the drop-down labels.
                Collections.sort(itemsEstadoString);

                ArrayAdapter<String> myAdapterang = new ArrayAdapter<String>(getContext(),
                        R.layout.catalogue_item, itemsEstadoString);

                autoCompleteTextView.setAdapter(myAdapterang);
                break;
            case "updateUser":
                // A saved update starts a fresh user fetch; the form closes only when that fetch
                // returns a user.
                makeCallGetUser();
                break;
            case "getUser":
                List<User> userList = (List<User>) responseObject.body();
                if(userList != null && !userList.isEmpty()){
                    firstNameEditText.setText(userList.get(0).getFirstName());
                    emailEditText.setText(userList.get(0).getEmail());
                    lastNameEditText.setText(userList.get(0).getLastName());
                    String gender = null;
                    // Stored codes map to the drop-down labels, e.g. "m" becomes "Masculino" and
                    // "f" becomes "Femenino". "m" is checked first, and anything else leaves the
                    // field empty.
                    if(userList.get(0).getGender() != null && userList.get(0).getGender().contains("m")){
                        gender = userList.get(0).getGender().replace("m", "Masculino");
                    }else if(userList.get(0).getGender() != null && userList.get(0).getGender().contains("f")){
                        gender = userList.get(0).getGender().replace("f", "Femenino");
                    }
                    etGender.setText(gender);
                    // The phone comes from the cached user, not the server response, and homePhone
                    // wins over phone. The "+52" prefix is stripped, e.g. "+525512345678" shows as
                    // "5512345678".
                    if(BaseActivity.generalManager.getUser().getHomePhone() != null && !BaseActivity.generalManager.getUser().getHomePhone().isEmpty()){
                        String homePhone = BaseActivity.generalManager.getUser().getHomePhone().replace("+52", "");
                        phoneEditText.setText(homePhone);
                    }else if(BaseActivity.generalManager.getUser().getPhone() != null && !BaseActivity.generalManager.getUser().getPhone().isEmpty()){
                        String homePhone = BaseActivity.generalManager.getUser().getPhone().replace("+52", "");
                        phoneEditText.setText(homePhone);
                    }
                    // Same date conversion as updateFields, here from the server's copy of the
                    // birth date.
                    if(userList.get(0).getBirthDate()!= null){
                        String formattedHour = BaseActivity.myTools.getFormattedHour(userList.get(0).getBirthDate(),
                                "yyyy-MM-dd hh:mm:ss:SSS", "dd-MM-yyyy", "");
                        try {
                            String[] splittedDate = formattedHour.split("-");
                            if(splittedDate.length == 3){
                                defaultDate = new DefaultDate(Integer.parseInt(splittedDate[2]), Integer.parseInt(splittedDate[1]), Integer.parseInt(splittedDate[0]));
                            }
                        }catch (Exception ignored){}

                        birthDateEditText.setText(formattedHour);
                    }
                    // A null stateRegistration keeps whatever state the catalogue branch may
                    // already have picked.
                    if(userList.get(0).getStateRegistration() != null){
                        for(ResponseCatalogoEstados.Estado estado : itemsEstado){
                            // stateRegistration holds the state's key, as in the catalogue branch.
                            if(estado.getKey().equalsIgnoreCase(userList.get(0).getStateRegistration())){
                                selectedState = estado;
                            }
                        }
                        // The state catalogue may not be loaded yet or may not contain a match
                        if(selectedState != null){
                            autoCompleteTextView.setText(selectedState.getName());
                        }
                    }
                }else{
                    // An empty or missing list falls back to the cached user.
                    updateFields();
                }
                break;
            case "getUserByMail":
                List<User> newuser = (List<User>) responseObject.body();
                if(!newuser.isEmpty()){
                    // The fetched user replaces the cached one both in shared preferences under
                    // "userObject" and in generalManager, then back navigation closes the form.
                    GeneralManager.saveObjectToSharedPreference(getContext(), "userObject", newuser.get(0));
                    BaseActivity.generalManager.setUser(newuser.get(0));
                    getActivity().onBackPressed();
                }
                break;
            default:
                break;
        }
        // Runs after every action, so the screen is released whichever branch ran.
        BaseActivity.myTools.unFreezeScreen(getActivity(), progressBar);
    }

    @Override
    public void error(String api, String action, Object response, String failMessage) {
        // The error message goes to analytics; failure below only releases the screen.
        analyticsManager.logErrorMesage(failMessage,"Editar Perfil");
        BaseActivity.myTools.unFreezeScreen(getActivity(), progressBar);
    }

    @Override
    public void failure(String api, String action, String failMessage) {
        BaseActivity.myTools.unFreezeScreen(getActivity(), progressBar);
    }

    /**
     * The fallback "2000" is returned only if converting the year throws.
     */
    public String changeYear(Integer year){
        try{

            return Integer.toString(year);
        } catch (Exception e){

        }
        return "2000";
    }

    /**
     * Takes the picker's zero-based month and returns the two-digit calendar month, e.g. 0 gives
     * "01" and 11 gives "12"; any value outside 0 to 11 also gives "01".
     */
    public String switchMonth(int i) {
        switch (i + 1) {
            case 2:
                return "02";
            case 3:
                return "03";
            case 4:
                return "04";
            case 5:
                return "05";
            case 6:
                return "06";
            case 7:
                return "07";
            case 8:
                return "08";
            case 9:
                return "09";
            case 10:
                return "10";
            case 11:
                return "11";
            case 12:
                return "12";
        }
        return "01";
    }


}
