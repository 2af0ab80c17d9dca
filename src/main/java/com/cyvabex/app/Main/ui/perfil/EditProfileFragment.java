/*
 * Shows an editable profile form and fills it from two requests started when the view is created:
 * a catalog of states and the signed-in account's details, looked up by the email held in
 * BaseActivity.appState. Answers come back through success, which picks a branch by the request
 * name given to ApiCallHandler.enqueue. The two answers can arrive in either order, so both
 * branches rebuild the state dropdown from the shared states list. When an update succeeds, the
 * account is read again, and the fresh copy replaces the saved session user before a confirmation
 * toast is shown.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.th.Tools.InstantAutoComplete;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiCallHandler;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AnalyticsEvents;
import unnamed.EditProfileClickListener;
import unnamed.EditProfileItemClickListener;
import unnamed.EncodedPayload;
import unnamed.FieldFocusListener;
import unnamed.MessageToaster;
import unnamed.ProgressIndicatorDrawable;
import unnamed.SessionManager2;
import unnamed.StateResponse;
import com.cyvabex.th.Services.API.API;
import unnamed.UserProfile2;

/**
 * Acts as the ApiCallback for every request it starts. failure and error only hide the progress
 * bar, so the form keeps whatever was filled in so far.
 */
public class EditProfileFragment extends Fragment implements ApiCallback {
    public TextInputEditText nameInput, lastNameInput, birthdateInput, emailInput, phoneInput;
    public InstantAutoComplete genderInput;
    public AutoCompleteTextView stateInput;

    public TextInputLayout searchLayout,
                            secondaryLayout,
                            passwordLayout,
                            birthdateLayout,
                            phoneLayout,
                            emailLayout,
                            genderLayout;

    public StateResponse.StateItem stateItem;
    public ProgressBar progressBar;
    public AnalyticsEvents analytics;

    /**
     * Raw list of StateResponse.StateItem entries. Each states-catalog answer appends to it and
     * nothing clears it. The account branch reads it to match the account's state id.
     */
    public final ArrayList states = new ArrayList();
    /**
     * Holds the names shown in the state dropdown, sorted alphabetically. Each rebuild assigns a
     * new list instead of clearing the old one, so an adapter built earlier keeps its own list.
     */
    public ArrayList stateNames = new ArrayList();
    /**
     * Collects six of the text layouts; genderLayout is not among them.
     */
    public final ArrayList inputLayouts = new ArrayList();
    /**
     * Holds the two labels offered for gender. They are exactly the values the account branch
     * normalizes to, so those values can be shown directly.
     */
    public final ArrayList genderOptions = new ArrayList();

    /**
     * Normalized gender label from the last account answer, or null when the stored value matched
     * neither option.
     */
    public String gender;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // The host is cast to NavigationActivity, so attaching this fragment to any other activity
        // throws ClassCastException.
        NavigationActivity activity = (NavigationActivity) this.getActivity();
        this.analytics = new AnalyticsEvents(this.requireContext());

        ConstraintLayout topNavigationBar = view.findViewById( R.id.top_navigation_bar );
        TextView topNavigationBarTitle = view.findViewById( R.id.top_navigation_bar_title );
        topNavigationBarTitle.setText(R.string.Editar_perfil);

        this.searchLayout = view.findViewById(R.id.tilSearchStore);
        this.secondaryLayout = view.findViewById(R.id.textinput_2);
        this.passwordLayout = view.findViewById(R.id.textinput_3);
        this.birthdateLayout = view.findViewById(R.id.textinput_4);
        this.phoneLayout = view.findViewById(R.id.textinput_5);
        this.emailLayout = view.findViewById(R.id.textinput_6);
        this.genderLayout = view.findViewById(R.id.material_gender);

        this.nameInput = view.findViewById( R.id.textinput_1_edittext );
        this.lastNameInput = view.findViewById( R.id.textinput_2_edittext );
        this.birthdateInput = view.findViewById( R.id.textinput_3_edittext );
        this.emailInput = view.findViewById( R.id.textinput_5_edittext );
        this.phoneInput = view.findViewById( R.id.textinput_6_edittext );
        this.stateInput = view.findViewById( R.id.textinput_4_autocomplete );
        this.genderInput = view.findViewById( R.id.edit_gender );

        this.progressBar = view.findViewById(R.id.progress);
        this.progressBar.setIndeterminateDrawable(new ProgressIndicatorDrawable(2));
        // TYPE_NULL stops keyboard entry in the date field; the only other handling it gets here
        // is the focus listener set further down.
        this.birthdateInput.setInputType(InputType.TYPE_NULL);

        Button saveButton = view.findViewById(R.id.btnEditBag);
        saveButton.setOnClickListener(new EditProfileClickListener(this, 0));

        this.inputLayouts.add(this.searchLayout);
        this.inputLayouts.add(this.secondaryLayout);
        this.inputLayouts.add(this.passwordLayout);
        this.inputLayouts.add(this.birthdateLayout);
        this.inputLayouts.add(this.phoneLayout);
        this.inputLayouts.add(this.emailLayout);

        // Clearing first keeps the final list at two entries if the view is created again for the
        // same fragment instance.
        this.genderOptions.clear();
        this.genderOptions.add( "Masculino" );
        this.genderOptions.add( "Femenino" );

        ArrayAdapter<String> genderAdapter = new ArrayAdapter<String>(this.getActivity(), R.layout.catalogue_item, this.genderOptions);
        this.genderInput.setAdapter(genderAdapter);
        this.genderInput.setThreshold(0);

        this.genderInput.setCursorVisible(false);

        this.genderInput.setOnClickListener(new EditProfileClickListener(this, 1));
        this.genderInput.setOnItemClickListener(new EditProfileItemClickListener(this, 0));
        this.genderInput.setVisibility(View.VISIBLE);

        // State can only be picked from the dropdown, because TYPE_NULL blocks keyboard entry.
        this.stateInput.setInputType(InputType.TYPE_NULL);
        this.stateInput.setOnItemClickListener(new EditProfileItemClickListener(this, 1));
        this.birthdateInput.setOnFocusChangeListener(new FieldFocusListener(3, this));

        // Progress is shown before each request. Success, failure and error all hide it again.
        BaseActivity.activityHelper.showProgress(this.getActivity(), this.progressBar);
        API api = (API) ApiClient.getInstance().storeApi;

        // Requests the states catalog; its answer is handled by case 3 of success.
        ApiCall<StateResponse> callStates = api.getStates(
            BaseActivity.appState.apiVersion,
            BaseActivity.appState.loginType,
            "cyvabex"
        );

        this.getContext();
        ApiCallHandler.enqueue( callStates, "mainAPI", "getCatalogoEstados", this );
        BaseActivity.activityHelper.showProgress(this.getActivity(), this.progressBar);
        api = (API) ApiClient.getInstance().storeApi;

        // Looks up the account by the signed-in email wrapped in an EncodedPayload. The getUser
        // tag sends the answer to case 1.
        ApiCall<List<UserProfile2>> call = api.getAccountInfo(
            BaseActivity.appState.apiVersion,
            BaseActivity.appState.loginType,
            "vtex",
            new EncodedPayload( BaseActivity.appState.userObject.getEmail() )
        );

        this.getContext();
        ApiCallHandler.enqueue( call, "mainAPI", "getUser", this );
        return view;
    }

    /**
     * On a transport failure the form is left as it is and no message is shown.
     */
    @Override
    public final void failure(String method, String api, String failure) {
        BaseActivity.activityHelper.hideProgress(this.getActivity(), this.progressBar);
    }

    @Override
    public final void error(String method, String api, Object response, String error) {
        BaseActivity.activityHelper.hideProgress(this.getActivity(), this.progressBar);
    }

    @Override
    public final void success(String method, String api, Object response) {
        // Every answer handled here is an ApiResponse; the type of its body depends on the branch.
        Object responseBody = ((ApiResponse) response).body;
        // Maps the request name to a branch number. A name not listed leaves -1, so no branch runs
        // and only the progress bar is hidden.
        int action = -1;
        switch (api) {
            case "updateUser":
                action = 0;
                break;
            case "getUser":
                action = 1;
                break;
            case "getUserByMail":
                action = 2;
                break;
            case "getCatalogoEstados":
                action = 3;
                break;
        }

        switch (action) {
            case 0:
                // An update succeeded, so the account is read again under the getUserByMail tag
                // and case 2 stores the fresh copy.
                BaseActivity.activityHelper.showProgress(getActivity(), this.progressBar);
                API api1 = (API) ApiClient.getInstance().storeApi;
                ApiCall<List<UserProfile2>> call0 = api1.getAccountInfo(
                    BaseActivity.appState.apiVersion,
                    BaseActivity.appState.loginType,
                    "vtex",
                    new EncodedPayload( BaseActivity.appState.userObject.getEmail() )
                );

                getContext();
                ApiCallHandler.enqueue( call0, "mainAPI", "getUserByMail", this );
            break;

            case 1:
                List<UserProfile2> users = (List<UserProfile2>) responseBody;
                // A null or empty list leaves the form untouched.
                if (users != null && !users.isEmpty()) {
                    UserProfile2 user = users.get(0);
                    this.nameInput.setText( user.getFirstName() );
                    this.lastNameInput.setText( user.getLastName() );
                    this.emailInput.setText( user.getEmail() );

                    // Normalizes the stored gender by trimming and lowercasing it. Then m,
                    // masculino and male become Masculino, and f, femenino and female become
                    // Femenino. For example " Female " becomes "female" and maps to Femenino. Any
                    // other value gives null, and the gender field keeps its text.
                    String genderRaw = user.getGender();
                    String resolvedGender = null;
                    if (genderRaw != null) {
                        genderRaw = genderRaw.trim();
                        genderRaw = genderRaw.toLowerCase();

                        if (genderRaw.equals("m") || genderRaw.equals("masculino") || genderRaw.equals("male")) {
                            resolvedGender = "Masculino";
                        } else if (genderRaw.equals("f") || genderRaw.equals("femenino") || genderRaw.equals("female")) {
                            resolvedGender = "Femenino";
                        }
                    }

                    gender = resolvedGender;
                    if (gender != null) {
                        // Passing false sets the text without filtering, so this call does not pop
                        // up the dropdown.
                        this.genderInput.setText(gender, false);
                    }

                    // Prefers the mobile phone and falls back to the home phone. Every "+52" is
                    // removed, so "+525512345678" shows as "5512345678". A missing home phone
                    // shows an empty field.
                    if (user.getPhone() != null && !user.getPhone().isEmpty() ) {
                        String phone = user.getPhone();
                        String formated = phone.replace("+52", "");
                        this.phoneInput.setText(formated);
                    } else {
                        String phone = user.getHomePhone();
                        String formated = phone != null ? phone.replace("+52", "") : "";
                        this.phoneInput.setText(formated);
                    }

                    if (user.getBirthDate() != null) {
                        // Reformats the date through the shared helper, from the yyyy-MM-dd
                        // hh:mm:ss:SSS pattern to dd-MM-yyyy.
                        String dob = BaseActivity.activityHelper.formatDate(
                            user.getBirthDate(),
                            "yyyy-MM-dd hh:mm:ss:SSS",
                            "dd-MM-yyyy",
                            ""
                        );
                        this.birthdateInput.setText(dob);
                    }

                    // Only states that have already arrived are used. If the account answers
                    // first, states is still empty here, and case 3 later fills the dropdown and
                    // selects the state using appState.userObject instead.
                    this.stateNames = new ArrayList();
                    for (StateResponse.StateItem item : (ArrayList<StateResponse.StateItem>) states) {
                        this.stateNames.add(item.getName());
                        // The entry whose id equals the account's state registration becomes the
                        // shown text.
                        if (item.getId().equals( user.getStateRegistration() )) {
                            this.stateInput.setText(item.getName());
                        }
                    }

                    // Sorting after the loop changes only the dropdown order, not which name was
                    // already shown.
                    Collections.sort(this.stateNames);
                    ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(getContext(), R.layout.catalogue_item, this.stateNames);
                    this.stateInput.setAdapter( stateAdapter );
                }
                break;

            case 2:
                List<UserProfile2> itemList = (List<UserProfile2>) responseBody;
                // Only the first profile is used. It is saved to preferences under the userObject
                // key and also replaces the in-memory session user, so later reads of appState see
                // the updated data; a success toast follows.
                if(!itemList.isEmpty()){
                    SessionManager2.savePref(getContext(), itemList.get(0), "userObject");
                    BaseActivity.appState.userObject = itemList.get(0);
                    requireActivity().getOnBackPressedDispatcher().c();
                    MessageToaster.make(R.style.mytoast_success, getActivity(), "Datos Actualizados.").show();
                }
            break;

            case 3:
                StateResponse responseA = (StateResponse) responseBody;
                // Appends the catalog so that a later account answer can match against it;
                // repeated catalog answers add again without clearing.
                this.states.addAll( responseA.getStates() );
                this.stateNames = new ArrayList();

                for (StateResponse.StateItem item : (List<StateResponse.StateItem>) responseA.getStates() ) {
                    this.stateNames.add(item.getName());
                    // Matches against the session user rather than the fetched account, because
                    // the account answer may not have arrived yet.
                    if (item.getId().equals( BaseActivity.appState.userObject.getStateRegistration() )) {
                        this.stateInput.setText(item.getName());
                    }
                }

                Collections.sort(this.stateNames);
                ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(getContext(), R.layout.catalogue_item, this.stateNames);
                this.stateInput.setAdapter( stateAdapter );
            break;
        }

        // Runs after every answer, whether or not a branch matched.
        BaseActivity.activityHelper.hideProgress(this.getActivity(), this.progressBar);
    }
}
