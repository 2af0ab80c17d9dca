/*
 * Handles the second step of changing the profile password: the user types a new password twice,
 * and the fragment sends it with the current password brought over from step one. The current
 * password arrives in the arguments Bundle under "password". The Update button validates the
 * fields and calls makeCallSetPassword, whose result comes back through success, error or failure.
 * A reply whose success text contains "true" shows the server message and returns to the profile
 * screen, and Cancel goes there directly.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Main.NavigationActivity;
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UpdatePasswordStepTwo#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UpdatePasswordStepTwo extends Fragment implements APIListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    NavigationActivity navigationActivity;
    TextView topNavBarTitle, textInfo;
    ConstraintLayout topNavBar;
    Button buttonAction;
    Button buttonCancel;
    TextInputLayout textInputLayout1;
    TextInputLayout textInputLayout2;
    TextInputLayout textInputLayout3;
    TextInputEditText textInputEditText1;
    TextInputEditText textInputEditText2;
    TextInputEditText textInputEditText3;
    /**
     * Starts as an empty string, so the request sends "" rather than null when no password
     * argument was passed.
     */
    String currentPassword = "";
    AnalyticsManager analyticsManager;


    public UpdatePasswordStepTwo() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UpdatePasswordStepTwo.
     */
    public static UpdatePasswordStepTwo newInstance(String param1, String param2) {
        UpdatePasswordStepTwo fragment = new UpdatePasswordStepTwo();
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

        // The cast ties this fragment to NavigationActivity, whose navController both buttons and
        // success use.
        navigationActivity = (NavigationActivity) getActivity();
        analyticsManager =  new AnalyticsManager(requireContext());
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_update_password_step_two, container, false);
        topNavBar = (ConstraintLayout) view.findViewById(R.id.top_navigation_bar);
        topNavBarTitle = (TextView) view.findViewById(R.id.top_navigation_bar_title);
        buttonAction = view.findViewById(R.id.btnEditBag);
        buttonCancel = view.findViewById(R.id.button_cancel);
        textInfo = view.findViewById(R.id.text_info);
        topNavBarTitle.setText(R.string.Actualizar_contraseña);

        textInputEditText1 = view.findViewById(R.id.textinput_1_edittext);
        textInputEditText2 = view.findViewById(R.id.textinput_2_edittext);
        textInputEditText3 = view.findViewById(R.id.textinput_3_edittext);
        textInputLayout1 =  view.findViewById(R.id.textinput_1);
        textInputLayout2 =  view.findViewById(R.id.textinput_2);
        textInputLayout3 =  view.findViewById(R.id.textinput_3);


        Bundle extras = getArguments();
        if (extras != null) {
            // The key matches the one step one puts in its Bundle; the default "" covers a Bundle
            // without it.
            currentPassword = extras.getString("password", "");
        }

        // The text is built from the stored user's email, so a user must already be set in
        // generalManager when this view is created.
        textInfo.setText("Ahora necesitas informar el código que fue recibido a través de: " + BaseActivity.generalManager.getUser().getEmail() + " y confirmar tu nueva contraseña." );

        //region - Top Navigation Bar Actions
        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        //endregion

        //region Button actions
        buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateTextFields()) {
                    // makeCallSetPassword repeats the same validation, so it also guards calls
                    // made to it directly.
                    UpdatePasswordStepTwo.this.makeCallSetPassword();
                }
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel returns to the profile screen and logs a form submit with the same form
                // id, labelled "Cancelar" instead of "Actualizar".
                UpdatePasswordStepTwo.this.navigationActivity.navController.navigate(R.id.action_updatePasswordStepTwo_to_navigation_perfil);
                analyticsManager.logFormSubmit("4","Nueva Contraseña/Perfil",Controller.getInstance().ENDPOINT+"v1/tommy/vtex/authentication/resetpassword/withpassword","Cancelar");
            }
        });
        //endregion

        analyticsManager.logFormStart("4","Nueva Contraseña/Perfil",Controller.getInstance().ENDPOINT+"v1/tommy/vtex/authentication/resetpassword/withpassword");

        return view;
    }

    /**
     * There is no switch on method here: any success is read as the setPassword reply, and its
     * success value is a String checked with contains("true").
     */
    @Override
    public void success(String service, String method, Object response) {
        Response endpointResponse;
        endpointResponse = (Response) response;
        ResponseAuthenticateWithCredentials responseAuthenticateWithCredentials = (ResponseAuthenticateWithCredentials) endpointResponse.body();
        // When the text does not contain "true", or the fragment is detached, nothing is shown and
        // the user stays on this screen.
        if (getContext() != null && Objects.requireNonNull(responseAuthenticateWithCredentials).getSuccess().contains("true")) {
            StyleableToast.makeText(getContext(), responseAuthenticateWithCredentials.getMessageToDisplay(), R.style.mytoast_success).show();
            navigationActivity.navController.navigate(R.id.action_updatePasswordStepTwo_to_navigation_perfil);

        }
    }

    /**
     * Errors show the server message and log it under the screen label "Actualizar Contraseña".
     */
    @Override
    public void error(String service, String method, Object response, String errorMessage) {
        if (getContext() != null) {
            StyleableToast.makeText(getContext(), errorMessage, R.style.mytoast_error).show();
            analyticsManager.logErrorMesage(errorMessage,"Actualizar Contraseña");
        }
    }

    /**
     * Failures show a toast but log nothing to analytics.
     */
    @Override
    public void failure(String service, String method, String errorMessage) {
        if (getContext() != null) {
            StyleableToast.makeText(getContext(), errorMessage, R.style.mytoast_error).show();
        }
    }



    /**
     * The new password is read from field 2; after validation it equals field 1, so either field
     * would give the same value.
     */
    public void makeCallSetPassword() {
        if (validateTextFields()) {
            RequestSetPassword requestSetPassword = new RequestSetPassword();
            requestSetPassword.setEmail(BaseActivity.generalManager.getUser().getEmail());
            requestSetPassword.setNewPassword(textInputEditText2.getText().toString());
            // This is the password from step one's Bundle, or "" if none arrived.
            requestSetPassword.setCurrentPassword(currentPassword);

            APIResponse.callRetrofit(Controller.getInstance().mainAPI.setPassword(
                    BaseActivity.generalManager.getVersion(),
                    BaseActivity.generalManager.getStoreKey(),
                    "vtex",
                    requestSetPassword

            ), "mainAPI", "setPassword", getContext(), this);

            // Logged after the request is queued, so it records the attempt, not the outcome.
            analyticsManager.logFormSubmit("4","Nueva Contraseña/Perfil",Controller.getInstance().ENDPOINT+"v1/tommy/vtex/authentication/resetpassword/withpassword","Actualizar");

        }
    }

    //region - Validations
    public boolean validateTextFields () {
        // Only fields 1 and 2 are checked; errors from the last attempt are cleared first so a
        // fixed field stops showing them.
        boolean validate = true;
        this.textInputLayout1.setError(null);
        this.textInputLayout2.setError(null);

        // Strength is checked before the match, and both errors appear on layout 2. For example,
        // if field 2 passes MyTools.validatePassword and field 1 differs from it by one character,
        // only the mismatch error appears.
        if (!MyTools.validatePassword(this.textInputEditText2.getText().toString())) {

            this.textInputLayout2.setError(getString(R.string.error_password));
            this.textInputLayout2.requestFocus();
            validate = false;

        } else if (!this.textInputEditText2.getText().toString().equals(this.textInputEditText1.getText().toString())) {

            this.textInputLayout2.setError(getString(R.string.textinput_error_matching_password));
            this.textInputLayout2.requestFocus();
            validate = false;

        }

        return validate;
    }
    //endregion



}
