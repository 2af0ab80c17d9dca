/*
 * Runs the form for adding or editing a user address. onCreateView reads the "update" argument to
 * pick the mode, requests the state catalogue, binds and limits the input fields and hooks
 * listeners to them. Every API reply comes back through success, failure or error, which branch on
 * the function name passed to ApiCaller.execute; the catalogue reply fills the state dropdown, a
 * zip code reply fills city and neighborhood, and save or delete replies hide the loader and leave
 * the screen. validateForm checks the fields in a fixed order and reports only the first problem.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.Address;
import unnamed.AnalyticsEvents;
import unnamed.BaseResponse;
import unnamed.ClassReferences;
import unnamed.EmptyChecker;
import unnamed.ErrorFactory;
import unnamed.FocusChangeDispatcher;
import unnamed.FocusDispatcher;
import unnamed.ItemClickDispatcher;
import unnamed.KClassRef;
import unnamed.LengthFilters;
import unnamed.MenuClickDispatcher;
import unnamed.MessageToaster;
import unnamed.NavigationClickListener;
import com.cyvabex.th.Services.API.Models.User.ZipCodeModel;
import unnamed.ProgressIndicatorDrawable;
import unnamed.ResultDispatcher;
import unnamed.StateCatalog;
import com.cyvabex.th.Services.API.API;
import unnamed.StringBuilders;
import unnamed.StringNormalizer;
import unnamed.TextWatcherDispatcher;
import unnamed.ViewBinder;
import unnamed.ViewModelDefaults;
import unnamed.ViewModelFactory;
import unnamed.co7;
import unnamed.j59;
import unnamed.kk1;

/**
 * Passed as the ApiCallback to ApiCaller.execute, so the function name given there
 * ("getCatalogoEstados" and others) must match the case labels in success and error.
 */
public class EditAddressFragment extends Fragment implements ApiCallback {

    /**
     * Holds eight layouts including the state one, so validateForm can clear every error in one
     * pass.
     */
    public final ArrayList<TextInputLayout> layoutList = new ArrayList<>();
    /**
     * Holds the seven text fields in form order; the state field is left out because it is an
     * AutoCompleteTextView, not a TextInputEditText.
     */
    public final ArrayList<TextInputEditText> inputList = new ArrayList<>();
    /**
     * Each catalogue reply appends its states here with addAll; this class never clears the list.
     */
    public final ArrayList<StateCatalog.State> stateCatalogue = new ArrayList<>();
    /**
     * Set from the "update" argument, defaulting to 0. Any value other than 0 gets the edit button
     * labels, but only 1 makes the state preselection run.
     */
    public Integer updateMode = 0; //1 es editar dirección
    /**
     * Rebuilt on each catalogue reply and sorted alphabetically; it backs the dropdown adapter.
     */
    public ArrayList<String> stateNames = new ArrayList<>();
    public AnalyticsEvents tracker;

    //Views
    public TextView titleView;
    public Button saveButton;
    public Button cancelButton;
    public TextInputLayout streetLayout;
    public TextInputLayout zipCodeLayout;
    public TextInputLayout districtLayout;
    public TextInputLayout numberLayout;
    public TextInputLayout complementLayout;
    public TextInputLayout neighborhoodLayout;
    public TextInputLayout cityLayout;
    public TextInputLayout stateLayout;
    public TextInputEditText streetInput;
    public TextInputEditText zipCodeInput;
    public TextInputEditText districtInput;
    public TextInputEditText numberInput;
    public TextInputEditText complementInput;
    public TextInputEditText neighborhoodInput;
    public TextInputEditText cityInput;
    public AutoCompleteTextView stateInput;
    public ProgressBar progressBar;
    public ConstraintLayout topBar;
    public NavigationActivity navigationActivity;
    public PopupMenu neighborhoodMenu;

    /**
     * Null in add mode; in edit mode its getState() value is matched against catalogue codes and
     * names.
     */
    public Address currentAddress;

    /**
     * Makes the edit-mode state preselection run only on the first catalogue reply.
     */
    public Boolean firstLoad = true;

    /**
     * validateForm requires this to be non-null, so a form with no matched or chosen state cannot
     * pass.
     */
    public StateCatalog.State selectedState;

    @Override
    public void success(String baseUrl, String functionName, Object response) {
        ApiResponse r = (ApiResponse) response;
        Object data = r.data;
        switch (functionName) {
            case "getCatalogoEstados":
                StateCatalog catalogue = (StateCatalog) data;
                stateCatalogue.addAll(catalogue.getStates());

                // A state matches if its code or its name equals the address state, ignoring case;
                // the loop has no break, so the last matching state in the list wins.
                if (firstLoad && updateMode == 1) {
                    for (StateCatalog.State s : stateCatalogue) {
                        if (s.getCode().equalsIgnoreCase(currentAddress.getState())) {
                            selectedState = s;
                        } else if (s.getName().equalsIgnoreCase(currentAddress.getState())) {
                            selectedState = s;
                        }
                    }
                    // If nothing matched, the field stays empty and validateForm rejects the form
                    // until a state is set.
                    if (selectedState != null) {
                        stateInput.setText(selectedState.getName());
                    }
                    firstLoad = false;
                }

                // Names come only from this reply, unlike stateCatalogue, which accumulates;
                // sorting keeps the dropdown order independent of server order.
                stateNames = new ArrayList<>();
                for (StateCatalog.State s : catalogue.getStates()) {
                    this.stateNames.add(s.getName());
                }
                Collections.sort(this.stateNames);
                // The adapter needs a Context, so it is only set while the fragment is attached.
                if (this.getContext() != null) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this.getContext(), R.layout.catalogue_item, this.stateNames);
                    stateInput.setAdapter(adapter);
                }
                break;
            case "ZipCode":
                ZipCodeModel profileData = (ZipCodeModel) data;
                // The city from the first property is lowercased before StringNormalizer.normalize
                // is applied.
                cityInput.setText(StringNormalizer.normalize(profileData.getProperties().get(0).getValue().getLocation().getCity().toLowerCase()));
                String[] parts;
                try {
                    // Neighborhoods arrive as one "::"-separated string. For "A::B::C" the field
                    // gets "A" and the popup gets A, B and C, all with item id 1; for "A" alone
                    // the field gets "A" and the popup is emptied with no items added.
                    parts = profileData.getProperties().get(0).getValue().getLocation().getNeighborhoods().split("::");
                    if (!profileData.getProperties().get(0).getValue().getLocation().getNeighborhoods().contains("::")) {
                        neighborhoodInput.setText(profileData.getProperties().get(0).getValue().getLocation().getNeighborhoods());
                    } else {
                        neighborhoodInput.setText(parts[0]);
                    }
                    // The popup is cleared before refilling, so results from an earlier zip code
                    // do not remain.
                    neighborhoodMenu.getMenu().clear();
                    if (parts.length > 1) {
                        for (String s : parts) {
                            neighborhoodMenu.getMenu().add(Menu.NONE, 1, Menu.NONE, s);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case "registerNewAddress":
                // After a new address is saved, the loader is hidden, a message is shown and the
                // back dispatcher closes the form.
                BaseActivity.listener.hideLoading(getActivity(), progressBar);
                BaseResponse baseResponse = (BaseResponse) data;
                navigationActivity.showMessage("Dirección registrada");
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            // Update and delete share one branch: hide the loader and go back without a message.
            case "updateAddress":
            case "deleteAddress":
                BaseActivity.listener.hideLoading(getActivity(), progressBar);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }

    @Override
    public void failure(String baseUrl, String functionName, String error) {
        // The loader is hidden even when the fragment is detached; the server's error text is
        // toasted only while attached, and exceptions thrown while toasting are ignored.
        BaseActivity.listener.hideLoading(getActivity(), progressBar);
        if (this.getActivity() != null) {
            try {
                MessageToaster.make(R.style.mytoast_error, this.getActivity(), error).show();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void error(String baseUrl, String functionName, Object error, String errorCode) {
        // The loader is always hidden first so the screen is never left blocked.
        BaseActivity.listener.hideLoading(getActivity(), progressBar);
        if (this.getActivity() != null) {
            switch (functionName) {
                case "ZipCode":
                    // Zip code errors whose code contains "error" are reported as an invalid
                    // postal code and tracked; other zip code errors get a generic toast and are
                    // not tracked.
                    if (errorCode.contains("error")) {
                        MessageToaster.make(R.style.mytoast_error, this.getActivity(), "Código postal inválido").show();
                        tracker.trackError("Código Postal Inválido", "Añadir Dirección");
                    } else {
                        MessageToaster.make(R.style.mytoast_error, this.getActivity(), "Error").show();
                    }
                    break;
                default:
                    // All other functions get a generic toast, and the raw errorCode is tracked.
                    MessageToaster.make(R.style.mytoast_error, this.getActivity(), "Error").show();
                    tracker.trackError(errorCode, "Añadir Dirección");
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_edit_address, container, false);

        /*Valores del modelo*/
        FragmentActivity activity = getActivity();
        // The view model comes from the activity's store, so it is scoped to the activity rather
        // than to this fragment.
        j59 viewModelStore = activity.getViewModelStore();
        ViewModelFactory defaultFactory = activity.getDefaultViewModelProviderFactory();
        kk1 extras = ViewModelDefaults.extrasFor(activity, viewModelStore, defaultFactory);
        co7 provider = new co7(viewModelStore, defaultFactory, extras);
        KClassRef modelClass = ClassReferences.instance.refOf(ViewBinder.class);
        String modelName = modelClass.qualifiedName();
        // The view model is looked up by its qualified class name
        if (modelName == null) {
            ErrorFactory.illegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
        // The lookup key is the default-key prefix followed by the qualified class name.
        ViewBinder viewBinder = (ViewBinder) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "update" argument means add mode (0).
            updateMode = bundle.getInt("update",0);
        }
        tracker = new AnalyticsEvents(this.requireContext());
        /*Inicializar llamadas*/
        API api = (API) ApiClient.getInstance().storeApi;
        // Uses the API version and login type from BaseActivity.appState; the reply is routed to
        // success as "getCatalogoEstados".
        ApiCall<StateCatalog> call = api.getStates(BaseActivity.appState.apiVersion, BaseActivity.appState.loginType, "cyvabex");
        getContext();
        ApiCaller.execute(call, "mainAPI", "getCatalogoEstados", this);

        /*Subscripciones*/
        viewBinder.states.observe(this.getViewLifecycleOwner(), new ResultDispatcher(6, this));

        navigationActivity = (NavigationActivity) this.getActivity();
        topBar = root.findViewById(R.id.top_navigation_bar);
        titleView = root.findViewById(R.id.top_navigation_bar_title);
        titleView.setText(R.string.edit_address_title_fragment);
        // The title, top bar, save and cancel buttons each get their own NavigationClickListener,
        // all built with the same arguments.
        titleView.setOnClickListener(new NavigationClickListener(15, this));
        saveButton = root.findViewById(R.id.btnEditBag);
        cancelButton = root.findViewById(R.id.button_cancel);
        topBar.setOnClickListener(new NavigationClickListener(15, this));
        saveButton.setOnClickListener(new NavigationClickListener(15, this));
        cancelButton.setOnClickListener(new NavigationClickListener(15, this));

        progressBar = root.findViewById(R.id.progress);
        //Indicador de proceso personalizado
        ProgressIndicatorDrawable indeterminateDrawable = new ProgressIndicatorDrawable(2);
        progressBar.setIndeterminateDrawable(indeterminateDrawable);

        streetLayout = root.findViewById(R.id.tilSearchStore);
        zipCodeLayout = root.findViewById(R.id.textinput_2);
        districtLayout = root.findViewById(R.id.textinput_3);
        numberLayout = root.findViewById(R.id.textinput_4);
        complementLayout = root.findViewById(R.id.textinput_5);
        neighborhoodLayout = root.findViewById(R.id.textinput_6);
        cityLayout = root.findViewById(R.id.textinput_7);
        stateLayout = root.findViewById(R.id.textinput_8);

        streetInput = root.findViewById(R.id.textinput_1_edittext);
        zipCodeInput = root.findViewById(R.id.textinput_2_edittext);
        districtInput = root.findViewById(R.id.textinput_3_edittext);
        numberInput = root.findViewById(R.id.textinput_4_edittext);
        complementInput = root.findViewById(R.id.textinput_5_edittext);
        stateInput = root.findViewById(R.id.textinput_8_autocomplete);
        cityInput = root.findViewById(R.id.textinput_7_edittext);
        neighborhoodInput = root.findViewById(R.id.textinput_6_edittext);

        // The zip code, number and complement fields are capped at 5 characters and the others at
        // 50. Because validateForm also rejects zip codes shorter than 5, a valid zip code has
        // exactly 5 characters.
        streetInput.setFilters(LengthFilters.maxLength(50));
        zipCodeInput.setFilters(LengthFilters.maxLength(5));
        districtInput.setFilters(LengthFilters.maxLength(50));
        numberInput.setFilters(LengthFilters.maxLength(5));
        complementInput.setFilters(LengthFilters.maxLength(5));
        neighborhoodInput.setFilters(LengthFilters.maxLength(50));
        cityInput.setFilters(LengthFilters.maxLength(50));

        // The lists live as long as the fragment, but onCreateView can run again when the view is
        // rebuilt; clearing them first keeps out stale views from the old layout.
        inputList.clear();
        layoutList.clear();
        inputList.add(streetInput);
        inputList.add(zipCodeInput);
        inputList.add(districtInput);
        inputList.add(numberInput);
        inputList.add(complementInput);
        inputList.add(neighborhoodInput);
        inputList.add(cityInput);

        layoutList.add(streetLayout);
        layoutList.add(zipCodeLayout);
        layoutList.add(districtLayout);
        layoutList.add(numberLayout);
        layoutList.add(complementLayout);
        layoutList.add(neighborhoodLayout);
        layoutList.add(cityLayout);
        layoutList.add(stateLayout);

        // The popup is anchored to the neighborhood field and filled by the zip code reply; its
        // item clicks go to MenuClickDispatcher.
        neighborhoodMenu = new PopupMenu(this.getContext(), neighborhoodInput);
        neighborhoodMenu.setOnMenuItemClickListener(new MenuClickDispatcher(this));


        // Zip code text changes go through TextWatcherDispatcher.
        zipCodeInput.addTextChangedListener(new TextWatcherDispatcher(1, this));

        neighborhoodInput.setOnFocusChangeListener(new FocusChangeDispatcher(4, this));

        // Add mode clears currentAddress and starts form tracking with the add endpoint URL. Edit
        // mode relabels the buttons to save changes and delete address, and tracks with the update
        // endpoint URL.
        if (updateMode == 0) {
            currentAddress = null;
            tracker.trackFormStart("5", "Añadir Dirección", StringBuilders.concat(new StringBuilder(), (String) ApiClient.getInstance().baseUrl, "v1/tommy/vtex/address/security/new"));
        } else {
            saveButton.setText(R.string.button_save_changes);
            cancelButton.setText(R.string.button_delete_address);
            //EditarDirección
            tracker.trackFormStart("6", "Editar Dirección", StringBuilders.concat(new StringBuilder(), (String) ApiClient.getInstance().baseUrl, "v1/tommy/vtex/address/security/update"));
        }

        stateInput.setOnFocusChangeListener(new FocusDispatcher(2, this));
        // TYPE_NULL blocks typed input, so the state text is set by the dropdown or the
        // preselection.
        stateInput.setInputType(InputType.TYPE_NULL);
        stateInput.setOnItemClickListener(new ItemClickDispatcher(0, this));
        return root;
    }

    /**
     * Clears every layout error first, so at most one error shows. Checks run in order: street,
     * zip code present, zip code length, district, number, state, city, neighborhood. The first
     * failure sets its error, focuses that field and returns false.
     */
    public boolean validateForm() {
        for (TextInputLayout l : layoutList) {
            l.setError(null);
        }
        if (EmptyChecker.isEmpty(streetInput)) {
            streetLayout.setError(this.getString(R.string.textinput_error_required_value));
            // Only the street field also gets a custom error icon.
            streetLayout.setErrorIconDrawable(this.getContext().getDrawable(2131231182));
            streetInput.requestFocus();
            return false;
        }
        if (EmptyChecker.isEmpty(zipCodeInput)) {
            zipCodeLayout.setError(this.getString(R.string.textinput_error_required_value));
            zipCodeInput.requestFocus();
            return false;
        }
        // For example, "123" has length 3, which is below 5, so the zip code-specific error is
        // shown instead of the required-value one.
        if (zipCodeInput.getText().toString().length() < 5) {
            zipCodeLayout.setError(this.getString(R.string.error_cp));
            zipCodeInput.requestFocus();
            return false;
        }
        if (EmptyChecker.isEmpty(districtInput)) {
            districtLayout.setError(this.getString(R.string.textinput_error_required_value));
            districtInput.requestFocus();
            return false;
        }
        if (EmptyChecker.isEmpty(numberInput)) {
            numberLayout.setError(this.getString(R.string.textinput_error_required_value));
            numberInput.requestFocus();
            return false;
        }
        // The state check uses selectedState, not the field text, so text with no matching
        // catalogue entry still fails.
        if (selectedState == null) {
            stateLayout.setError(this.getString(R.string.textinput_error_required_value));
            stateInput.requestFocus();
            return false;
        }
        if (EmptyChecker.isEmpty(cityInput)) {
            cityLayout.setError(this.getString(R.string.textinput_error_required_value));
            cityInput.requestFocus();
            return false;
        }
        if (EmptyChecker.isEmpty(neighborhoodInput)) {
            neighborhoodLayout.setError(this.getString(R.string.textinput_error_required_value));
            neighborhoodInput.requestFocus();
            return false;
        }
        if (zipCodeInput.getText().equals(false)) {
            neighborhoodInput.clearFocus();
        }
        // True only when all eight checks pass; this method does not save anything.
        return true;
    }
}
