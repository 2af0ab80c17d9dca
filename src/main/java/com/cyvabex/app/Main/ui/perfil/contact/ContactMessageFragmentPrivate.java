/*
 * Shows the private contact message screen for the topic picked earlier, with an order dropdown
 * and either a product list or RFC/CFDI invoice fields, depending on the topic. onCreateView gets
 * the activity-scoped ContactViewModel and reads the topic name from topicData. It switches the
 * layout on that name and starts getOrders, plus getCFDITopics for "Factura", through
 * ApiCallHandler with this fragment as the callback. success branches on the requestType string
 * given when each call was made, then fills the dropdowns or writes results back into the view
 * model. error and failure hide the progress bar and show the message through the host
 * NavigationActivity.
 */
package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KClass;
import com.cyvabex.th.MyTools;
import unnamed.AnalyticsTracker;
import unnamed.ApiCall;
import unnamed.ApiCallHandler;
import unnamed.ApiCallback;
import unnamed.ApiClientFactory;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.ButtonClickListener3;
import unnamed.CfdiTopicsResponse;
import unnamed.ClassReferences;
import unnamed.ContactCheckedChangeListener;
import unnamed.ContactFocusListener;
import unnamed.ContactItemClickListener;
import unnamed.ContactSelectionListener;
import unnamed.ContactViewModel;
import unnamed.ErrorFactory;
import unnamed.ItemClickListener;
import unnamed.JsonObjectBuilder;
import unnamed.MessageOrderObserver;
import unnamed.MultiItemAdapter;
import unnamed.NavigationClickListener;
import unnamed.OrderData;
import unnamed.OrdersResponse;
import unnamed.ProgressIndicatorDrawable;
import unnamed.ViewModelDefaults;
import unnamed.ViewModelResolver;
import unnamed.ZendeskTicketResponse;

/**
 * ApiCallHandler reports every request back through the ApiCallback methods, and this instance is
 * also passed to MultiItemAdapter and the view listeners.
 */
public class ContactMessageFragmentPrivate extends Fragment implements ApiCallback, ContactSelectionListener {
    public NavigationActivity navigationActivity;
    public EditText messageEditText;
    public TextView textView2;
    public TextView textView4;
    public TextView textView6;
    public TextView textView8;
    public TextView titleTextView;
    public ProgressBar progressBar;
    public ContactViewModel contactViewModel;
    /**
     * Starts empty and is then set from topicData's name in onCreateView; an empty or unrecognised
     * name falls into the default branch of the layout switch.
     */
    public String selectedTopic;
    public String topicText;
    public TextInputLayout topicInputLayout;
    public AutoCompleteTextView topicAutoComplete;
    /**
     * Refilled by each getOrders success.
     */
    public final ArrayList<OrderData> orderList;

    public TextInputLayout rfcInputLayout;
    public TextInputLayout cfdiInputLayout;
    public TextInputEditText rfcEditText;
    public AutoCompleteTextView cfdiAutoComplete;

    /**
     * Holds only the names of visible topics, so it can be shorter than cfdiTopics: for topics [A
     * visible, B hidden, C visible] it holds [A, C], and dropdown position 1 is C while
     * cfdiTopics.get(1) is B.
     */
    public final ArrayList<String> cfdiTopicNames;
    public List<CfdiTopicsResponse.Topic> cfdiTopics;

    /**
     * Raw list handed to MultiItemAdapter in the product topics; this class never adds to it
     * itself.
     */
    public final ArrayList productList;
    public RecyclerView productRecyclerView;
    public MultiItemAdapter productAdapter;

    public CheckBox selectAllCheckBox;
    public ConstraintLayout selectAllLayout;
    public TextView productsLabel;
    public TextView topBarTitle;

    /**
     * Stays false until the topic switch runs; it ends true for "Factura" and the default branch
     * and false for the two product-list branches.
     */
    public Boolean cfdiVisible;

    /**
     * Rebuilt in onCreateView in the order topic, RFC, CFDI.
     */
    public final ArrayList<TextInputLayout> inputLayouts = new ArrayList<>();
    public AnalyticsTracker tracker;

    /**
     * Set only when a getOrders result contains the order already held in the view model.
     */
    public OrderData selectedOrder;

    public ContactMessageFragmentPrivate() {
        new ArrayList<>();
        orderList = new ArrayList<>();
        selectedTopic = "";
        topicText = "";
        cfdiTopicNames = new ArrayList<>();
        cfdiTopics = new ArrayList<>();
        productList = new ArrayList<>();
        // Default until onCreateView's topic switch assigns it.
        cfdiVisible = false;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Must run after the fragment is attached, because it needs requireContext, the activity's
     * ViewModelStore and a NavigationActivity host.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_contact_message_private, container, false);

        textView2 = v.findViewById(R.id.text_view_2);
        textView4 = v.findViewById(R.id.text_view_4);
        textView6 = v.findViewById(R.id.text_view_6);
        textView8 = v.findViewById(R.id.text_view_8);
        titleTextView = v.findViewById(R.id.textView18);
        selectAllCheckBox = v.findViewById(R.id.checkbox_select_all);
        selectAllLayout = v.findViewById(R.id.layout_select_all);
        productRecyclerView = v.findViewById(R.id.product_recycler_view);
        productsLabel = v.findViewById(R.id.textViewProductos);

        // Created before any request, because error() uses it and could run as soon as a call
        // fails.
        tracker = new AnalyticsTracker(requireContext());
        if (getActivity() != null) {
            // Activity-scoped view model lookup under the default key
            FragmentActivity activity = getActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extras = ViewModelDefaults.creationExtras(activity, viewModelStore, defaultViewModelProviderFactory);
            ViewModelResolver resolver = new ViewModelResolver(viewModelStore, defaultViewModelProviderFactory, extras);
            // The key is the same default key ViewModelProvider builds, and
            // ContactOrderDetailFragmentPrivate uses the same lookup, so both screens share one
            // instance for topic, order, user and ticket data.
            KClass<?> modelClass = ClassReferences.factory.getKotlinClass(ContactViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // Local and anonymous classes have no qualified name, so no key can be built; the view
            // then returns null instead of a layout.
            if (qualifiedName == null) {
                ErrorFactory.fail("Local and anonymous classes can not be ViewModels");
                return null;
            }
            contactViewModel = (ContactViewModel) resolver.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        // Bound to the view lifecycle, so the observer stops receiving order updates once this
        // view is destroyed.
        contactViewModel.orderData.observe(getViewLifecycleOwner(), new MessageOrderObserver(this));

        //Progress bar
        progressBar = v.findViewById(R.id.progress);
        progressBar.setIndeterminateDrawable(new ProgressIndicatorDrawable(2));
        messageEditText = v.findViewById(R.id.editTextTextMultiLine);

        topicInputLayout = v.findViewById(R.id.textinput_4);
        topicAutoComplete = v.findViewById(R.id.textinput_4_autocomplete);

        //CFDI
        rfcInputLayout = v.findViewById(R.id.tilRFC);
        rfcEditText = v.findViewById(R.id.textinput_rfc);
        cfdiInputLayout = v.findViewById(R.id.textinput_CFDI);
        cfdiAutoComplete = v.findViewById(R.id.autocomplete_CFDI);

        // The list is final and outlives view recreation, so clearing first stops the layouts
        // piling up as duplicates each time the view is rebuilt.
        inputLayouts.clear();
        inputLayouts.add(topicInputLayout);
        inputLayouts.add(rfcInputLayout);
        inputLayouts.add(cfdiInputLayout);

        // TYPE_NULL stops keyboard input, so a value can only come from the dropdown items.
        cfdiAutoComplete.setInputType(InputType.TYPE_NULL);
        cfdiAutoComplete.setOnFocusChangeListener(new ContactFocusListener(this, 0));
        cfdiAutoComplete.setOnItemClickListener(new ContactItemClickListener(this));
        selectAllCheckBox.setOnCheckedChangeListener(new ContactCheckedChangeListener(0, this));

        //Topic layout
        topicAutoComplete.setInputType(InputType.TYPE_NULL);
        topicAutoComplete.setOnFocusChangeListener(new ContactFocusListener(this, 1));
        topicAutoComplete.setOnItemClickListener(new ItemClickListener(4, this));

        // The cast throws if the host activity is not a NavigationActivity; error, failure and
        // ticket navigation all rely on this reference.
        navigationActivity = (NavigationActivity) getActivity();

        ConstraintLayout topNavigationBar = v.findViewById(R.id.top_navigation_bar);
        topBarTitle = v.findViewById(R.id.top_navigation_bar_title);
        // If topicData holds nothing, selectedTopic keeps its current value, empty on first
        // creation, and the title and layout fall back to the default branch.
        if (contactViewModel.topicData.getValue() != null) {
            selectedTopic = contactViewModel.topicData.getValue().getName();
        }
        topBarTitle.setText(selectedTopic);
        ImageView backIcon = v.findViewById(R.id.top_navigation_bar_back_icon);
        backIcon.setOnClickListener(new NavigationClickListener(6, this));

        View editButton = v.findViewById(R.id.btnEditBag);
        editButton.setOnClickListener(new ButtonClickListener3(10, this));

        // For example "Faltantes" shows the product list with CFDI fields hidden, "Factura" asks
        // for CFDI topics and shows the RFC and CFDI inputs, and "Devoluciones" shows the product
        // list but gives the adapter true.
        switch (selectedTopic) {
            case "Productos dañados", "Faltantes", "Pedido incompleto" -> {
                cfdiVisible = false;
                titleTextView.setText(R.string.Msj_atencion_clientes);
                productsLabel.setVisibility(View.VISIBLE);
                productRecyclerView.setVisibility(View.VISIBLE);
                productRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                productAdapter = new MultiItemAdapter(productList, getContext(), this, cfdiVisible);
                productRecyclerView.setAdapter(productAdapter);
            }
            case "Factura" -> {
                // The "getCFDITopics" tag passed with this call must match the case label in
                // success, or the result is ignored by the default branch.
                ApiCall<CfdiTopicsResponse> cfdiTopicsCall = ((ApiService) ApiClientFactory.getInstance().service).getUsoCfdi(BaseActivity.appState.apiVersion, BaseActivity.appState.loginType, "axo");
                ApiCallHandler.execute(cfdiTopicsCall, "mainAPI", "getCFDITopics", this);
                cfdiVisible = true;
                productsLabel.setVisibility(View.GONE);
                titleTextView.setText(R.string.Domicilio_fiscal);
                cfdiInputLayout.setVisibility(View.VISIBLE);
                rfcInputLayout.setVisibility(View.VISIBLE);
                cfdiAutoComplete.setVisibility(View.VISIBLE);
            }
            case "Devoluciones" -> {
                cfdiVisible = false;
                titleTextView.setText(R.string.Msj_atencion_clientes);
                productsLabel.setVisibility(View.VISIBLE);
                productRecyclerView.setVisibility(View.VISIBLE);
                productRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                // Unlike the first product branch, which passes cfdiVisible (false here), this one
                // passes the literal true.
                productAdapter = new MultiItemAdapter(productList, getContext(), this, true);
                productRecyclerView.setAdapter(productAdapter);
            }
            default -> {
                cfdiVisible = true;
                titleTextView.setText(R.string.Msj_atencion_clientes);
                productsLabel.setVisibility(View.GONE);
            }
        }

        //Get orders
        JsonObjectBuilder suscapedidos = new JsonObjectBuilder();
        // Only the first page of 30 orders is requested; this file loads no further pages, so
        // older orders never reach the dropdown.
        suscapedidos.putNumber("page", 1);
        suscapedidos.putNumber("per_page", 30);
        MyTools.showProgress(progressBar);
        ApiCall<OrdersResponse> call = ((ApiService) ApiClientFactory.getInstance().service).getOrders(BaseActivity.appState.apiVersion, BaseActivity.appState.loginType, "vtex", suscapedidos);
        // The progress bar shown just before this call is hidden in the getOrders success branch,
        // in error or in failure.
        ApiCallHandler.execute(call, "mainAPI", "getOrders", this);

        //Google Analytic
        tracker.trackFormStart("11", "Estatus de mi pedido", (String) ApiClientFactory.getInstance().baseUrl + "v1/tommy/axo/zendesk/ticket/create");

        return v;
    }

    /**
     * The response is cast to ApiResponse and its data cast again per request type, so a tag
     * paired with the wrong response type throws ClassCastException.
     */
    @Override
    public final void success(String apiType, String requestType, Object response) {
        Object data = ((ApiResponse) response).data;
        switch (requestType) {
            case "getOrders" -> {
                MyTools.hideProgress(progressBar);
                // A null or empty order list leaves orderList and the dropdown as they were, and
                // the progress bar is hidden either way.
                OrdersResponse ordersResponse = (OrdersResponse) data;
                if (ordersResponse != null && ordersResponse.getOrders() != null && !ordersResponse.getOrders().isEmpty()) {
                    orderList.clear();
                    orderList.addAll(ordersResponse.getOrders());
                    List<String> orderNumbers = new ArrayList<String>();

                    for (OrderData order: ordersResponse.getOrders()) {
                        try {
                            // If the view model holds order "123" and the response lists "120" and
                            // "123", the dropdown text becomes "123" and selectedOrder becomes the
                            // second entry.
                            if (contactViewModel.orderData.getValue() != null && order.getOrderId().equals(contactViewModel.orderData.getValue().getOrderId())) {
                                topicAutoComplete.setText(order.getOrderId());
                                selectedOrder = order;
                            }
                        } catch (Exception e) {
                            // an order that cannot be compared is only listed
                        }
                        // Every order id is added whether or not it matched, so the dropdown shows
                        // all returned orders in response order.
                        orderNumbers.add(order.getOrderId());
                    }
                    ArrayAdapter adapterG = new ArrayAdapter(getContext(), R.layout.catalogue_item, orderNumbers);
                    topicAutoComplete.setAdapter(adapterG);
                }
            }
            case "createZenDeskTicket" -> {
                ZendeskTicketResponse ticketResponse = (ZendeskTicketResponse) data;
                // A detached fragment or an empty response skips the branch entirely, with no
                // navigation and no back action.
                if (getActivity() != null && ticketResponse != null) {
                    if (ticketResponse.getTicket() != null) {
                        contactViewModel.ticketData.setValue(ticketResponse.getTicket());
                        // The ticket is stored before navigating so the next screen can read it
                        // from the shared view model.
                        navigationActivity.navController.navigate(R.id.action_contactMessageFragmentPrivate_to_contactFormSendFragment, null, null);
                    } else {
                        requireActivity().getOnBackPressedDispatcher().c();
                    }
                }
            }
            case "getOrdersDetail" -> {
                OrderData orderDetailData = (OrderData) data;
                // Writing into orderData passes the detailed order to the observers registered on
                // it, including the one set up in onCreateView.
                contactViewModel.orderData.setValue(orderDetailData);
            }
            case "getCFDITopics" -> {
                CfdiTopicsResponse ct = (CfdiTopicsResponse) data;
                if (ct != null && ct.getTopics() != null) {
                    // A non-null list replaces cfdiTopics even when empty, and the name list is
                    // rebuilt from it below.
                    cfdiTopics = ct.getTopics();
                    List<String> topicNames = new ArrayList<>();
                    if (ct.getTopics() != null && !ct.getTopics().isEmpty()) {
                        for (CfdiTopicsResponse.Topic topic : ct.getTopics()) {
                            // Hidden topics are skipped here, which is why positions in
                            // cfdiTopicNames and cfdiTopics can differ.
                            if (topic.isVisible()) {
                                topicNames.add(topic.getName());
                            }
                        }
                    }
                    cfdiTopicNames.clear();
                    cfdiTopicNames.addAll(topicNames);
                    // A new adapter over the shared name list is set on every response, replacing
                    // any earlier one.
                    ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.catalogue_item, cfdiTopicNames);
                    cfdiAutoComplete.setAdapter(adapter);
                }
            }
            default -> {
            }
        }
    }

    /**
     * Hides the progress bar, reports the message to analytics under this screen's label, then
     * shows it to the user.
     */
    @Override
    public final void error(String apiType, String requestType, Object data, String message) {
        MyTools.hideProgress(progressBar);
        tracker.trackError(message, "Mensaje de Contacto Privado");
        navigationActivity.showMessage(message);
    }

    @Override
    public final void failure(String apiType, String requestType, String message) {
        // Same as error but with no analytics tracking.
        MyTools.hideProgress(progressBar);
        navigationActivity.showMessage(message);
    }
}
