/*
 * Collects a contact request and turns it into a support ticket through two chained API calls.
 * When the view is created, it prefills name, email and phone from GeneralManager's user, loads
 * the public topic list into a pick-only dropdown and logs a form start. Submitting validates the
 * fields, then asks the API for a user. When that reply arrives, success stores the user in the
 * activity-scoped ContactFragmentViewModel and only then builds and sends the ticket. The ticket
 * reply is stored in the same view model before the app moves to the sent screen, and every reply
 * comes back through the APIListener methods, which switch on the method name.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.ZenDesk.CCS;
import com.cyvabex.th.Services.API.Models.ZenDesk.Comment;
import com.cyvabex.th.Services.API.Models.ZenDesk.CustomField;
import com.cyvabex.th.Services.API.Models.ZenDesk.ResponseTicket;
import com.cyvabex.th.Services.API.Models.ZenDesk.ResponseZenDeskTopics;
import com.cyvabex.th.Services.API.Models.ZenDesk.ResponseZenDeskUser;
import com.cyvabex.th.Services.API.Models.ZenDesk.Ticket;
import com.cyvabex.th.Services.API.Models.ZenDesk.ZenDeskTopic;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ContactFormFragment extends Fragment implements APIListener {

    GeneralManager generalManager;
    AnalyticsManager analyticsManager;

    NavigationActivity navigationActivity;
    /**
     * Taken from the activity's ViewModelProvider, so the user and ticket it holds belong to the
     * activity and are shared with any fragment that asks the same activity for this class.
     */
    ContactFragmentViewModel viewModel;

    TextInputEditText textInputEditText1;
    TextInputEditText textInputEditText2;
    TextInputEditText textInputEditText3;
    TextInputEditText textInputEditText5;
    TextInputEditText textInputEditText6;
    AutoCompleteTextView autoCompleteTextView;
    ConstraintLayout topNavBar;
    TextView topNavBarTitle;

    EditText comment;

    TextInputLayout textInputLayout1;
    TextInputLayout textInputLayout2;
    TextInputLayout textInputLayout3;
    TextInputLayout textInputLayout4;
    TextInputLayout textInputLayout5;
    TextInputLayout textInputLayout6;

    /**
     * validateTextFields clears the error on each layout in this list before it checks again.
     */
    List<TextInputLayout> textInputLayoutList = new ArrayList<>();
    List<TextInputEditText> textInputEditTextList = new ArrayList<>();

    /**
     * Set only by a dropdown pick. Validation rejects a submit while it is null, and the ticket
     * call reads its tag and value.
     */
    ZenDeskTopic selectedTopic;

    /**
     * Holds the loaded topics. onItemClick finds the picked topic here by the clicked item's value.
     */
    List<ZenDeskTopic> itemsTopics = new ArrayList<>();


    public ContactFormFragment() {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_contact_form, container, false);
        generalManager = GeneralManager.getInstance();
        analyticsManager = new AnalyticsManager(requireContext());

        if (getActivity() != null) {
            viewModel = new ViewModelProvider(getActivity()).get(ContactFragmentViewModel.class);
        }
        viewModel.getZenDeskUser().observe(getViewLifecycleOwner(), new Observer<ResponseZenDeskUser.ZenDeskUser>() {
            @Override
            public void onChanged(ResponseZenDeskUser.ZenDeskUser zenDeskUser) {

            }
        });

        comment=root.findViewById(R.id.editTextTextMultiLine);
        textInputLayout1 = root.findViewById(R.id.tilSearchStore);
        textInputLayout2 = root.findViewById(R.id.textinput_2);
        textInputLayout4 = root.findViewById(R.id.textinput_4);
        textInputLayout5 = root.findViewById(R.id.textinput_5);
        textInputLayout6 = root.findViewById(R.id.textinput_6);

        textInputEditText1 = root.findViewById(R.id.textinput_1_edittext);
        textInputEditText2 = root.findViewById(R.id.textinput_2_edittext);
        textInputEditText5 = root.findViewById(R.id.textinput_5_edittext);
        textInputEditText6 = root.findViewById(R.id.textinput_6_edittext);

        autoCompleteTextView = root.findViewById(R.id.textinput_4_autocomplete);

        textInputEditTextList.add(textInputEditText1);
        textInputEditTextList.add(textInputEditText2);
        textInputEditTextList.add(textInputEditText5);
        textInputEditTextList.add(textInputEditText6);

        // Cleared first because the fragment instance, and so this list, can outlive its view;
        // without it a recreated view would add its layouts next to the old ones.
        textInputLayoutList.clear();
        textInputLayoutList.add(textInputLayout1);
        textInputLayoutList.add(textInputLayout2);
        textInputLayoutList.add(textInputLayout4);
        textInputLayoutList.add(textInputLayout5);
        textInputLayoutList.add(textInputLayout6);

        root.findViewById(R.id.top_navigation_bar_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContactFormFragment.this.getActivity() != null) {
                    ContactFormFragment.this.getActivity().onBackPressed();
                }
            }
        });


        // Runs after the fields are found, since it writes into them. It returns at once when
        // there is no user, leaving the fields as they are.
        updateFields();

        autoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // The false argument sets the text without running the adapter's filter.
                    // selectedTopic is not reset here, so an earlier pick still passes validation
                    // even while the box shows nothing.
                    autoCompleteTextView.setText("", false);
                }
            }
        });
        // TYPE_NULL keeps the soft keyboard from typing into the box, so a topic can only come
        // from the list.
        autoCompleteTextView.setInputType(InputType.TYPE_NULL);

        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes the adapter's current (possibly filtered) items, so the text is read
                // from the adapter itself.
                String value = (String) autoCompleteTextView.getAdapter().getItem(position);
                // Matches by text, so when two topics share a value, the first one in itemsTopics
                // is chosen.
                for (ZenDeskTopic t : itemsTopics) {
                    if (value != null && value.equals(t.getValue())) {
                        selectedTopic = t;
                        break;
                    }
                }
                // Writes the matched topic's text back and drops focus, so coming back to the box
                // fires the focus listener that clears it.
                autoCompleteTextView.setText(selectedTopic.getValue());
                autoCompleteTextView.clearFocus();

            }
        });

        navigationActivity = (NavigationActivity) getActivity();
        topNavBar = root.findViewById(R.id.top_navigation_bar);
        topNavBarTitle = root.findViewById(R.id.top_navigation_bar_title);

        topNavBarTitle.setText(getText(R.string.Contactanos));


        root.findViewById(R.id.btnEditBag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a fully valid form starts the chain. The ticket is never sent from here; it
                // waits for the user reply in success.
                if (validateTextFields()) {
                    makeCallGerOrCreateUser();
                }
            }
        });

        // Topics load each time the view is created. Until the reply arrives the dropdown has no
        // adapter, so nothing can be picked.
        makeCallTopics();


        // Logs the start with the same form id, name and endpoint string that logFormSubmit uses
        // when the ticket is sent.
        analyticsManager.logFormStart("12","Contáctanos" , Controller.getInstance().ENDPOINT+"v1/tommy/axo/zendesk/ticket/create");

        return root;
    }

    /**
     * Clears all earlier errors, then checks in this order and stops at the first failure, setting
     * its error and focus: first name, email present, email format, last name, phone present,
     * phone format, topic picked, comment. It returns true only when all of them pass. For
     * example, a blank last name together with a bad email shows only the email error.
     */
    public boolean validateTextFields() {

        for (TextInputLayout v : textInputLayoutList) {
            v.setError(null);
        }
        comment.setError(null);

        // The first-name check is skipped, not failed, when the fragment has no context, because
        // the error icon needs one.
        if (textInputEditText1.getText() != null && getContext() != null) {
            if (textInputEditText1.getText().toString().isEmpty()) {
                textInputLayout1.setError(getString(R.string.textinput_error_required_value));
                textInputLayout1.setErrorIconDrawable(getContext().getDrawable(R.drawable.icon_input_error));
                textInputEditText1.requestFocus();
                return false;
            }
        }

        if (textInputEditText2.getText() != null) {
            if (textInputEditText2.getText().toString().isEmpty()) {
                textInputLayout2.setError(getString(R.string.textinput_error_required_value));
                textInputEditText2.requestFocus();
                return false;
            }
        }

        // The format check comes after the empty check, so an empty field shows the required-value
        // error rather than the format error.
        if (!BaseActivity.myTools.validateEmail(textInputEditText2.getText().toString())) {
            textInputLayout2.setError(getString(R.string.textinput_error_invalid_email));
            textInputEditText2.requestFocus();
            return false;
        }


        if (textInputEditText5.getText() != null) {
            if (textInputEditText5.getText().toString().isEmpty()) {
                textInputLayout5.setError(getString(R.string.textinput_error_required_value));
                textInputEditText5.requestFocus();
                return false;
            }
        }
        if (textInputEditText6.getText() != null) {
            if (textInputEditText6.getText().toString().isEmpty()) {
                textInputLayout6.setError(getString(R.string.textinput_error_required_value));
                textInputEditText6.requestFocus();
                return false;
            }
        }

        if (!BaseActivity.myTools.validatePhone(textInputEditText6.getText().toString())) {
            textInputLayout6.setError(getString(R.string.textinput_error_invalid_phone));
            textInputLayout6.requestFocus();
            return false;
        }


        // The topic is checked through selectedTopic, not the box's text, so cleared text does not
        // matter here.
        if (selectedTopic == null) {
            textInputLayout4.setError(getString(R.string.textinput_error_required_value));
            autoCompleteTextView.requestFocus();
            return false;
        }

        if (comment.getText().toString().isEmpty()) {
            comment.setError(getString(R.string.textinput_error_required_value));
            comment.requestFocus();
            return false;
        }

        return true;
    }


    /**
     * Prefills from GeneralManager's user and skips each null or empty value, so existing text is
     * not wiped. The mobile phone wins over the home phone. Every "+52" in the number is removed
     * because both send calls add it back; for example, "+525512345678" shows as "5512345678" and
     * is sent again as "+525512345678".
     */
    public void updateFields() {

        if (generalManager.getUser() == null) return;

        if (generalManager.getUser().getFirstName() != null && !generalManager.getUser().getFirstName().isEmpty()) {
            textInputEditText1.setText(generalManager.getUser().getFirstName());
        }
        if (generalManager.getUser().getEmail() != null && !generalManager.getUser().getEmail().isEmpty()) {
            textInputEditText2.setText(generalManager.getUser().getEmail());
        }
        if (generalManager.getUser().getLastName() != null && !generalManager.getUser().getLastName().isEmpty()) {
            textInputEditText5.setText(generalManager.getUser().getLastName());
        }
        if (generalManager.getUser().getPhone() != null && !generalManager.getUser().getPhone().isEmpty()) {
            String phone = generalManager.getUser().getPhone().replace("+52", "");
            textInputEditText6.setText(phone);
        } else {
            if (generalManager.getUser().getHomePhone() != null && !generalManager.getUser().getHomePhone().isEmpty()) {
                String phone = generalManager.getUser().getHomePhone().replace("+52", "");
                textInputEditText6.setText(phone);
            }
        }
    }


    /**
     * Must run only after success has stored a user in the view model, since both user-id
     * arguments read it. Custom fields carry the topic tag, first and last name joined by a space,
     * the phone with +52 and a fixed platform label, each under a fixed numeric id. The ticket
     * gets the topic's value, the comment text, a fixed id, these fields, the user's ID twice and
     * the cc list.
     */
    public void makeCallCreateTicket() {

        JsonObject body = new JsonObject();


        List<CustomField> customFields = new ArrayList<>();

        customFields.add(new CustomField(360050400634L, selectedTopic.getTag()));
        customFields.add(new CustomField(360046153974L, textInputEditText1.getText().toString() + " " + textInputEditText5.getText().toString()));
        customFields.add(new CustomField(360046154174L, "+52" + textInputEditText6.getText().toString()));
        customFields.add(new CustomField(360051367753L, "App Android"));


        List<CCS> ccs = new ArrayList<>();

        ccs.add(new CCS(1516568987901L, "put"));


        Ticket ticket = new Ticket(selectedTopic.getValue(),
                new Comment(comment.getText().toString()),
                360004208694L,
                customFields,
                viewModel.getZenDeskUser().getValue().getID(),
                viewModel.getZenDeskUser().getValue().getID(), ccs);

        // Gson serializes the Ticket model as the value of a top-level "ticket" key.
        body.add("ticket", new Gson().toJsonTree(ticket));

        Call<ResponseTicket> call = Controller.getInstance().mainAPI
                .createZenDeskTicket(generalManager.getVersion(),
                        generalManager.getStoreKey(),
                        "axo",
                        body);
        // The reply comes back to success, error or failure under the method name
        // createZenDeskTicket.
        APIResponse.callRetrofit(call, "mainAPI", "createZenDeskTicket", getContext(), ContactFormFragment.this);
        // Logged on every send attempt, whatever the reply turns out to be.
        analyticsManager.logFormSubmit("12","Contáctanos" , Controller.getInstance().ENDPOINT+"v1/tommy/axo/zendesk/ticket/create" , "Enviar");

    }

    /**
     * Sends {"user": {name, email, phone}}, all from the form; the phone gets +52 added.
     */
    public void makeCallGerOrCreateUser() {

        JsonObject body = new JsonObject();

        JsonObject user = new JsonObject();

        // First and last name are joined with one space, the same way the ticket's name field is
        // built.
        user.addProperty("name", textInputEditText1.getText().toString() + " " + textInputEditText5.getText().toString());
        user.addProperty("email", textInputEditText2.getText().toString());
        user.addProperty("phone", "+52" + textInputEditText6.getText().toString());

        body.add("user", user);

        Call<ResponseZenDeskUser> call = Controller.getInstance().mainAPI
                .getOrCreateZenDeskUser(generalManager.getVersion(),
                        generalManager.getStoreKey(),
                        "axo",
                        body);
        // A successful reply makes success call makeCallCreateTicket; an error or failure ends the
        // chain with a toast and no ticket.
        APIResponse.callRetrofit(call, "mainAPI", "getOrCreateZenDeskUser", getContext(), ContactFormFragment.this);

    }

    public void makeCallTopics() {

        Call<ResponseZenDeskTopics> call = Controller.getInstance().mainAPI
                .getZenDeskTopics(generalManager.getVersion(),
                        generalManager.getStoreKey(),
                        "axo",
                        "publico");
        APIResponse.callRetrofit(call, "mainAPI", "getZenDeskTopics", getContext(), ContactFormFragment.this);

    }

    @Override
    public void success(String tag, String method, Object response) {
        response = (Response) response;
        // Dispatch is by the method name string given to callRetrofit, so those strings must match
        // these case labels exactly.
        switch (method) {
            case "createZenDeskTicket":

                ResponseTicket responseTicket = ((Response<ResponseTicket>) response).body();

                // Navigation happens only when both the body and its ticket are present; otherwise
                // the form stays on screen with no message.
                if (responseTicket != null) {
                    if (responseTicket.getTicket() != null) {
                        // Stored before navigating, so the ticket is already in the shared view
                        // model when the next screen opens.
                        viewModel.setTicket(responseTicket.getTicket());
                        navigationActivity.navController.navigate(R.id.action_contactFormFragment_to_contactFormSendFragment);
                    }
                }

                break;

            case "getZenDeskTopics":

                ResponseZenDeskTopics responseZenDeskTopics = ((Response<ResponseZenDeskTopics>) response).body();

                if (responseZenDeskTopics != null) {
                    // Cleared and refilled, so a repeated load replaces the list instead of adding
                    // to it.
                    itemsTopics.clear();
                    itemsTopics.addAll(responseZenDeskTopics.getData().getItems());
                }

                List<String> items = new ArrayList<>();
                if (responseZenDeskTopics != null) {
                    // One text per topic of the same response; onItemClick finds the topic by its
                    // text.
                    for (ZenDeskTopic t : responseZenDeskTopics.getData().getItems()) {
                        items.add(t.getValue());
                    }
                }

                // When the fragment has lost its context, the adapter is not set, though
                // itemsTopics has already been updated.
                if (getContext() == null) {
                    break;
                }

                // Each row uses the custom layout, with its item TextView holding the topic text.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                        R.layout.fragment_custom_array_adapter,
                        R.id.item, items);


                // An empty or null reply still sets an adapter, just with no rows.
                autoCompleteTextView.setAdapter(adapter);


                break;

            case "getOrCreateZenDeskUser":

                ResponseZenDeskUser responseZenDeskUser = ((Response<ResponseZenDeskUser>) response).body();

                if (responseZenDeskUser != null) {
                    // Stored before makeCallCreateTicket, which reads the user's ID from the view
                    // model.
                    viewModel.setZenDeskUser(responseZenDeskUser.getUser());
                    makeCallCreateTicket();

                }

                break;

        }
    }

    @Override
    public void error(String tag, String method, Object response, String message) {
        // Unlike failure, error also logs the message to analytics under the form's name.
        navigationActivity.showToastError(message);
        analyticsManager.logErrorMesage(message, "Formulario de Contacto");
    }

    @Override
    public void failure(String tag, String method, String message) {
        navigationActivity.showToastError(message);
    }
}
