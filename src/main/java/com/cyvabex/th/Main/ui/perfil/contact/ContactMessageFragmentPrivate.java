/*
 * Builds a private contact form tied to one of the user's orders and submits it as a support
 * ticket. The ticket type comes from the topic held in the shared ContactFragmentViewModel.
 * updateLayoutByTicketType uses that type to show a product list, the CFDI and RFC inputs for
 * "Factura", or only the comment box. On creation the fragment requests the orders list. Choosing
 * an order requests its detail, which success stores back in the view model, and the observer then
 * fills the order summary and product list. Pressing send runs validateTextFields and, if it
 * passes, makeCallCreateTicket builds the ticket body from the view model, the selected order and
 * the checked items, with every reply returning through success, error or failure keyed by request
 * name.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Orders.OrderDetail;
import com.cyvabex.th.Services.API.Models.Orders.ResponseGetOrders;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.API.Models.User.Address;
import com.cyvabex.th.Services.API.Models.ZenDesk.CCS;
import com.cyvabex.th.Services.API.Models.ZenDesk.Comment;
import com.cyvabex.th.Services.API.Models.ZenDesk.CustomField;
import com.cyvabex.th.Services.API.Models.ZenDesk.ResponseCFDITopics;
import com.cyvabex.th.Services.API.Models.ZenDesk.ResponseTicket;
import com.cyvabex.th.Services.API.Models.ZenDesk.Ticket;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as the APIListener for every request it makes and as the product adapter's callback target.
 * Its fields hold view references plus the state shared between those callbacks.
 */
public class ContactMessageFragmentPrivate extends Fragment implements APIListener, ContactPrivateProductRecyclerViewAdapter.AdapterInterface {
    AnalyticsManager analyticsManager;
    NavigationActivity navigationActivity;
    ProgressBar progressBar;
    TextView textProductos;
    Context context;
    ContactFragmentViewModel viewModel;
    EditText comment;
    TextView commentBoxTitle;
    ConstraintLayout topNavBar, layoutSelectAll;
    TextView topNavBarTitle, noPedido, guiaRastreo, estatusPedido, fechaPedido;
    /**
     * Holds the three layouts whose errors validateTextFields clears before each check.
     * onCreateView clears it before filling it, so a recreated view does not append duplicates.
     */
    List<TextInputLayout> textInputLayoutList = new ArrayList<>();
    List<TextInputEditText> textInputEditTextList = new ArrayList<>();
    /**
     * Orders from the last getOrders reply. The order picker looks up the clicked id here to set
     * selectedOrder.
     */
    List<OrderDetail> listOrders = new ArrayList<>();
    /**
     * Topic value read from the view model in onCreateView. It picks the layout branch, the
     * validation rules and the product line format. It stays empty when no topic is set, which
     * falls to the default layout.
     */
    String ticketType = "";

    AutoCompleteTextView autoCompleteTextView, autoCompleteTextViewCFDI;
    TextInputLayout textInputLayout4, textInputLayoutCFDI, textInputLayoutRFC;
    TextInputEditText textInputRFC;
    /**
     * Order chosen in the picker, or preselected when it matches the view model's order detail.
     * Validation fails while it is null.
     */
    OrderDetail selectedOrder;
    /**
     * After a pick this holds the topic value, a space and the topic text, so value V and text X
     * give "V X". It stays just the text if no stored topic text matches.
     */
    String selectedCDFI = "";
    ArrayAdapter cfdiAdapter;

    List<String> listCFDI = new ArrayList<>();
    /**
     * All topics from the last reply, disabled ones included. They are used to map a picked text
     * back to its value.
     */
    List<ResponseCFDITopics.CFDITopic> listCFDITopics = new ArrayList<>();
    CheckBox checkBoxSelectAll;

    ContactPrivateProductRecyclerViewAdapter mAdapter;
    RecyclerView recyclerView;

    /**
     * Backs the product adapter. updateList changes it in place, so the adapter built over this
     * same list sees the new items.
     */
    List<Item> mList = new ArrayList<>();

    /**
     * Set per ticket type. When true, the select-all row stays hidden whatever the item count.
     */
    Boolean hideSelectAll = false;

    public ContactMessageFragmentPrivate() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact_message_private, container, false);
        noPedido = view.findViewById(R.id.text_view_2);
        guiaRastreo = view.findViewById(R.id.text_view_4);
        estatusPedido = view.findViewById(R.id.text_view_6);
        fechaPedido = view.findViewById(R.id.text_view_8);
        commentBoxTitle = view.findViewById(R.id.textView18);
        checkBoxSelectAll = view.findViewById(R.id.checkbox_select_all);
        layoutSelectAll = view.findViewById(R.id.layout_select_all);
        recyclerView = view.findViewById(R.id.product_recycler_view);
        textProductos = view.findViewById(R.id.textViewProductos);

        analyticsManager = new AnalyticsManager(requireContext());

        if (getActivity() != null)
        {
            viewModel = new ViewModelProvider(getActivity()).get(ContactFragmentViewModel.class);
        }

        // Fires when the view model's order detail changes, including the value that success
        // stores for getOrdersDetail. Null values are ignored, so the summary keeps its last
        // content.
        viewModel.getOrderDetail().observe(getViewLifecycleOwner(), new Observer<OrderDetail>() {
            @Override
            public void onChanged(final OrderDetail orderDetail) {
                if (orderDetail != null)
                {
                    noPedido.setText(orderDetail.getOrderId());
                    fechaPedido.setText(BaseActivity.myTools.getFormattedHour(orderDetail.getCreationDate(), "yyyy-MM-dd hh:mm:ss:SSS", "yyyy - MM - dd", ""));

                    // If the box was checked, unchecking it fires the select-all listener, which
                    // clears the checks on the items still in mList before they are replaced.
                    checkBoxSelectAll.setChecked(false);
                    // Only the first package is used for tracking. Without any package, both
                    // fields show a dash.
                    if (orderDetail.getPackageAttachment() != null && orderDetail.getPackageAttachment().getPackages() != null && !orderDetail.getPackageAttachment().getPackages().isEmpty())
                    {
                        guiaRastreo.setText(orderDetail.getPackageAttachment().getPackages().get(0).getTrackingNumber());
                        estatusPedido.setPaintFlags(estatusPedido.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        estatusPedido.setText(R.string.Link_de_rastreo);
                        estatusPedido.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    if (orderDetail.getPackageAttachment().getPackages().get(0).getTrackingUrl().contains("http"))
                                    {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(orderDetail.getPackageAttachment().getPackages().get(0).getTrackingUrl()));
                                        startActivity(browserIntent);
                                    }
                                    else
                                    {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://" + orderDetail.getPackageAttachment().getPackages().get(0).getTrackingUrl()));
                                        startActivity(browserIntent);
                                    }
                                }catch (Exception e)
                                {

                                }
                            }
                        });
                    }
                    else
                    {
                        guiaRastreo.setText("-");
                        estatusPedido.setText("-");
                    }

                    // Any exception from updateList, for example when the detail has no item list,
                    // is caught so the rest of the summary stays shown.
                    try {
                        updateList(orderDetail.getItems());
                    }catch (Exception e)
                    {

                    }
                }
            }
        });

        // The spinner uses the DoubleBounce drawable. getOrders shows it, and the getOrders reply,
        // error or failure hides it.
        progressBar = view.findViewById(R.id.progress);
        DoubleBounce doubleBounce = new DoubleBounce();
        progressBar.setIndeterminateDrawable(doubleBounce);

        comment = view.findViewById(R.id.editTextTextMultiLine);
        context = view.getContext();

        textInputLayout4 = view.findViewById(R.id.textinput_4);
        autoCompleteTextView = view.findViewById(R.id.textinput_4_autocomplete);

        textInputLayoutRFC = view.findViewById(R.id.tilRFC);
        textInputRFC = view.findViewById(R.id.textinput_rfc);

        textInputLayoutCFDI = view.findViewById(R.id.textinput_CFDI);
        autoCompleteTextViewCFDI = view.findViewById(R.id.autocomplete_CFDI);

        textInputLayoutList.clear();
        textInputLayoutList.add(textInputLayout4);
        textInputLayoutList.add(textInputLayoutRFC);
        textInputLayoutList.add(textInputLayoutCFDI);

        // TYPE_NULL keeps the keyboard from editing, so the field works only as a pick list.
        autoCompleteTextViewCFDI.setInputType(InputType.TYPE_NULL);
        autoCompleteTextViewCFDI.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                {
                    // Setting text with filter false empties the field without triggering a filter
                    // pass on the dropdown.
                    autoCompleteTextViewCFDI.setText("", false);
                }
            }
        });
        autoCompleteTextViewCFDI.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes the adapter's current (possibly filtered) topic texts, so the text is
                // read from the adapter itself.
                selectedCDFI = (String) autoCompleteTextViewCFDI.getAdapter().getItem(position);
                autoCompleteTextViewCFDI.setText(selectedCDFI);
                // The picked text is compared against every stored topic, and the first match
                // prefixes its value.
                try {
                    for (ResponseCFDITopics.CFDITopic topic: listCFDITopics)
                    {
                        if (topic.getText().equals(selectedCDFI))
                        {
                            selectedCDFI = topic.getValue() + " " + selectedCDFI;
                            break;
                        }
                    }
                }catch (Exception e)
                {

                }

                // Dropping focus means the next tap focuses the field again, and the focus
                // listener clears it.
                autoCompleteTextViewCFDI.clearFocus();
            }
        });

        checkBoxSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            // Select or deselect every product at once
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This is skipped while there are no items or no adapter, which is the case for
                // the Factura and default layouts.
                if (mList != null && !mList.isEmpty() && mAdapter != null) {
                    mAdapter.modifyAll(isChecked);
                }
            }
        });

        autoCompleteTextView.setInputType(InputType.TYPE_NULL);
        autoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                {
                    autoCompleteTextView.setText("", false);
                }
            }
        });
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes the adapter's current (possibly filtered) ids, so the order
                // is found in listOrders by the clicked id.
                String orderId = (String) autoCompleteTextView.getAdapter().getItem(position);
                for (OrderDetail order : listOrders) {
                    if (orderId != null && orderId.equals(order.getOrderId())) {
                        selectedOrder = order;
                        break;
                    }
                }
                // Requests the chosen order's detail. The reply reaches success under the name
                // getOrdersDetail and is pushed into the view model, which drives the observer
                // above.
                getOrderDetail();
                autoCompleteTextView.setText(selectedOrder.getOrderId());
                autoCompleteTextView.clearFocus();
            }
        });


        navigationActivity = (NavigationActivity) getActivity();

        topNavBar = view.findViewById(R.id.top_navigation_bar);
        topNavBarTitle = view.findViewById(R.id.top_navigation_bar_title);

        // The topic must be read here, before updateLayoutByTicketType, because that switch and
        // the later validation both use ticketType.
        if (viewModel.getZenDeskTopic().getValue() != null)
        {
            ticketType = viewModel.getZenDeskTopic().getValue().getValue();
        }

        topNavBarTitle.setText(ticketType);


        ImageView backButton = view.findViewById(R.id.top_navigation_bar_back_icon);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null)
                {
                    getActivity().onBackPressed();
                }
            }
        });

        // Sending is gated by validateTextFields, which stops at the first failing field and
        // focuses it.
        View send = view.findViewById(R.id.btnEditBag);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateTextFields())
                {
                    makeCallCreateTicket();
                }
            }
        });

        // This must run before any order detail arrives. It creates mAdapter for the product
        // ticket types, and updateList calls notifyDataSetChanged on it.
        updateLayoutByTicketType();

        getOrders();

        // Form start is logged with the same form id, name and endpoint that makeCallCreateTicket
        // uses when logging the submit.
        analyticsManager.logFormStart("11", "Estatus de mi pedido", Controller.getInstance().ENDPOINT + "v1/tommy/axo/zendesk/ticket/create");
        return view;
    }

    /**
     * Replaces the product items. The select-all row shows only for more than one item when the
     * ticket type allows it, so two items under Devoluciones show it and one item hides it.
     */
    public void updateList(List<Item> list)
    {
        mList.clear();
        mList.addAll(list);
        if (!hideSelectAll && mList.size() > 1)
        {
            layoutSelectAll.setVisibility(View.VISIBLE);
        }
        else
        {
            layoutSelectAll.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the enabled topic texts and installs a new adapter over listCFDI, so the dropdown
     * offers exactly that list.
     */
    public void updateCFDIList(List<String> list)
    {
        listCFDI.clear();
        listCFDI.addAll(list);

        cfdiAdapter = new ArrayAdapter<>(getContext(), R.layout.catalogue_item, listCFDI);
        autoCompleteTextViewCFDI.setAdapter(cfdiAdapter);
    }

    /**
     * Clears all errors, then checks in order that an order is chosen and the comment is not
     * empty. For Factura only, it also checks for a picked CFDI, a non-empty RFC and an RFC that
     * MyTools.validateRFC accepts. It returns false at the first failure after setting its error
     * and focusing that field. The RFC errors are set on the edit text, not on its layout.
     */
    public boolean validateTextFields()
    {
        for (TextInputLayout textInputLayout : textInputLayoutList)
        {
            textInputLayout.setError(null);
        }

        comment.setError(null);

        if (selectedOrder == null)
        {
            textInputLayout4.setError(getString(R.string.textinput_error_required_value));
            autoCompleteTextView.requestFocus();
            return false;
        }

        if (comment.getText().toString().isEmpty())
        {
            comment.setError(getString(R.string.textinput_error_required_value));
            comment.requestFocus();
            return false;
        }

        if (ticketType.equals("Factura") )
        {
            if (selectedCDFI == null || selectedCDFI.equals(""))
            {
                textInputLayoutCFDI.setError(getString(R.string.textinput_error_required_value));
                autoCompleteTextViewCFDI.requestFocus();
                return false;
            }

            if (textInputRFC.getText().toString().isEmpty())
            {
                textInputRFC.setError(getString(R.string.textinput_error_required_value));
                textInputRFC.requestFocus();
                return false;
            }

            if (!MyTools.validateRFC(textInputRFC.getText().toString()))
            {
                textInputRFC.setError(getString(R.string.textinput_error_invalid_rfc));
                textInputRFC.requestFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * Faltantes, Pedido incompleto and Productos dañados share one layout: the product list is
     * shown and the adapter is built with false as its last argument. Devoluciones differs only by
     * passing true. Factura requests the CFDI topics, hides the product heading, shows the CFDI
     * and RFC inputs and, like the default branch, builds no adapter. Matching uses exact strings,
     * so any other value takes the default branch.
     */
    public void updateLayoutByTicketType()
    {
        switch (ticketType)
        {
            case "Faltantes":
                hideSelectAll = false;
                commentBoxTitle.setText(R.string.Msj_atencion_clientes);
                textProductos.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                mAdapter = new ContactPrivateProductRecyclerViewAdapter(mList, getContext(), ContactMessageFragmentPrivate.this, false);
                recyclerView.setAdapter(mAdapter);
                break;

            case "Devoluciones":
                hideSelectAll = false;
                commentBoxTitle.setText(R.string.Msj_atencion_clientes);
                textProductos.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                mAdapter = new ContactPrivateProductRecyclerViewAdapter(mList, getContext(), ContactMessageFragmentPrivate.this, true);
                recyclerView.setAdapter(mAdapter);
                break;

            case "Factura":
                getCFDITopics();
                hideSelectAll = true;
                textProductos.setVisibility(View.GONE);
                commentBoxTitle.setText(R.string.Domicilio_fiscal);
                textInputLayoutCFDI.setVisibility(View.VISIBLE);
                textInputLayoutRFC.setVisibility(View.VISIBLE);
                autoCompleteTextViewCFDI.setVisibility(View.VISIBLE);
                break;

            case "Pedido incompleto":
                hideSelectAll = false;
                commentBoxTitle.setText(R.string.Msj_atencion_clientes);
                textProductos.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                mAdapter = new ContactPrivateProductRecyclerViewAdapter(mList, getContext(), ContactMessageFragmentPrivate.this, false);
                recyclerView.setAdapter(mAdapter);
                break;

            case "Productos dañados":
                hideSelectAll = false;
                commentBoxTitle.setText(R.string.Msj_atencion_clientes);
                textProductos.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                mAdapter = new ContactPrivateProductRecyclerViewAdapter(mList, getContext(), ContactMessageFragmentPrivate.this, false);
                recyclerView.setAdapter(mAdapter);
                break;

            default:
                hideSelectAll = true;
                commentBoxTitle.setText(R.string.Msj_atencion_clientes);
                textProductos.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Requests the first page of up to 30 orders and shows the progress spinner.
     */
    public void getOrders()
    {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page",1);
        jsonObject.addProperty("per_page", 30);

        NavigationActivity.myTools.showProgress(getActivity(), progressBar);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getOrders(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(),"vtex", jsonObject),"mainAPI", "getOrders", getContext(), this);
    }

    /**
     * Builds a list of custom fields, each an id with a value, and wraps them with the comment
     * into a ticket sent in the body under the key ticket.
     */
    public void makeCallCreateTicket()
    {
        JsonObject jsonObject = new JsonObject();

        String products = "";

        List<CustomField> customFields = new ArrayList<>();
        // These five fields, including the user's full name and the phone from the view model, are
        // added only when a topic is set.
        if (viewModel.getZenDeskTopic().getValue() != null)
        {
            String tag = viewModel.getZenDeskTopic().getValue().getTag();
            customFields.add(new CustomField(360051610433L, tag));
            customFields.add(new CustomField(360050400634L, tag));
            customFields.add(new CustomField(360046153974L, BaseActivity.generalManager.getUser().getFirstName() + " " + BaseActivity.generalManager.getUser().getLastName()));
            customFields.add(new CustomField(360046154174L, "+52" + viewModel.getPhone().getValue()));
            customFields.add(new CustomField(360051367753L, "App Android"));
        }

        // Each lookup below is guarded on its own. A null link or empty list anywhere in a chain
        // leaves just that field out, and the others are still sent.
        try
        {
            customFields.add(new CustomField(360023258294L, selectedOrder.getOrderId()));
        }catch (Exception e)
        {

        }

        if (viewModel.getOrderDetail().getValue() != null)
        {
            try {
                customFields.add(new CustomField(360046154194L, BaseActivity.myTools.getFormattedHour(viewModel.getOrderDetail().getValue().getCreationDate(), "yyyy-MM-dd hh:mm:ss:SSS", "dd/MM/yyyy", "") ));
            }catch (Exception e)
            {

            }
            try {
                customFields.add(new CustomField(360050766613L, viewModel.getOrderDetail().getValue().getSequence()));
            }catch (Exception e)
            {

            }
            try {
                customFields.add(new CustomField(360049794474L, viewModel.getOrderDetail().getValue().getPaymentData().getTransactions().get(0).getPayments().get(0).getTid()));
            }catch (Exception e)
            {

            }
            try {
                // Address parts are joined with slashes, and each null part appears as the text
                // null, which replace turns into a space. For example, First/Last/Street/12/null/…
                // becomes First/Last/Street/12/ /….
                Address address = viewModel.getOrderDetail().getValue().getShippingData().getAddress();
                String _Address = BaseActivity.generalManager.getUser().getFirstName() + "/" + BaseActivity.generalManager.getUser().getLastName() + "/" + address.getStreet() + "/" + address.getNumber() + "/" + address.getComplement() + "/" + address.getNeighborhood() + "/" + address.getCity() + "/" + address.getState() + "/" + address.getPostalCode();
                _Address = _Address.replace("null", " ");
                customFields.add(new CustomField(360050650494L, _Address) );
            }catch (Exception e)
            {

            }
            try {
                // Builds one line per checked item as id,quantity,name, adding ,reason for
                // Devoluciones, and joins the lines with CRLF. The id falls back to the product
                // reference when the ref id is empty. For example, ref id "", reference P9,
                // quantity 2, name Shirt and reason Size give P9,2,Shirt,Size.
                for (Item item : mList)
                {
                    if (item.getSelected() != null && item.getSelected())
                    {
                        String prodId =  item.getRefId();
                        if (prodId.isEmpty())
                        {
                            prodId = item.getProductReference();
                        }

                        if (ticketType.equals("Devoluciones"))
                        {
                            if (products.isEmpty())
                            {
                                products = prodId + "," + item.getSelectedQuantity() + "," + item.getName() + "," + item.getSelectedReason();
                            }
                            else
                            {
                                products = products + "\r\n" + prodId + "," + item.getSelectedQuantity() + "," + item.getName() + "," + item.getSelectedReason();
                            }
                        }
                        else
                        {
                            if (products.isEmpty())
                            {
                                products = prodId + "," + item.getSelectedQuantity() + "," + item.getName();
                            }
                            else
                            {
                                products = products + "\r\n" + prodId + "," + item.getSelectedQuantity() + "," + item.getName();
                            }
                        }
                    }
                }
                // The products field is left out when nothing is checked.
                if (!products.isEmpty())
                {
                    customFields.add(new CustomField(360051780733L, products) );
                }
            }catch (Exception e)
            {

            }
            try {
                customFields.add(new CustomField(360050650574L, viewModel.getOrderDetail().getValue().getShippingData().getAddress().getState()) );
            }catch (Exception e)
            {

            }
            try {
                customFields.add(new CustomField(360051605753L, viewModel.getOrderDetail().getValue().getPackageAttachment().getPackages().get(0).getInvoiceNumber()) );
            }catch (Exception e)
            {

            }

            // Factura adds the picked CFDI string, a field holding a single space, the RFC text,
            // and the comment followed by the shipping postal code.
            if (ticketType.equals("Factura"))
            {
                customFields.add(new CustomField(360051607253L, selectedCDFI) );
                customFields.add(new CustomField(360016900553L, " ") );
                customFields.add(new CustomField(360050650654L, textInputRFC.getText().toString()) );
                try {
                    customFields.add(new CustomField(360050650734L, comment.getText().toString() + " " + viewModel.getOrderDetail().getValue().getShippingData().getAddress().getPostalCode()) );
                }catch (Exception e)
                {

                }
            }
        }

        // One fixed CC entry and a fixed group id go with every ticket.
        List<CCS> CCSList = new ArrayList<>();
        CCSList.add(new CCS(1516568987901L, "put"));

        Long contactServiceGroup = 360004208694L;

        Ticket ticket;
        // The ticket is added to the body only when the view model holds a user, whose id fills
        // both user arguments. The subject is the topic value.
        if (viewModel.getZenDeskUser().getValue() != null)
        {
            ticket = new Ticket(viewModel.getZenDeskTopic().getValue().getValue(),
                    new Comment(comment.getText().toString()),
                    contactServiceGroup,
                    customFields,
                    viewModel.getZenDeskUser().getValue().getID(),
                    viewModel.getZenDeskUser().getValue().getID(),
                    CCSList);

            JsonElement jsonTree = new Gson().toJsonTree(ticket);
            jsonObject.add("ticket", jsonTree);
        }

        APIResponse.callRetrofit(Controller.getInstance().mainAPI.createZenDeskTicket(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "axo", jsonObject),"mainAPI", "createZenDeskTicket", getContext(), this);

        // Submit is logged as soon as the request is queued, before any reply arrives.
        analyticsManager.logFormSubmit("11", "Estatus de mi pedido", Controller.getInstance().ENDPOINT + "v1/tommy/axo/zendesk/ticket/create", "Siguiente");
    }

    /**
     * Uses the request name getOrdersDetail, which is the key success matches, so the two names
     * must stay in step.
     */
    public void getOrderDetail()
    {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getOrderDetail(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "vtex", selectedOrder.getOrderId()),"mainAPI", "getOrdersDetail", getContext(), this);
    }

    /**
     * Its reply fills the CFDI dropdown through success.
     */
    public void getCFDITopics()
    {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getCFDITopics(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "axo"),"mainAPI", "getCFDITopics", getContext(), this);
    }

    @Override
    public void onSave(Item item, Integer startPosition, Integer endPosition)
    {
    }

    @Override
    public void onSelection(Item item)
    {
    }

    /**
     * Casts the payload to a Retrofit Response and dispatches on the request name. Each case casts
     * the body to the type its call returns, so every name must stay paired with its call.
     */
    @Override
    public void success(String typeAPI, String requestName, Object object)
    {
        Response response = (Response) object;
        switch (requestName)
        {
            case "getOrders":
                NavigationActivity.myTools.hideProgress(getActivity(), progressBar);
                ResponseGetOrders responseGetOrders = (ResponseGetOrders) response.body();
                // An empty or missing list leaves the previous orders and picker adapter in place.
                if (responseGetOrders != null && responseGetOrders.getList() != null && !responseGetOrders.getList().isEmpty())
                {
                    listOrders.clear();
                    listOrders.addAll(responseGetOrders.getList());
                    List<String> listString = new ArrayList<>();
                    for(OrderDetail order : responseGetOrders.getList())
                    {
                        try {
                            // Preselects the order whose detail the view model already holds, so
                            // the picker shows it and validation passes without a new pick.
                            if (viewModel.getOrderDetail().getValue() != null && order.getOrderId().equals(viewModel.getOrderDetail().getValue().getOrderId()))
                            {
                                autoCompleteTextView.setText(order.getOrderId());
                                selectedOrder = order;
                            }
                        }catch (Exception e)
                        {

                        }
                        listString.add(order.getOrderId());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.catalogue_item, listString);
                    autoCompleteTextView.setAdapter(adapter);
                }
                break;

            case "getOrdersDetail":
                OrderDetail orderDetail = (OrderDetail) response.body();
                // Pushing the detail into the view model triggers the observer in onCreateView,
                // which fills the summary and product list.
                viewModel.setOrderDetail(orderDetail);
                break;

            case "createZenDeskTicket":
                ResponseTicket responseTicket = (ResponseTicket) response.body();
                // When the reply carries a ticket, it is stored in the view model and navigation
                // moves to the sent screen; otherwise the app goes back. Nothing happens if the
                // fragment is detached or the body is null.
                if (getActivity() != null && responseTicket != null)
                {
                    if (responseTicket.getTicket() != null)
                    {
                        viewModel.setTicket(responseTicket.getTicket());
                        navigationActivity.navController.navigate(R.id.action_contactMessageFragmentPrivate_to_contactFormSendFragment);
                    }
                    else
                    {
                        getActivity().onBackPressed();
                    }
                }
                break;

            case "getCFDITopics":
                ResponseCFDITopics responseCFDITopics = (ResponseCFDITopics) response.body();
                if (responseCFDITopics != null && responseCFDITopics.getData() != null)
                {
                    // All topics are kept for value lookup, but only enabled ones are offered as
                    // choices.
                    listCFDITopics = responseCFDITopics.getData();
                    List<String> listTopic = new ArrayList<>();
                    if (responseCFDITopics.getData() != null && !responseCFDITopics.getData().isEmpty())
                    {
                        for (ResponseCFDITopics.CFDITopic topic:responseCFDITopics.getData())
                        {
                            if (topic.getEnabled())
                            {
                                listTopic.add(topic.getText());
                            }
                        }
                    }
                    updateCFDIList(listTopic);
                }
                break;
        }
    }

    /**
     * Hides the spinner, logs the message to analytics and shows it as a toast, whichever request
     * failed.
     */
    @Override
    public void error(String typeAPI, String requestName, Object object, String message)
    {
        NavigationActivity.myTools.hideProgress(getActivity(), progressBar);

        analyticsManager.logErrorMesage(message, "Mensaje de Contacto Privado");
        navigationActivity.showToastError(message);
    }

    /**
     * Same as error, but without the analytics log.
     */
    @Override
    public void failure(String typeAPI, String requestName, String message)
    {
        NavigationActivity.myTools.hideProgress(getActivity(), progressBar);
        navigationActivity.showToastError(message);
    }

    public boolean verifyAuthToken(Context context)
    {
        return true;
    }
}
