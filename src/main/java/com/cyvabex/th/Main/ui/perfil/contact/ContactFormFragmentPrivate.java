/*
 * Shows a contact form about one of the signed-in user's orders. It prefills name, email, last
 * name and phone from the stored user and loads the user's orders from the API into a dropdown
 * that can only be picked from. On Next it checks every field before handing the chosen order and
 * the phone to the next screen. Both values go into a ContactFragmentViewModel scoped to the
 * activity, so the following fragment reads the same instance. The orders request starts in
 * onCreateView, and each of its success, error and failure callbacks hides the progress spinner
 * shown before the call.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Orders.OrderDetail;
import com.cyvabex.th.Services.API.Models.Orders.ResponseGetOrders;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as its own APIListener, so each request made here reports back to success, error or
 * failure, which tell calls apart by the method name string.
 */
public class ContactFormFragmentPrivate extends Fragment implements APIListener {

    /**
     * Holds the layouts whose errors validateTextFields resets before each check; it is cleared
     * before being refilled in onCreateView.
     */
    List<TextInputLayout> textInputLayoutList = new ArrayList<>();
    List<TextInputEditText> textInputEditTextList = new ArrayList<>();

    TextInputLayout textInputLayout1, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5, textInputLayout6;
    TextInputEditText textInputEditText1, textInputEditText2, textInputEditText3, textInputEditText5, textInputEditText6;

    AutoCompleteTextView autoCompleteTextView;

    EditText comment;

    AnalyticsManager analyticsManager;

    ConstraintLayout topNavBar;
    TextView topNavBarTitle;
    NavigationActivity navigationActivity;

    ContactFragmentViewModel viewModel;

    public ContactFormFragmentPrivate() {
        // Required empty public constructor
    }

    public static ContactFormFragment newInstance(String param1, String param2) {
        ContactFormFragment fragment = new ContactFormFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact_form_private, container, false);

        navigationActivity = (NavigationActivity) getActivity();
        analyticsManager = new AnalyticsManager(requireContext());

        topNavBar = view.findViewById(R.id.top_navigation_bar);
        topNavBarTitle = view.findViewById(R.id.top_navigation_bar_title);
        topNavBarTitle.setText("Contáctanos");

        ImageView backButton = view.findViewById(R.id.top_navigation_bar_back_icon);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Taken from the activity's ViewModelProvider, so the order and phone stored here outlive
        // this fragment and reach the order detail screen.
        viewModel = new ViewModelProvider(getActivity()).get(ContactFragmentViewModel.class);

        progressBar = view.findViewById(R.id.progress);
        DoubleBounce doubleBounce = new DoubleBounce();
        progressBar.setIndeterminateDrawable(doubleBounce);

        comment = view.findViewById(R.id.editTextTextMultiLine);

        textInputLayout1 = view.findViewById(R.id.tilSearchStore);
        textInputLayout2 = view.findViewById(R.id.textinput_2);
        textInputLayout4 = view.findViewById(R.id.textinput_4);
        textInputLayout5 = view.findViewById(R.id.textinput_5);
        textInputLayout6 = view.findViewById(R.id.textinput_6);

        textInputEditText1 = view.findViewById(R.id.textinput_1_edittext);
        textInputEditText2 = view.findViewById(R.id.textinput_2_edittext);
        textInputEditText5 = view.findViewById(R.id.textinput_5_edittext);
        textInputEditText6 = view.findViewById(R.id.textinput_6_edittext);

        autoCompleteTextView = view.findViewById(R.id.textinput_4_autocomplete);

        textInputEditTextList.add(textInputEditText1);
        textInputEditTextList.add(textInputEditText2);
        textInputEditTextList.add(textInputEditText5);
        textInputEditTextList.add(textInputEditText6);

        textInputLayoutList.clear();
        textInputLayoutList.add(textInputLayout1);
        textInputLayoutList.add(textInputLayout2);
        textInputLayoutList.add(textInputLayout4);
        textInputLayoutList.add(textInputLayout5);
        textInputLayoutList.add(textInputLayout6);

        // Runs after the edit texts are found; if no user is stored it leaves the screen instead
        // of filling the fields.
        updateFields();

        autoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    // Empties the field without running the filter (the false argument), so the
                    // previously chosen id no longer narrows the dropdown.
                    autoCompleteTextView.setText("", false);
                }
            }
        });

        // With no input type the keyboard cannot type into the field, so an order can only be
        // chosen from the dropdown.
        autoCompleteTextView.setInputType(InputType.TYPE_NULL);

        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the adapter's current (possibly filtered) ids, so the
                // order is found in listOrders by the clicked id.
                String orderId = (String) autoCompleteTextView.getAdapter().getItem(position);
                for (OrderDetail order : listOrders) {
                    if (orderId != null && orderId.equals(order.getOrderId())) {
                        selectedOrder = order;
                        break;
                    }
                }

                // Stores the match in the shared view model, where the next screen reads it.
                viewModel.setOrderDetail(selectedOrder);

                autoCompleteTextView.setText(selectedOrder.getOrderId());
                // Dropping focus means the next tap on the field is a fresh focus gain, which
                // empties it again for a new pick.
                autoCompleteTextView.clearFocus();
            }
        });



        view.findViewById(R.id.btnEditBag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigation happens only when every check passes; otherwise validateTextFields
                // has already marked the first bad field.
                if (validateTextFields()){

                    // The phone as typed in the form, not the stored user's phone, is what the
                    // next screen receives.
                    viewModel.setPhone(textInputEditText6.getText().toString());

                    // Uses the same form id and name as logFormStart below, so start and submit
                    // events pair up.
                    analyticsManager.logFormSubmit("10", "Contactanos/Pedido", Controller.getInstance().ENDPOINT + "v1/tommy/axo/zendesk/ctg/temas/formtype/privado", "Siguiente");

                    navigationActivity.navController.navigate(R.id.action_contactFormFragmentPrivate_to_contactOrderDetailFragmentPrivate);


                }

            }
        });

        // Starts the orders request only after all views and listeners exist, because success
        // fills the adapter of autoCompleteTextView.
        getOrders();

        analyticsManager.logFormStart("10", "Contactanos/Pedido", Controller.getInstance().ENDPOINT + "v1/tommy/axo/zendesk/ctg/temas/formtype/privado");

        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * Clears old errors, then checks fields in screen order and stops at the first failure,
     * setting its error text and focus and returning false; with an empty email and an empty
     * phone, only the email is flagged. The order check comes last and passes only after an item
     * has been picked, because selectedOrder is set only by the dropdown listener.
     */
    public boolean validateTextFields(){

        for (TextInputLayout textInputLayout : textInputLayoutList){
            textInputLayout.setError(null);
        }

        comment.setError(null);

        if (textInputEditText1.getText().toString().isEmpty()){
            textInputLayout1.setError(getString(R.string.textinput_error_required_value));
            textInputLayout1.setErrorIconDrawable(getContext().getDrawable(R.drawable.icon_input_error));
            textInputEditText1.requestFocus();
            return false;
        }

        if (textInputEditText2.getText().toString().isEmpty()){
            textInputLayout2.setError(getString(R.string.textinput_error_required_value));
            textInputEditText2.requestFocus();
            return false;
        }

        // Format is checked only after the empty check, so an empty email gets the required
        // message rather than the invalid one.
        if (!MyTools.validateEmail(textInputEditText2.getText().toString())){
            textInputLayout2.setError(getString(R.string.textinput_error_invalid_email));
            textInputEditText2.requestFocus();
            return false;
        }

        if (textInputEditText5.getText().toString().isEmpty()){
            textInputLayout5.setError(getString(R.string.textinput_error_required_value));
            textInputEditText5.requestFocus();
            return false;
        }

        if (textInputEditText6.getText().toString().isEmpty()){
            textInputLayout6.setError(getString(R.string.textinput_error_required_value));
            textInputEditText6.requestFocus();
            return false;
        }

        if (!MyTools.validatePhone(textInputEditText6.getText().toString())){
            textInputLayout6.setError(getString(R.string.textinput_error_invalid_phone));
            textInputLayout6.requestFocus();
            return false;
        }

        if (selectedOrder == null){
            textInputLayout4.setError(getString(R.string.textinput_error_required_value));
            autoCompleteTextView.requestFocus();

            return false;
        }

        return true;
    }

    /**
     * Fills the form from the stored user; with no user it leaves the screen through the back
     * action.
     */
    public void updateFields(){

        if (BaseActivity.generalManager.getUser() != null){

            textInputEditText1.setText(BaseActivity.generalManager.getUser().getFirstName());

            textInputEditText2.setText(BaseActivity.generalManager.getUser().getEmail());

            textInputEditText5.setText(BaseActivity.generalManager.getUser().getLastName());

            // The mobile phone is used first; the home phone is used only when the mobile one is
            // null, and if both are null the field is left as it was.
            if (BaseActivity.generalManager.getUser().getPhone() != null){
                String phoneNumber = BaseActivity.generalManager.getUser().getPhone();
                // Removes every "+52" in the text, so "+525512345678" is shown as "5512345678".
                phoneNumber = phoneNumber.replace("+52", "");
                textInputEditText6.setText(phoneNumber);
            } else {
                if (BaseActivity.generalManager.getUser().getHomePhone() != null){
                    String phoneNumber = BaseActivity.generalManager.getUser().getHomePhone();
                    phoneNumber = phoneNumber.replace("+52", "");
                    textInputEditText6.setText(phoneNumber);
                }
            }
        } else {
            requireActivity().onBackPressed();
        }
    }

    public void makeCallGerOrCreateUser(){

        JsonObject body = new JsonObject();
        JsonObject user = new JsonObject();

        user.addProperty("name", NavigationActivity.generalManager.getUser().getFirstName() + " " + NavigationActivity.generalManager.getUser().getLastName());
        user.addProperty("email", NavigationActivity.generalManager.getUser().getEmail());
        user.addProperty("phone", textInputEditText6.getText().toString());

        body.add("user", user);

        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getOrCreateZenDeskUser(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "axo", body),"mainAPI", "getOrCreateZenDeskUser", getContext(), this);
    }

    public void makeCallTopics(){

        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getZenDeskTopics(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "axo", "publico"),"mainAPI", "getZenDeskTopics", getContext(), this);
    }

    public boolean verifyAuthToken(Context context) {
        return true;
    }


    /**
     * Mirrors the ids in the dropdown adapter; both are replaced together from each non-empty
     * orders response, and the click listener maps a picked id back to its OrderDetail here.
     */
    List<OrderDetail> listOrders = new ArrayList<>();
    /**
     * Stays null until the user picks an order, which keeps validation failing on the order field.
     */
    OrderDetail selectedOrder;


    /**
     * Asks for the first page of 30 orders; the spinner shown here is hidden by whichever callback
     * answers.
     */
    public void getOrders(){

        JsonObject body = new JsonObject();
        body.addProperty("page", 1);
        body.addProperty("per_page", 30);

        NavigationActivity.myTools.showProgress(getActivity(), progressBar);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getOrders(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "vtex", body),"mainAPI", "getOrders", getContext(), this);
    }

    @Override
    public void success(String api, String method, Object object) {
        NavigationActivity.myTools.hideProgress(getActivity(), progressBar);

        Response response = (Response) object;
        // Only getOrders results are handled; any other method name just hides the spinner.
        switch (method){
            case "getOrders":
                ResponseGetOrders responseGetOrders =  (ResponseGetOrders) response.body();

                // A null body changes nothing, leaving any earlier orders and adapter in place.
                if (responseGetOrders != null){
                    if (responseGetOrders.getList() != null && !responseGetOrders.getList().isEmpty()){
                        listOrders.clear();
                        listOrders.addAll(responseGetOrders.getList());

                        List<String> strings = new ArrayList<>();
                        for (OrderDetail orderDetail : responseGetOrders.getList()){
                            strings.add(orderDetail.getOrderId());
                        }

                        // The adapter holds only this response's ids, in list order.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.catalogue_item, strings);
                        autoCompleteTextView.setAdapter(arrayAdapter);
                    } else {
                        // With no orders there is nothing to pick, so the user is told and sent
                        // back.
                        navigationActivity.showToast("No cuentas con pedidos válidos para aclaración.");
                        getActivity().onBackPressed();
                    }
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void error(String api, String method, Object object, String error) {
        NavigationActivity.myTools.hideProgress(getActivity(), progressBar);

        // Unlike failure below, error also logs the message to analytics under the contact form
        // name before showing it.
        analyticsManager.logErrorMesage(error, "Formulario de Contacto");

        navigationActivity.showToastError(error);
    }

    @Override
    public void failure(String api, String method, String error) {
        NavigationActivity.myTools.hideProgress(getActivity(), progressBar);

        navigationActivity.showToastError(error);
    }
}
