/*
 * Runs the order-claim contact form for a signed-in user: it prefills the fields from the user in
 * BaseActivity.appState and fills a pick-only dropdown with order ids. Setup requests the first
 * page of orders while a progress bar spins. Every callback hides the bar first, and success
 * handles only the "getOrders" reply. An empty order list shows a message and triggers back
 * navigation, so the form is usable only when at least one order comes back. The activity-scoped
 * ContactViewModel is looked up as in the public form, and submit, back and dropdown events go to
 * shared listener classes that receive this fragment.
 */
package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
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
import java.util.List;

import com.cyvabex.th.MyTools;
import unnamed.AnalyticsEvents;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ButtonClickListener3;
import unnamed.ContactViewModel;
import unnamed.FocusChangeDispatcher;
import unnamed.ItemClickListener;
import unnamed.NavigationClickListener;
import unnamed.OrderForm;
import unnamed.OrdersResponse;
import unnamed.ProgressIndicatorDrawable;
import com.cyvabex.th.Services.API.API;
import unnamed.ck0;
import unnamed.co7;
import unnamed.fg4;
import unnamed.h59;
import unnamed.hi0;
import unnamed.ia7;
import unnamed.j59;
import unnamed.kk1;
import unnamed.l17;
import unnamed.tk4;
import unnamed.vd;

public class ContactFormFragmentPrivate extends Fragment implements ApiCallback {

    public TextInputEditText nameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText emailInput;
    public TextInputEditText phoneInput;
    public AutoCompleteTextView topicDropdown;
    public NavigationActivity activity;
    public AnalyticsEvents analytics;
    public ContactViewModel viewModel;
    public EditText messageInput;
    public TextInputLayout storeLayout;
    public TextInputLayout lastNameLayout;
    public TextInputLayout topicLayout;
    public TextInputLayout emailLayout;
    public TextInputLayout phoneLayout;
    /**
     * Holds the five layouts in the order store, last name, topic, email, phone, and is cleared
     * before each refill.
     */
    public final ArrayList<TextInputLayout> layoutList = new ArrayList<>();
    public final ArrayList<TextInputEditText> inputList = new ArrayList<>();
    /**
     * Replaced only by a non-empty orders reply and kept in the same order as the dropdown's order
     * ids, so a dropdown position indexes this list.
     */
    public final ArrayList<OrderForm> orderList = new ArrayList<>();
    public OrderForm selectedOrder;
    /**
     * Shown just before the orders request and hidden in success, failure and error alike.
     */
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_form_private, container, false);
        activity = (NavigationActivity) getActivity();
        analytics = new AnalyticsEvents(requireContext());

        ConstraintLayout topBar = view.findViewById(R.id.top_navigation_bar);
        TextView title = view.findViewById(R.id.top_navigation_bar_title);
        title.setText("Contáctanos");
        ImageView backArrow = view.findViewById(R.id.top_navigation_bar_back_icon);
        backArrow.setOnClickListener(new NavigationClickListener(5, this));

        // View model scoped to the activity, shared by the contact screens
        FragmentActivity fragmentActivity = getActivity();
        j59 viewModelStore = fragmentActivity.getViewModelStore();
        h59 viewModelFactory = fragmentActivity.getDefaultViewModelProviderFactory();
        kk1 creationExtras = ck0.f(fragmentActivity, viewModelStore, viewModelFactory);
        co7 provider = new co7(viewModelStore, viewModelFactory, creationExtras);
        tk4 modelClass = l17.a.b(ContactViewModel.class);
        String qualifiedName = modelClass.a();
        // Without a qualified name no lookup key can be formed, so no view is returned.
        if (qualifiedName == null) {
            vd.f("Local and anonymous classes can not be ViewModels");
            return null;
        }
        viewModel = (ContactViewModel) provider.x(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        progressBar = view.findViewById(R.id.progress);
        ProgressIndicatorDrawable drawable = new ProgressIndicatorDrawable(
                2);
        progressBar.setIndeterminateDrawable(drawable);

        messageInput = view.findViewById(R.id.editTextTextMultiLine);
        storeLayout = view.findViewById(R.id.tilSearchStore);
        lastNameLayout = view.findViewById(R.id.textinput_2);
        topicLayout= view.findViewById(R.id.textinput_4);
        emailLayout = view.findViewById(R.id.textinput_5);
        phoneLayout = view.findViewById(R.id.textinput_6);

        nameInput = view.findViewById(R.id.textinput_1_edittext);
        lastNameInput = view.findViewById(R.id.textinput_2_edittext);
        emailInput = view.findViewById(R.id.textinput_5_edittext);
        phoneInput = view.findViewById(R.id.textinput_6_edittext);
        topicDropdown = view.findViewById(R.id.textinput_4_autocomplete);
        inputList.add(nameInput);
        inputList.add(lastNameInput);
        inputList.add(emailInput);
        inputList.add(phoneInput);
        layoutList.clear();
        layoutList.add(storeLayout);
        layoutList.add(lastNameLayout);
        layoutList.add(topicLayout);
        layoutList.add(emailLayout);
        layoutList.add(phoneLayout);

        // Unlike the public form, values are set even when empty, and the home number is used only
        // when the mobile number is null; "+52" is stripped, so "+525512345678" shows as
        // "5512345678".
        if (BaseActivity.appState.userObject != null) {
            nameInput.setText(BaseActivity.appState.userObject.getFirstName());
            lastNameInput.setText(BaseActivity.appState.userObject.getLastName());
            emailInput.setText(BaseActivity.appState.userObject.getEmail());
            if (BaseActivity.appState.userObject.getPhone() != null) {
                String aux1 = BaseActivity.appState.userObject.getPhone().replace("+52", "");
                phoneInput.setText(aux1);
            } else if (BaseActivity.appState.userObject.getHomePhone() != null) {
                String aux1 = BaseActivity.appState.userObject.getHomePhone().replace("+52", "");
                phoneInput.setText(aux1);
            }
        } else {
            // Without a session user the back-press dispatcher is called, but the setup below
            // still runs and the orders request is still sent.
            requireActivity().getOnBackPressedDispatcher().c();
        }

        topicDropdown.setOnFocusChangeListener(new FocusChangeDispatcher(2, this));
        // An input type of 0 blocks typing, so an order can only be picked from the list.
        topicDropdown.setInputType(0);
        topicDropdown.setOnItemClickListener(new ItemClickListener(3, this));
        view.findViewById(R.id.btnEditBag).setOnClickListener(new ButtonClickListener3(8, this));

        // Only page 1 with at most 30 orders is requested, so older orders never reach the
        // dropdown.
        fg4 params = new fg4();
        params.i("page", 1);
        params.i("per_page", 30);
        MyTools.showProgress(progressBar);
        // The reply returns to success as "getOrders".
        hi0<OrdersResponse> call = ((API) ApiClient.getInstance().api).getOrders(BaseActivity.appState.apiVersion, BaseActivity.appState.loginType, "vtex", params);
        ApiCaller.execute(call, "mainAPI", "getOrders", this);
        trackAnalytics();
        return view;
    }

    /**
     * Reports the start of form "10", passing the private-topics endpoint built from the client's
     * base URL.
     */
    private void trackAnalytics () {
        analytics.trackFormStart(
                "10",
                "Contactanos/Pedido",
                (String) ApiClient.getInstance().baseUrl + "v1/brand/shop/zendesk/ctg/temas/formtype/privado"
        );
    }

    @Override
    public final void success(String tag,String operationName, Object result) {
        // The progress bar is hidden before the operation is known, and every reply is cast to ia7
        // whatever its operation.
        MyTools.hideProgress(progressBar);
        ia7 response = (ia7)result;
        switch (operationName) {
            case "getOrders":
                OrdersResponse orderData = (OrdersResponse) response.b;
                // A null body changes nothing: the dropdown keeps its previous entries and no
                // message is shown.
                if (orderData != null) {
                    if (orderData.getOrders() != null && !orderData.getOrders().isEmpty()) {
                        orderList.clear();
                        orderList.addAll(orderData.getOrders());
                        ArrayList<String> topicValues = new ArrayList<>();
                        for (OrderForm value : (List<OrderForm>) orderData.getOrders()) {
                            topicValues.add(value.getOrderId());
                        }
                        // Entries are order ids rather than names, shown with the catalogue item
                        // layout.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.catalogue_item, topicValues);
                        topicDropdown.setAdapter(adapter);
                    } else {
                        // A null or empty order list leaves no order to claim, so the user is told
                        // and back navigation is triggered.
                        activity.showMessage("No cuentas con pedidos válidos para aclaración.");
                        requireActivity().getOnBackPressedDispatcher().c();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the bar and shows the message; nothing goes to analytics here.
     */
    @Override
    public final void failure(String tag,String operationName, String error) {
        MyTools.hideProgress(progressBar);
        activity.showError(error);
    }

    /**
     * Tracks the error before showing it, the reverse of the order used by the public form.
     */
    @Override
    public final void error(String tag, String encodedError, Object encodedApiCallback, String detailError) {
        MyTools.hideProgress(progressBar);
        analytics.trackError(detailError, "Formulario de Contacto");
        activity.showError(detailError);
    }
}
