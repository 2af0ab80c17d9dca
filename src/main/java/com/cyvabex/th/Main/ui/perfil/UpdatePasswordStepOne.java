/*
 * Handles the first step of changing the profile password: the user re-enters the current
 * password, and the fragment checks it by signing in again with the stored user's email. The
 * Continue button validates the field, copies its text into the password field and calls
 * makeCallSignIn. Each request passes a method-name string to APIResponse.callRetrofit, and the
 * success, error and failure callbacks switch on that string. A successful sign-in saves the new
 * authentication info and user, then opens step two with the password in a Bundle under
 * "password". BaseActivity.generalManager supplies the email, version and store key for every
 * request.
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
import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.AuthenticationToken;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithCredentials;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticationToken;
import com.cyvabex.th.Services.API.Models.Authentication.RequestSendSecurityCode;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUp;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;
import com.cyvabex.th.Services.API.Models.Tommy.RequestBase64;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.Objects;

import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UpdatePasswordStepOne#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UpdatePasswordStepOne extends Fragment implements APIListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Set by casting the host activity in onCreateView, so this fragment must run inside
     * NavigationActivity or the cast throws ClassCastException; its navController drives the move
     * to step two.
     */
    NavigationActivity navigationActivity;
    Button buttonAction;
    TextInputEditText currentPassword;
    TextView topNavBarTitle, textInfo;
    ConstraintLayout topNavBar;
    TextInputLayout textInputLayout;
    /**
     * Filled only when Continue passes validation; makeCallSignIn sends it, and the success branch
     * forwards it to step two, so it is still null if sign-in is reached through the token
     * callback before any Continue click.
     */
    String password;
    AnalyticsManager analyticsManager;



    public UpdatePasswordStepOne() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UpdatePasswordStepOne.
     */
    public static UpdatePasswordStepOne newInstance(String param1, String param2) {
        // Values go into the arguments Bundle rather than fields because the framework restores
        // arguments when it recreates the fragment, and onCreate reads them back from there.
        UpdatePasswordStepOne fragment = new UpdatePasswordStepOne();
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

        navigationActivity = (NavigationActivity) getActivity();
        // A new AnalyticsManager is built on each view creation; requireContext is safe here
        // because onCreateView only runs while the fragment is attached.
        analyticsManager =  new AnalyticsManager(requireContext());
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_update_password_step_one, container, false);
        topNavBar = (ConstraintLayout) view.findViewById(R.id.top_navigation_bar);
        topNavBarTitle = (TextView) view.findViewById(R.id.top_navigation_bar_title);
        textInputLayout= (TextInputLayout) view.findViewById(R.id.updatePasswordTextInputLayout);
        currentPassword = view.findViewById(R.id.currentPassword);
        textInfo = view.findViewById(R.id.text_info);
        textInfo.setText(R.string.Ingresa_tu_contraseña_actual_para_continuar);

        topNavBarTitle.setText(R.string.Actualizar_contraseña);

        //region - Top Navigation Bar Actions
        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the top bar behaves like the system back button.
                getActivity().onBackPressed();
            }
        });
        //endregion
        buttonAction = view.findViewById(R.id.btnEditBag);
        buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first, so an empty field never starts a sign-in request.
                if (validateTextFields()) {
                    if (currentPassword.getText() != null)
                        password = currentPassword.getText().toString();
                    makeCallSignIn();
                }
            }
        });

        // Form start and the later form submit in makeCallSignIn use the same form id, screen
        // label and sign-in URL, so the two analytics events pair up.
        analyticsManager.logFormStart("3","Actualizar Contraseña/Perfil",Controller.getInstance().ENDPOINT+"v1/tommy/vtex/authentication/signin");




        return view;
    }


    /**
     * The success case for this label stores the returned token and then calls makeCallSignIn, so
     * sign-in only starts after the token is saved; the label string must match the case in
     * success.
     */
    public void makeCallGetAuthenticationToken() {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getAuthenticationToken(
                BaseActivity.generalManager.getVersion(),
                BaseActivity.generalManager.getStoreKey(),
                "vtex",
                new RequestAuthenticationToken(BaseActivity.generalManager.getUser().getEmail())
        ), "mainAPI", "getAuthenticationToken", getContext(), this);
    }

    /**
     * Builds the credentials from the stored email and the password field, with the third argument
     * false; the label "authenticateWithCredentials" routes the reply to the matching cases in
     * success and error.
     */
    public void makeCallSignIn() {
        RequestAuthenticateWithCredentials authenticateWithCredentials = new RequestAuthenticateWithCredentials(
                BaseActivity.generalManager.getUser().getEmail(),
                this.password,
                false
        );

        APIResponse.callRetrofit(Controller.getInstance().mainAPI.authenticateWithCredentials(
                BaseActivity.generalManager.getVersion(),
                BaseActivity.generalManager.getStoreKey(),
                "vtex",
                authenticateWithCredentials
        ), "mainAPI", "authenticateWithCredentials", getContext(), this);

        // Logged right after the call is queued, so the submit is recorded whatever the server
        // later answers.
        analyticsManager.logFormSubmit("3","Actualizar Contraseña/Perfil",Controller.getInstance().ENDPOINT+"v1/tommy/vtex/authentication/signin","Continuar");

    }

    /**
     * success has no case for "getUserByMail", so a successful reply is dropped; a failing one
     * reaches the default branch of error and is shown as a toast.
     */
    public void makeCallGetUser() {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getUserByMail(
                BaseActivity.generalManager.getVersion(),
                BaseActivity.generalManager.getStoreKey(),
                "vtex",
                new RequestBase64(BaseActivity.generalManager.getUser().getEmail())
        ), "mainAPI", "getUserByMail", getContext(), this);
    }

    /**
     * Like makeCallGetUser, success has no case for "sendSecurityCode", so only error and failure
     * react to this call.
     */
    public void makeCallGetCode() {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.sendSecurityCode(
                BaseActivity.generalManager.getVersion(),
                BaseActivity.generalManager.getStoreKey(),
                "vtex",
                new RequestSendSecurityCode(BaseActivity.generalManager.getUser().getEmail())

        ), "mainAPI", "sendSecurityCode", getContext(), this);
    }

    @Override
    public void success(String service, String method, Object response) {
        Response endpointResponse;
        // The raw object is a Retrofit Response; each case casts its body to the model that its
        // request returns.
        endpointResponse = (Response) response;

        // Any label without a case, such as getUserByMail, falls out of the switch with no effect.
        switch (method) {


            case "getAuthenticationToken":
                AuthenticationToken authenticationToken = (AuthenticationToken) endpointResponse.body();
                BaseActivity.generalManager.setAuthenticationToken(authenticationToken.getAuthenticationToken());

                makeCallSignIn();
                break;

            case "authenticateWithCredentials":

                // The reply can arrive after the fragment is detached; a context is needed for
                // shared preferences and toasts, so the result is dropped.
                if (getContext() == null) {
                    break;
                }
                ResponseSignUp responseSignUp = (ResponseSignUp) endpointResponse.body();
                if (responseSignUp.getSuccess()) {
                    // The response is saved to preferences under "authenticationInfo" together
                    // with the current time, then kept in memory, so later screens see the
                    // refreshed session.
                    BaseActivity.generalManager.saveObjectToSharedPreference(getContext(), "authenticationInfo", responseSignUp);
                    BaseActivity.generalManager.saveCurrentTime(getContext());
                    BaseActivity.generalManager.setAuthInfo(responseSignUp);
                    // A success with no user is treated as a broken session: the user is deleted
                    // and the back stack is cleared into LandingActivity.
                    if (responseSignUp.getData().getUser() != null) {
                        BaseActivity.generalManager.saveObjectToSharedPreference(getContext(), "userObject", responseSignUp.getData().getUser());
                        BaseActivity.generalManager.setUser(responseSignUp.getData().getUser());
                        Bundle bundle = new Bundle();
                        // Step two reads this key as the current password it sends with the new
                        // one.
                        bundle.putString("password",password);
                        // navigate throws IllegalArgumentException when the current destination
                        // has no such action, for example if the user has already left this
                        // screen, so the move is only made when the action exists.
                        if (navigationActivity.navController.getCurrentDestination() != null
                                && navigationActivity.navController.getCurrentDestination().getAction(R.id.action_updatePasswordStepOne_to_updatePasswordStepTwo) != null) {
                            navigationActivity.navController.navigate(R.id.action_updatePasswordStepOne_to_updatePasswordStepTwo,bundle);
                        }

                    } else {
                        StyleableToast.makeText(getContext(), "Es necesario volver a iniciar sesión.", R.style.mytoast_error).show();
                        BaseActivity.generalManager.deleteUser(getActivity());
                        BaseActivity.myTools.activity_to_activity_clear_stack(getActivity(), LandingActivity.class);
                    }
                } else {
                    if (getActivity() != null) {
                        // Two known server messages are replaced by local Spanish texts,
                        // "WrongCredentials" and the temporary-block message; any other message is
                        // shown exactly as received.
                        if (responseSignUp.getMessageToDisplay().equals("WrongCredentials")) {
                            StyleableToast.makeText(getActivity(), "Datos incorrectos, intenta de nuevo", R.style.mytoast_error).show();
                        } else if (responseSignUp.getMessageToDisplay().equals("Ups! Usuario bloqueado, intentar nuevamente en 2 h.")) {
                            StyleableToast.makeText(getActivity(), "Ha excedido el límite de intentos, su usuario ha sido bloqueado temporalmente. Intente de nuevo más tarde.", R.style.mytoast_error).show();
                        } else {
                            StyleableToast.makeText(getActivity(), responseSignUp.getMessageToDisplay(), R.style.mytoast_error).show();
                        }
                    }
                }
                break;

        }
    }

    @Override
    public void error(String service, String method, Object response, String errorMessage) {
        if (getActivity() != null) {
            switch (method) {

                // The error body is read as ResponseUserExists, and its message is shown only when
                // success is false; a null body (requireNonNull throws) or a body of another type
                // (ClassCastException) lands in the catch, which shows and logs errorMessage
                // instead.
                case "authenticateWithCredentials":
                    try {
                        Response endpointResponse = (Response) response;
                        ResponseUserExists userExists = (ResponseUserExists) endpointResponse.body();
                        if (!Objects.requireNonNull(userExists).getSuccess()) {
                            StyleableToast.makeText(getActivity(), userExists.getMessageToDisplay(), R.style.mytoast_error).show();
                        }
                    } catch (Exception e) {
                        StyleableToast.makeText(getActivity(), errorMessage, R.style.mytoast_error).show();
                        analyticsManager.logErrorMesage(errorMessage,"Actualizar Contraseña/Perfil");
                    }
                    break;

                // All other labels show the generic error message and log it with the screen name.
                default:
                    StyleableToast.makeText(getActivity(), errorMessage, R.style.mytoast_error).show();
                    analyticsManager.logErrorMesage(errorMessage,"Actualizar Contraseña/Perfil");
                    break;
            }
        }
    }

    /**
     * Failures only show a toast and log nothing to analytics, unlike error.
     */
    @Override
    public void failure(String service, String method, String errorMessage) {
        if (getActivity() != null) {
            StyleableToast.makeText(getActivity(), errorMessage, R.style.mytoast_error).show();
        }
    }

    /**
     * The only rule is that the field is not empty; when the fragment has no activity the check is
     * skipped and the method returns true.
     */
    public boolean validateTextFields() {
        boolean validate=true;



        // The old error is cleared first so a corrected field no longer shows it.
        textInputLayout.setError(null);

        if (getActivity() != null && currentPassword.getText().toString().isEmpty()) {

            textInputLayout.setError(getString(R.string.textinput_error_required_value));
            textInputLayout.setErrorIconDrawable(getActivity().getDrawable(R.drawable.icon_input_error));
            currentPassword.requestFocus();
            validate = false;

        }


        return validate;
    }


}
