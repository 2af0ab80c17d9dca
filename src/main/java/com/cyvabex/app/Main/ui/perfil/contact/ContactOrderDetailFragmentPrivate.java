/*
 * Lets the user choose a contact topic, and loads the detail of the order already held in the
 * shared ContactViewModel. onCreateView gets the activity-scoped view model, then starts
 * getZenDeskTopics and, only when an order id is present, getOrdersDetail. success fills the topic
 * list and dropdown, and writes the order detail back into the view model. It also handles
 * getOrCreateZenDeskUser: it stores the user and selectedTopic in the view model and then
 * navigates to ContactMessageFragmentPrivate, which reads that topic when it builds its view.
 * error and failure just show the message through the host NavigationActivity.
 */
package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KClass;
import unnamed.AnalyticsTracker;
import unnamed.ApiCall;
import unnamed.ApiCallHandler;
import unnamed.ApiCallback;
import unnamed.ApiClientFactory;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.ButtonClickListener3;
import unnamed.ClassReferences;
import unnamed.ContactViewModel;
import unnamed.DetailOrderObserver;
import unnamed.ErrorFactory;
import unnamed.FocusChangeDispatcher;
import unnamed.ItemClickListener;
import unnamed.LiveValue;
import unnamed.NavigationClickListener;
import unnamed.OrderData;
import unnamed.ViewModelDefaults;
import unnamed.ViewModelResolver;
import unnamed.ZendeskTopic;
import unnamed.ZendeskTopicsResponse;
import unnamed.ZendeskUserResponse;

public class ContactOrderDetailFragmentPrivate extends Fragment implements ApiCallback {
    public NavigationActivity navigationActivity;
    /**
     * Refilled on every topics response.
     */
    public final ArrayList<ZendeskTopic> topics = new ArrayList<>();
    public TextView textView2;
    public TextView textView4;
    public TextView textView6;
    public TextView textView8;
    public ContactViewModel contactViewModel;
    /**
     * Copied into topicData when the getOrCreateZenDeskUser response arrives; nothing in this
     * class assigns it, so it holds whatever was last stored in the public field.
     */
    public ZendeskTopic selectedTopic;
    public TextInputLayout topicInputLayout;
    public AutoCompleteTextView topicAutoComplete;
    /**
     * Holds only the topic layout on this screen.
     */
    public final ArrayList<TextInputLayout> inputLayouts = new ArrayList<>();
    public AnalyticsTracker tracker;

    public ContactOrderDetailFragmentPrivate() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_contact_order_detail_private, container, false);

        textView2 = v.findViewById(R.id.text_view_2);
        textView4 = v.findViewById(R.id.text_view_4);
        textView6 = v.findViewById(R.id.text_view_6);
        textView8 = v.findViewById(R.id.text_view_8);
        if (getActivity() != null) {
            // Activity-scoped view model lookup under the default key
            FragmentActivity activity = getActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extras = ViewModelDefaults.creationExtras(activity, viewModelStore, defaultViewModelProviderFactory);
            ViewModelResolver resolver = new ViewModelResolver(viewModelStore, defaultViewModelProviderFactory, extras);
            // Uses the same default key as the message screen, so both fragments share one
            // ContactViewModel and the topic, order and user stored here are visible there.
            KClass<?> modelClass = ClassReferences.factory.getKotlinClass(ContactViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName == null) {
                ErrorFactory.fail("Local and anonymous classes can not be ViewModels");
                return null;
            }
            contactViewModel = (ContactViewModel) resolver.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }

        tracker = new AnalyticsTracker(requireContext());
        // Registered before any request starts, so the getOrdersDetail result written into
        // orderData reaches this observer.
        contactViewModel.orderData.observe(getViewLifecycleOwner(), new DetailOrderObserver(this));

        topicInputLayout = v.findViewById(R.id.textinput_4);
        topicAutoComplete = v.findViewById(R.id.textinput_4_autocomplete);

        inputLayouts.clear();
        inputLayouts.add(topicInputLayout);

        topicAutoComplete.setOnFocusChangeListener(new FocusChangeDispatcher(3, this));
        // With TYPE_NULL the topic can only be picked from the dropdown, not typed.
        topicAutoComplete.setInputType(InputType.TYPE_NULL);
        topicAutoComplete.setOnItemClickListener(new ItemClickListener(5, this));

        // The cast throws if the host is not a NavigationActivity; every callback method uses this
        // reference.
        navigationActivity = (NavigationActivity) getActivity();

        ConstraintLayout topNavigationBar = v.findViewById(R.id.top_navigation_bar);
        TextView topBarTitle = v.findViewById(R.id.top_navigation_bar_title);
        topBarTitle.setText(getString(R.string.Contactanos));
        ImageView backIcon = v.findViewById(R.id.top_navigation_bar_back_icon);
        backIcon.setOnClickListener(new NavigationClickListener(7, this));

        View editButton = v.findViewById(R.id.btnEditBag);
        editButton.setOnClickListener(new ButtonClickListener3(11, this));

        //Get topic list
        ApiCall<ZendeskTopicsResponse> topicsCall = ((ApiService) ApiClientFactory.getInstance().service).getZendeskTopicsByFormType(BaseActivity.appState.apiVersion, BaseActivity.appState.loginType, "axo", "privado");
        // The "getZenDeskTopics" tag here must match the case label in success, and "privado"
        // selects this form type's topics.
        ApiCallHandler.execute(topicsCall, "mainAPI", "getZenDeskTopics", this);

        //OrderData Detail
        LiveValue<OrderData> orderData = contactViewModel.orderData;
        // Detail is fetched only for a non-null, non-empty order id; an id of "" or a missing
        // order skips the request and leaves orderData unchanged.
        if (orderData != null && orderData.getValue() != null && contactViewModel.orderData.getValue().getOrderId() != null && !contactViewModel.orderData.getValue().getOrderId().isEmpty()) {
            String id = contactViewModel.orderData.getValue().getOrderId();
            ApiCall<OrderData> orderDataApiCall =  ((ApiService) ApiClientFactory.getInstance().service).getOrder(BaseActivity.appState.apiVersion, BaseActivity.appState.loginType, "vtex", id);
            ApiCallHandler.execute(orderDataApiCall, "mainAPI", "getOrdersDetail", this);
        }

        //Google Analytic
        tracker.trackFormStart("9", "Tema/Contactanos", (String) ApiClientFactory.getInstance().baseUrl + "v1/tommy/axo/zendesk/user/createorupdate");

        return v;
    }

    @Override
    public final void success(String apiType, String requestType, Object response) {
        Object data = ((ApiResponse) response).data;
        switch (requestType) {
            case "getZenDeskTopics" -> {
                ZendeskTopicsResponse topicsResponse = (ZendeskTopicsResponse) data;
                // Names are built in the same order as this response's topics.
                if (topicsResponse != null) {
                    // topics is cleared before refilling, so earlier responses never leave stale
                    // entries behind.
                    topics.clear();
                    topics.addAll(topicsResponse.getData().getTopics());
                    List<String> topicNames = new ArrayList<String>();
                    for (ZendeskTopic topic : topicsResponse.getData().getTopics()) {
                        topicNames.add(topic.getName());
                    }
                    // Without a context the dropdown adapter is not replaced, though the topics
                    // list has already been refreshed.
                    if (getContext() != null) {
                        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.fragment_custom_array_adapter, R.id.item, topicNames);
                        topicAutoComplete.setAdapter(adapter);
                    }
                }
            }
            case "getOrCreateZenDeskUser" -> {
                ZendeskUserResponse zendeskUserResponse = (ZendeskUserResponse) data;
                if (zendeskUserResponse != null) {
                    // topicData must be set before navigating, because the message fragment reads
                    // its name while creating its view to decide its layout.
                    contactViewModel.userData.setValue(zendeskUserResponse.getUser());
                    contactViewModel.topicData.setValue(selectedTopic);
                    navigationActivity.navController.navigate(R.id.action_contactOrderDetailFragmentPrivate_to_contactMessageFragmentPrivate, null, null);
                }
            }
            case "getOrdersDetail" -> {
                OrderData orderDetailData = (OrderData) data;
                // Replaces the summary order with the detailed one, which the observer registered
                // in onCreateView receives.
                contactViewModel.orderData.setValue(orderDetailData);
            }
            default -> {
            }
        }
    }

    /**
     * Shows the server's message only; this screen has no progress bar to hide.
     */
    @Override
    public final void error(String apiType, String requestType, Object data, String message) {
        navigationActivity.showMessage(message);
    }

    @Override
    public final void failure(String apiType, String requestType, String message) {
        navigationActivity.showMessage(message);
    }
}
