/*
 * Shows a form for adding a new address or for editing or deleting a saved one, with the mode
 * taken from the "update" argument: 0 adds, 1 edits. The view set-up requests the states catalogue
 * and observes the address chosen in an activity-scoped view model. The form fills in from that
 * address, while typing a postal code looks up its city, colonia choices and state. Every request
 * goes through APIResponse.callRetrofit with this fragment as listener, and success, error and
 * failure pick their handling by the method string given there. The state shown in edit mode needs
 * both the catalogue response and the observed address, so the catalogue handler applies it only
 * once, guarded by pending.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseCatalogoEstados;
import com.cyvabex.th.Services.API.Models.Tommy.RequestBase64;
import com.cyvabex.th.Services.API.Models.User.Address;
import com.cyvabex.th.Services.API.Models.User.RequestRegisterAddress;
import com.cyvabex.th.Services.API.Models.User.ZipCodeModel;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.Tools.CustomTextViewFilters;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

import retrofit2.Response;

/**
 * Acts as the APIListener for each request it starts, so each result comes back here keyed by the
 * method name passed to callRetrofit.
 */
public class EditAddressFragment extends Fragment implements APIListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    AnalyticsManager analyticsManager;
    NavigationActivity navigationActivity;
    /**
     * By the mapping in updateFields and the request builders: 1 receiver name, 2 postal code, 3
     * street, 4 number, 5 complement, 6 neighborhood, 7 city.
     */
    TextInputEditText textInputEditText1, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6, textInputEditText7;
    AutoCompleteTextView autoCompleteTextView;
    /**
     * Layouts 1 to 7 wrap the matching edit fields, and layout 8 wraps the state dropdown.
     */
    TextInputLayout textInputLayout1, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5, textInputLayout6, textInputLayout7, textInputLayout8;
    /**
     * Walked by validateTextFields to clear every error before a new check.
     */
    List<TextInputLayout> textInputLayoutList = new ArrayList<>();
    List<TextInputEditText> textInputEditTextList = new ArrayList<>();
    /**
     * Full catalogue entries, which updateState and the dropdown click match against. Each
     * catalogue success appends to this list.
     */
    List<ResponseCatalogoEstados.Estado> itemsEstado = new ArrayList<>();
    /**
     * Names only, sorted for the dropdown adapter, so a dropdown position is not an index into
     * itemsEstado.
     */
    List<String> itemsEstadoString = new ArrayList<>();
    ProgressBar progressBar;
    TextView topNavBarTitle;
    Button buttonAction, buttonCancel;
    /**
     * Set by the view model observer. Edit and delete read its id, and the catalogue handler reads
     * its saved state.
     */
    Address selectedAddress;
    /**
     * Anchored to field 6 and filled with the colonia choices from the postal code answer.
     */
    PopupMenu popupMenu;
    /**
     * Any value other than 0 makes the buttons act as edit and delete, but the observer and
     * catalogue handler fill the form only for exactly 1.
     */
    Integer isUpdate = 0;
    /**
     * Set only through updateState or a dropdown pick, and the form cannot be submitted while it
     * is null.
     */
    ResponseCatalogoEstados.Estado selectedState;
    /**
     * Ensures the saved state is applied once, on the first catalogue success in edit mode.
     */
    Boolean pending = true;
    AddressesFragmentViewModel viewModel;
    ConstraintLayout topNavBar;

    public EditAddressFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EditAddressFragment.
     */
    public static EditAddressFragment newInstance(String param1, String param2) {
        EditAddressFragment fragment = new EditAddressFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the two string arguments if present. The mode flag is read separately in
        // onCreateView.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_edit_address, container, false);
        // Scoped to the host activity, so the address chosen on another screen of the same
        // activity is seen here.
        viewModel = new ViewModelProvider(getActivity()).get(AddressesFragmentViewModel.class);;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives 0, so the fragment opens in add mode.
            isUpdate = bundle.getInt("update", 0);
        }

        analyticsManager = new AnalyticsManager(requireContext());

        // Started before the views are looked up. Its handler in success fills the dropdown and,
        // in edit mode, the state through selectedAddress.
        makeCallCatalogoEstados();
        viewModel.getSelectedAddress().observe(getViewLifecycleOwner(), new Observer<Address>() {
            @Override
            public void onChanged(Address address) {
                selectedAddress = address;
                // Only the text fields are filled here. The state waits for the catalogue, since
                // updateState matches against itemsEstado.
                if (selectedAddress != null && isUpdate == 1) {
                    updateFields(selectedAddress);
                }
            }
        });
        // The host must be a NavigationActivity, or this cast throws.
        navigationActivity = (NavigationActivity) getActivity();
        topNavBar = (ConstraintLayout) view.findViewById(R.id.top_navigation_bar);
        topNavBarTitle = (TextView) view.findViewById(R.id.top_navigation_bar_title);
        topNavBarTitle.setText(R.string.edit_address_title_fragment);
        // The title's id matches no case in onClick, so this listener takes no action there.
        topNavBarTitle.setOnClickListener(this::onClick);
        buttonAction = (Button) view.findViewById(R.id.btnEditBag);
        buttonCancel = view.findViewById(R.id.button_cancel);
        topNavBar.setOnClickListener(this::onClick);
        buttonAction.setOnClickListener(this::onClick);
        buttonCancel.setOnClickListener(this::onClick);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);

        // The SpinKit DoubleBounce animation is used as the spinner shown while the screen is
        // frozen.
        DoubleBounce doubleBounce = new DoubleBounce();
        progressBar.setIndeterminateDrawable(doubleBounce);

        textInputLayout1 = (TextInputLayout) view.findViewById(R.id.tilSearchStore);
        textInputLayout2 = (TextInputLayout) view.findViewById(R.id.textinput_2);
        textInputLayout3 = (TextInputLayout) view.findViewById(R.id.textinput_3);
        textInputLayout4 = (TextInputLayout) view.findViewById(R.id.textinput_4);
        textInputLayout5 = (TextInputLayout) view.findViewById(R.id.textinput_5);
        textInputLayout6 = (TextInputLayout) view.findViewById(R.id.textinput_6);
        textInputLayout7 = (TextInputLayout) view.findViewById(R.id.textinput_7);
        textInputLayout8 = (TextInputLayout) view.findViewById(R.id.textinput_8);

        textInputEditText1 = (TextInputEditText) view.findViewById(R.id.textinput_1_edittext);
        textInputEditText2 = (TextInputEditText) view.findViewById(R.id.textinput_2_edittext);
        textInputEditText3 = (TextInputEditText) view.findViewById(R.id.textinput_3_edittext);
        textInputEditText4 = (TextInputEditText) view.findViewById(R.id.textinput_4_edittext);
        textInputEditText5 = (TextInputEditText) view.findViewById(R.id.textinput_5_edittext);
        autoCompleteTextView = (AutoCompleteTextView) view.findViewById(R.id.textinput_8_autocomplete);
        textInputEditText7 = (TextInputEditText) view.findViewById(R.id.textinput_7_edittext);
        textInputEditText6 = (TextInputEditText) view.findViewById(R.id.textinput_6_edittext);
        // Postal code, number and complement get 5 as the second argument and the other text
        // fields 50.
        textInputEditText1.setFilters(CustomTextViewFilters.getFilters(true, 50));
        textInputEditText2.setFilters(CustomTextViewFilters.getFilters(true, 5));
        textInputEditText3.setFilters(CustomTextViewFilters.getFilters(true, 50));
        textInputEditText4.setFilters(CustomTextViewFilters.getFilters(true, 5));
        textInputEditText5.setFilters(CustomTextViewFilters.getFilters(true, 5));
        textInputEditText6.setFilters(CustomTextViewFilters.getFilters(true, 50));
        textInputEditText7.setFilters(CustomTextViewFilters.getFilters(true, 50));
        // Added in field order 1 to 7.
        textInputEditTextList.add(textInputEditText1);
        textInputEditTextList.add(textInputEditText2);
        textInputEditTextList.add(textInputEditText3);
        textInputEditTextList.add(textInputEditText4);
        textInputEditTextList.add(textInputEditText5);
        textInputEditTextList.add(textInputEditText6);
        textInputEditTextList.add(textInputEditText7);

        // Includes layout 8 for the state, so its error is cleared with the others.
        textInputLayoutList.add(textInputLayout1);
        textInputLayoutList.add(textInputLayout2);
        textInputLayoutList.add(textInputLayout3);
        textInputLayoutList.add(textInputLayout4);
        textInputLayoutList.add(textInputLayout5);
        textInputLayoutList.add(textInputLayout6);
        textInputLayoutList.add(textInputLayout7);
        textInputLayoutList.add(textInputLayout8);

        // Choices appear under the neighborhood field.
        popupMenu = new PopupMenu(getContext(), textInputEditText6);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the item title is used, so the ids given when items are added do not
                // matter. Clearing focus lets the next tap on the field open the menu again.
                textInputEditText6.setText(item.getTitle().toString());
                popupMenu.dismiss();
                textInputEditText6.clearFocus();
                return false;
            }
        });

        textInputEditText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires the postal code lookup only at exactly 5 characters typed into the field,
                // not when updateFields sets the saved code, whose colonia and city stay.
                if (s.toString().length() == 5 && textInputEditText2.hasFocus()) {
                    // The typed code is sent as the last argument, and the answer is handled under
                    // "ZipCode" in success or error.
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.getCP(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "cyvabex", s.toString()), "mainAPI", "ZipCode", getContext(), (APIListener) EditAddressFragment.this);
                }
            }
        });
        // Makes field 6 act as a picker: gaining focus opens the menu, and dropping focus right
        // away lets a later tap fire again.
        textInputEditText6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    popupMenu.show();
                    textInputEditText6.clearFocus();
                }
            }
        });
        if (isUpdate == 0) {
            selectedAddress = null;
            // The add-mode form start is logged with its form id, title and the new-address
            // endpoint URL.
            analyticsManager.logFormStart("5", "Añadir Dirección", Controller.getInstance().ENDPOINT + "v1/tommy/vtex/address/security/new");
        } else {
            // Edit mode relabels the buttons, and the cancel button then deletes (see onClick).
            buttonAction.setText(R.string.button_save_changes);
            buttonCancel.setText(R.string.button_delete_address);
            analyticsManager.logFormStart("6", "Editar Dirección", Controller.getInstance().ENDPOINT + "v1/tommy/vtex/address/security/update");
        }
        // Clears the text with filtering off, so the dropdown can list every state. selectedState
        // keeps its earlier value until a new pick.
        autoCompleteTextView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                autoCompleteTextView.setText("", false);
            }
        });

        // No keyboard input, so the state can only come from the dropdown list.
        autoCompleteTextView.setInputType(InputType.TYPE_NULL);
        autoCompleteTextView.setOnItemClickListener((parent, view1, position, id) -> {
            // The tapped entry is a name of the sorted, filtered list, not of itemsEstado, so the
            // state is matched by name. If names collide ignoring case, the last match wins.
            for (ResponseCatalogoEstados.Estado estado: itemsEstado) {
                if (estado.getName().equalsIgnoreCase((String) parent.getItemAtPosition(position))) {
                    selectedState = estado;
                }
            };
            // Shows the catalogue spelling of the matched name.
            autoCompleteTextView.setText(selectedState.getName());
            autoCompleteTextView.clearFocus();
        });
        return view;
    }

    /**
     * Sets the postal code while field 2 lacks focus, so the watcher starts no lookup here. The
     * state is set apart, through updateState.
     */
    public void updateFields(Address selectedAddress) {
        textInputEditText1.setText(selectedAddress.getReceiverName());
        textInputEditText2.setText(selectedAddress.getPostalCode());
        textInputEditText3.setText(selectedAddress.getStreet());
        textInputEditText4.setText(selectedAddress.getNumber());
        textInputEditText5.setText(selectedAddress.getComplement());
        textInputEditText6.setText(selectedAddress.getNeighborhood());
        textInputEditText7.setText(selectedAddress.getCity());
    }

    /**
     * The state (of the saved address or of a postal code) may hold either the catalogue key or
     * the name, so both are compared ignoring case. The last matching entry wins.
     */
    void updateState(String state) {
        // The key is checked before the name within each entry. If no entry matches, selectedState
        // keeps its previous value, and that value is written back to the field.
        for (ResponseCatalogoEstados.Estado estado: itemsEstado) {
            if (estado.getKey().equalsIgnoreCase(state)) {
                selectedState = estado;
            } else if (estado.getName().equalsIgnoreCase(state)) {
                selectedState = estado;
            }
        }
        if (selectedState != null) {
            autoCompleteTextView.setText(selectedState.getName());
        }
    }

    /**
     * Dispatches by view id: the bar goes back, the action button submits, and the cancel button
     * cancels or deletes by mode.
     */
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.top_navigation_bar:
                getActivity().onBackPressed();
                break;
            case R.id.btnEditBag:
                // check if it is create address or update address
                if (isUpdate == 0) {
                    makeCallRegisterAddress();
                } else {
                    makeCallUpdateAddress();
                }
                break;
            case R.id.button_cancel:
                // button cancel or delete address
                if (isUpdate == 0) {
                    getActivity().onBackPressed();
                    analyticsManager.logFormSubmit("5", "Añadir Dirección", Controller.getInstance().ENDPOINT + "v1/tommy/vtex/address/security/new", "Cancelar");
                } else {
                    // The screen stays frozen until success, error or failure calls
                    // unFreezeScreen.
                    NavigationActivity.myTools.freezeScreen(getActivity(), progressBar);
                    // Needs selectedAddress from the view model, which edit mode relies on.
                    makeCallDeleteAddress(selectedAddress.getId());
                    analyticsManager.logFormSubmit("6", "Editar Dirección", Controller.getInstance().ENDPOINT + "v1/tommy/vtex/address/security/update", "Eliminar Dirección");
                }
                break;
        }
    }

    public void makeCallCatalogoEstados() {
        // The answer is handled under "getCatalogoEstados" in success.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getCatalogoEstados(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "cyvabex"), "mainAPI", "getCatalogoEstados", getContext(), (APIListener) this);
    }

    public void makeCallRegisterAddress() {
        // If any check fails, nothing is sent and the first failing field shows its error and
        // takes focus.
        if (validateTextFields()) {
            RequestRegisterAddress address = new RequestRegisterAddress();
            // The user id comes from the signed-in user held by generalManager.
            address.setUserId(BaseActivity.generalManager.getUser().getId());
            address.setReceiverName(textInputEditText1.getText().toString());
            address.setPostalCode(textInputEditText2.getText().toString());
            address.setStreet(textInputEditText3.getText().toString());
            address.setNumber(textInputEditText4.getText().toString());
            address.setComplement(textInputEditText5.getText().toString());
            address.setNeighborhood(textInputEditText6.getText().toString());
            address.setCity(textInputEditText7.getText().toString());
            // The address name repeats the receiver name.
            address.setAddressName(textInputEditText1.getText().toString());
            address.setAddressType("residential");
            address.setCountry("MEX");
            if (selectedState != null) {
                // The state is sent by its catalogue name, not its key.
                address.setState(selectedState.getName());
            }
            Gson gson = new Gson();
            // Gson's default settings leave out fields that were never set, so unset fields are
            // absent from the JSON.
            String json = gson.toJson(address);
            // The address JSON goes wrapped in RequestBase64 and uses "vtex" where the catalogue
            // and zip calls use "cyvabex".
            APIResponse.callRetrofit(Controller.getInstance().mainAPI.registerNewAddress(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "vtex", new RequestBase64(json)), "mainAPI", "registerNewAddress", getContext(), (APIListener) EditAddressFragment.this);
            // Logged when the request is started, before any answer arrives.
            analyticsManager.logFormSubmit("5", "Añadir Dirección", Controller.getInstance().ENDPOINT + "v1/tommy/vtex/address/security/new", "Añadir Dirección");
        }
    }

    /**
     * Same mapping as register plus the existing id. Field 7 is sent as the city, the saved
     * reference is kept, and type and country are not set.
     */
    public void makeCallUpdateAddress() {
        if (validateTextFields()) {
            RequestRegisterAddress address = new RequestRegisterAddress();
            // The existing id tells the server which address to replace.
            address.setId(selectedAddress.getId());
            address.setUserId(BaseActivity.generalManager.getUser().getId());
            address.setReceiverName(textInputEditText1.getText().toString());
            address.setPostalCode(textInputEditText2.getText().toString());
            address.setStreet(textInputEditText3.getText().toString());
            address.setNumber(textInputEditText4.getText().toString());
            address.setComplement(textInputEditText5.getText().toString());
            address.setNeighborhood(textInputEditText6.getText().toString());
            address.setCity(textInputEditText7.getText().toString());
            address.setReference(selectedAddress.getReference());
            address.setAddressName(textInputEditText1.getText().toString());
            if (selectedState != null) {
                address.setState(selectedState.getName());
            }
            Gson gson = new Gson();
            String json = gson.toJson(address);
            APIResponse.callRetrofit(Controller.getInstance().mainAPI.updateAddress(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "vtex", new RequestBase64(json)), "mainAPI", "updateAddress", getContext(), (APIListener) EditAddressFragment.this);
            analyticsManager.logFormSubmit("6", "Editar Dirección", Controller.getInstance().ENDPOINT + "v1/tommy/vtex/address/security/update", "Guardar Cambios");
        }
    }

    public void makeCallDeleteAddress(String addressID) {
        // The raw id, not a JSON object, goes inside RequestBase64. The answer is handled with
        // updateAddress in success.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.deleteAddress(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "vtex", new RequestBase64(addressID)), "mainAPI", "deleteAddress", getContext(), (APIListener) EditAddressFragment.this);
    }

    /**
     * Checks run in the order 1, 2, 3, 4, state, 7, 6, and the first failure stops the check.
     * Field 5 is optional.
     */
    public boolean validateTextFields() {
        for (TextInputLayout inputLayout : textInputLayoutList) {
            // Clears every previous error so only the current failure shows.
            inputLayout.setError(null);
        }
        if (textInputEditText1.getText().toString().isEmpty()) {
            textInputLayout1.setError(getString(R.string.textinput_error_required_value));
            // Only field 1 also gets the error icon.
            textInputLayout1.setErrorIconDrawable(getContext().getDrawable(R.drawable.icon_input_error));
            textInputEditText1.requestFocus();
            return false;
        }

        if (textInputEditText2.getText().toString().isEmpty()) {
            textInputLayout2.setError(getString(R.string.textinput_error_required_value));
            textInputEditText2.requestFocus();
            return false;
        } else if (textInputEditText2.getText().toString().length() < 5) {
            textInputLayout2.setError(getString(R.string.error_cp));
            textInputEditText2.requestFocus();
            return false;
        }


        if (textInputEditText3.getText().toString().isEmpty()) {
            textInputLayout3.setError(getString(R.string.textinput_error_required_value));
            textInputEditText3.requestFocus();
            return false;
        }

        if (textInputEditText4.getText().toString().isEmpty()) {
            textInputLayout4.setError(getString(R.string.textinput_error_required_value));
            textInputEditText4.requestFocus();
            return false;
        }

        // Checks the picked state, not the field's text, so text without a dropdown pick does not
        // pass.
        if (selectedState == null) {
            textInputLayout8.setError(getString(R.string.textinput_error_required_value));
            autoCompleteTextView.requestFocus();
            return false;
        }

        if (textInputEditText7.getText().toString().isEmpty()) {
            textInputLayout7.setError(getString(R.string.textinput_error_required_value));
            textInputEditText7.requestFocus();
            return false;
        }

        if (textInputEditText6.getText().toString().isEmpty()) {
            textInputLayout6.setError(getString(R.string.textinput_error_required_value));
            textInputEditText6.requestFocus();
            return false;
        }

        if (textInputEditText2.getText().equals(false)) {
            textInputEditText6.clearFocus();
        }

        return true;
    }

    @Override
    public void success(String tag, String method, Object response) {
        // Every result is a Retrofit Response, and its body is cast to the model that fits the
        // method.
        Response response1 = (Response) response;
        switch (method) {
            case "getCatalogoEstados":
                ResponseCatalogoEstados responseCatalogoEstados = (ResponseCatalogoEstados) response1.body();
                itemsEstado.addAll(responseCatalogoEstados.getData());
                // Needs selectedAddress already set by the observer when the catalogue answer
                // arrives in edit mode.
                if (pending && isUpdate == 1) {
                    updateState(selectedAddress.getState());
                    pending = false;
                }
                // Rebuilt from this response alone, then sorted in natural String order, which is
                // case-sensitive.
                itemsEstadoString = new ArrayList<>();
                for (ResponseCatalogoEstados.Estado estado: responseCatalogoEstados.getData()) {
                    itemsEstadoString.add(estado.getName());
                }
                Collections.sort(itemsEstadoString);

                // Uses the catalogue_item row layout.
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.catalogue_item, itemsEstadoString);
                autoCompleteTextView.setAdapter(adapter);
                break;
            case "registerNewAddress":
                NavigationActivity.myTools.unFreezeScreen(getActivity(), progressBar);
                ResponseUserExists responseUserExists = (ResponseUserExists) response1.body();
                // Confirms, then leaves the form.
                navigationActivity.showToast("Dirección registrada");
                getActivity().onBackPressed();
                break;
            case "updateAddress":
            // Update and delete both just unfreeze and go back.
            case "deleteAddress":
                NavigationActivity.myTools.unFreezeScreen(getActivity(), progressBar);
                getActivity().onBackPressed();
                break;
            case "ZipCode":
                ZipCodeModel model = (ZipCodeModel) response1.body();
                String estado = model.getProperties().get(0).getValue().getAddress().getNeighborhood() + ", " + model.getProperties().get(0).getValue().getAddress().getCity() + ", " + model.getProperties().get(0).getValue().getAddress().getState() + ", " + model.getProperties().get(0).getValue().getAddress().getCountry().getName();
                // The city is lowercased, then each space-separated word is capitalized, so "SAN
                // PEDRO" becomes "San Pedro".
                String emptyCityString = WordUtils.capitalize(model.getProperties().get(0).getValue().getAddress().getCity().toLowerCase());
                textInputEditText7.setText(emptyCityString);
                try {
                    // Several colonias arrive joined by "::". For example, "A::B" splits to ["A",
                    // "B"], the field gets "A" and the menu lists both. A single name leaves the
                    // menu empty.
                    String[] neighborhood = model.getProperties().get(0).getValue().getAddress().getNeighborhood().split("::");
                    if (!model.getProperties().get(0).getValue().getAddress().getNeighborhood().contains("::")){
                        textInputEditText6.setText(model.getProperties().get(0).getValue().getAddress().getNeighborhood());
                    } else {
                        textInputEditText6.setText(neighborhood[0]);
                    }
                    // Drops the choices from any earlier lookup.
                    popupMenu.getMenu().clear();
                    if (neighborhood.length > 1) {
                        for (String word : neighborhood) {
                            popupMenu.getMenu().add(Menu.NONE, 1, Menu.NONE, word);
                        }
                    }
                    // The answer's state is chosen in the state field too.
                    updateState(model.getProperties().get(0).getValue().getAddress().getState());
                }
                catch (Exception e) {}
                break;
        }
    }

    @Override
    public void error(String tag, String method, Object error, String msg) {
        // Unfreezes before the null check on the activity.
        NavigationActivity.myTools.unFreezeScreen(getActivity(), progressBar);
        if (getActivity() != null) {
            switch (method) {
                case "ZipCode":
                    // An error message containing "error" is treated as an invalid postal code and
                    // logged as such.
                    if (msg.contains("error")) {
                        StyleableToast.makeText(getActivity(), "Código postal inválido", R.style.mytoast_error).show();
                        analyticsManager.logErrorMesage("Código Postal Inválido", "Añadir Dirección");
                    } else {
                        StyleableToast.makeText(getActivity(), "Error", R.style.mytoast_error).show();
                    }
                    break;
                default:
                    StyleableToast.makeText(getActivity(), "Error", R.style.mytoast_error).show();
                    analyticsManager.logErrorMesage(msg, "Añadir Dirección");
            }
        }
    }

    @Override
    public void failure(String tag, String method, String error) {
        NavigationActivity.myTools.unFreezeScreen(getActivity(), progressBar);
        if (getActivity() != null) {
            // A toast that fails to show is ignored.
            try {
                StyleableToast.makeText(getActivity(), error, R.style.mytoast_error).show();
            }
            catch (Exception e) {

            }
        }
    }

}
