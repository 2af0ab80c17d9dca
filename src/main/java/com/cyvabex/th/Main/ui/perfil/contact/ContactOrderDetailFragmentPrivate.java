/*
 * Shows one order's number, date, tracking number and tracking link, and lets the user pick a
 * support topic before going on to write a message. Order data comes from the activity-scoped
 * ContactFragmentViewModel, and a LiveData observer redraws the order fields whenever the order
 * detail changes. onCreateView starts two server calls: one loads the topic list, and one
 * re-fetches the order when an order id is already known. All replies come back through success,
 * which picks a branch by the service name given to APIResponse.callRetrofit. The Next button runs
 * validateTextFields and then the user call, whose reply stores the user and topic in the view
 * model and navigates on.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Orders.OrderDetail;
import com.cyvabex.th.Services.API.Models.ZenDesk.ResponseZenDeskTopics;
import com.cyvabex.th.Services.API.Models.ZenDesk.ResponseZenDeskUser;
import com.cyvabex.th.Services.API.Models.ZenDesk.ZenDeskTopic;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class ContactOrderDetailFragmentPrivate extends Fragment implements APIListener {

    /**
     * Taken from the activity scope, so it is the same instance the other contact screens use. It
     * supplies the order detail and phone number, and it receives the support user and chosen
     * topic.
     */
    ContactFragmentViewModel viewModel;

    AutoCompleteTextView autoCompleteTextView;

    /**
     * The layouts whose errors validateTextFields clears. After onCreateView it holds only
     * textInputLayout4.
     */
    List<TextInputLayout> textInputLayoutList = new ArrayList<>();
    List<TextInputEditText> textInputEditTextList = new ArrayList<>();

    TextInputLayout textInputLayout4;

    /**
     * Holds the loaded topics. onItemClick finds the picked topic here by the clicked item's value.
     */
    List<ZenDeskTopic> itemsTopics = new ArrayList<>();

    TextView noPedido;
    TextView guiaRastreo;
    TextView estatusPedido;
    TextView fechaPedido;

    AnalyticsManager analyticsManager;

    /**
     * Null until the user picks a topic. While it is null, validateTextFields blocks submission,
     * and after the user call succeeds it is copied into the view model.
     */
    ZenDeskTopic selectedTopic;

    ConstraintLayout topNavBar;
    TextView topNavBarTitle;

    public ContactOrderDetailFragmentPrivate() {
        // Required empty public constructor
    }

    /**
     * Set in onCreateView and used later by the API callbacks for navigation and error toasts.
     */
    NavigationActivity navigationActivity;

    public static ContactFormFragment newInstance(String param1, String param2) {
        ContactFormFragment fragment = new ContactFormFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact_order_detail_private, container, false);

        noPedido = view.findViewById(R.id.text_view_2);
        guiaRastreo = view.findViewById(R.id.text_view_4);
        estatusPedido = view.findViewById(R.id.text_view_6);
        fechaPedido = view.findViewById(R.id.text_view_8);

        // Passing the activity, not the fragment, makes the provider return the view model shared
        // by every fragment of that activity.
        if (getActivity() != null) {
            viewModel = new ViewModelProvider(getActivity()).get(ContactFragmentViewModel.class);
        }

        analyticsManager = new AnalyticsManager(requireContext());

        // Bound to the view lifecycle, so the observer stops when the view is destroyed. It fires
        // at once if a value is already set, and again when the order reply replaces the value.
        viewModel.getOrderDetail().observe(getViewLifecycleOwner(), new Observer<OrderDetail>() {
            @Override
            public void onChanged(OrderDetail orderDetail) {
                if (orderDetail != null) {
                    noPedido.setText(orderDetail.getOrderId());
                    // Reformats the creation date from the first pattern, which includes
                    // milliseconds, into the year-month-day display pattern.
                    fechaPedido.setText(BaseActivity.myTools.getFormattedHour(orderDetail.getCreationDate(), "yyyy-MM-dd hh:mm:ss:SSS", "yyyy - MM - dd", ""));
                    // Only the first package's tracking data is shown. If the attachment or
                    // package list is missing or empty, both fields show "-".
                    if(orderDetail.getPackageAttachment() != null && orderDetail.getPackageAttachment().getPackages() != null && !orderDetail.getPackageAttachment().getPackages().isEmpty()) {
                        guiaRastreo.setText(orderDetail.getPackageAttachment().getPackages().get(0).getTrackingNumber());
                        // ORs the underline flag into the existing flags, so the other paint flags
                        // are kept.
                        estatusPedido.setPaintFlags(estatusPedido.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        estatusPedido.setText(getText(R.string.Link_de_rastreo));

                        // The listener captures the orderDetail from this observer call, so each
                        // new value installs a new listener.
                        estatusPedido.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    if(orderDetail.getPackageAttachment().getPackages().get(0).getTrackingUrl().contains("http")) {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(orderDetail.getPackageAttachment().getPackages().get(0).getTrackingUrl()));
                                        startActivity(browserIntent);
                                    } else {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://" + orderDetail.getPackageAttachment().getPackages().get(0).getTrackingUrl()));
                                        startActivity(browserIntent);
                                    }
                                } catch (Exception ex) {

                                }
                            }
                        });
                    } else {
                        guiaRastreo.setText("-");
                        estatusPedido.setText("-");
                    }
                }
            }
        });

        textInputLayout4 = view.findViewById(R.id.textinput_4);
        autoCompleteTextView = view.findViewById(R.id.textinput_4_autocomplete);

        // The fragment instance and its list outlive a destroyed view, for example when coming
        // back from the back stack. Clearing first stops the same layout from being added twice.
        textInputLayoutList.clear();
        textInputLayoutList.add(textInputLayout4);

        autoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Empties the field on focus. Passing false sets the text without running the
                // dropdown filter.
                if (hasFocus) autoCompleteTextView.setText("", false);
            }
        });
        // TYPE_NULL keeps the soft keyboard away, so the field works as a picker only.
        autoCompleteTextView.setInputType(InputType.TYPE_NULL);
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Maps the clicked title back to its topic by comparing values. The titles were
                // built from itemsTopics in the same order. If two topics share a value, the first
                // one is chosen.
                String value = (String) autoCompleteTextView.getAdapter().getItem(position);
                for (ZenDeskTopic t : itemsTopics) {
                    if (value != null && value.equals(t.getValue())) {
                        selectedTopic = t;
                        break;
                    }
                }
                // Shows the chosen topic's value and drops focus, which keeps the focus listener
                // from clearing the text again until the next tap.
                autoCompleteTextView.setText(selectedTopic.getValue());
                autoCompleteTextView.clearFocus();
            }
        });

        /* Setup Top Bar */
        navigationActivity = (NavigationActivity) getActivity();
        topNavBar = view.findViewById(R.id.top_navigation_bar);
        topNavBarTitle = view.findViewById(R.id.top_navigation_bar_title);

        topNavBarTitle.setText(getString(R.string.Contactanos));
        ImageView topNavBarBackIcon = view.findViewById(R.id.top_navigation_bar_back_icon);

        topNavBarBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null) getActivity().onBackPressed();
            }
        });

        // The user call starts only once a topic has been chosen.
        view.findViewById(R.id.btnEditBag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validateTextFields()) {
                    makeCallGerOrCreateUser();
                }
            }
        });

        // Topics are reloaded every time the view is created.
        makeCallTopics();

        // Re-fetches the order for the id already held in the view model. The reply replaces the
        // LiveData value, and that runs the observer again.
        if(viewModel.getOrderDetail() != null && viewModel.getOrderDetail().getValue() != null && viewModel.getOrderDetail().getValue().getOrderId() != null && !viewModel.getOrderDetail().getValue().getOrderId().isEmpty()) {
            getOrderDetail(viewModel.getOrderDetail().getValue().getOrderId());
        }

        // Logs the start of the form together with the endpoint path of the user call made on
        // submit.
        analyticsManager.logFormStart("9", "Tema/Contactanos", Controller.getInstance().ENDPOINT + "v1/tommy/axo/zendesk/user/createorupdate");
        return view;
    }

    /**
     * Clears every listed error first, then requires a topic. With none picked, it flags the topic
     * field, focuses the picker and returns false.
     */
    public boolean validateTextFields() {
        for (TextInputLayout textInputLayout : textInputLayoutList) {
            textInputLayout.setError(null);
        }

        if(selectedTopic == null) {
            textInputLayout4.setError(getString(R.string.textinput_error_required_value));
            autoCompleteTextView.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * The reply is routed to the "getOrdersDetail" branch of success.
     */
    public void getOrderDetail(String detailHash) {
        Call call = Controller.getInstance().mainAPI.getOrderDetail(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "vtex", detailHash);
        APIResponse.callRetrofit(call, "mainAPI", "getOrdersDetail", getContext(), this);
    }

    /**
     * Sends {"user":{"name","email","phone"}}. The name joins first and last name with a space,
     * and the phone gets "+52" prepended, so "1234567890" becomes "+521234567890".
     */
    public void makeCallGerOrCreateUser() {
        JsonObject mainObject = new JsonObject();

        JsonObject user = new JsonObject();
        user.addProperty("name", NavigationActivity.generalManager.getUser().getFirstName() + " " + NavigationActivity.generalManager.getUser().getLastName());
        user.addProperty("email", NavigationActivity.generalManager.getUser().getEmail());
        user.addProperty("phone", "+52" + viewModel.getPhone().getValue());

        mainObject.add("user", user);

        Call call = Controller.getInstance().mainAPI.getOrCreateZenDeskUser(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "axo", mainObject);
        APIResponse.callRetrofit(call, "mainAPI", "getOrCreateZenDeskUser", getContext(), this);
        // Logged as soon as the call is queued, before any reply arrives.
        analyticsManager.logFormSubmit("9", "Tema/Contactanos", Controller.getInstance().ENDPOINT + "v1/tommy/axo/zendesk/user/createorupdate", "Siguiente");
    }

    public void makeCallTopics() {
        Call call = Controller.getInstance().mainAPI.getZenDeskTopics(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "axo", "privado");
        APIResponse.callRetrofit(call, "mainAPI", "getZenDeskTopics", getContext(), this);
    }

    @Override
    public void success(String model, String service, Object data) {
        // Every branch treats data as the Retrofit Response and casts its body to the type that
        // belongs to the service name.
        Response response = (Response) data;
        switch (service) {
            case "getOrCreateZenDeskUser":
                ResponseZenDeskUser zenDeskUser = (ResponseZenDeskUser) response.body();
                if (zenDeskUser != null) {
                    // The user and topic are stored before navigating, so the message screen can
                    // read them from the shared view model.
                    viewModel.setZenDeskUser(zenDeskUser.getUser());
                    viewModel.setZenDeskTopic(selectedTopic);
                    navigationActivity.navController.navigate(R.id.action_contactOrderDetailFragmentPrivate_to_contactMessageFragmentPrivate);
                }
                break;
            case "getZenDeskTopics":
                ResponseZenDeskTopics zenDeskTopics = (ResponseZenDeskTopics) response.body();
                if (zenDeskTopics != null) {
                    // Replaces the list rather than appending to it.
                    itemsTopics.clear();
                    itemsTopics.addAll(zenDeskTopics.getData().getItems());
                    List<String> titles = new ArrayList<String>();
                    for(ZenDeskTopic topic : zenDeskTopics.getData().getItems()) {
                        titles.add(topic.getValue());
                    }
                    // The reply can arrive after the fragment has detached; in that case no
                    // adapter is built.
                    if (getContext() != null) {
                        // Titles are listed in the same order as itemsTopics, which the item-click
                        // lookup depends on.
                        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.fragment_custom_array_adapter, R.id.item, titles);
                        autoCompleteTextView.setAdapter(adapter);
                    }
                }
                break;
            case "getOrdersDetail":
                OrderDetail orderDetail = (OrderDetail)response.body();
                // A null body is stored as well; the observer skips null values.
                viewModel.setOrderDetail(orderDetail);
                Log.d("Test", "test");
                break;
        }
    }

    @Override
    public void error(String model, String service, Object data, String message) {
        // Server error replies are shown as a toast with the server's message.
        navigationActivity.showToastError(message);
    }

    @Override
    public void failure(String model, String service, String error) {
        // Transport failures are shown the same way, using the failure text.
        navigationActivity.showToastError(error);
    }
}
