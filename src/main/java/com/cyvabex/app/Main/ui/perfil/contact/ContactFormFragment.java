/*
 * Runs the public contact form: it prefills the fields from the session user, loads the topic list
 * into a pick-only dropdown, and turns a user reply into a support ticket. Every network reply
 * comes back through the ApiCallback methods, and success tells them apart by the operation name
 * given to ApiCaller.execute. The chain is ordered. The topics reply fills topicList, and a topic
 * must be in selectedTopic before the getOrCreateZenDeskUser reply stores the user in the
 * activity-scoped ContactViewModel and sends the ticket. The ticket reply then stores the ticket
 * and navigates to the confirmation screen. Failures and errors are shown through the host
 * NavigationActivity.
 */
package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsEvents;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.BodyHolder;
import unnamed.ButtonClickListener3;
import unnamed.ContactViewModel;
import unnamed.FocusChangeDispatcher;
import unnamed.ItemClickListener;
import unnamed.NavigationClickListener;
import unnamed.SessionManager2;
import com.cyvabex.th.Services.API.API;
import unnamed.Ticket;
import unnamed.TicketField;
import unnamed.TicketTag;
import unnamed.UserDataObserver;
import unnamed.ZendeskTicketResponse;
import unnamed.ZendeskTopic;
import unnamed.ZendeskTopicsResponse;
import unnamed.ZendeskUserResponse;
import unnamed.ck0;
import unnamed.co7;
import unnamed.fg4;
import unnamed.h59;
import unnamed.hi0;
import unnamed.ia7;
import unnamed.j59;
import unnamed.kk1;
import unnamed.l17;
import unnamed.og4;
import unnamed.tk4;
import unnamed.vd;

/**
 * Implements ApiCallback so that each reply to a request started here, whether success, failure or
 * error, returns to this instance.
 */
public class ContactFormFragment extends Fragment implements ApiCallback {

    public TextInputEditText nameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText emailInput;
    public TextInputEditText phoneInput;
    public AutoCompleteTextView topicDropdown;
    public SessionManager2 sessionManager;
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
     * Filled in the order store, last name, topic, email, phone, and cleared first on each view
     * creation so a rebuilt view does not keep stale layouts.
     */
    public final ArrayList<TextInputLayout> layoutList = new ArrayList<>();
    public final ArrayList<TextInputEditText> inputList = new ArrayList<>();
    /**
     * Refilled from each topics reply in the same order as the dropdown entries, so a dropdown
     * position indexes this list.
     */
    public final ArrayList<ZendeskTopic> topicList = new ArrayList<>();
    /**
     * Supplies the ticket subject and the topic field value when the user reply arrives, so it
     * must be set by then or building the ticket throws a NullPointerException.
     */
    public ZendeskTopic selectedTopic;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_form, container, false);
        sessionManager = SessionManager2.getInstance2();
        analytics = new AnalyticsEvents(requireContext());
        if (getActivity() != null) {
            // View model scoped to the activity, shared by the contact screens
            FragmentActivity fragmentActivity = getActivity();
            j59 viewModelStore = fragmentActivity.getViewModelStore();
            h59 viewModelFactory = fragmentActivity.getDefaultViewModelProviderFactory();
            kk1 creationExtras = ck0.f(fragmentActivity, viewModelStore, viewModelFactory);
            co7 provider = new co7(viewModelStore, viewModelFactory, creationExtras);
            tk4 modelClass = l17.a.b(ContactViewModel.class);
            String qualifiedName = modelClass.a();
            // A class with no qualified name cannot form the lookup key, so the fragment reports
            // it and returns no view at all.
            if (qualifiedName == null) {
                vd.f("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // The key joins the fixed prefix with the class's qualified name, so every lookup for
            // ContactViewModel in the same activity store uses the same key.
            viewModel = (ContactViewModel) provider.x(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        viewModel.userData.e(getViewLifecycleOwner(), new UserDataObserver());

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

        view.findViewById(R.id.top_navigation_bar_back_icon).setOnClickListener(new NavigationClickListener(4, this));

        // Prefills only values that are present and non-empty and leaves the field blank
        // otherwise; with no session user nothing is prefilled.
        if (sessionManager.userObject != null) {
            if (sessionManager.userObject.getFirstName() != null && !sessionManager.userObject.getFirstName().isEmpty())
                nameInput.setText(sessionManager.userObject.getFirstName());
            if (sessionManager.userObject.getEmail() != null && !sessionManager.userObject.getEmail().isEmpty())
                emailInput.setText(sessionManager.userObject.getEmail());
            if (sessionManager.userObject.getLastName() != null && !sessionManager.userObject.getLastName().isEmpty())
                lastNameInput.setText(sessionManager.userObject.getLastName());
            // The mobile number wins over the home number, and each "+52" is removed so only the
            // local part shows: "+525512345678" becomes "5512345678", which the ticket step
            // prefixes with "+52" again.
            if (sessionManager.userObject.getPhone() != null && !sessionManager.userObject.getPhone().isEmpty()) {
                String aux1 = sessionManager.userObject.getPhone().replace("+52", "");
                phoneInput.setText(aux1);
            } else if (sessionManager.userObject.getHomePhone() != null && !sessionManager.userObject.getHomePhone().isEmpty()) {
                String aux1 = sessionManager.userObject.getHomePhone().replace("+52", "");
                phoneInput.setText(aux1);
            }
        }
        topicDropdown.setOnFocusChangeListener(new FocusChangeDispatcher(1, this));
        // An input type of 0 lets no text be typed, so a topic can only be picked from the
        // dropdown entries.
        topicDropdown.setInputType(0);
        topicDropdown.setOnItemClickListener(new ItemClickListener(2, this));
        activity = (NavigationActivity) getActivity();

        ConstraintLayout topBar = view.findViewById(R.id.top_navigation_bar);
        TextView title = view.findViewById(R.id.top_navigation_bar_title);
        title.setText(getText(R.string.Contactanos));

        view.findViewById(R.id.btnEditBag).setOnClickListener(new ButtonClickListener3(7, this));
        // The reply arrives in success as "getZenDeskTopics"; form start is tracked right after
        // the request is sent, not when the topics load.
        hi0<ZendeskTopicsResponse> apiCall = ((API) ApiClient.getInstance().api).getZendeskTopicsByFormType(sessionManager.apiVersion, sessionManager.loginType, "axo", "publico");
        ApiCaller.execute(apiCall, "mainAPI", "getZenDeskTopics", this);
        trackAnalytics();
        return view;
    }

    /**
     * Reports the start of form "12", passing the ticket-creation endpoint built from the client's
     * base URL.
     */
    private void trackAnalytics() {
        analytics.trackFormStart(
                "12",
                "Contáctanos",
                (String) ApiClient.getInstance().baseUrl + "v1/brand/shop/zendesk/ticket/create"
        );
    }

    @Override
    public final void success(String tag, String operationName, Object result) {
        switch (operationName) {
            case "getZenDeskTopics":
                // With a null body, topicList keeps its previous entries while the dropdown is
                // given an empty adapter.
                ia7 creationResponse = (ia7) result;
                ZendeskTopicsResponse topicData = (ZendeskTopicsResponse) creationResponse.b;
                if (topicData != null) {
                    topicList.clear();
                    topicList.addAll(topicData.getResult().getTopics());
                }
                ArrayList<String> topicValues = new ArrayList<>();
                if(topicData != null) {
                    for (ZendeskTopic value : (List<ZendeskTopic>) topicData.getResult().getTopics()) {
                        topicValues.add(value.getName());
                    }
                }
                // getContext is null once the fragment is detached, in which case the reply only
                // updates topicList.
                if (getContext() != null) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.fragment_custom_array_adapter, R.id.item, topicValues);
                    topicDropdown.setAdapter(adapter);
                }
                break;
            case "getOrCreateZenDeskUser":
                ia7 userZendeskResponse = (ia7) result;
                ZendeskUserResponse userData = (ZendeskUserResponse) userZendeskResponse.b;
                if (userData != null) {
                    // The user goes into the view model first because the ticket's two id
                    // arguments are read back from viewModel.userData below.
                    viewModel.userData.k(userData.getUser());
                    fg4 body = new fg4();
                    ArrayList<TicketField> tfList = new ArrayList<>();
                    ArrayList<TicketTag> tagList = new ArrayList<>();
                    // Custom fields hold the chosen topic's value, the full name taken from the
                    // session user rather than the edited inputs, the phone input with "+52"
                    // prefixed ("5512345678" gives "+525512345678"), and a fixed channel label.
                    // sessionManager.userObject must be non-null here.
                    tfList.add(new TicketField(360050400634L, selectedTopic.getValue()));
                    tfList.add(new TicketField(360046153974L, sessionManager.userObject.getFirstName() + " " + sessionManager.userObject.getLastName()));
                    tfList.add(new TicketField(360046154174L, "+52" + phoneInput.getText().toString()));
                    tfList.add(new TicketField(360051367753L, "App Android"));
                    tagList.add(new TicketTag());
                    // The subject is the topic name, and the body is the message text exactly as
                    // typed.
                    Ticket nt = new Ticket(selectedTopic.getName(), new BodyHolder(messageInput.getText().toString()), tfList,
                            ((ZendeskUserResponse.User) viewModel.userData.d()).getId(),
                            ((ZendeskUserResponse.User) viewModel.userData.d()).getId(), tagList);
                    // The ticket is serialized as a Ticket into the writer with the Gson instance,
                    // and the writer's result becomes the "ticket" entry of the request body.
                    com.google.gson.a gson = new com.google.gson.a();
                    og4 writer = new og4();
                    gson.h(nt,Ticket.class, writer);
                    body.e("ticket", writer.c0());
                    hi0<ZendeskTicketResponse> ticketCall = ((API) ApiClient.getInstance().api).createZendeskTicket(sessionManager.apiVersion, sessionManager.loginType, "axo", body);
                    // Its reply comes back to success as "createZenDeskTicket".
                    ApiCaller.execute(ticketCall, "mainAPI", "createZenDeskTicket", this);
                    // Submission is tracked when the ticket request is sent, before the server
                    // confirms it.
                    trackSubmitAnalytics();
                }
                break;
            case "createZenDeskTicket":
                ia7 ticketResp = (ia7) result;
                ZendeskTicketResponse ticketStatus = (ZendeskTicketResponse) ticketResp.b;
                // Navigation needs both a body and a ticket inside it; otherwise the form stays
                // open and no message is shown.
                if (ticketStatus != null) {
                    if(ticketStatus.getTicket() != null) {
                        // The ticket is stored before navigating, so observers of
                        // viewModel.ticketData have it before the form is left.
                        viewModel.ticketData.k(ticketStatus.getTicket());
                        activity.navController.d(R.id.action_contactFormFragment_to_contactFormSendFragment,null,null);
                    }
                }
        }
    }

    private void trackSubmitAnalytics() {
        analytics.trackFormSubmit(
                "12",
                "Contáctanos",
                (String) ApiClient.getInstance().baseUrl + "v1/brand/shop/zendesk/ticket/create",
                "Enviar"
        );
    }

    /**
     * Shows the message only; unlike error, nothing is sent to analytics.
     */
    @Override
    public final void failure(String tag,String operationName, String error) {
        activity.showError(error);
    }

    /**
     * Shows the detailed message and records it under the contact-form label.
     */
    @Override
    public final void error(String tag, String encodedError, Object encodedApiCallback, String detailError) {
        activity.showError(detailError);
        analytics.trackError(detailError, "Formulario de Contacto");
    }
}
