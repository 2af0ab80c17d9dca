/*
 * Drives the shipping step of checkout: it shows the delivery choices (standard, express, store
 * pickup), lets the user pick a saved address or type a new one, and writes the choice back to the
 * order form before opening PaymentMethodFragment. The "stock" intent extra decides the mode. When
 * it is empty, the cards and SLAs come from the order's logistics info. Otherwise SHIP and PICK
 * stock queries decide which cards show, and the chosen option is sent as custom data and added to
 * the cart as a shipping item. The order arrives through the host activity's view model observer,
 * and saved addresses through the buyer profile or address endpoints. Most requests report back to
 * success, error or failure keyed by their flag string, while fields such as selectedSla,
 * isNewAddress, checkAllO3 and selectAddress carry the user's choice between those callbacks.
 */
package com.cyvabex.th.Bag;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.gson.Gson;
import com.cyvabex.th.Bag.Adapter.AddressesDeliveryAdapter;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.O3.request.RequestCustomData;
import com.cyvabex.th.Services.API.Models.O3.request.RequestItem;
import com.cyvabex.th.Services.API.Models.O3.request.RequestStockO3;
import com.cyvabex.th.Services.API.Models.O3.response.DeliveryOptionStock;
import com.cyvabex.th.Services.API.Models.O3.response.LogisticsInfoStock;
import com.cyvabex.th.Services.API.Models.O3.response.ResponseCustomData;
import com.cyvabex.th.Services.API.Models.O3.response.ResponseStockO3;
import com.cyvabex.th.Services.API.Models.Orders.AllPickupPoint;
import com.cyvabex.th.Services.API.Models.Orders.BuyerProfile;
import com.cyvabex.th.Services.API.Models.Orders.DeliveryChannel;
import com.cyvabex.th.Services.API.Models.Orders.LogisticsInfo;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.Orders.OrderError;
import com.cyvabex.th.Services.API.Models.Orders.PickupPoint;
import com.cyvabex.th.Services.API.Models.Orders.PickupStoreInfo;
import com.cyvabex.th.Services.API.Models.Orders.RatesAndBenefitsIdentifier;
import com.cyvabex.th.Services.API.Models.Orders.RequestAddOrUpdateOrder;
import com.cyvabex.th.Services.API.Models.Orders.ResponseAllPickupPoints;
import com.cyvabex.th.Services.API.Models.Orders.Sla;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.API.Models.Tommy.RequestBase64;
import com.cyvabex.th.Services.API.Models.User.Address;
import com.cyvabex.th.Services.API.Models.User.AddressMethodPaymentModel;
import com.cyvabex.th.Services.API.Models.User.ZipCodeModel;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.Tools.RandomString;
import com.cyvabex.th.databinding.FragmentDeliveryBinding;

import io.github.muddz.styleabletoast.StyleableToast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

import retrofit2.Response;

/**
 * Implements APIListener itself, so each callRetrofit made with this fragment as listener comes
 * back through success, error or failure below, where the flag passed with the call selects the
 * handling.
 */
public class DeliveryFragment extends Fragment implements APIListener {
    String TAG = DeliveryFragment.class.getSimpleName();
    FragmentDeliveryBinding binding;

    /**
     * Latest order, set by the view model observer and replaced by the body of each
     * addItemsToOrder response; the stock queries, the pay button and the pickup helpers read its
     * items and shipping data.
     */
    Order order;
    /**
     * Order returned by the last RefreshShippingData call. addItemToOrderCart scans it for an
     * existing shipping item, and while it is still null every delivery SKU is added as a new
     * item.
     */
    Order completeOrder;
    GeneralManager generalManager;
    /**
     * Order form id taken from the observed order; every updateClientShippingData call targets it,
     * so the observer must have run before shipping data is sent.
     */
    String orderId;
    String addressId;

    /**
     * Filled by getAllPickupPoints. callShippingData looks up selectedPickupPointID here to copy
     * the pickup point's postal data and coordinates into selectAddress.
     */
    List<AllPickupPoint> allPickupPointsList = new ArrayList<>();

    AddressesDeliveryAdapter mAdapter;
    RecyclerView recyclerView;
    /**
     * Backing list shared by every AddressesDeliveryAdapter built in this class. updateList
     * refills it in place, and the delivery handlers flip each entry's setAddresses flag before
     * notifying the adapter.
     */
    List<Address> mList = new ArrayList<>();

    /**
     * Address sent as the selected address. It is set by onAddressSelect for a saved address, or
     * built by callShippingData and callCPShippingData from the form fields.
     */
    Address selectAddress;

    PopupMenu popupMenu;
    /**
     * Last ZipCode response. The neighborhood menu and the new-address form read city, state and
     * country from its first property.
     */
    ZipCodeModel zipCode;

    /**
     * First logistics entry of the observed order. In the mode without stock data, its SLAs are
     * what the delivery cards select.
     */
    LogisticsInfo logisticsInfo;
    /**
     * True while a typed address is in use. It makes callShippingData take the form branch and
     * makes the stock queries send the typed postal code instead of the order's.
     */
    Boolean isNewAddress = false;
    /**
     * Current delivery choice. Without stock data it is one of the order's SLAs, chosen through
     * selectSla. With stock data the card handlers build a fresh Sla with channel "delivery" or
     * "pickup-in-point" and the option's sla as id.
     */
    Sla selectedSla = null;
    List<PickupPoint> pickupPoint = new ArrayList<>();

    Integer checkposition=0;

    AnalyticsManager analyticsManager;
    MyTools myTools;
    /**
     * Pickup store restored in onResume from the "addressPickup" preference, which
     * selectPickupStore also writes.
     */
    PickupStoreInfo dataStore = null;
    /**
     * Neighborhood picked from the postal-code lookup. While it is empty, callShippingData rejects
     * a new address and reopens the menu.
     */
    String selectedNeighborhod = "";
    /**
     * Set false by the observer for a gift-card order whose shipping data lists no available
     * addresses. The address checks then show a dialog instead of a toast or a request.
     */
    Boolean neededAddAddres = true;
    /**
     * Raw JSON of the "stock" intent extra. Empty means the order's SLAs drive the screen;
     * non-empty switches the card handlers, onAddressSelect and callShippingData to the
     * stock-query paths.
     */
    String stringBodyStock = "";
    /**
     * Parsed once in onCreateView. The standard and express handlers read their options from its
     * first logistics entry.
     */
    ResponseStockO3 bodyStock = null;
    /**
     * Last response handed to successPickupsO3; the find-store button also passes it as JSON to
     * StorePickupFragment.
     */
    ResponseStockO3 pickupsO3 = null;
    /**
     * Store restored in onResume from the "pickupFlowO3" preference; when present it becomes the
     * pickup choice.
     */
    LogisticsInfoStock selectedStore = null;
    /**
     * Responses of the SHIP and PICK stock queries, rendered by setDeliveryOptionsShip and
     * setDeliveryOptionsPick.
     */
    ResponseStockO3 shipStock = null;
    ResponseStockO3 pickStock = null;
    /**
     * Delivery SKU of the chosen standard or express option. After custom data is saved,
     * addItemToOrderCart puts it in the cart. It ends up empty when no option description matched.
     */
    String currentDeliverySku = "";
    String screen_name="checkout_shipping_info";
    /**
     * Gate for repeating the stock queries. onResume and callShippingData rerun them only while it
     * is true, and in stock mode onAddressSelect refreshes shipping data only then. It is cleared
     * before leaving for the store picker or sending the final shipping data, so the return does
     * not redo the queries. Address or card selection sets it again.
     */
    boolean checkAllO3 = true;

    /**
     * Option that the pay button sends through callCustomData. The standard and express handlers
     * assign their scanned match; the store handler and onResume fill it field by field.
     */
    DeliveryOptionStock deliveryOptionStock = new DeliveryOptionStock();
    /**
     * Option found by the latest description scan in the standard or express handler.
     */
    DeliveryOptionStock selectedDelivery = new DeliveryOptionStock();

    /**
     * Pickup point id recorded by callCustomData. callShippingData writes it into the logistics
     * ids and uses it to find the pickup point in allPickupPointsList.
     */
    String selectedPickupPointID = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeliveryBinding.inflate(inflater);
        generalManager = GeneralManager.getInstance();
        analyticsManager = new AnalyticsManager(requireContext());
        myTools = new MyTools();

        // The screen view is logged as "logged" or "not logged", depending on whether the manager
        // holds a user.
        if (GeneralManager.getInstance(getContext()).getUser() != null){
            analyticsManager.screen_view(screen_name, "logged");
        }else{
            analyticsManager.screen_view(screen_name, "not logged");
        }

            // The stock extra is read from the host activity's intent once, when the view is
            // created. Later code tests stringBodyStock to choose a mode and reads bodyStock only
            // when that string is non-empty.
            if (getActivity().getIntent().getStringExtra("stock") != null){
                stringBodyStock = getActivity().getIntent().getStringExtra("stock");
                bodyStock = new Gson().fromJson(stringBodyStock, ResponseStockO3.class);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the order observer and starts the pickup-point download before the handlers
        // are wired. onResume calls it again, and it removes the previous observer first.
        initObservers();

        // The toolbar belongs to the host, so this cast expects the fragment to live in
        // ResumeActivity; the back button just forwards to the activity.
        if (getActivity() != null){
            ((ResumeActivity) getActivity()).binding.toolbar.headerTitle.setText("Envío");
            ((ResumeActivity) getActivity()).binding.toolbar.headerLastBack.setText("Detalles");
            ((ResumeActivity) getActivity()).binding.toolbar.buttonBack.setOnClickListener(view1 -> {
                getActivity().onBackPressed();
            });
        }
        DoubleBounce doubleBounce = new DoubleBounce();
        binding.progress.setIndeterminateDrawable(doubleBounce);

        // The menu is anchored to the new-address form. It is filled by the ZipCode response when
        // a postal code has several neighborhoods.
        popupMenu = new PopupMenu(getContext(), binding.clNewAddress);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The picked title becomes the neighborhood, and the address line is rebuilt as
                // "neighborhood, city, state, country name" from the first zip property. For
                // example, picking "Centro" shows "Centro, <city>, <state>, <country>".
                // callShippingData later strips that same suffix to recover the neighborhood.
                selectedNeighborhod = item.getTitle().toString();
                String address = selectedNeighborhod+", "+zipCode.getProperties().get(0).getValue().getAddress().getCity()+", "+zipCode.getProperties().get(0).getValue().getAddress().getState()+", "+zipCode.getProperties().get(0).getValue().getAddress().getCountry().getName();
                binding.edtAddress.setText(address);
                popupMenu.dismiss();
                // Shipping data is refreshed only when the order has no SLAs yet. If logisticsInfo
                // is still null, the resulting exception is caught and nothing is sent.
                try {
                    if (logisticsInfo.getSlas() == null || logisticsInfo.getSlas().isEmpty()){
                        callShippingData(true);
                    }
                }catch (Exception e){

                }
                return false;
            }
        });


        //Listeners

        binding.edtCP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup fires whenever the text length becomes exactly five, for example on
                // typing the fifth digit or on deleting back from six. In stock mode both stock
                // queries are rerun too; they use this typed code only while isNewAddress is set.
                if (s.toString().length() == 5){
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.getCP(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", s.toString()), "mainAPI", "ZipCode", DeliveryFragment.this.getContext(), DeliveryFragment.this);

                    if (!stringBodyStock.isEmpty()){
                        validateAllO3();
                    }


                }
            }
        });


        // Pay does two things in turn. First, if an SLA with a channel is chosen, the delivery
        // option goes out as custom data, and its success adds currentDeliverySku to the cart.
        // Second, a gift-card order with neededAddAddres set goes straight to
        // PaymentMethodFragment. Any other order sends shipping data with the non-refresh flag,
        // whose success opens PaymentMethodFragment.
        binding.btnPay.setOnClickListener(view1 -> {

            if (selectedSla != null && selectedSla.getDeliveryChannel() != null && !selectedSla.getDeliveryChannel().isEmpty()){
                if (selectedSla.getDeliveryChannel().contains("pickup-in-point")){
                    // callCustomData records selectedPickupPointID before returning, so the
                    // shipping-data call below already sees the new pickup id.
                    callCustomData(deliveryOptionStock);
                }else{
                    // For home delivery the store fields are blanked on the shared
                    // deliveryOptionStock, so a store chosen earlier is not sent along with it.
                    deliveryOptionStock.setAddress("");
                    deliveryOptionStock.setName("");
                    deliveryOptionStock.setPickuppointID("");
                    callCustomData(deliveryOptionStock);
                }
            }
            if (order != null && order.getItems() != null && order.getItems().size() > 0) {
                // A gift-card order is detected by matching the first item's upper-cased name
                // against the gift-card string resource.
                if (order.getItems().get(0).getName().toUpperCase().contains(getActivity().getString(R.string.txt_giftcard))&&neededAddAddres){
                    generalManager.setOrder(order);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.resumeContainer, new PaymentMethodFragment());
                    fragmentTransaction.addToBackStack("PAYMENTMETHODFRAGMENT");
                    fragmentTransaction.commit();
                }else {
                    // Cleared so callShippingData does not rerun the stock queries while the final
                    // shipping data is being sent.
                    checkAllO3 = false;
                    callShippingData(false);
                }

            }

            // Checkout step 2 is logged on every tap, whichever branch ran above.
            if (BaseActivity.analyticsManager!=null)
                BaseActivity.analyticsManager.logCheckOutProgress("2", "Detalles de Envío");
        });

        binding.tvEdit.setOnClickListener(view1 -> {
            getActivity().onBackPressed();

        });



        // Standard card. In stock mode it scans the first logistics entry of bodyStock for a
        // description containing "Entrega Regular" (the last match wins), records its SKU and
        // builds a "delivery" Sla from it. Without stock data it selects the order's first SLA
        // whose channel contains "delivery". Either way the saved addresses are flagged on again.
        binding.cvDeliveryStandar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without stock data checkAllO3 is set again. In stock mode it is left as it is,
                // so a gate cleared by the pay or store-picker flow stays cleared.
                if (stringBodyStock.isEmpty()){
                    checkAllO3 = true;
                }

                binding.cvDeliveryStandar.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                binding.cvDeliveryExpress.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                binding.cvDeliveryPoint.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                binding.cvDeliveryStore.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));

                binding.txtTypeSendExpress.setTypeface(null, Typeface.NORMAL);
                binding.txtTypeSendPoint.setTypeface(null, Typeface.NORMAL);
                binding.txtTypeSendStore.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.futura_std_bold), Typeface.NORMAL);
                binding.txtTypeSendStandar.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.futura_std_bold), Typeface.BOLD);

                binding.btnFindStore.setVisibility(View.GONE);
                binding.tvDirDisponible.setVisibility(View.GONE);
                binding.tvDeliveryDateStore2.setVisibility(View.INVISIBLE);
                binding.tvDeliveryDateStore.setVisibility(View.GONE);

                binding.tvDeliveryDateStandar.setVisibility(View.VISIBLE);
                if (!stringBodyStock.isEmpty()){
                    ArrayList<DeliveryOptionStock> deliveryOptions = new ArrayList<>();

                    deliveryOptions = bodyStock.getData().logisticsInfo.get(0).deliveryOptions;

                    String delivery = "";

                    // When no description matches, currentDeliverySku ends up empty and
                    // selectedDelivery keeps its earlier value, whose sla then becomes the new
                    // Sla's id.
                    for (int i = 0; i < deliveryOptions.size(); i++) {
                        if (deliveryOptions.get(i).getDescription().contains("Entrega Regular")){
                            delivery = deliveryOptions.get(i).getDeliverySKU();
                            selectedDelivery = deliveryOptions.get(i);
                        }
                    }
                    currentDeliverySku = delivery;
                    Sla model = new Sla();
                    model.setDeliveryChannel("delivery");
                    model.setId(selectedDelivery.getSla());
                    deliveryOptionStock = selectedDelivery;
                    selectedSla = model;
                }else{
                    if (logisticsInfo != null && logisticsInfo.getSlas() != null) {
                        for (Sla item : logisticsInfo.getSlas()) {
                            if (item.getDeliveryChannel().contains("delivery")) {
                                selectSla(item);
                                break;
                            }
                        }
                    }
                }

                // Each saved address is flagged with setSetAddresses(true) and the list is
                // redrawn; the store handler sets the flag false. The programmatic click at the
                // end of onViewCreated runs after mAdapter is created, so the adapter exists here.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSetAddresses(true);
                }

                mAdapter.notifyDataSetChanged();
            }
        });

        binding.cvDeliveryExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The express handler sets checkAllO3 in both modes, unlike the standard one.
                checkAllO3 = true;

                binding.cvDeliveryExpress.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                binding.cvDeliveryStandar.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                binding.cvDeliveryPoint.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                binding.cvDeliveryStore.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));

                binding.txtTypeSendStore.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.futura_std_bold), Typeface.NORMAL);
                binding.txtTypeSendStandar.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.futura_std_bold), Typeface.NORMAL);
                binding.txtTypeSendExpress.setTypeface(null, Typeface.BOLD);
                binding.txtTypeSendExpress.setTypeface(null, Typeface.BOLD);
                binding.txtTypeSendPoint.setTypeface(null, Typeface.NORMAL);

                binding.btnFindStore.setVisibility(View.GONE);
                binding.tvDirDisponible.setVisibility(View.GONE);

                binding.tvDeliveryDateStore2.setVisibility(View.INVISIBLE);
                binding.tvDeliveryDateStore.setVisibility(View.GONE);

                // Same scan as the standard card, but for descriptions containing "Entrega
                // siguiente". With no match, the Sla gets the reset option's sla and
                // currentDeliverySku is empty.
                if (!stringBodyStock.isEmpty()){

                    ArrayList<DeliveryOptionStock> deliveryOptions = new ArrayList<>();

                    deliveryOptions = bodyStock.getData().logisticsInfo.get(0).deliveryOptions;

                    // The field is reset so that only an express option found below is kept.
                    selectedDelivery = new DeliveryOptionStock();
                    String delivery = "";

                    for (int i = 0; i < deliveryOptions.size(); i++) {
                        if (deliveryOptions.get(i).getDescription().contains("Entrega siguiente")){
                            delivery = deliveryOptions.get(i).getDeliverySKU();
                            selectedDelivery = deliveryOptions.get(i);
                        }
                    }
                    currentDeliverySku = delivery;
                    Sla model = new Sla();
                    model.setDeliveryChannel("delivery");
                    model.setId(selectedDelivery.getSla());
                    deliveryOptionStock = selectedDelivery;
                    selectedSla = model;
                }

                // The address list is flagged on only when no typed address is in use, so an open
                // form keeps the saved addresses flagged off.
                if (!isNewAddress){

                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSetAddresses(true);
                    }
                    mAdapter.notifyDataSetChanged();

                }
            }
        });

        // The point card only changes styling. It does not touch selectedSla or
        // deliveryOptionStock, so pay still sends the previous choice.
        binding.cvDeliveryPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                binding.cvDeliveryPoint.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                binding.cvDeliveryStandar.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                binding.cvDeliveryExpress.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                binding.cvDeliveryStore.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));


                binding.txtTypeSendStore.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.futura_std_bold), Typeface.NORMAL);
                binding.txtTypeSendStandar.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.futura_std_bold), Typeface.NORMAL);
                binding.txtTypeSendExpress.setTypeface(null, Typeface.NORMAL);
                binding.txtTypeSendPoint.setTypeface(null, Typeface.BOLD);

            }
        });

        binding.cvDeliveryStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock mode re-applies the PICK response through successPickupsO3, which assigns
                // pickStock to pickupsO3, so both names refer to the same response in the checks
                // below. Without stock data the order's pickup SLAs are used via
                // selectPickupStore.
                if (!stringBodyStock.isEmpty()){
                    successPickupsO3(pickStock);

                    // Each field of deliveryOptionStock is copied from the first logistics entry
                    // or its first delivery option only when its own guard passes. A partial
                    // response therefore fills what it has and leaves the other fields from the
                    // previous choice. idDeliveryType is copied only when non-zero.
                    if (pickStock != null && pickupsO3.getData() != null){
                        if (pickupsO3.getData() != null
                                && pickupsO3.getData().getLogisticsInfo() != null
                                && !pickupsO3.getData().getLogisticsInfo().isEmpty()
                                && pickupsO3.getData().getLogisticsInfo().size() > 0
                        ){
                            deliveryOptionStock.setAddress(pickupsO3.getData().getLogisticsInfo().get(0).getAddress());
                        }

                        if (pickupsO3.getData() != null
                                && pickupsO3.getData().getLogisticsInfo() != null
                                && !pickupsO3.getData().getLogisticsInfo().isEmpty()
                                && pickupsO3.getData().getLogisticsInfo().size() > 0
                                && !pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().isEmpty()
                                && pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().size() > 0
                                && pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().get(0).getIdDeliveryType() != 0
                        ){
                            deliveryOptionStock.setIdDeliveryType(pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().get(0).getIdDeliveryType());
                        }

                        if (pickupsO3.getData() != null
                                && pickupsO3.getData().getLogisticsInfo() != null
                                && !pickupsO3.getData().getLogisticsInfo().isEmpty()
                                && pickupsO3.getData().getLogisticsInfo().size() > 0
                                && !pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().isEmpty()
                                && pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().size() > 0
                                && pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().get(0).getName() != null
                        ){
                            deliveryOptionStock.setName(pickupsO3.getData().getLogisticsInfo().get(0).getName());
                        }

                        if (pickupsO3.getData() != null
                                && pickupsO3.getData().getLogisticsInfo() != null
                                && !pickupsO3.getData().getLogisticsInfo().isEmpty()
                                && pickupsO3.getData().getLogisticsInfo().size() > 0
                                && !pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().isEmpty()
                                && pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().size() > 0
                                && pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().get(0).getPickuppointID() != null
                        ){
                            deliveryOptionStock.setPickuppointID(pickupsO3.getData().getLogisticsInfo().get(0).getPickuppointID());
                        }

                        // The resulting Sla is what callCustomData and callShippingData test for
                        // "pickup-in-point". Its name lets callShippingData match one of the
                        // order's store SLAs by friendly name.
                        Sla sla = new Sla();
                        sla.setDeliveryChannel("pickup-in-point");

                        if (pickupsO3.getData() != null
                                && pickupsO3.getData().getLogisticsInfo() != null
                                && !pickupsO3.getData().getLogisticsInfo().isEmpty()
                                && pickupsO3.getData().getLogisticsInfo().size() > 0
                                && !pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().isEmpty()
                                && pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().size() > 0
                                && pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().get(0).getSla() != null
                        ){
                            sla.setId(pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().get(0).getSla());
                        }

                        if (pickupsO3.getData() != null
                                && pickupsO3.getData().getLogisticsInfo() != null
                                && !pickupsO3.getData().getLogisticsInfo().isEmpty()
                                && pickupsO3.getData().getLogisticsInfo().size() > 0
                                && !pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().isEmpty()
                                && pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().size() > 0
                                && pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().get(0).getName() != null
                        ){
                            sla.setName(pickupsO3.getData().getLogisticsInfo().get(0).getDeliveryOptions().get(0).getName());
                        }

                        selectedSla = sla;
                    }
                }else{
                    selectPickupStore(false);
                }

                // Choosing a store turns off every saved address, closes the form and clears both
                // the postal-code and address fields. Clearing the postal code starts no lookup,
                // because the length is not five.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSetAddresses(false);
                }

                mAdapter.notifyDataSetChanged();

                binding.clNewAddress.setVisibility(View.GONE);
                binding.clAddressSendDetail.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
                binding.clNewAddress.setVisibility(View.GONE);
                binding.ivArrow.setImageResource(R.drawable.icon_up);

                binding.edtCP.setText("");
                binding.edtAddress.setText("");

            }
        });

        // Toggles the new-address form. Opening it flags the saved addresses off and closing it
        // flags them on; each path installs a new adapter through showNewAddressUI or
        // hideNewAddressUI before notifying it.
        binding.clAddAddress.setOnClickListener(view1 -> {
            if (binding.clNewAddress.getVisibility() == View.GONE){
               showNewAddressUI();
               for (int i = 0; i < mList.size(); i++) {
                   mList.get(i).setSetAddresses(false);
               }
                mAdapter.notifyDataSetChanged();
            }else{
               hideNewAddressUI();
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSetAddresses(true);
                }
                mAdapter.notifyDataSetChanged();
            }

            // When the standard card is hidden, which happens when a stock response has no regular
            // option, the express handler is run so a delivery option is still chosen.
            if (binding.cvDeliveryStandar.getVisibility() == View.GONE){
                binding.cvDeliveryExpress.callOnClick();
            }
        });

        Context context = view.getContext();
        recyclerView = view.findViewById(R.id.rvAddresses);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // On the first view creation selectedSla is null and isNewAddress is false, so this block
        // is skipped while mAdapter is still null. When the view is rebuilt for the same fragment
        // instance, those fields persist and the previous adapter is notified.
        if (selectedSla != null && selectedSla.getDeliveryChannel() != null && selectedSla.getDeliveryChannel().equalsIgnoreCase("pickup-in-point") || isNewAddress){
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSetAddresses(false);
            }

            mAdapter.notifyDataSetChanged();

        }
        // First adapter. Selecting an address resets the postal code, picks the first "delivery"
        // SLA and, in stock mode, reruns both stock queries. It does not call onAddressSelect;
        // updateList's automatic selection replaces this adapter with the one built there.
        mAdapter = new AddressesDeliveryAdapter(mList, null, getActivity(), new AddressesDeliveryAdapter.ItemSelected() {

            @Override
            public void itemSelec(int position, Address address) {
                checkAllO3 = true;
                binding.edtCP.setText("");

                binding.cvDeliveryStandar.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                binding.cvDeliveryStore.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));

                binding.btnFindStore.setVisibility(View.GONE);
                binding.tvDirDisponible.setVisibility(View.GONE);
                binding.tvDeliveryDateStore2.setVisibility(View.GONE);
                binding.tvDeliveryDateStore.setVisibility(View.GONE);
                binding.tvDeliveryDateStandar.setVisibility(View.VISIBLE);

                if (logisticsInfo != null && logisticsInfo.getSlas() != null){
                    for (Sla item: logisticsInfo.getSlas()) {
                        if (item.getDeliveryChannel().contains("delivery")){
                            selectSla(item);
                            break;
                        }
                    }
                }

                if (!stringBodyStock.equals("")){
                    validateStockInitialShip();
                    validateStockInitialPick();
                }
            }
        });

        recyclerView.setAdapter(mAdapter);

        // Opens StorePickupFragment, passing the current PICK response as JSON under "pickupsO3"
        // when there is one. checkAllO3 is cleared first, so the onResume that follows the return
        // skips the stock queries.
        binding.btnFindStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getActivity() != null) {
                    checkAllO3 = false;
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment storesFragment = new StorePickupFragment();

                    if (pickupsO3 != null){
                        Gson gson = new Gson();
                        String json = gson.toJson(pickupsO3);

                        Bundle args = new Bundle();
                        args.putString("pickupsO3", json);

                        storesFragment.setArguments(args);

                    }

                    fragmentTransaction.replace(R.id.resumeContainer, storesFragment);
                    fragmentTransaction.addToBackStack("store");
                    fragmentTransaction.commit();
                }
            }
        });

        // Without stock data the standard card is chosen at start. In stock mode the choice waits
        // for the stock responses started in onResume.
        if (stringBodyStock.isEmpty()){
            binding.cvDeliveryStandar.callOnClick();
        }

    }


    /**
     * Asks the stock endpoint which SHIP options exist for the cart. Items whose name contains
     * "O3" or, upper-cased, "ENVIO" are left out, so a shipping item already in the cart is not
     * counted. For example, a cart of a shirt with quantity 2 and "Envio regular" sends one entry
     * with qty 2. The response, flagged "validateStockInitialShip", lands in
     * setDeliveryOptionsShip.
     */
    public void validateStockInitialShip(){
        ArrayList<RequestItem> requestItems = new ArrayList<>();
        if (order != null && order.getItems() != null && !order.getItems().isEmpty()){
            List<Item> listItems = order.getItems();

            // The address list stays hidden until setDeliveryOptionsShip shows it together with
            // the options.
            binding.rvAddresses.setVisibility(View.GONE);


            for (int i = 0; i < listItems.size(); i++) {
                if (!listItems.get(i).getName().contains("O3")) {
                    if (!listItems.get(i).getName().toUpperCase().contains("ENVIO")){
                        RequestItem item = new RequestItem();
                        item.setSkuId(listItems.get(i).getRefId());
                        item.setQty(listItems.get(i).getQuantity());
                        requestItems.add(item);
                    }
                }
            }
        }

        RequestStockO3 model = new RequestStockO3();

        // The postal code comes from the form for a typed address. Otherwise it comes from the
        // order's shipping address, and only for a logged-in user; in the remaining cases none is
        // set on the request.
        if (isNewAddress) {
            model.setPostalCode(binding.edtCP.getText().toString());
        }else{
            if (order != null && order.getShippingData() != null && order.getShippingData().getAddress() != null && order.getShippingData().getAddress().getPostalCode() != null && GeneralManager.getInstance(requireContext()).getUser() != null){
                model.setPostalCode(order.getShippingData().getAddress().getPostalCode());
            }
        }

        model.setDeliveryType("SHIP");
        model.setItems(requestItems);
        ((ResumeActivity)getActivity()).myTools.freezeScreen(getActivity(), binding.progress);

        // The screen was frozen just before this request. setDeliveryOptionsShip unfreezes it when
        // data arrives, and the PICK handler, error and failure do too.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getStock("application/json", generalManager.getStoreKey(), "vtex",model), "mainAPI", "validateStockInitialShip", requireContext(), DeliveryFragment.this);


    }

    /**
     * Renders the SHIP response. Both delivery cards are hidden, then each logistics entry whose
     * first delivery option describes "Entrega Regular" or "Entrega siguiente" reveals the
     * standard or express card with its description and cost. With a null response or null data
     * nothing here runs, including the unfreeze.
     */
    public void setDeliveryOptionsShip(){
        if (shipStock != null && shipStock.getData() != null){
            binding.cvDeliveryStandar.setVisibility(View.GONE);
            binding.cvDeliveryExpress.setVisibility(View.GONE);

            ArrayList<LogisticsInfoStock> logisticsShip = shipStock.getData().logisticsInfo;

            for (int i = 0; i < logisticsShip.size(); i++) {
                if (logisticsShip.get(i).getDeliveryOptions() != null && !logisticsShip.get(i).getDeliveryOptions().isEmpty() && logisticsShip.get(i).deliveryOptions.size() > 0){
                    if (logisticsShip.get(i).getDeliveryOptions().get(0).description.contains("Entrega Regular")){

                        binding.cvDeliveryStandar.setVisibility(View.VISIBLE);
                        // The standard card is auto-selected only when nothing is chosen yet, so a
                        // store restored in onResume keeps its place.
                        if (selectedSla == null)
                        binding.cvDeliveryStandar.callOnClick();

                        binding.tvDeliveryDateStandar.setText(logisticsShip.get(i).getDeliveryOptions().get(0).getDescription());
                        // Cost text: a value whose string form lacks ".00" gets it appended, so 99
                        // becomes "$99.00", while "99.00" only gets the dollar sign.
                        String cost =   String.valueOf(logisticsShip.get(i).getDeliveryOptions().get(0).getCost());

                        if (!cost.contains(".00")){
                            cost = "$"+cost+".00";
                        }else{
                            cost = "$"+cost;
                        }
                        binding.textView26.setText(cost);
                    }

                    if (logisticsShip.get(i).getDeliveryOptions().get(0).description.contains("Entrega siguiente")){
                        binding.cvDeliveryExpress.setVisibility(View.VISIBLE);
                        binding.tvDeliveryDateExpress.setText(logisticsShip.get(i).getDeliveryOptions().get(0).getDescription());
                        String cost =   String.valueOf(logisticsShip.get(i).getDeliveryOptions().get(0).getCost());

                        if (!cost.contains(".00")){
                            cost = "$"+cost+".00";
                        }else{
                            cost = "$"+cost;
                        }
                        binding.textView28.setText(cost);
                    }
                }
            }
            binding.rvAddresses.setVisibility(View.VISIBLE);
            ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);
        }
    }

    /**
     * Same request as validateStockInitialShip, but with delivery type PICK. Its handler unfreezes
     * the screen and calls setDeliveryOptionsPick. The address list is not hidden here.
     */
    public void validateStockInitialPick(){
        ArrayList<RequestItem> requestItems = new ArrayList<>();
        if (order != null && order.getItems() != null && !order.getItems().isEmpty()){
            List<Item> listItems = order.getItems();

            for (int i = 0; i < listItems.size(); i++) {
                if (!listItems.get(i).getName().contains("O3")) {
                    if (!listItems.get(i).getName().toUpperCase().contains("ENVIO")){
                        RequestItem item = new RequestItem();
                        item.setSkuId(listItems.get(i).getRefId());
                        item.setQty(listItems.get(i).getQuantity());
                        requestItems.add(item);
                    }
                }
            }
        }

        RequestStockO3 model = new RequestStockO3();

        if (isNewAddress) {
            model.setPostalCode(binding.edtCP.getText().toString());
        }else{
            if (order != null && order.getShippingData() != null && order.getShippingData().getAddress() != null && order.getShippingData().getAddress().getPostalCode() != null && GeneralManager.getInstance(requireContext()).getUser() != null){
                model.setPostalCode(order.getShippingData().getAddress().getPostalCode());
            }
        }

        model.setDeliveryType("PICK");
        model.setItems(requestItems);
        ((ResumeActivity)getActivity()).myTools.freezeScreen(getActivity(), binding.progress);

        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getStock("application/json", generalManager.getStoreKey(), "vtex",model), "mainAPI", "validateStockInitialPick", requireContext(), DeliveryFragment.this);


    }

    /**
     * Renders the PICK response and picks a default card; it expects a response with data. The
     * store card shows when there is at least one entry and none is named "SIN INVENTARIO" in any
     * case.
     */
    public void setDeliveryOptionsPick(){
            ArrayList<LogisticsInfoStock> logisticsStores = pickStock.getData().logisticsInfo;
            boolean showCvStore = !logisticsStores.isEmpty();
            for (int i = 0; i < logisticsStores.size(); i++) {
                if (logisticsStores.get(i).getName().equalsIgnoreCase("SIN INVENTARIO")){
                    showCvStore = false;
                }
            }
            if (showCvStore){
            binding.cvDeliveryStore.setVisibility(View.VISIBLE);
            }else{
                binding.cvDeliveryStore.setVisibility(View.GONE);
            }

            // Default choice. With standard hidden, express shown and no typed postal code,
            // express is chosen. With both hidden, the store is chosen only when no code is typed.
            // Otherwise the standard handler runs; for example, standard hidden, express shown and
            // a typed code fall through to it. The delivery cards' visibility comes from
            // setDeliveryOptionsShip, and the two responses are handled in whatever order they
            // arrive.
            if (binding.cvDeliveryStandar.getVisibility() == View.GONE && binding.cvDeliveryExpress.getVisibility() == View.VISIBLE && binding.edtCP.getText().toString().isEmpty()){
                binding.cvDeliveryExpress.callOnClick();

            }else if(binding.cvDeliveryStandar.getVisibility() == View.GONE && binding.cvDeliveryExpress.getVisibility() == View.GONE){
                if (binding.edtCP.getText().toString().isEmpty()){
                    binding.cvDeliveryStore.callOnClick();
                }

            }else{
                binding.cvDeliveryStandar.callOnClick();

            }

            // A typed postal code means the query was for a new address. The form is opened, the
            // form start is logged and isNewAddress is set. When the store card is hidden, express
            // is chosen if shown, else standard.
            if (!binding.edtCP.getText().toString().isEmpty()){
                binding.clAddressSendDetail.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                binding.clNewAddress.setVisibility(View.VISIBLE);
                BaseActivity.analyticsManager.logFormStart("7", "Nueva Dirección", "");
                this.isNewAddress = true;

                if (binding.cvDeliveryStore.getVisibility() == View.GONE){
                    if (binding.cvDeliveryExpress.getVisibility() == View.GONE){
                        binding.cvDeliveryStandar.callOnClick();
                    }else{
                        binding.cvDeliveryExpress.callOnClick();
                    }
                }
            }
    }

    /**
     * Swaps the cart's shipping item. A single addItemsToOrder request carries an entry for the
     * current item at its cart index and one for the new SKU, so one response refreshes order with
     * both changes.
     */
    public void deleteItemAndAddToOrderCart(Item itemO3, int indexO3, String sku){
        // delete O3
        RequestAddOrUpdateOrder model = new RequestAddOrUpdateOrder();
        List<com.cyvabex.th.Services.API.Models.Orders.Item> itemList = new ArrayList<>();
        itemList.add(new com.cyvabex.th.Services.API.Models.Orders.Item(0, indexO3, "1", itemO3.getItemID(), generalManager.getListAttachments()));

        // ADD new O3
        itemList.add(new com.cyvabex.th.Services.API.Models.Orders.Item(1, 0, "1", sku, generalManager.getListAttachments()));
        model.setOrderItems(itemList);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.addItemsToOrder(generalManager.getVersion(),generalManager.getStoreKey(), "cyvabex", generalManager.getOrderId(), model), "mainAPI", "addItemsToOrder", requireContext(), DeliveryFragment.this);


    }

    /**
     * Saves the chosen delivery option on the order form as custom data under "ship-from-store".
     * Cost and delivery-type id are sent as strings. Store address, name and pickup id are sent
     * only for a "pickup-in-point" Sla and are empty strings otherwise.
     */
    public void callCustomData(DeliveryOptionStock option){
        // VALIDACIONES PARA REVISAR SI EL METODO DE ENTREGA ES A PICKUP O NO
        String address = "";
        String name = "";
        String pickupPointID = "";

        if (selectedSla != null && selectedSla.getDeliveryChannel() != null && selectedSla.getDeliveryChannel().equals("pickup-in-point")){
            address = option.getAddress();
            name = option.getName();
            pickupPointID = option.getPickuppointID();
        }

        RequestCustomData model = new RequestCustomData(option.getDescription(), option.getSla(), String.valueOf(option.getCost()), option.deliverySKU, String.valueOf(option.getIdDeliveryType()), address, name, pickupPointID);
        // Recorded before the request, so the callShippingData that the pay button runs right
        // after already sees the new pickup id.
        selectedPickupPointID = pickupPointID;

        APIResponse.callRetrofit(Controller.getInstance().mainAPI.setCustomData(generalManager.getStoreKey(),generalManager.getOrderId(), "ship-from-store", model), "mainAPI", "customData", requireContext(), DeliveryFragment.this);



    }

    /**
     * Puts the delivery SKU in the cart unless it is already there. completeOrder is scanned for
     * items whose name holds "O3" or "ENVIO"; the last such item is kept, and addNew says whether
     * its id differs from sku. For a cart holding shipping item "A", sku "A" sends nothing and sku
     * "B" swaps A for B. With no shipping item, or no completeOrder yet, sku is added as a new
     * item.
     */
    public void addItemToOrderCart(String sku){
       int indexO3 = 0;
       Item itemO3 = null;
       boolean addNew = false;
       boolean found = false;

       if (completeOrder != null){

           for (int i = 0; i < completeOrder.getItems().size(); i++) {

               Item currentItem = completeOrder.getItems().get(i);
               if (currentItem.getName().contains("O3") || currentItem.getName().toUpperCase().contains("ENVIO")) {
                   found = true;
                   addNew = true;
                   indexO3 = i;
                   itemO3 = currentItem;

                   if (sku.equals(itemO3.getItemID())){
                       addNew = false;
                   }
               }

           }
       }

       if (found){
           // Ya hay un envío en el carrito: solo se reemplaza si el SKU cambió
           if (addNew){
               deleteItemAndAddToOrderCart(itemO3, indexO3, sku);
           }
       }else{
           RequestAddOrUpdateOrder model = new RequestAddOrUpdateOrder();
           List<com.cyvabex.th.Services.API.Models.Orders.Item> itemList = new ArrayList<>();

           itemList.add(new com.cyvabex.th.Services.API.Models.Orders.Item(1, 0, "1", sku, generalManager.getListAttachments()));
           model.setOrderItems(itemList);
           APIResponse.callRetrofit(Controller.getInstance().mainAPI.addItemsToOrder(generalManager.getVersion(),generalManager.getStoreKey(), "cyvabex", generalManager.getOrderId(), model), "mainAPI", "addItemsToOrder", requireContext(), DeliveryFragment.this);

        }

    }

    /**
     * Sends one entry for the given id through updateItemsInOrder under "deleteItemsToOrder".
     * success has no case for that flag, and error and failure leave it empty, so the outcome is
     * not acted on.
     */
    public void deleteItemOrder(String id){

        // delete O3
        RequestAddOrUpdateOrder model = new RequestAddOrUpdateOrder();
        List<com.cyvabex.th.Services.API.Models.Orders.Item> itemList = new ArrayList<>();
        itemList.add(new com.cyvabex.th.Services.API.Models.Orders.Item(0, null, "1", id, null));

        model.setOrderItems(itemList);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.updateItemsInOrder(generalManager.getVersion(),generalManager.getStoreKey(), "cyvabex", generalManager.getOrderId(), model), "mainAPI", "deleteItemsToOrder", requireContext(), DeliveryFragment.this);

    }

    /**
     * Queries PICK stock for every cart item, shipping items included, unlike the validate
     * methods. order is dereferenced before any null check, so it must already be set. The
     * "getPickupsO3" success only unfreezes the screen.
     */
    public void getPickupsO3(){
        ((ResumeActivity)getActivity()).myTools.freezeScreen(getActivity(), binding.progress);

            ArrayList<RequestItem> requestItems = new ArrayList<>();

            List<Item> listItems = order.getItems();

                    for (int i = 0; i < listItems.size(); i++) {
                        RequestItem item = new RequestItem();
                        item.setSkuId(listItems.get(i).getRefId());
                        item.setQty(listItems.get(i).getQuantity());
                        requestItems.add(item);
                    }


                    RequestStockO3 model = new RequestStockO3();

                    if (order != null && order.getShippingData() != null && order.getShippingData().getAddress() != null && order.getShippingData().getAddress().getPostalCode() != null && GeneralManager.getInstance(requireContext()).getUser() != null){
                        model.setPostalCode(order.getShippingData().getAddress().getPostalCode());
                    }



                    model.setDeliveryType("PICK");

                    model.setItems(requestItems);

        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getStock("application/json", generalManager.getStoreKey(), "vtex",model), "mainAPI", "getPickupsO3", requireContext(), DeliveryFragment.this);

    }

    /**
     * Stores the response as pickupsO3 and decides whether pickup is possible. That needs a
     * non-null success field and no logistics entry named "SIN INVENTARIO". When possible, the
     * store card is styled as chosen and the find-store button and pickup lines show the first
     * entry's name and first option's description; otherwise a toast asks for another address.
     * selectedSla is not changed here.
     */
    public void successPickupsO3(ResponseStockO3 data){
        pickupsO3 = data;

        boolean pickup = true;

            if (pickupsO3 != null && pickupsO3.getSuccess() != null){

                for ( int i = 0 ; i < pickupsO3.getData().getLogisticsInfo().size(); i++) {
                    if (pickupsO3.getData().getLogisticsInfo().get(i).getName().equalsIgnoreCase("SIN INVENTARIO")){
                        pickup = false;
                    }

                }

            }else{
                pickup = false;
            }

        if (pickup){
            binding.cvDeliveryStore.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
            binding.cvDeliveryPoint.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
            binding.cvDeliveryStandar.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
            binding.cvDeliveryExpress.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));

            binding.txtTypeSendStandar.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.futura_std_bold), Typeface.NORMAL);
            binding.txtTypeSendExpress.setTypeface(null, Typeface.NORMAL);
            binding.txtTypeSendPoint.setTypeface(null, Typeface.NORMAL);
            binding.txtTypeSendStore.setTypeface(null, Typeface.BOLD);

            binding.txtTypeSendStore.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.futura_std_bold));

            binding.btnFindStore.setVisibility(View.VISIBLE);
            pickupPoint = new ArrayList<>();

            // Pickup points default to an empty list and are taken from the order when it has
            // them; order itself must be non-null here.
            if (order.getShippingData() != null && order.getShippingData().getPickupPoints() != null){
                pickupPoint = order.getShippingData().getPickupPoints();
            }

            binding.tvDeliveryDateStore2.setVisibility(View.VISIBLE);
            binding.tvDeliveryDateStore.setVisibility(View.VISIBLE);

            if (pickupsO3 != null && pickupsO3.getData() != null && !pickupsO3.getData().logisticsInfo.isEmpty() && pickupsO3.getData().getLogisticsInfo().size() > 0 ){
                binding.tvDeliveryDateStore2.setText((pickupsO3.getData().logisticsInfo.get(0).getName()));
                if (pickupsO3.getData().logisticsInfo.get(0).getDeliveryOptions() != null && !pickupsO3.getData().logisticsInfo.get(0).getDeliveryOptions().isEmpty()){
                    binding.tvDeliveryDateStore.setText((pickupsO3.getData().logisticsInfo.get(0).getDeliveryOptions().get(0).getDescription()));
                }
            }
        }else{
           Toast.makeText(requireContext(), "Sin inventario, selecciona otra dirección", Toast.LENGTH_LONG).show();
        }
    }

    //method to validate if the products added in shopping bag(NOT O3's) have stock in the logistics provider
    public void validateStock(){
        // Final stock check of the non-shipping items before payment: PICK only for a pickup Sla
        // with a logged-in user, SHIP otherwise. Its success compares quantities and either opens
        // payment or finishes the activity; error and failure open payment anyway. Nothing runs
        // while the fragment is detached.
        if (getActivity() != null){
            ((ResumeActivity)getActivity()).myTools.freezeScreen(getActivity(), binding.progress);
        ArrayList<RequestItem> requestItems = new ArrayList<>();

        if (order != null && order.getItems() != null && !order.getItems().isEmpty()){
            List<Item> listItems = order.getItems();

            for (int i = 0; i < listItems.size(); i++) {
                if (!listItems.get(i).getName().contains("O3")) {
                    if (!listItems.get(i).getName().toUpperCase().contains("ENVIO")){
                        RequestItem item = new RequestItem();
                        item.setSkuId(listItems.get(i).getRefId());
                        item.setQty(listItems.get(i).getQuantity());
                        requestItems.add(item);
                    }

                }
            }
        }

        RequestStockO3 model = new RequestStockO3();

        if (isNewAddress) {
            model.setPostalCode(binding.edtCP.getText().toString());
        }else{
            if (order != null && order.getShippingData() != null && order.getShippingData().getAddress() != null && order.getShippingData().getAddress().getPostalCode() != null && GeneralManager.getInstance(requireContext()).getUser() != null){
                model.setPostalCode(order.getShippingData().getAddress().getPostalCode());
            }
        }

        if (selectedSla != null && selectedSla.getDeliveryChannel().equalsIgnoreCase("pickup-in-point") && GeneralManager.getInstance(requireContext()).getUser() != null){
            model.setDeliveryType("PICK");
        }else{
            model.setDeliveryType("SHIP");
        }


        model.setItems(requestItems);

        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getStock("application/json", generalManager.getStoreKey(), "vtex",model), "mainAPI", "validateStock", requireContext(), DeliveryFragment.this);
    }
    }


    /**
     * Opens the new-address form and sets isNewAddress. Without stock data the standard card is
     * shown as chosen and the store lines are hidden. A new adapter replaces the old one; its
     * callback flags every address on again and hands the choice to onAddressSelect, which closes
     * the form and clears isNewAddress.
     */
    public void showNewAddressUI(){
        binding.clAddressSendDetail.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
        binding.clNewAddress.setVisibility(View.VISIBLE);
        binding.ivArrow.setImageResource(R.drawable.icon_bottom);
        if (stringBodyStock.isEmpty()) {
            binding.cvDeliveryStandar.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
            binding.cvDeliveryStore.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));

            binding.tvDeliveryDateStore2.setVisibility(View.INVISIBLE);
            binding.tvDeliveryDateStore.setVisibility(View.INVISIBLE);
            binding.btnFindStore.setVisibility(View.GONE);
        }
        binding.tvDirDisponible.setVisibility(View.GONE);
        binding.tvDeliveryDateStandar.setVisibility(View.VISIBLE);

        isNewAddress = true;

        mAdapter = new AddressesDeliveryAdapter(mList, null, getActivity(), new AddressesDeliveryAdapter.ItemSelected() {

            @Override
            public void itemSelec(int position, Address address) {
                checkAllO3 = true;
                binding.edtCP.setText("");
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSetAddresses(true);
                }
                mAdapter.notifyDataSetChanged();
                onAddressSelect(position, address);
            }
        });

        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        analyticsManager.logFormSubmit("7", "Nueva Dirección", "","Nueva Dirección");
    }

    /**
     * Closes the form but leaves isNewAddress unchanged. Its adapter callback selects the first
     * "delivery" SLA and then calls onAddressSelect.
     */
    public void hideNewAddressUI(){
        binding.clAddressSendDetail.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
        binding.clNewAddress.setVisibility(View.GONE);
        binding.ivArrow.setImageResource(R.drawable.icon_up);

        mAdapter = new AddressesDeliveryAdapter( mList, null, getActivity(), new AddressesDeliveryAdapter.ItemSelected() {

            @Override
            public void itemSelec(int position, Address address) {
                checkAllO3 = true;
                binding.edtCP.setText("");

                binding.cvDeliveryStandar.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                binding.cvDeliveryStore.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));

                binding.btnFindStore.setVisibility(View.GONE);
                binding.tvDirDisponible.setVisibility(View.GONE);
                binding.tvDeliveryDateStore2.setVisibility(View.GONE);
                binding.tvDeliveryDateStore.setVisibility(View.INVISIBLE);
                binding.tvDeliveryDateStandar.setVisibility(View.VISIBLE);


                if (logisticsInfo != null && logisticsInfo.getSlas() != null){
                    for (Sla item: logisticsInfo.getSlas()) {
                        if (item.getDeliveryChannel().contains("delivery")){
                            selectSla(item);
                            break;
                        }
                    }
                }

                onAddressSelect(position, address);
            }
        });

        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Makes a saved address the selection. It closes the form, stores the address, clears
     * isNewAddress, installs a fresh adapter with this position checked and refreshes the order's
     * shipping data. The new adapter's callback saves the picked position in generalManager, which
     * updateList reads to reselect it, and calls back into this method, so each pick rebuilds the
     * adapter.
     */
    public void onAddressSelect(int position, Address address){

        binding.clAddressSendDetail.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
        binding.clNewAddress.setVisibility(View.GONE);
        binding.ivArrow.setImageResource(R.drawable.icon_up);

        this.selectAddress = address;
        isNewAddress = false;
        // isNewAddress was just cleared, so only a pickup Sla turns the addresses off here, and
        // the notify reaches the adapter that is about to be replaced.
        if (selectedSla != null && selectedSla.getDeliveryChannel() != null && selectedSla.getDeliveryChannel().equalsIgnoreCase("pickup-in-point") || isNewAddress){
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSetAddresses(false);
            }

            mAdapter.notifyDataSetChanged();

        }

        mAdapter = new AddressesDeliveryAdapter( mList, null, getActivity(), new AddressesDeliveryAdapter.ItemSelected() {

            @Override
            public void itemSelec(int position, Address address) {
                checkAllO3 = true;
                binding.edtCP.setText("");
                generalManager.setPosicion_address(position);

                binding.cvDeliveryStandar.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                binding.cvDeliveryStore.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));

                binding.btnFindStore.setVisibility(View.GONE);
                binding.tvDirDisponible.setVisibility(View.GONE);
                binding.tvDeliveryDateStore2.setVisibility(View.GONE);
                binding.tvDeliveryDateStandar.setVisibility(View.VISIBLE);

                if (logisticsInfo != null && logisticsInfo.getSlas() != null){
                    for (Sla item: logisticsInfo.getSlas()) {
                        if (item.getDeliveryChannel().contains("delivery")){
                            selectSla(item);
                            break;
                        }
                    }
                }

                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSetAddresses(true);
                }

                mAdapter.notifyDataSetChanged();

                onAddressSelect(position, address);

            }
        });

        recyclerView.setAdapter(mAdapter);
        mAdapter.setLastCheckedPosition(position);

        mAdapter.notifyDataSetChanged();

        // Without stock data each selection calls callShippingData(true). In stock mode the call
        // is made only while checkAllO3 is set, so it is skipped after onResume restored a store
        // or after a flow that cleared the gate.
        if (stringBodyStock.equals("")){
            callShippingData(true);
        }else{

            if (checkAllO3){
                callShippingData(true);
            }

        }
    }

    /**
     * Writes the chosen address and SLA to the order form through updateClientShippingData.
     * refresh=true uses flag "RefreshShippingData", whose success stores completeOrder and
     * republishes the order. false uses "ShippingData", whose success republishes the order and
     * opens PaymentMethodFragment. A typed address is validated and built here; a saved one must
     * already be in selectAddress.
     */
    public void callShippingData(Boolean refresh){

        String flag = "";
        if (refresh){
            flag = "RefreshShippingData";
        }else{
            flag = "ShippingData";
        }

        // Form checks run in order, and each failure marks its field and returns before any
        // request. The postal-code length checks apply only before an SLA is chosen. The lookup
        // result and a picked neighborhood are required whatever the SLA, and a missing
        // neighborhood reopens the menu.
        if (isNewAddress){
            if (selectedSla == null){
                if (binding.edtCP.getText().toString().isEmpty()) {
                    binding.edtCP.setError("Campo obligatorio");
                    return;
                }
                if (binding.edtCP.getText().toString().length() < 5) {
                    binding.edtCP.setError(getString(R.string.error_cp));
                    return;
                }

            }

            if (binding.edtAddress.getText().toString().isEmpty() || binding.edtAddress.getText().toString().length() == 0){
                binding.edtAddress.setError("Campo obligatorio");
                return;
            }

            if (zipCode == null || zipCode.getProperties() == null || zipCode.getProperties().isEmpty()){
                binding.edtCP.setError("Código Postal Inválido");
                return;
            }

            if (selectedNeighborhod.isEmpty()){
                binding.edtCP.setError("Colonia inválida, por favor ingresa un código postal válido y selecciona otra colonia");
                popupMenu.show();
                return;
            }

            if (binding.edtStreet.getText().toString().isEmpty() || binding.edtStreet.getText().toString().length() == 0){
                binding.edtStreet.setError("Campo obligatorio");
                return;
            }

            if (binding.edtNExt.getText().toString().isEmpty()){
                binding.edtNExt.setError("Campo obligatorio");
                return;
            }

            if (binding.edtNameRecive.getText().toString().isEmpty()){
                binding.edtNameRecive.setError("Campo obligatorio");
                return;
            }

            Address addressModel = new Address();

            // Without stock data, a pickup SLA whose store info has an address gives a "search"
            // address copied from the store. Anything else becomes a residential address built
            // from the form.
            if (stringBodyStock.isEmpty()){

                if (selectedSla != null
                        && selectedSla.getPickupStoreInfo() != null
                        && selectedSla.getPickupStoreInfo().getAddress() != null
                        && selectedSla.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")){

                    Address selectedSlaAddress = selectedSla.getPickupStoreInfo().getAddress();

                    addressModel.setAddressId(selectedSlaAddress.getAddressId());
                    addressModel.setAddressType("search");
                    addressModel.setCity(selectedSlaAddress.getCity());
                    addressModel.setPostalCode(selectedSlaAddress.getPostalCode());
                    addressModel.setStreet(selectedSlaAddress.getStreet());
                    addressModel.setNeighborhood(selectedSlaAddress.getNeighborhood());
                    addressModel.setCountry(selectedSlaAddress.getCountry());
                    addressModel.setState(selectedSlaAddress.getState());
                    addressModel.setNumber(selectedSlaAddress.getNumber());
                    addressModel.setComplement(selectedSlaAddress.getComplement());
                    addressModel.setGeoCoordinates(selectedSlaAddress.getGeoCoordinates());
                    addressModel.setAddressQuery("");
                    addressModel.setDisposable(true);

                }else{

                    // Id aleatorio para que cada dirección nueva sea distinta
                    RandomString rand = new RandomString(8, ThreadLocalRandom.current());
                    addressModel.setAddressId(""+rand);

                    addressModel.setAddressType("residential");
                    // The user id is read from the stored user, so this branch expects a logged-in
                    // user.
                    addressModel.setUserId(generalManager.getUser().getId());
                    addressModel.setReceiverName(binding.edtNameRecive.getText().toString());
                    addressModel.setPostalCode(binding.edtCP.getText().toString());
                    addressModel.setStreet(binding.edtStreet.getText().toString());
                    addressModel.setNumber(binding.edtNExt.getText().toString());
                    addressModel.setComplement(binding.edtNInt.getText().toString());



                    if (zipCode != null && zipCode.getProperties() != null){
                        // The neighborhood is recovered by cutting the ", city, state, country
                        // name" suffix that the menu and ZipCode handler appended, so "Centro,
                        // <city>, <state>, <country>" gives "Centro". If the text was edited and
                        // the suffix no longer matches exactly, the whole text is kept.
                        String neighborhoodProcessed = binding.edtAddress.getText().toString().replace(", "+zipCode.getProperties().get(0).getValue().getAddress().getCity()+", "+zipCode.getProperties().get(0).getValue().getAddress().getState()+", "+zipCode.getProperties().get(0).getValue().getAddress().getCountry().getName(), "");
                        addressModel.setNeighborhood(neighborhoodProcessed);
                        addressModel.setCity(zipCode.getProperties().get(0).getValue().getAddress().getCity());
                    }

                    addressModel.setAddressName(binding.edtNameRecive.getText().toString());
                    addressModel.setAddressType("residential");
                    addressModel.setCountry("MEX");

                    if (zipCode != null && zipCode.getProperties() != null){
                        // Only a state exactly equal to "México" is rewritten to "Estado de
                        // México"; any other state string is copied unchanged.
                        if (zipCode.getProperties().get(0).getValue().getAddress().getState().equals("México")){

                            addressModel.setState(zipCode.getProperties().get(0).getValue().getAddress().getState().replace("México", "Estado de México").toString());
                        }else{
                            addressModel.setState(zipCode.getProperties().get(0).getValue().getAddress().getState());
                        }
                    }

                    addressModel.setAddressQuery("");
                    addressModel.setDisposable(true);
                }
            }else{

                // Stock mode with a pickup Sla. The order's pickup SLAs are searched for one whose
                // store friendly name equals selectedSla's name; without a match the last pickup
                // SLA seen is used. If reading its store info throws, that SLA is selected and
                // used. Its store address fills a "pickup-in-point" address whose id is the SLA
                // id; when no address is found, none of the model's fields are set.
                if (selectedSla != null && selectedSla.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")){
                     Address pickUpAddress = null;
                     Sla selectedSlaO3Item = null;

                    if (logisticsInfo != null && logisticsInfo.getSlas() != null){
                        for (Sla itemsIso: logisticsInfo.getSlas()) {
                            if (itemsIso.getDeliveryChannel().equals("pickup-in-point")){
                                try {
                                    if (itemsIso.getPickupStoreInfo().getFriendlyName().equals(selectedSla.getName())){
                                        selectedSlaO3Item = itemsIso;
                                        break;
                                    }else{
                                        selectedSlaO3Item = itemsIso;
                                    }
                                }catch (Exception e){
                                    selectSla(itemsIso);
                                    selectedSlaO3Item = itemsIso;
                                    break;
                                }
                            }
                        }
                    }


                    if (selectedSlaO3Item != null && selectedSlaO3Item.getPickupStoreInfo() != null){
                        pickUpAddress = selectedSlaO3Item.getPickupStoreInfo().getAddress();

                    }

                    if (pickUpAddress != null) {
                        addressModel.setAddressId(selectedSlaO3Item.getId());
                        addressModel.setAddressType("pickup-in-point");
                        addressModel.setCity(pickUpAddress.getCity());
                        addressModel.setPostalCode(pickUpAddress.getPostalCode());
                        addressModel.setStreet(pickUpAddress.getStreet());
                        addressModel.setNeighborhood(pickUpAddress.getNeighborhood());
                        addressModel.setCountry(pickUpAddress.getCountry());
                        addressModel.setState(pickUpAddress.getState());
                        addressModel.setNumber(pickUpAddress.getNumber());
                        addressModel.setComplement(pickUpAddress.getComplement());
                        addressModel.setGeoCoordinates(pickUpAddress.getGeoCoordinates());
                        addressModel.setAddressQuery("");
                        addressModel.setDisposable(true);
                    }

                }else{

                    // Stock-mode home delivery. The address id is the chosen Sla's id when that
                    // Sla has a channel, otherwise a random string. zipCode was already checked
                    // non-empty above, so its first property is read directly.
                    RandomString rand = new RandomString(8, ThreadLocalRandom.current());
                    if (!stringBodyStock.isEmpty() && selectedSla != null && selectedSla.getDeliveryChannel() != null){

                        addressModel.setAddressId(selectedSla.getId());
                    }else{
                        addressModel.setAddressId(""+rand);
                    }

                    addressModel.setAddressType("residential");
                    addressModel.setUserId(generalManager.getUser().getId());
                    addressModel.setReceiverName(binding.edtNameRecive.getText().toString());
                    addressModel.setPostalCode(binding.edtCP.getText().toString());
                    addressModel.setStreet(binding.edtStreet.getText().toString());
                    addressModel.setNumber(binding.edtNExt.getText().toString());
                    addressModel.setComplement(binding.edtNInt.getText().toString());
                    String neighborhoodProcessed = binding.edtAddress.getText().toString().replace(", "+zipCode.getProperties().get(0).getValue().getAddress().getCity()+", "+zipCode.getProperties().get(0).getValue().getAddress().getState()+", "+zipCode.getProperties().get(0).getValue().getAddress().getCountry().getName(), "");
                    addressModel.setNeighborhood(neighborhoodProcessed);
                    addressModel.setCity(zipCode.getProperties().get(0).getValue().getAddress().getCity());
                    addressModel.setAddressName(binding.edtNameRecive.getText().toString());
                    addressModel.setAddressType("residential");
                    addressModel.setCountry("MEX");

                    if (zipCode.getProperties().get(0).getValue().getAddress().getState().equals("México")){
                        addressModel.setState(zipCode.getProperties().get(0).getValue().getAddress().getState().replace("México", "Estado de México").toString());
                    }else{
                        addressModel.setState(zipCode.getProperties().get(0).getValue().getAddress().getState());
                    }
                    addressModel.setAddressQuery("");
                    addressModel.setDisposable(true);
                }
            }

            selectAddress = addressModel;

            if (neededAddAddres == false && binding.edtStreet.getText().toString().length()==0){
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle(getString(R.string.app_name));
                dialog.setMessage("Tienes que tener una dirección asociada a tú usuario para poder continuar con la compra");
                dialog.setPositiveButton("Continuar", (dialogInterface, i) -> {

                });
                dialog.create().show();
                return;
            }

            // The request is identified as "shippingData" with clearAddressIfPostalCodeNotFound
            // off. The logistics entry carries the Sla id, the channel and the address id, which
            // is also set as its selected SLA. If building it throws, the request goes out without
            // logistics info.
            AddressMethodPaymentModel model = new AddressMethodPaymentModel();
            model.setId("shippingData");
            model.setClearAddressIfPostalCodeNotFound(false);
            try {
                if (selectedSla != null) {
                    List<LogisticsInfo> list_logistic = new ArrayList<>();
                    LogisticsInfo log_info = new LogisticsInfo(0l, selectedSla.getId(), selectedSla.getDeliveryChannel(), selectAddress.getAddressId());
                    log_info.setSelectedSla(selectAddress.getAddressId());
                    list_logistic.add(log_info);
                    model.setLogisticsInfo(list_logistic);
                }
            }catch (Exception e){
            }


                List<Address> list_address = new ArrayList<>();

                list_address.add(selectAddress);

                model.setSelectedAddresses(list_address);

            // The screen is frozen for the request below; success, error and failure unfreeze it.
            if (getActivity() != null){
                ((ResumeActivity)getActivity()).myTools.freezeScreen(getActivity(), binding.progress);
            }else{
                requireActivity().onBackPressed();
            }


            // The stock queries rerun with the new address only while checkAllO3 is set; the pay
            // button clears it first.
            if (!stringBodyStock.isEmpty() && checkAllO3){
                validateAllO3();
            }

        // Stock mode rebuilds the logistics entry. For pickup it takes the order's pickup SLA
        // whose name matches selectedSla's, or the last one, then rewrites both its address id and
        // selected SLA to "Envío Regular SFS Pickup (<id>)" using selectedPickupPointID; for
        // example, id 123 gives "Envío Regular SFS Pickup (123)". Other channels use the Sla id,
        // the channel and selectAddress.getId().
        if (!stringBodyStock.equals("")){

            try {

                if (selectedSla!=null) {
                    List<LogisticsInfo> list_logistic = new ArrayList<>();
                    if  (selectedSla != null && selectedSla.getDeliveryChannel() != null && !selectedSla.getDeliveryChannel().isEmpty()){
                        if (selectedSla.getDeliveryChannel().equals("pickup-in-point") && !stringBodyStock.isEmpty()){
                            // Busca la SLA de pickup cuyo nombre coincide con la tienda elegida; si ninguna coincide queda la última
                            for(Sla slaItemO3s: order.getShippingData().getLogisticsInfo().get(0).getSlas()){
                                if (selectedSla.getName() != null){
                                    if (slaItemO3s.getPickupStoreInfo().getFriendlyName() != null && slaItemO3s.getPickupStoreInfo().getFriendlyName().toUpperCase().equals(selectedSla.getName().toUpperCase())){
                                        list_logistic.clear();
                                        list_logistic.add(new LogisticsInfo(0l, slaItemO3s.getId(), slaItemO3s.getDeliveryChannel(), slaItemO3s.getId()));
                                        model.setLogisticsInfo(list_logistic);
                                            break;
                                    }else{
                                        list_logistic.clear();
                                        list_logistic.add(new LogisticsInfo(0l, slaItemO3s.getId(), slaItemO3s.getDeliveryChannel(), slaItemO3s.getId()));
                                        model.setLogisticsInfo(list_logistic);
                                    }
                                }else{
                                    list_logistic.clear();
                                    list_logistic.add(new LogisticsInfo(0l, slaItemO3s.getId(), slaItemO3s.getDeliveryChannel(), slaItemO3s.getId()));
                                    model.setLogisticsInfo(list_logistic);
                                }
                            }
                            // The copy holds the same LogisticsInfo objects, so rewriting them
                            // also changes the entries already set on the model.
                            List<LogisticsInfo> list_logistic_copia = new ArrayList<>();

                            list_logistic_copia.addAll(list_logistic);

                            for (int i = 0;i < list_logistic_copia.size() ; i++) {

                                String actual_info_id = list_logistic_copia.get(i).getAddressId();
                                String actual_info_selected = list_logistic_copia.get(i).getSelectedSla();

                                actual_info_id.split("\\(");
                                actual_info_selected.split("\\(");

                                String new_info_id = "Envío Regular SFS Pickup ("+selectedPickupPointID+")";
                                String new_info_selected = "Envío Regular SFS Pickup ("+selectedPickupPointID+")";

                                list_logistic_copia.get(i).setAddressId(new_info_id);
                                list_logistic_copia.get(i).setSelectedSla(new_info_selected);

                            }
                            list_logistic.clear();
                            list_logistic.addAll(list_logistic_copia);
                        }else {
                            list_logistic.add(new LogisticsInfo(0l, selectedSla.getId(), selectedSla.getDeliveryChannel(), selectAddress.getId()));
                            model.setLogisticsInfo(list_logistic);
                        }
                    }
                }
            }catch (Exception e){
                Log.d("ERROR EN LOGICTS", e.toString());

            }


            // Completa la dirección con los datos del punto de recogida seleccionado
            if (selectedSla != null && selectedSla.getDeliveryChannel() != null  && selectedSla.getDeliveryChannel().equals("pickup-in-point")){

                // The pickup point with selectedPickupPointID lends its id, postal data, street
                // and coordinates to selectAddress, with country "MEX" and the user's first name
                // as receiver. Coordinates are stored longitude first, then latitude. With no
                // matching point only the address type changes.
                for (AllPickupPoint pickupPoint: allPickupPointsList) {
                    if (pickupPoint.getID().equals(selectedPickupPointID)){
                        selectAddress.setAddressId(pickupPoint.getID());
                        selectAddress.setCountry("MEX");
                        selectAddress.setReceiverName(generalManager.getUser().getFirstName());
                        selectAddress.setPostalCode(pickupPoint.getAddress().getPostalCode());
                        selectAddress.setCity(pickupPoint.getAddress().getCity());
                        selectAddress.setNeighborhood(pickupPoint.getAddress().getNeighborhood());
                        selectAddress.setNumber(pickupPoint.getAddress().getNumber());
                        selectAddress.setNumber(pickupPoint.getAddress().getNumber());
                        selectAddress.setState(pickupPoint.getAddress().getState());
                        selectAddress.setStreet(pickupPoint.getAddress().getStreet());

                        ArrayList<Double> geoCoor = new ArrayList<>();
                        geoCoor.add(pickupPoint.getAddress().getGeoCoordinates().getLongitude());
                        geoCoor.add(pickupPoint.getAddress().getGeoCoordinates().getLatitude());

                        selectAddress.setGeoCoordinates(geoCoor);

                        break;
                    }
                }

                selectAddress.setAddressType("pickup-in-point");
            }else{
                selectAddress.setAddressType("residential");
            }

            list_address.clear();

            list_address.add(selectAddress);

            model.setSelectedAddresses(list_address);
        }

            APIResponse.callRetrofit(Controller.getInstance().mainAPI.updateClientShippingData(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", orderId, model), "mainAPI", flag, getContext(), this);

        }else{

            // Saved-address path. With nothing selected, a toast asks for an address, or for a
            // gift-card order without addresses a dialog says one is required. When
            // neededAddAddres is false, a selection without an address name is refused the same
            // way.
            if (selectAddress == null){
                if (neededAddAddres){
                    StyleableToast.makeText(getContext(), "Debes seleccionar una dirección para continuar.", R.style.mytoast_success).show();
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setTitle(getString(R.string.app_name));
                    dialog.setMessage("Tienes que tener una dirección asociada a tú usuario para poder continuar con la compra");
                    dialog.setPositiveButton("Continuar", (dialogInterface, i) -> {

                    });
                    dialog.create().show();
                }
                return;
            }

            if (neededAddAddres == false && selectAddress.getAddressName() == null){
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setTitle(getString(R.string.app_name));
                dialog.setMessage("Tienes que tener una dirección asociada a tú usuario para poder continuar con la compra");
                dialog.setPositiveButton("Continuar", (dialogInterface, i) -> {

                });
                dialog.create().show();
                return;
            }

            AddressMethodPaymentModel model = new AddressMethodPaymentModel();
            model.setId("shippingData");
            model.setClearAddressIfPostalCodeNotFound(false);
            try {
                if (selectedSla != null) {
                    List<LogisticsInfo> list_logistic = new ArrayList<>();
                    if  (selectedSla != null && selectedSla.getDeliveryChannel() != null && !selectedSla.getDeliveryChannel().isEmpty()){
                        // Same pickup SLA search as the form path, but the rewrite keeps the text
                        // before the first "(" and appends "(<pickup id>)". For example, "Tienda
                        // (A1)" with id B2 becomes "Tienda (B2)", and "SLA1" becomes "SLA1(B2)".
                        if (selectedSla.getDeliveryChannel().equals("pickup-in-point") && !stringBodyStock.isEmpty()){
                            // Busca la SLA de pickup cuyo nombre coincide con la tienda elegida; si ninguna coincide queda la última
                            for(Sla slaItemO3s: order.getShippingData().getLogisticsInfo().get(0).getSlas()){
                                if (selectedSla.getName() != null){
                                    if (slaItemO3s.getPickupStoreInfo().getFriendlyName() != null && slaItemO3s.getPickupStoreInfo().getFriendlyName().toUpperCase().equals(selectedSla.getName().toUpperCase())){
                                        list_logistic.clear();
                                        list_logistic.add(new LogisticsInfo(0l, slaItemO3s.getId(), slaItemO3s.getDeliveryChannel(), slaItemO3s.getId()));
                                        model.setLogisticsInfo(list_logistic);
                                        break;
                                    }else{
                                        list_logistic.clear();
                                        list_logistic.add(new LogisticsInfo(0l, slaItemO3s.getId(), slaItemO3s.getDeliveryChannel(), slaItemO3s.getId()));
                                        model.setLogisticsInfo(list_logistic);
                                    }
                                }else{
                                    list_logistic.clear();
                                    list_logistic.add(new LogisticsInfo(0l, slaItemO3s.getId(), slaItemO3s.getDeliveryChannel(), slaItemO3s.getId()));
                                    model.setLogisticsInfo(list_logistic);
                                }
                            }
                            List<LogisticsInfo> list_logistic_copia = new ArrayList<>();

                            list_logistic_copia.addAll(list_logistic);

                            for (int i = 0;i < list_logistic_copia.size() ; i++) {

                                String actual_info_id = list_logistic_copia.get(i).getAddressId();
                                String actual_info_selected = list_logistic_copia.get(i).getSelectedSla();

                                String[] actual_info_id_Array = actual_info_id.split("\\(");
                                String[] actual_info_selected_Array = actual_info_selected.split("\\(");

                                String new_info_id = actual_info_id_Array[0]+"("+selectedPickupPointID+")";
                                String new_info_selected = actual_info_selected_Array[0]+"("+selectedPickupPointID+")";

                                list_logistic_copia.get(i).setAddressId(new_info_id);
                                list_logistic_copia.get(i).setSelectedSla(new_info_selected);

                            }
                            list_logistic.clear();
                            list_logistic.addAll(list_logistic_copia);
                        }else {
                            list_logistic.add(new LogisticsInfo(0l, selectedSla.getId(), selectedSla.getDeliveryChannel(), selectAddress.getId()));
                            model.setLogisticsInfo(list_logistic);
                        }
                    }
                }
            }catch (Exception e){
                Log.d("ERROR EN LOGICTS", e.toString());

            }
            List<Address> list_address = new ArrayList<>();

            // The saved address is forced to residential with country "MEX", gets a random id when
            // it has none, and takes its city from the reference when the city is missing. When it
            // came from updateList it is the same object held in mList, so these changes also
            // apply to the listed entry.
            selectAddress.setAddressType("residential");
            selectAddress.setCountry("MEX");
            if (selectAddress.getAddressId() == null || selectAddress.getAddressId().isEmpty()){
                RandomString rand = new RandomString(8, ThreadLocalRandom.current());

                selectAddress.setAddressId(""+rand);
            }

            if (selectAddress.getCity() == null && selectAddress.getReference() != null && !selectAddress.getReference().isEmpty()){
                selectAddress.setCity(selectAddress.getReference());
            }

            // In stock mode with a pickup Sla, the matching pickup point's postal data, street and
            // coordinates replace the saved address's fields, keeping its id and receiver, and the
            // type becomes "pickup-in-point".
            if (!stringBodyStock.equals("")){
                // Completa la dirección con los datos del punto de recogida seleccionado
                if (selectedSla != null && selectedSla.getDeliveryChannel() != null  && selectedSla.getDeliveryChannel().equals("pickup-in-point")){
                    for (AllPickupPoint pickupPoint: allPickupPointsList) {
                        if (pickupPoint.getID().equals(selectedPickupPointID)){


                            selectAddress.setPostalCode(pickupPoint.getAddress().getPostalCode());
                            selectAddress.setCity(pickupPoint.getAddress().getCity());
                            selectAddress.setNeighborhood(pickupPoint.getAddress().getNeighborhood());
                            selectAddress.setNumber(pickupPoint.getAddress().getNumber());
                            selectAddress.setNumber(pickupPoint.getAddress().getNumber());
                            selectAddress.setState(pickupPoint.getAddress().getState());
                            selectAddress.setStreet(pickupPoint.getAddress().getStreet());

                            ArrayList<Double> geoCoor = new ArrayList<>();
                            geoCoor.add(pickupPoint.getAddress().getGeoCoordinates().getLongitude());
                            geoCoor.add(pickupPoint.getAddress().getGeoCoordinates().getLatitude());

                            selectAddress.setGeoCoordinates(geoCoor);

                            break;
                        }
                    }

                    selectAddress.setAddressType("pickup-in-point");
                }else{
                    selectAddress.setAddressType("residential");
                }
            }


            list_address.add(selectAddress);

            model.setSelectedAddresses(list_address);

            if (getActivity() != null){
                ((ResumeActivity)getActivity()).myTools.freezeScreen(getActivity(), binding.progress);
            }else{
                requireActivity().onBackPressed();
            }

            if (!stringBodyStock.isEmpty() && checkAllO3){
                validateAllO3();
            }

            APIResponse.callRetrofit(Controller.getInstance().mainAPI.updateClientShippingData(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", orderId, model), "mainAPI", flag, getContext(), this);

        }
    }

    /**
     * Issues the PICK query and then the SHIP query; the two responses are handled independently
     * as they arrive.
     */
    private void validateAllO3() {
        validateStockInitialPick();
        validateStockInitialShip();
    }

    /**
     * Sends a minimal address built only from the postal-code lookup: a random id, the picked
     * neighborhood, and the country id rather than its name. It uses the refresh flag, so success
     * stores completeOrder and the screen stays.
     */
    public void callCPShippingData(){
        if (binding.edtCP.getText().toString().isEmpty()){
            binding.edtCP.setError("Campo obligatorio");
            return;
        }

        if (binding.edtCP.getText().toString().length() < 5){
            binding.edtCP.setError(getString(R.string.error_cp));
            return;
        }


        if (binding.edtAddress.getText().toString().isEmpty()){
            binding.edtAddress.setError("Campo obligatorio");
            return;
        }

        if (zipCode == null || zipCode.getProperties() == null || zipCode.getProperties().isEmpty()){
            binding.edtCP.setError("Código Postal Inválido");
            return;
        }

        if (selectedNeighborhod.isEmpty()){
            binding.edtCP.setError("Colonia inválida, por favor ingresa un código postal válido y selecciona otra colonia");
            return;
        }

        Address addressModel = new Address();
        RandomString rand = new RandomString(8, ThreadLocalRandom.current());
        addressModel.setAddressId(""+rand);
        addressModel.setAddressType("residential");
        addressModel.setCity(zipCode.getProperties().get(0).getValue().getAddress().getCity());
        addressModel.setPostalCode(binding.edtCP.getText().toString());
        addressModel.setNeighborhood(selectedNeighborhod);
        addressModel.setCountry(zipCode.getProperties().get(0).getValue().getAddress().getCountry().getId());
        addressModel.setState(zipCode.getProperties().get(0).getValue().getAddress().getState());
        addressModel.setAddressQuery("");
        addressModel.setDisposable(true);

        selectAddress = addressModel;

        AddressMethodPaymentModel model = new AddressMethodPaymentModel();
        model.setId("shippingData");
        model.setClearAddressIfPostalCodeNotFound(false);
        try {
            if (selectedSla != null) {
                List<LogisticsInfo> list_logistic = new ArrayList<>();
                list_logistic.add(new LogisticsInfo(0l, selectedSla.getId(), selectedSla.getDeliveryChannel(), selectAddress.getId()));
                model.setLogisticsInfo(list_logistic);
            }
        }catch (Exception e){
        }
        List<Address> list_address = new ArrayList<>();

        list_address.add(selectAddress);

        model.setSelectedAddresses(list_address);

        if (getActivity() != null){
            ((ResumeActivity)getActivity()).myTools.freezeScreen(getActivity(), binding.progress);
        }else{
            requireActivity().onBackPressed();
        }


        APIResponse.callRetrofit(Controller.getInstance().mainAPI.updateClientShippingData(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", orderId, model), "mainAPI", "RefreshShippingData", getContext(), this);

    }

    /**
     * Makes an order SLA current by exact channel match. "delivery" hides the store estimate line.
     * "pickup-in-point" hides the standard estimate and shows the store name in title case, with
     * one fixed word kept upper-case, plus its estimate with "bd" or "d" replaced, so "3bd"
     * becomes "Entrega estimada 3 días hábiles". Other channels leave selectedSla unchanged.
     */
    public void selectSla(Sla itemSla){

        if (itemSla != null){
            String deliveryChannel = itemSla.getDeliveryChannel();
            switch (deliveryChannel){
                case "delivery":
                    selectedSla = itemSla;
                    binding.tvDeliveryDateStore.setVisibility(View.INVISIBLE);
                    break;
                case "pickup-in-point":
                    selectedSla = itemSla;
                    binding.tvDeliveryDateStandar.setVisibility(View.INVISIBLE);
                    if (itemSla != null && itemSla.getPickupStoreInfo() != null){
                        binding.tvDeliveryDateStore2.setText(WordUtils.capitalizeFully(itemSla.getPickupStoreInfo().getFriendlyName().toLowerCase()).replace("Guess", "GUESS"));
                        binding.tvDeliveryDateStore.setText("Entrega estimada "+itemSla.getShippingEstimate().replaceAll("b?d", " días hábiles"));
                    }
                    break;
            }
        }
    }

    /**
     * Shows the store card as chosen and picks a pickup SLA from the order. With a store saved in
     * dataStore, its name is shown and the SLA whose id contains the store's address id is
     * selected. Otherwise the first pickup SLA that has store info is selected and saved to the
     * "addressPickup" preference, which onResume reads back into dataStore. When SLAs exist but
     * the order lists no pickup points, the find-store button is hidden and the availability
     * notice shown.
     */
    public void selectPickupStore(boolean auto){
        binding.cvDeliveryStore.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
        binding.cvDeliveryPoint.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
        binding.cvDeliveryStandar.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));
        binding.cvDeliveryExpress.setBackgroundColor(getResources().getColor(R.color.backgroundColor, null));

        binding.txtTypeSendStandar.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.futura_std_bold), Typeface.NORMAL);
        binding.txtTypeSendExpress.setTypeface(null, Typeface.NORMAL);
        binding.txtTypeSendPoint.setTypeface(null, Typeface.NORMAL);
        binding.txtTypeSendStore.setTypeface(null, Typeface.BOLD);

        binding.txtTypeSendStore.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.futura_std_bold));

        binding.btnFindStore.setVisibility(View.VISIBLE);
        binding.tvDeliveryDateStore2.setVisibility(View.VISIBLE);
        pickupPoint = new ArrayList<>();

        if (order != null && order.getShippingData() != null){
            pickupPoint = order.getShippingData().getPickupPoints();

            if (dataStore != null){
                String namePlace = dataStore.getFriendlyName();
                // The name ends up title-cased; for example, "PLAZA NORTE" becomes "plaza norte"
                // and then "Plaza Norte". The first capitalize has no effect once the text is
                // lower-cased.
                namePlace = StringUtils.capitalize(namePlace);
                namePlace = namePlace.toLowerCase();
                namePlace = WordUtils.capitalizeFully(namePlace);
                binding.tvDeliveryDateStore2.setText(namePlace.replace("Guess", "GUESS"));

                if (logisticsInfo != null && logisticsInfo.getSlas() != null){
                    for (Sla item: logisticsInfo.getSlas()){
                        if (!item.getDeliveryChannel().equals("pickup-in-point")){
                            continue;
                        }
                        try {
                            // Store SLAs are matched by whether their id contains the saved
                            // address id; if reading those ids throws, the current pickup SLA is
                            // taken instead.
                            if (item.getId().contains(dataStore.getAddress().getAddressId())){
                                selectSla(item);
                                binding.tvDeliveryDateStore2.setVisibility(View.VISIBLE);
                                binding.tvDeliveryDateStore.setVisibility(View.VISIBLE);
                                break;
                            }
                        }catch (Exception e){
                            selectSla(item);
                            break;
                        }
                    }

                    if (pickupPoint.isEmpty()) {
                        binding.btnFindStore.setVisibility(View.GONE);
                        binding.tvDirDisponible.setVisibility(View.VISIBLE);
                        binding.tvDeliveryDateStore2.setVisibility(View.INVISIBLE);
                        binding.tvDeliveryDateStore.setVisibility(View.GONE);
                    }

                }
            }else{

                if (logisticsInfo != null && logisticsInfo.getSlas() != null){
                    for (Sla item: logisticsInfo.getSlas()){
                        if (!item.getDeliveryChannel().equals("pickup-in-point")){
                            continue;
                        }
                        try {
                            if (item.getPickupStoreInfo() == null){
                                continue;
                            }

                            GeneralManager.saveObjectToSharedPreference(getContext(), "addressPickup", item.getPickupStoreInfo());
                            binding.tvDeliveryDateStore2.setVisibility(View.VISIBLE);
                            binding.tvDeliveryDateStore.setVisibility(View.VISIBLE);
                            selectSla(item);

                            break;

                        }catch (Exception e){
                            selectSla(item);
                            break;
                        }
                    }

                    if (pickupPoint.isEmpty()){
                        binding.tvDirDisponible.setVisibility(View.VISIBLE);
                        binding.btnFindStore.setVisibility(View.GONE);
                        binding.tvDeliveryDateStore2.setVisibility(View.INVISIBLE);
                        binding.tvDeliveryDateStore.setVisibility(View.GONE);
                    }

                }
            }
        }
    }
    /**
     * Runs on each return to this screen, for example from the store picker or payment. It
     * unfreezes the screen and, when the gate allows, reruns the stock queries, hiding the store
     * card until the PICK response decides. It then re-registers the order observer, reloads
     * addresses through the buyer profile, restores a saved store and resets the gate.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null){
            ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);
        }else{
            requireActivity().onBackPressed();

        }

        if (!stringBodyStock.isEmpty() && checkAllO3){
            validateStockInitialShip();
            binding.cvDeliveryStore.setVisibility(View.GONE);
            validateStockInitialPick();
        }
        initObservers();
        makeCallBuyerProfile();

        dataStore = (PickupStoreInfo) GeneralManager.getSavedObjectFromPreference(requireContext(), "addressPickup", PickupStoreInfo.class);

        if (dataStore != null){
            selectPickupStore(true);
        }

        // The gate is reset after the check above, so the next address or card action may rerun
        // the queries; a restored store clears it again below.
        checkAllO3 = true;

        selectedStore = (LogisticsInfoStock) GeneralManager.getSavedObjectFromPreference(requireContext(), "pickupFlowO3", LogisticsInfoStock.class);

        // A store saved under "pickupFlowO3" becomes the pickup choice. The PICK response is
        // re-applied, the SHIP cards are refreshed, the store's first delivery option is copied
        // into deliveryOptionStock, and a "pickup-in-point" Sla is built, so pay sends this store.
        // The option list needs at least one entry.
        if (selectedStore != null){

            successPickupsO3(pickStock);
            setDeliveryOptionsShip();

            binding.cvDeliveryStore.setVisibility(View.VISIBLE);
            checkAllO3 = false;
            binding.tvDeliveryDateStore2.setText(selectedStore.getName());
            binding.tvDeliveryDateStore.setText(selectedStore.getDeliveryOptions().get(0).getDescription());


            deliveryOptionStock.setAddress(selectedStore.getAddress());
            deliveryOptionStock.setIdDeliveryType(selectedStore.getDeliveryOptions().get(0).getIdDeliveryType());
            deliveryOptionStock.setDescription(selectedStore.getDeliveryOptions().get(0).getDescription());
            deliveryOptionStock.setSla(selectedStore.getDeliveryOptions().get(0).getSla());
            deliveryOptionStock.setCost(selectedStore.getDeliveryOptions().get(0).getCost());
            deliveryOptionStock.setDeliverySKU(selectedStore.getDeliveryOptions().get(0).getDeliverySKU());
            deliveryOptionStock.setName(selectedStore.getName());
            deliveryOptionStock.setPickuppointID(selectedStore.getPickuppointID());

            Sla sla = new Sla();
            sla.setDeliveryChannel("pickup-in-point");
            sla.setId(selectedStore.getDeliveryOptions().get(0).getSla());
            sla.setName(selectedStore.getDeliveryOptions().get(0).getName());

            selectedSla = sla;

        }
    }


    /**
     * Fallback source of addresses, used when the buyer profile has none or fails; the user id
     * goes wrapped in RequestBase64.
     */
    public void makeCallAddresses(){
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getAddressByUserId(generalManager.getVersion(), generalManager.getStoreKey(), "vtex",new RequestBase64(generalManager.getUser().getId())), "mainAPI", "getAddressByUserId", getContext(), this);
    }

    /**
     * Addresses are requested through the buyer profile only for a stored user with a non-empty
     * email.
     */
    public void makeCallBuyerProfile(){
        if (generalManager != null && generalManager.getUser() != null && !generalManager.getUser().getEmail().isEmpty()){
            APIResponse.callRetrofit(Controller.getInstance().mainAPI.getBuyerProfile(generalManager.getVersion(), generalManager.getStoreKey(), "vtex", generalManager.getUser().getEmail()), "mainAPI", "getBuyerProfile", getContext(), this);
        }
    }

    /**
     * Replaces the list contents in place, so the adapters sharing mList see them. When the order
     * has items and the first is not a gift card, an address is selected: the position saved in
     * generalManager, or the first when it holds -1. For example, three addresses with saved
     * position 2 select the third. With no addresses the form opens, unless a pickup Sla is
     * chosen.
     */
    public void updateList(List<Address> addresses){
        mList.clear();
        mList.addAll(addresses);
        if (mList != null && !mList.isEmpty()) {
           if (order != null && order.getItems() != null && order.getItems().size() > 0 && !order.getItems().get(0).getName().toUpperCase().contains(getActivity().getString(R.string.txt_giftcard))) {
            if (generalManager.getPosicion_address()!=-1) {
                onAddressSelect(generalManager.getPosicion_address(), mList.get(generalManager.getPosicion_address()));
            }else
            {
                onAddressSelect(0, mList.get(0));
            }
           }
        }else{
            if (selectedSla != null && selectedSla.getDeliveryChannel() != null && selectedSla.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")){

            }else{
                showNewAddressUI();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches each response by the flag given to callRetrofit; flags without a case, such as
     * "deleteItemsToOrder", are ignored.
     */
    @Override
    public void success(String URL, String flag, Object response) {
        Response<?> response1 = (Response<?>) response;
        switch (flag){
            // Final save: the returned order is stored in generalManager and republished through
            // the view model before PaymentMethodFragment replaces this screen on the back stack.
            case "ShippingData":
                if (getActivity() != null){
                    ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);

                    Order response2 = (Order) response1.body();
                    generalManager.setOrder(response2);
                    ((ResumeActivity)getActivity()).viewModel.mOrder.postValue(response2);

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.resumeContainer, new PaymentMethodFragment());
                    fragmentTransaction.addToBackStack("PAYMENTMETHODFRAGMENT");
                    fragmentTransaction.commit();
                }else{
                    requireActivity().onBackPressed();
                }
                break;
            // Refresh: the returned order becomes completeOrder, which addItemToOrderCart scans,
            // and is republished so the observer redraws prices and SLAs.
            case "RefreshShippingData":
                if (getActivity() != null){
                    ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);

                    Order response2 = (Order) response1.body();
                    completeOrder = response2;
                    ((ResumeActivity)getActivity()).viewModel.mOrder.postValue(response2);
                }else{
                    requireActivity().onBackPressed();
                }
                break;
            // The lookup's neighborhood field may hold several names joined by "::". For example,
            // "A::B" shows "A, <city>, <state>, <country>" and fills the menu with A and B;
            // selectedNeighborhod is set only when one is picked. A single name is taken at once,
            // and when the order has no SLAs and addresses are needed, shipping data is refreshed;
            // a null logisticsInfo is caught.
            case "ZipCode":
                zipCode = (ZipCodeModel) response1.body();
                if (zipCode == null || zipCode.getProperties() == null || zipCode.getProperties().isEmpty()){
                    binding.edtCP.setError("Código Postal Inválido");
                    break;
                }

                String[] parts = zipCode.getProperties().get(0).getValue().getAddress().getNeighborhood().split("::");
                if (parts.length > 1){
                    String address = parts[0]+", "+zipCode.getProperties().get(0).getValue().getAddress().getCity()+", "+zipCode.getProperties().get(0).getValue().getAddress().getState()+", "+zipCode.getProperties().get(0).getValue().getAddress().getCountry().getName();
                    binding.edtAddress.setText(address);


                }else{
                    selectedNeighborhod = zipCode.getProperties().get(0).getValue().getAddress().getNeighborhood();
                    String address = selectedNeighborhod+", "+zipCode.getProperties().get(0).getValue().getAddress().getCity()+", "+zipCode.getProperties().get(0).getValue().getAddress().getState()+", "+zipCode.getProperties().get(0).getValue().getAddress().getCountry().getName();
                    binding.edtAddress.setText(address);

                    try {
                        if (logisticsInfo.getSlas() == null || logisticsInfo.getSlas().isEmpty()){
                            if (neededAddAddres){
                                callShippingData(true);
                            }
                        }
                    }catch (Exception e){

                    }
                }

                // The menu is rebuilt on each lookup and opens only when there are several
                // neighborhoods; a failure while filling it is dropped.
                try {
                    popupMenu.getMenu().clear();
                    if (parts.length > 1){
                        for (int j=0;j<parts.length;j++){
                            popupMenu.getMenu().add(0, 1, 0, parts[j]);
                        }
                        popupMenu.show();
                    }
                }catch (Exception e){

                }
                break;
            // Custom data saved: when the body carries data, the delivery SKU chosen earlier is
            // put into the cart.
            case "customData":
                ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);
                ResponseCustomData customData = (ResponseCustomData) response1.body();
                if (customData.getData() != null){
                    addItemToOrderCart(currentDeliverySku);
                }

                    break;
                case "getPickupsO3":
                    ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);

                    ResponseStockO3 data = (ResponseStockO3) response1.body();

                    break;
            // Each order item is matched to the stock item with the same SKU. Any item whose
            // quantity is above stock, for example 3 wanted and 2 in stock, raises a toast and
            // makes the activity finish instead of opening payment.
            case "validateStock":

                List<Item> items = order.getItems();
                ResponseStockO3 stockO3 = (ResponseStockO3) response1.body();



                boolean notDeleteItem = true;

                for (int i = 0; i < items.size(); i++) {
                    for (int j = 0 ; j < stockO3.getData().getItems().size(); j++) {
                        if (items.get(i).getRefId().equals(stockO3.getData().getItems().get(j).getSkuId())){
                            if (items.get(i).getQuantity() > stockO3.getData().getItems().get(j).getQtyStock()){
                                Toast.makeText(requireContext(), "Este producto no está disponible actualmente"+items.get(i).getName(), Toast.LENGTH_LONG).show();
                                notDeleteItem = false;
                            }
                        }
                    }
                }


                ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);

                if (notDeleteItem){

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.resumeContainer, new PaymentMethodFragment());
                    fragmentTransaction.addToBackStack("PAYMENTMETHODFRAGMENT");
                    fragmentTransaction.commit();
                }else {
                   requireActivity().finish();
                }

                break;

            // The cart change returns the updated order, which replaces both the local and the
            // shared copy; a failed cast or missing body is ignored.
            case "addItemsToOrder":
                try {
                    Order response2 = (Order) response1.body();
                    generalManager.setOrder(response2);
                    order = response2;
                }catch (Exception e){

                }

                break;

                case "getAddressByUserId":
                    List<Address> addresses = (List<Address>) response1.body();
                if (addresses != null){
                    updateList(addresses);
                }
                    break;

                // A profile with addresses fills the list, and an empty list falls back to the
                // address endpoint; a null profile or null list does nothing.
                case "getBuyerProfile":
                    BuyerProfile buyerProfile = (BuyerProfile) response1.body();
                    if (buyerProfile != null && buyerProfile.getAvailableAddresses() != null){
                        if (!buyerProfile.getAvailableAddresses().isEmpty()){
                            updateList(buyerProfile.getAvailableAddresses());
                        }else{
                            makeCallAddresses();
                        }
                    }
                    break;

                // The SHIP handler does not unfreeze the screen itself; setDeliveryOptionsShip
                // does when data is present, and the PICK handler below does so before rendering.
                case "validateStockInitialShip":
                    shipStock = (ResponseStockO3) response1.body();
                    setDeliveryOptionsShip();
                    break;

                case "validateStockInitialPick":
                ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);

                    pickStock = (ResponseStockO3) response1.body();
                    setDeliveryOptionsPick();
                    break;

        }
    }

    /**
     * Server errors unfreeze the screen first and are then handled by flag. A failed shipping save
     * shows the server's message when its JSON has one, else a generic prompt for another address.
     * A failed final stock check still opens payment, and a failed profile falls back to the
     * address endpoint. Any exception inside is caught and dropped.
     */
    @Override
    public void error(String URL, String flag, Object response, String errorBody) {
        try {
            Response<?> response1 = (Response<?>) response;

            if (getActivity() != null){
                ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);
            }else{
                requireActivity().onBackPressed();
            }


            switch (flag) {
                case "ShippingData":
                case "RefreshShippingData":
                    OrderError orderError = new Gson().fromJson(errorBody, OrderError.class);
                    if (orderError != null && orderError.getError() != null && !orderError.getError().getMessage().isEmpty()) {
                        StyleableToast.makeText(requireContext(), orderError.getError().getMessage(), R.style.mytoast_error).show();
                    } else {
                        StyleableToast.makeText(requireContext(), "Ha ocurrido un error. Por favor selecciona o agrega una dirección distinta.", R.style.mytoast_error).show();
                    }
                    BaseActivity.analyticsManager.logErrorMesage(errorBody, "Detalles-Envio");

                    break;
                case "ZipCode":
                    // A postal-code error is shown only when the body contains "error".
                    if (errorBody.contains("error")) {
                        StyleableToast.makeText(requireContext(), "Código postal inválido", R.style.mytoast_error).show();
                        BaseActivity.analyticsManager.logErrorMesage(errorBody, "Detalles-Envio");
                    }
                    break;

                case "getBuyerProfile":
                    makeCallAddresses();
                    BaseActivity.analyticsManager.logErrorMesage(errorBody, "Detalles-Envio");

                    break;

                case "addItemsToOrder":
                    BaseActivity.analyticsManager.logErrorMesage(errorBody, "Detalles-Envio");
                    break;

                case "deleteItemsToOrder":

                    break;
                case "validateStock":

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.resumeContainer, new PaymentMethodFragment());
                    fragmentTransaction.addToBackStack("PAYMENTMETHODFRAGMENT");
                    fragmentTransaction.commit();
                    BaseActivity.analyticsManager.logErrorMesage(errorBody, "Detalles-Envio");
                    break;
                case "customData":
                case "validateStockInitialShip":
                case "validateStockInitialPick":
                    ((ResumeActivity) getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);
                    BaseActivity.analyticsManager.logErrorMesage(errorBody, "Detalles-Envio");
                    break;
                default:
                    Toast.makeText(getContext(), errorBody, Toast.LENGTH_SHORT).show();
                    BaseActivity.analyticsManager.logErrorMesage(errorBody, "Detalles-Envio");

                    break;
            }
        }catch (Exception e){

        }
    }

    /**
     * Transport failures: after unfreezing, only a failed final stock check acts further, by
     * opening payment.
     */
    @Override
    public void failure(String URL, String flag, String errorBody) {
       try {
           if (getActivity() != null){
            ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);
        }else{
            requireActivity().onBackPressed();
        }
          switch (flag){
            case "validateStock":

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.resumeContainer, new PaymentMethodFragment());
                fragmentTransaction.addToBackStack("PAYMENTMETHODFRAGMENT");
                fragmentTransaction.commit();
                break;

            case "deleteItemsToOrder":

                break;

            case "addItemsToOrder":
               break;

           case "customData":
           case "validateStockInitialShip":
           case "validateStockInitialPick":
               ((ResumeActivity)getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);

          }
       }catch (Exception e){

       }
    }
    /**
     * Fills the screen from the order in the activity's view model, observed with the fragment's
     * view as lifecycle owner, and requests all pickup points. It runs from both onViewCreated and
     * onResume.
     */
    private void initObservers(){

        try {
            // Observers are removed first, so calling this from both onViewCreated and onResume
            // keeps a single observer for the view.
            if (getActivity() != null) {
                ((ResumeActivity) getActivity()).viewModel.mOrder.removeObservers(getViewLifecycleOwner());
                ((ResumeActivity) getActivity()).viewModel.mOrder.observe(getViewLifecycleOwner(), order -> {
                    if (order != null) {

                        this.order = order;

                        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.US);

                        // Order value is in cents; for example, 129900 is shown as "$1,299.00"
                        // with the US currency format.
                        binding.tvPrice.setText(numberFormat.format(order.getValue().floatValue() / 100));

                        try {
                            // The name line is the first name plus the first word of the last
                            // name; a missing profile field is caught and leaves the previous
                            // text.
                            String[] lastNameName = order.getClientProfileData().getLastName().split(" ");
                            binding.tvName.setText(order.getClientProfileData().getFirstName() + " " + lastNameName[0]);

                            binding.tvMail.setText(order.getClientProfileData().getEmail());

                        } catch (Exception e) {

                        }

                        try {

                            logisticsInfo = order.getShippingData().getLogisticsInfo().get(0);

                            pickupPoint = new ArrayList<>();

                            pickupPoint = order.getShippingData().getPickupPoints();

                            for (DeliveryChannel deliveryChannel : logisticsInfo.getDeliveryChannels()) {
                                try {
                                    // The "Shipping" totalizer sets the standard cost: "Gratis"
                                    // when zero, otherwise cents divided by 100, so 15000 shows
                                    // "$150.00". This runs once per delivery channel and only
                                    // without stock data.
                                    for (Order.TotalizerItem totalizerItem : order.getTotalizers()) {
                                        if (totalizerItem.getId().equals("Shipping")) {
                                            if (totalizerItem.getValue() == 0.0) {
                                                if (stringBodyStock.isEmpty()){
                                                    binding.textView26.setText("Gratis");
                                                }
                                            } else {
                                                if (stringBodyStock.isEmpty()){
                                                    binding.textView26.setText(numberFormat.format(totalizerItem.getValue() / 100.0));
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {

                                }

                                if (deliveryChannel.getId().equals("delivery")) {


                                    for (Sla sla : logisticsInfo.getSlas()) {
                                        // Only the SLA with id "Envío Regular" supplies the
                                        // standard estimate, with "bd" replaced, so "5bd" gives
                                        // "Entrega estimada 5 días hábiles".
                                        if (sla.getId().equals("Envío Regular")) {
                                            if (sla.getShippingEstimate() != null) {
                                                if (stringBodyStock.isEmpty()){
                                                    binding.tvDeliveryDateStandar.setText("Entrega estimada " + sla.getShippingEstimate().replace("bd", " días hábiles"));
                                                }
                                            }
                                        }
                                    }

                                    if (logisticsInfo.getSlas() != null && !logisticsInfo.getSlas().isEmpty()) {
                                        if (stringBodyStock.isEmpty()){
                                            binding.cvDeliveryStandar.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                if (deliveryChannel.getId().equals("pickup-in-point")) {
                                    if (logisticsInfo.getSlas() != null && !logisticsInfo.getSlas().isEmpty()) {
                                        if (stringBodyStock.equals("")){
                                            binding.cvDeliveryStore.setVisibility(View.VISIBLE);
                                        }

                                        // A gift-card first item hides the store card again, even
                                        // after it was shown above.
                                        if (order != null && order.getItems() != null && order.getItems().size() > 0 && order.getItems().get(0).getName().toUpperCase().contains(getActivity().getString(R.string.txt_giftcard))) {
                                            binding.cvDeliveryStore.setVisibility(View.GONE);
                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {

                        }

                        try {
                            Boolean setDescuentoEmpleado = false;
                            // The employee banner shows when any rate identifier's name contains
                            // "Empleado".
                            if (order.getRatesAndBenefitsData() != null && !order.getRatesAndBenefitsData().getRateAndBenefitsIdentifiers().isEmpty()) {
                                for (RatesAndBenefitsIdentifier item : order.getRatesAndBenefitsData().getRateAndBenefitsIdentifiers()) {
                                    if (item.getName().contains("Empleado")) {
                                        setDescuentoEmpleado = true;
                                    }
                                }
                            }

                            if (setDescuentoEmpleado) {
                                binding.descuentoEmpleado.setVisibility(View.VISIBLE);

                            } else {
                                binding.descuentoEmpleado.setVisibility(View.GONE);

                            }
                        } catch (Exception e) {

                        }

                        if (logisticsInfo.getSlas() != null && !logisticsInfo.getSlas().isEmpty()) {

                            binding.txtNamePaymentMethod.setVisibility(View.VISIBLE);

                        } else {
                            binding.txtNamePaymentMethod.setVisibility(View.GONE);

                        }

                        orderId = order.getOrderFormId();

                        try {
                            addressId = order.getShippingData().getAddress().getAddressId().toString();
                        } catch (Exception e) {

                        }

                        if (order != null && order.getItems() != null) {
                            for (Item item : order.getItems()) {
                                if (getActivity() != null){
                                    // A gift-card item hides the address UI and shows the
                                    // recipient data from its first attachment. Whether an address
                                    // is still needed follows from the order's available
                                    // addresses. Any present keeps neededAddAddres true and shows
                                    // standard delivery; none, or missing shipping data, sets it
                                    // false and shows the address detail instead.
                                    if (item.getName().toUpperCase().contains(getActivity().getString(R.string.txt_giftcard))) {
                                        binding.txtDetailShipping.setVisibility(View.GONE);
                                        binding.rvAddresses.setVisibility(View.GONE);
                                        binding.clAddressSendDetail.setVisibility(View.GONE);
                                        if (item.getAttachments() != null && item.getAttachments().size() > 0) {
                                            binding.deliveryNameAndSurname.setText(item.getAttachments().get(0).getContent().getNombre_y_apellidos());
                                            binding.deliveryNickname.setText(item.getAttachments().get(0).getContent().getAlias());
                                            binding.deliveryEmail.setText(item.getAttachments().get(0).getContent().getEmail());
                                            binding.deliveryMessage.setText(item.getAttachments().get(0).getContent().getMensaje());
                                            binding.deliveryDate.setText(item.getAttachments().get(0).getContent().getFecha_de_envio());
                                            binding.llUserData.setVisibility(View.VISIBLE);
                                        }
                                        if (order.getShippingData() != null) {
                                            if (order.getShippingData().getAvailableAddresses() != null) {
                                                if (order.getShippingData().getAvailableAddresses().size() > 0) {
                                                    binding.clAddressSendDetail.setVisibility(View.GONE);
                                                    if (stringBodyStock.isEmpty()){
                                                        binding.cvDeliveryStandar.setVisibility(View.VISIBLE);
                                                    }
                                                    neededAddAddres = true;
                                                } else {
                                                    binding.clAddressSendDetail.setVisibility(View.VISIBLE);
                                                    binding.cvDeliveryStandar.setVisibility(View.GONE);
                                                    neededAddAddres = false;
                                                }
                                            } else {
                                                binding.clAddressSendDetail.setVisibility(View.VISIBLE);
                                                binding.cvDeliveryStandar.setVisibility(View.GONE);
                                                neededAddAddres = false;
                                            }
                                        } else {
                                            binding.clAddressSendDetail.setVisibility(View.VISIBLE);
                                            binding.cvDeliveryStandar.setVisibility(View.GONE);
                                            neededAddAddres = false;
                                        }
                                    }
                                }

                            }
                        }

                        AnalyticsManager manager = new AnalyticsManager(getContext());
                        String SelectedDeliveryChannel = "";

                        if (order != null) {
                            if (order.getShippingData() != null) {
                                if (order.getShippingData().getLogisticsInfo() != null) {
                                    if (order.getShippingData().getLogisticsInfo().size() > 0) {
                                        if (order.getShippingData().getLogisticsInfo().get(0).getSelectedDeliveryChannel() != null) {
                                            if (!order.getShippingData().getLogisticsInfo().get(0).getSelectedDeliveryChannel().isEmpty()) {
                                                SelectedDeliveryChannel = order.getShippingData().getLogisticsInfo().get(0).getSelectedDeliveryChannel();
                                            }

                                        }
                                    }
                                }

                            }
                        }

                        // Shipping info is logged with the first totalizer in units (value / 100)
                        // and the order's selected delivery channel, which is empty when absent.
                        if (order != null && order.getTotalizers() != null && !order.getTotalizers().isEmpty() && order.getTotalizers().get(0) != null) {
                            manager.logAddShippingInfo(order.getItems(), (double) order.getTotalizers().get(0).getValue() / 100, "", SelectedDeliveryChannel);

                        }
                    }
                });
            }

            // The pickup-point list is requested on each call, independently of the observer
            // above.
            getAllPickupPoints();
        }catch (Exception e){
            Log.d("initObservers",e.toString());
        }


    }

    /**
     * Downloads all pickup points with its own listener, so the responses bypass this fragment's
     * success switch. A body with data replaces allPickupPointsList and unfreezes the screen;
     * errors and failures are only logged.
     */
    private void getAllPickupPoints(){

        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getAllPickupPoints( generalManager.getStoreKey()), "mainAPI", "all-pickups-points", getContext(), new APIListener() {
            @Override
            public void success(String URL, String flag, Object response) {
                Response<?> response1 = (Response<?>) response;
                try {
                    ((ResumeActivity) getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);

                    ResponseAllPickupPoints allPickupPoints = (ResponseAllPickupPoints) response1.body();

                    if (allPickupPoints.getData() != null) {
                        allPickupPointsList.clear();
                        allPickupPointsList.addAll(allPickupPoints.getData());

                    }

                }catch (Exception e) {

                }
            }

            @Override
            public void error(String URL, String flag, Object response, String errorBody) {

                Log.d("",errorBody);
            }

            @Override
            public void failure(String URL, String flag, String errorBody) {

                Log.d("",errorBody);
            }


        });

    }


}
