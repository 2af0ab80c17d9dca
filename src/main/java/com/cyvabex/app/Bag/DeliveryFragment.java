/*
 * Drives the shipping-details step of checkout. It loads the user's saved addresses, lets the user
 * pick one or fill a new-address form checked against a postal-code lookup, shows the
 * delivery-option cards, and posts the chosen address and shipping option to the order. Every
 * network reply comes back through success, failure or error, which switch on the tag string given
 * to ApiCaller.enqueue and update public fields that later calls read. A non-empty stockJson,
 * taken from the activity's "stock" intent extra, turns on a stock-checked flow:
 * validateStockForShip and validateStockForPickup fill shipStock and pickStock, and those replies
 * decide which cards appear. submitShippingData sends the shipping data; its "ShippingData" reply
 * builds PaymentMethodFragment, while its "RefreshShippingData" reply only refreshes state.
 * Because selectedSla, selectedAddress, isNewAddress and shouldValidateStock are shared by all
 * handlers, the order of lifecycle callbacks and replies decides what is finally sent.
 */
package com.cyvabex.app.Bag;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import unnamed.DialogClickListener;
import unnamed.EncodedPayload;
import unnamed.Address;
import unnamed.CustomDataResponse;
import unnamed.ActionListener;
import unnamed.TextWatcherDispatcher;
import unnamed.PickupStockRequest;
import unnamed.DeliveryOption;
import unnamed.ShippingData;
import unnamed.AccountResponse;
import unnamed.ApiClient;
import unnamed.Checks;
import unnamed.PickupAddressInfo;
import unnamed.ViewFinder;
import unnamed.TextUtils2;
import unnamed.HeaderHolder;
import unnamed.ApiCall;
import unnamed.DispatchHolder;
import unnamed.ApiResponse;
import unnamed.SessionManager2;
import unnamed.TaggedWrapper;
import com.cyvabex.th.Services.API.API;
import unnamed.PickupPointsResponse;
import unnamed.DeliveryHolder;
import unnamed.ApiCallback;
import unnamed.AnalyticsTracker;
import unnamed.LayoutListener;
import unnamed.DeviceInfo;
import unnamed.ResultDispatcher2;
import unnamed.ApiError;
import unnamed.MultiTypeAdapter;
import unnamed.BuyerProfile;
import com.cyvabex.th.Services.API.Models.User.ZipCodeModel;
import unnamed.MessageToaster;
import unnamed.StoreEntry;
import unnamed.ItemData;
import unnamed.ItemUpdate;
import unnamed.ProgressIndicatorDrawable;
import unnamed.EmptyChecker;
import com.cyvabex.th.Tools.RandomString;
import unnamed.AddItemsRequest;
import unnamed.UserProfile2;
import unnamed.ShippingOption;
import unnamed.CartLine;
import com.cyvabex.th.Services.API.Models.O3.response.LogisticsInfoStock;
import unnamed.TypeTokenWrapper;
import unnamed.ApiCaller;
import unnamed.DeliveryAddressTask;
import unnamed.ViewClickListener;
import unnamed.StockResponse;
import unnamed.FragmentDeliveryBinding;
import unnamed.FontLoader;
import unnamed.SelectableNode;
import unnamed.TextFormatter;
import unnamed.ClickDispatcher;

/**
 * Implements ApiCallback so it can pass itself to ApiCaller.enqueue. Each reply lands in success,
 * failure or error, with the tag it was enqueued under as the second argument. Most state lives in
 * public fields that the reply handlers and the submit path both read and write, so the order in
 * which replies arrive decides their final values. Every spinner call casts getActivity() to
 * ResumeActivity, so the host activity must be that type.
 */
public class DeliveryFragment extends Fragment implements ApiCallback {
    /**
     * The shipping option the user has chosen. applyShippingOption sets it for the
     * "pickup-in-point" and "delivery" channels, and onResume rebuilds it from a saved pickup
     * point. In the new-address path, submitShippingData returns silently while it is null or has
     * no channel, so nothing is posted until an option exists.
     */
    public StoreEntry selectedSla = null;
    /**
     * Pickup store read from the "addressPickup" key on every onResume. updatePickupView uses it
     * to find an sla whose id contains the store's address id. When no store is saved,
     * updatePickupView may write that key itself.
     */
    public PickupAddressInfo pickupAddress = null;
    /**
     * Adapter over addresses. showNewAddressForm, onViewCreated and selectAddress each replace it
     * with a new instance that carries a different row handler. setAddresses only notifies it, so
     * an adapter must already exist before an address reply arrives.
     */
    public HeaderHolder addressAdapter;
    public RecyclerView addressRecycler;
    public FragmentDeliveryBinding binding;
    /**
     * Backing list shared with every HeaderHolder built here. setAddresses clears and refills it
     * in place, so any adapter built over it sees the new rows after a notify.
     */
    public final ArrayList addresses = new ArrayList<>();
    /**
     * True while the new-address form supplies the address. showNewAddressForm sets it, and so
     * does the PICK stock reply when a postal code has been typed. selectAddress clears it only
     * while pickupType is empty. It picks the branch submitShippingData takes, and it decides
     * whether the stock requests read the postal code from the form or from the order.
     */
    public Boolean isNewAddress = Boolean.FALSE;
    /**
     * Holds the slas that are searched for pickup stores. Every reader null-checks it and its sla
     * list first. The ZipCode reply treats a missing or empty list as a reason to submit a
     * refresh.
     */
    public ShippingOption logisticsInfo;
    public AnalyticsTracker analyticsTracker;
    /**
     * Current order, replaced by each addItemsToOrder reply. Its items drive the stock requests
     * and the gift-card test in setAddresses. Its first logistics entry supplies the slas searched
     * when a stock-flow pickup is submitted.
     */
    public AccountResponse orderForm;
    public SessionManager2 sessionManager;
    /**
     * The address that submitShippingData posts. selectAddress sets it, or submitShippingData
     * builds it from the form or a pickup store. submitShippingData then changes it in place:
     * type, country, id and store fields. The object the user picked is modified, not a copy of
     * it.
     */
    public Address selectedAddress;
    /**
     * Last postal-code lookup reply, and only its first result is ever read. The new-address
     * submit refuses to continue while this is null or empty. The city, state and country in it
     * are stripped from the address text to recover the neighborhood.
     */
    public ZipCodeModel zipCodeResult;
    /**
     * Set by the ZipCode reply only when the lookup returns a single neighborhood. The new-address
     * submit treats an empty value as an invalid colony and stops.
     */
    public String neighborhood = "";
    /**
     * Sent unchanged as the order identifier in the sendShippingData call at the end of
     * submitShippingData.
     */
    public String shippingRequestId;
    /**
     * When false, the submit paths show the "address linked to your user" dialog in their
     * missing-data cases: an empty street, no selection, or no address name. The ZipCode reply
     * also skips its automatic refresh.
     */
    public Boolean hasUserAddress = Boolean.TRUE;
    /**
     * Order from the last RefreshShippingData reply. The customData reply scans its items for the
     * shipping line to swap. The other handlers keep using orderForm, not this field.
     */
    public AccountResponse refreshedOrderForm;
    /**
     * Pickup point read from the "pickupFlowO3" key on each onResume. While one is saved, it
     * supplies selectedSla, the store texts, pickupStoreId and regularDelivery, and stock
     * revalidation is turned off.
     */
    public LogisticsInfoStock pickupFlowPoint = null;

    /**
     * Sets selectedSla only for the two channels named in the cases. Any other channel leaves the
     * previous selection and the views untouched. The pickup case hides the standard-delivery date
     * and, when store info exists, shows the store name and estimate. The delivery case hides the
     * store estimate. A null channel makes the string switch throw a NullPointerException.
     */
    public final void applyShippingOption(StoreEntry storeEntry) {
        switch (storeEntry.getDeliveryChannel()) {
            case "pickup-in-point":
                selectedSla = storeEntry;
                binding.tvDeliveryDateStandar.setVisibility(View.INVISIBLE);
                if (storeEntry.getPickupStoreInfo() != null) {
                    // The friendly name is lowercased and passed through TextFormatter.capitalize,
                    // and then one fixed brand word is restored to capitals. updatePickupView
                    // builds its store label with the same rule.
                    binding.tvDeliveryDateStore2.setText(TextFormatter.capitalize(storeEntry.getPickupStoreInfo().getFriendlyName().toLowerCase()).replace("Acme", "ACME"));
                    // A "d" or "bd" suffix is expanded. For example, "3d" becomes "Entrega
                    // estimada 3 días hábiles".
                    binding.tvDeliveryDateStore.setText("Entrega estimada " + storeEntry.getShippingEstimate().replaceAll("b?d", " días hábiles"));
                }
                break;

            case "delivery":
                selectedSla = storeEntry;
                // Only the store estimate is hidden. The store name text keeps its previous
                // content and visibility.
                binding.tvDeliveryDateStore.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Raw text of the activity's "stock" extra. An empty value means the stock flow is off, and
     * most branches in this class test exactly that emptiness.
     */
    public String stockJson = "";
    /**
     * StockResponse built from stockJson in onCreateView when the stock flow starts.
     */
    public StockResponse initialStock = null;
    /**
     * Last response passed to applyStockResult. It is stored before any checks, so it is kept even
     * when the reply is rejected for missing inventory.
     */
    public StockResponse selectedStock = null;
    /**
     * Replaced with the order's available addresses by applyStockResult, updateDeliveryVisibility
     * and updatePickupView. In updatePickupView an empty list shows the no-address text and hides
     * the store details.
     */
    public List availableAddresses = new ArrayList<>();

    /**
     * Fills the standard and next-day cards from shipStock, the last SHIP stock reply. Each
     * pickup-point entry's first option is tested by its name. A later matching entry overwrites
     * the texts written for an earlier one. The method ends by showing the address list, which
     * validateStockForShip hid, and hiding the spinner.
     */
    public final void showDeliveryPrices() {
        StockResponse deliveryStock = shipStock;
        // Returns before touching any view while no SHIP reply with data has been stored. The
        // cards and the address list then keep their current visibility.
        if (deliveryStock == null || deliveryStock.data == null) return;

        // Hiding both cards first lets a new reply remove a card that an earlier reply showed; a
        // card reappears only if some entry matches it below.
        binding.cvDeliveryStandar.setVisibility(View.GONE);
        binding.cvDeliveryExpress.setVisibility(View.GONE);

        List options = shipStock.data.pickupPoints;
        for (int i = 0; i < options.size(); i++) {
            LogisticsInfoStock currentOption = (LogisticsInfoStock) options.get(i);
            // The isEmpty test and the size test check the same thing; either one guards the
            // get(0) calls that follow.
            if (currentOption.options != null && !currentOption.options.isEmpty() && currentOption.options.size() > 0) {

                // Matching uses a substring of the display name, so "Entrega Regular" anywhere in
                // the name selects the standard card. The same entry can also match the next-day
                // test below.
                if (currentOption.options.get(0).name.contains("Entrega Regular")) {
                    binding.cvDeliveryStandar.setVisibility(View.VISIBLE);
                    // The standard card is clicked only while no option has been chosen. A reply
                    // that arrives after the user picked something leaves that choice alone.
                    // callOnClick runs the ClickDispatcher that onViewCreated attached to the
                    // card.
                    if (selectedSla == null) {
                        binding.cvDeliveryStandar.callOnClick();
                    }

                    binding.tvDeliveryDateStandar.setText(currentOption.options.get(0).name);

                    // The price is turned into text, and ".00" is appended only when that text
                    // lacks it. Example: text "150" is shown as "$150.00", and text "150.00" is
                    // shown unchanged as "$150.00".
                    String priceRegular = String.valueOf(currentOption.options.get(0).price);
                    if (!priceRegular.contains(".00")) {
                        priceRegular += ".00";
                    }
                    binding.textView26.setText("$" + priceRegular);
                }

                // This test is independent of the standard one, so a name that holds both markers
                // fills both cards.
                if (currentOption.options.get(0).name.contains("Entrega siguiente")) {
                    binding.cvDeliveryExpress.setVisibility(View.VISIBLE);
                    binding.tvDeliveryDateExpress.setText(currentOption.options.get(0).name);

                    String priceNext = String.valueOf(currentOption.options.get(0).price);
                    if (!priceNext.contains(".00")) {
                        priceNext += ".00";
                    }
                    binding.textView28.setText("$" + priceNext);
                }
            }
        }

        // Undoes the hide done in validateStockForShip. This runs only when a reply with data got
        // past the early return above.
        binding.rvAddresses.setVisibility(View.VISIBLE);
        ((ResumeActivity) getActivity()).progressHelper.hide(getActivity(), binding.progress);
    }

    //region Colonias en lista
    public final void showColonies(String[] colonias) {

        // A list with two or more neighborhoods is shown. With one or none, the list view keeps
        // whatever adapter and visibility it already had. Rows are bound through a DeliveryHolder
        // that receives this fragment, and they are laid out in a vertical LinearLayoutManager.
        if (colonias.length > 1) {
            MultiTypeAdapter adapterColonias;
            adapterColonias = new MultiTypeAdapter(Arrays.asList(colonias), new DeliveryHolder(19, this), 1);
            binding.listColonias.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.listColonias.setAdapter(adapterColonias);
            binding.listColonias.setVisibility(View.VISIBLE);
        }
    }

    public final void showNewAddressForm() {
        // The new-address header gets the stroked background. selectAddress later gives it the
        // plain color again and hides the form.
        binding.clAddressSendDetail.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
        binding.clNewAddress.setVisibility(View.VISIBLE);
        binding.ivArrow.setImageResource(2131231163);

        // Only outside the stock flow are the standard and store cards restyled, the store texts
        // hidden and the find-store button removed. In the stock flow the PICK reply and
        // applyStockResult manage those views.
        if (stockJson.isEmpty()) {
            binding.cvDeliveryStandar.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
            EmptyChecker.setBackgroundColor(DeliveryFragment.this, R.color.backgroundColor, null, binding.cvDeliveryStore);
            binding.tvDeliveryDateStore2.setVisibility(View.INVISIBLE);
            binding.tvDeliveryDateStore.setVisibility(View.INVISIBLE);
            binding.btnFindStore.setVisibility(View.GONE);
        }

        // Hides the available-address text and shows the standard date again, which
        // applyShippingOption's pickup case may have hidden.
        binding.tvDirDisponible.setVisibility(View.GONE);
        binding.tvDeliveryDateStandar.setVisibility(View.VISIBLE);

        isNewAddress = Boolean.TRUE;

        // A new adapter is built instead of notifying the old one, so that the rows get the
        // TaggedWrapper handler. addressAdapter and the RecyclerView must point at the same
        // instance, or later notify calls would refresh an adapter that is no longer shown.
        HeaderHolder headerHolder = new HeaderHolder(addresses, getActivity(), new TaggedWrapper(18, this));
        addressAdapter = headerHolder;
        addressRecycler.setAdapter(headerHolder);
        addressAdapter.notifyDataSetChanged();
        // The event is logged on every call, so each opening of the form is counted again.
        analyticsTracker.trackEvent("7", "Nueva Dirección", "", "Nueva Dirección");
    }

    //endregion
    public final void applyStockResult(StockResponse response) {
        // Applies a PICK stock reply to the store card. A reply passes when it has a status and no
        // pickup point is named "SIN INVENTARIO". A failing reply is rejected only while orderForm
        // is null. With an order present, the styling continues even without inventory.
        selectedStock = response;

        // Example: with a status set and points named "Store A" and "SIN INVENTARIO", the result
        // is false. A null response or a null status gives false without any scan.
        boolean allHaveInventory = response != null && response.status != null;
        if (allHaveInventory) {
            for (int i = 0; i < selectedStock.data.pickupPoints.size(); i++) {
                if (selectedStock.data.pickupPoints.get(i).name.equalsIgnoreCase("SIN INVENTARIO")) {
                    allHaveInventory = false;
                }
            }
        }
        // The toast says "No inventory, choose another address". After it the store card is left
        // as it was.
        if (!allHaveInventory && orderForm == null) {

            Toast.makeText(requireContext(), "Sin inventario, selecciona otra dirección", Toast.LENGTH_LONG).show();
            return;
        }

        // Marks the store card as chosen. It gets the stroked background, and the point, standard
        // and next-day cards get the plain background color. updatePickupView applies the same
        // styling.
        binding.cvDeliveryStore.setBackground(requireContext().getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
        EmptyChecker.setBackgroundColor(DeliveryFragment.this, R.color.backgroundColor, null, binding.cvDeliveryPoint);
        EmptyChecker.setBackgroundColor(DeliveryFragment.this, R.color.backgroundColor, null, binding.cvDeliveryStandar);
        EmptyChecker.setBackgroundColor(DeliveryFragment.this, R.color.backgroundColor, null, binding.cvDeliveryExpress);

        // The same typefaces are set as in updatePickupView. The store label is first set bold and
        // then given the medium font, so the second call replaces the typeface from the first.
        binding.txtTypeSendStandar.setTypeface (FontLoader.getFont(requireContext(), R.font.gt_america_standard_medium),Typeface.NORMAL);
        binding.txtTypeSendExpress.setTypeface (null, Typeface.NORMAL);
        binding.txtTypeSendPoint.setTypeface (null, Typeface.NORMAL);
        binding.txtTypeSendStore.setTypeface (null, Typeface.BOLD);
        binding.txtTypeSendStore.setTypeface (FontLoader.getFont(requireContext(), R.font.gt_america_standard_medium));

        binding.btnFindStore.setVisibility(View.VISIBLE);
        // availableAddresses is reset to an empty list first, so an order without shipping data
        // leaves it empty rather than holding an older list.
        availableAddresses = new ArrayList<>();
        if (orderForm.getShippingData() != null && orderForm.getShippingData().getAvailableAddresses() != null) {
            availableAddresses = orderForm.getShippingData().getAvailableAddresses();
        }

        binding.tvDeliveryDateStore2.setVisibility(View.VISIBLE);
        binding.tvDeliveryDateStore.setVisibility(View.VISIBLE);
        // Only the first pickup point and its first option feed the two store texts. With no
        // options, the estimate text keeps its previous value.
        if (selectedStock != null && selectedStock.data != null && !selectedStock.data.pickupPoints.isEmpty() && selectedStock.data.pickupPoints.size() > 0) {
            binding.tvDeliveryDateStore2.setText(selectedStock.data.pickupPoints.get(0).name);
            if (selectedStock.data.pickupPoints.get(0).options != null && !selectedStock.data.pickupPoints.get(0).options.isEmpty()) {
                binding.tvDeliveryDateStore.setText(selectedStock.data.pickupPoints.get(0).options.get(0).name);
            }
        }
    }

    /**
     * Last SHIP stock reply, drawn by showDeliveryPrices.
     */
    public StockResponse shipStock = null;
    /**
     * Last PICK stock reply. It stays null until the first PICK reply arrives, and onResume passes
     * it to applyStockResult while a saved pickup point exists.
     */
    public StockResponse pickStock = null;
    /**
     * Screen name sent to analytics in onCreateView, with a logged or not-logged label.
     */
    public final String screenName = "checkout_shipping_info";
    /**
     * Store id that submitShippingData matches against stores and writes into the pickup option
     * labels. onResume sets it from the saved pickup point.
     */
    public String pickupStoreId = "";

    /**
     * Replaces the address rows and may pick one automatically. When there are rows and the first
     * cart item is not a gift card, it selects the session's remembered index, or row 0 when that
     * index is -1. Through selectAddress, that can submit a refresh. With no rows it opens the
     * new-address form unless a pickup-in-point option is already chosen. The remembered index
     * must be below the new list's size, because it is used directly with get.
     */
    public final void setAddresses(List<Address> addressList) {
        addresses.clear();
        addresses.addAll(addressList);

        if (addresses != null && !addresses.isEmpty()) {
            // Only the first cart line decides, by whether its uppercased name contains the
            // txt_giftcard string. An order with no items, or no order at all, skips the automatic
            // selection entirely.
            if (orderForm != null && orderForm.getItems() != null && orderForm.getItems().size() > 0 && !((ItemData) orderForm.getItems().get(0)).getName().toUpperCase().contains(getActivity().getString(R.string.txt_giftcard))) {
                if (sessionManager.selectedAddressIndex != -1) {
                    selectAddress(sessionManager.selectedAddressIndex, (Address) addresses.get(sessionManager.selectedAddressIndex));
                } else {
                    selectAddress(0, (Address) addresses.get(0));
                }
            }
        } else {
            // With a pickup-in-point option already chosen, the form stays closed even when no
            // saved address exists.
            if (selectedSla == null || selectedSla.getDeliveryChannel() == null || !selectedSla.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")) {
                showNewAddressForm();
            }
        }
        // Any selectAddress call above has already replaced addressAdapter, so this notify reaches
        // the adapter that is currently shown.
        addressAdapter.notifyDataSetChanged();
    }
    /**
     * While true, submitShippingData and selectAddress re-run or allow the stock checks in the
     * stock flow. onResume sets it to true and then back to false while a saved pickup point
     * exists, so a saved point suppresses revalidation.
     */
    public boolean shouldValidateStock = true;

    /**
     * Asks the stock service whether the cart can be picked up, with type "PICK". Nothing is sent
     * while the session's stock flag is off. The reply reaches success as
     * "validateStockInitialPick", where it decides whether the store card shows. The spinner shown
     * here is hidden by that reply or by the error handlers.
     */
    public final void validateStockForPickup() {
        if (SessionManager2.getInstance().stockFlowEnabled) {
            ArrayList<CartLine> skuItems = new ArrayList<>();

            if (orderForm != null && orderForm.getItems() != null && !orderForm.getItems().isEmpty()) {
                List<ItemData> cartItems = orderForm.getItems();

                // Every cart line except shipping lines becomes a CartLine of sku and quantity. A
                // shipping line is recognised by its name containing either of the two markers
                // tested here. Example: two products and one shipping line give two CartLines.
                for (int i = 0; i < cartItems.size(); i++) {
                    if (!cartItems.get(i).getName().contains("O3") && !cartItems.get(i).getName().toUpperCase().contains("ENVIO")) {
                        CartLine item = new CartLine();
                        item.sku = cartItems.get(i).getSkuId();
                        item.quantity = cartItems.get(i).getQuantity();
                        skuItems.add(item);
                    }
                }
            }

            PickupStockRequest request = new PickupStockRequest();
            // The postal code comes from the form while a new address is being typed. Otherwise it
            // comes from the order's shipping address, and then only if the session has a user. In
            // any other case the request keeps the postal code a new PickupStockRequest starts
            // with.
            if (isNewAddress) {
                request.postalCode = binding.edtCP.getText().toString();
            } else if (orderForm != null && orderForm.getShippingData() != null && orderForm.getShippingData().getAddress() != null && orderForm.getShippingData().getAddress().getPostalCode() != null) {
                SessionManager2 currentSession = SessionManager2.from(requireContext());
                if (currentSession.user != null) {
                    request.postalCode = orderForm.getShippingData().getAddress().getPostalCode();
                }
            }
            request.type = "PICK";
            request.items = skuItems;

            ((ResumeActivity) getActivity()).progressHelper.show(getActivity(), binding.progress);

            // The arguments are a fixed content type, the session's auth token, a fixed account
            // string and the request. The API object is the second member of the ApiClient
            // singleton.
            ApiCall<StockResponse> call = ((API) ApiClient.getInstance().second).validateStock("application/json", sessionManager.authToken, "vtex", request);
            // requireContext throws when the fragment is not attached, so a detached fragment
            // never reaches the enqueue below.
            requireContext();
            ApiCaller.enqueue(call, "mainAPI", "validateStockInitialPick", this);
        }
    }

    /**
     * Sends the same request as validateStockForPickup, but with type "SHIP". The reply, tagged
     * "validateStockInitialShip", is stored in shipStock and drawn by showDeliveryPrices. Both
     * methods repeat the cart filter and the postal-code choice, so a change to one has to be made
     * in the other.
     */
    public final void validateStockForShip() {
        if (SessionManager2.getInstance().stockFlowEnabled) {
            ArrayList<CartLine> skuItems = new ArrayList<>();

            if (orderForm != null && orderForm.getItems() != null && !orderForm.getItems().isEmpty()) {
                List<ItemData> cartItems = orderForm.getItems();
                // The address list is hidden only when the order has items. showDeliveryPrices
                // shows it again only after a reply with data, so a reply without data leaves it
                // hidden.
                binding.rvAddresses.setVisibility(View.GONE);

                for (int i = 0; i < cartItems.size(); i++) {
                    if (!cartItems.get(i).getName().contains("O3") && !cartItems.get(i).getName().toUpperCase().contains("ENVIO")) {
                        CartLine item = new CartLine();
                        item.sku = cartItems.get(i).getSkuId();
                        item.quantity = cartItems.get(i).getQuantity();
                        skuItems.add(item);
                    }
                }
            }

            PickupStockRequest request = new PickupStockRequest();
            if (isNewAddress) {
                request.postalCode = binding.edtCP.getText().toString();
            } else if (orderForm != null && orderForm.getShippingData() != null && orderForm.getShippingData().getAddress() != null && orderForm.getShippingData().getAddress().getPostalCode() != null) {
                SessionManager2 currentSession = SessionManager2.from(requireContext());
                if (currentSession.user != null) {
                    request.postalCode = orderForm.getShippingData().getAddress().getPostalCode();
                }
            }
            request.type = "SHIP";
            request.items = skuItems;

            ((ResumeActivity) getActivity()).progressHelper.show(getActivity(), binding.progress);
            ApiCall<StockResponse> call = ((API) ApiClient.getInstance().second).validateStock("application/json", sessionManager.authToken, "vtex", request);
            requireContext();
            ApiCaller.enqueue(call, "mainAPI", "validateStockInitialShip", this);
        }
    }

    /**
     * Routes each successful reply by the tag it was enqueued under, which arrives as str2. The
     * body is taken from the ApiResponse wrapper and cast per tag, so a body of an unexpected type
     * makes the cast throw. Tags with no case, such as "all-pickups-points", which goes to another
     * callback, are ignored.
     */
    @Override
    public final void success(String str, String str2, Object obj) {
        Object responseBody = ((ApiResponse) obj).body;

        // Handle responses by API method

        switch (str2) {
            // Makes sure the order holds the shipping item named by shippingItemId. The handler
            // looks for an existing shipping line in refreshedOrderForm. It then swaps that line,
            // adds the new item when there is no line, or does nothing when the line already has
            // that id. Both requests reply under "addItemsToOrder".
            case "customData":
                ((ResumeActivity) getActivity()).progressHelper.hide(getActivity(), binding.progress);
                CustomDataResponse customData = (CustomDataResponse) responseBody;
                if (customData.data != null) {
                    boolean hasDelivery = false;
                    boolean needsUpdate = false;
                    ItemData deliveryItem = null;
                    int itemIndex = 0;

                    if (refreshedOrderForm != null) {
                        // The loop does not stop at the first shipping line. With several lines,
                        // the last one sets deliveryItem, itemIndex and needsUpdate. A null
                        // refreshedOrderForm counts as having no shipping line.
                        for (int i = 0; i < refreshedOrderForm.getItems().size(); i++) {
                            ItemData current = (ItemData) refreshedOrderForm.getItems().get(i);
                            if (current.getName().contains("O3") || current.getName().toUpperCase().contains("ENVIO")) {
                                hasDelivery = true;
                                deliveryItem = current;
                                itemIndex = i;

                                // The shipping item has to be replaced when it differs from shippingItemId
                                needsUpdate = !shippingItemId.equals(current.getId());
                            }
                        }
                    }

                    if (hasDelivery) {
                        if (needsUpdate) {
                            // Two updates go out in one request. The first names the existing line
                            // by its cart index and id and starts with 0. The second names
                            // shippingItemId at index 0 and starts with 1. Example: an old line
                            // with id "5" at index 2 gives (0, 2, "5", seller) followed by (1, 0,
                            // shippingItemId, seller).
                            AddItemsRequest request = new AddItemsRequest();
                            ArrayList<ItemUpdate> itemUpdates = new ArrayList<>();
                            itemUpdates.add(new ItemUpdate(0, itemIndex, deliveryItem.getId(), sessionManager.seller));
                            itemUpdates.add(new ItemUpdate(1, 0, shippingItemId, sessionManager.seller));

                            request.setOrderItems(itemUpdates);

                            ApiCall<AccountResponse> call = ((API) ApiClient.getInstance().second).addItemsToOrder(
                                    sessionManager.acceptHeader, sessionManager.authToken, "cyvabex", sessionManager.orderFormId, request
                            );
                            requireContext();
                            ApiCaller.enqueue(call, "mainAPI", "addItemsToOrder", this);
                        }
                    } else {
                        // With no shipping line in the order, only the update that starts with 1,
                        // for shippingItemId at index 0, is sent.
                        AddItemsRequest request = new AddItemsRequest();
                        ArrayList<ItemUpdate> itemUpdates = new ArrayList<>();
                        itemUpdates.add(new ItemUpdate(1, 0, shippingItemId, sessionManager.seller));

                        request.setOrderItems(itemUpdates);

                        ApiCall<AccountResponse> call = ((API) ApiClient.getInstance().second).addItemsToOrder(
                                sessionManager.acceptHeader, sessionManager.authToken, "cyvabex", sessionManager.orderFormId, request
                        );
                        requireContext();
                        ApiCaller.enqueue(call, "mainAPI", "addItemsToOrder", this);
                    }
                }
                break;

            case "getPickupsO3":
                ((ResumeActivity) getActivity()).progressHelper.hide(getActivity(), binding.progress);
                StockResponse pickupResult = (StockResponse) responseBody;
                break;

            // The returned order is stored in the session and in orderForm, so later stock
            // requests and submits read the updated cart. If the cast fails the exception is
            // swallowed, and both keep their previous value.
            case "addItemsToOrder":
                try {
                    AccountResponse orderResponse = (AccountResponse) responseBody;
                    this.sessionManager.orderForm = orderResponse;
                    this.orderForm = orderResponse;
                } catch (Exception ignored) {}
                break;

            // A refresh reply updates refreshedOrderForm and the view model's orderForm, but not
            // the field orderForm or the session's order, unlike the ShippingData case. The store
            // card's visibility is then recomputed.
            case "RefreshShippingData":
                if (getActivity() != null) {
                    ((ResumeActivity) getActivity()).progressHelper.hide(getActivity(), binding.progress);
                    refreshedOrderForm = (AccountResponse) responseBody;
                    ((ResumeActivity) getActivity()).viewModel.orderForm.i(refreshedOrderForm);
                    updateDeliveryVisibility();
                } else {
                    requireActivity().getOnBackPressedDispatcher().c();
                }
                break;

            // The SHIP reply is stored and drawn. showDeliveryPrices also hides the spinner.
            case "validateStockInitialShip":
                shipStock = (StockResponse) responseBody;
                showDeliveryPrices();
                break;

            // Decides the store card and then preselects a delivery card. The preselection reads
            // the standard and next-day visibility as showDeliveryPrices last left it. Nothing
            // here waits for the SHIP reply, so the result depends on which of the two replies
            // arrives first.
            case "validateStockInitialPick":
                ((ResumeActivity) getActivity()).progressHelper.hide(getActivity(), binding.progress);

                StockResponse stockResult = (StockResponse) responseBody;
                pickStock = stockResult;

                // The store card needs at least one pickup point. Any point named "SIN
                // INVENTARIO", or with id "0000", hides the card even when other points exist.
                // Example: one usable point plus one point with id "0000" gives false.
                boolean hasPickupOption = !stockResult.data.pickupPoints.isEmpty();
                for (int i = 0; i < stockResult.data.pickupPoints.size(); i++) {
                    LogisticsInfoStock pickup = stockResult.data.pickupPoints.get(i);
                    if (pickup.name.equalsIgnoreCase("SIN INVENTARIO") || pickup.id.equals("0000")) {
                        hasPickupOption = false;
                    }
                }

                if (hasPickupOption) {
                    binding.cvDeliveryStore.setVisibility(View.VISIBLE);
                } else {
                    binding.cvDeliveryStore.setVisibility(View.GONE);
                }

                // Preselect visible option
                if (binding.cvDeliveryStandar.getVisibility() == View.GONE && binding.cvDeliveryExpress.getVisibility() == View.VISIBLE && EmptyChecker.isEmpty(binding.edtCP)) {
                    binding.cvDeliveryExpress.callOnClick();
                } else if (binding.cvDeliveryStandar.getVisibility() == View.GONE && binding.cvDeliveryExpress.getVisibility() == View.GONE) {
                    if (EmptyChecker.isEmpty(binding.edtCP)) {
                        binding.cvDeliveryStore.callOnClick();
                    }
                } else {
                    binding.cvDeliveryStandar.callOnClick();
                }

                // With a postal code in the form, the form is reopened and isNewAddress is set. If
                // the store card is hidden, the next-day card is then clicked when visible, and
                // standard otherwise. Example: code "01000" typed, store and next-day both hidden,
                // so standard is clicked.
                if (!EmptyChecker.isEmpty(binding.edtCP)) {
                    binding.clAddressSendDetail.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                    binding.clNewAddress.setVisibility(View.VISIBLE);

                    BaseActivity.analytics.logEvent("7", "Nueva Dirección", "");
                    isNewAddress = true;

                    if (binding.cvDeliveryStore.getVisibility() == View.GONE) {
                        if (binding.cvDeliveryExpress.getVisibility() == View.GONE) {
                            binding.cvDeliveryStandar.callOnClick();
                        } else {
                            binding.cvDeliveryExpress.callOnClick();
                        }
                    }
                }
                break;

            // An empty list still reaches setAddresses, which then opens the new-address form.
            // Only a null body is ignored.
            case "getAddressByUserId":
                List<Address> userAddresses = (List<Address>) responseBody;
                if (userAddresses != null) {
                    setAddresses(userAddresses);
                }
                break;

            // The profile's own addresses are used first. Without them, addresses are requested by
            // user id. With no user id, DeliveryAddressTask with code 0 is posted to the main
            // looper to run after 350 ms.
            case "getBuyerProfile":
                BuyerProfile buyerProfile = (BuyerProfile) responseBody;

                if (buyerProfile != null) {
                    String total = buyerProfile.getAddresses() == null ? "NULL" : String.valueOf(buyerProfile.getAddresses().size());
                    total.toString();
                }

                if (buyerProfile != null && buyerProfile.getAddresses() != null && !buyerProfile.getAddresses().isEmpty()) {
                    setAddresses(buyerProfile.getAddresses());
                } else if (sessionManager != null && sessionManager.user != null && !TextUtils2.isBlank(sessionManager.user.getUserId())) {
                    loadUserAddresses();
                } else {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new DeliveryAddressTask(this, 0), 350L);
                }
                break;

            // Final submit reply. The order is stored in the session and the view model, but not
            // in orderForm. Then a PaymentMethodFragment is built for resumeContainer under the
            // name "PAYMENTMETHODFRAGMENT". The same four-call sequence appears in the
            // validateStock cases of success, failure and error, so a change to the container or
            // the name has to be made in all four.
            case "ShippingData":
                if (getActivity() != null) {
                    ((ResumeActivity) getActivity()).progressHelper.hide(getActivity(), binding.progress);

                    AccountResponse shippingResponse = (AccountResponse) responseBody;
                    sessionManager.orderForm = shippingResponse;
                    ((ResumeActivity) getActivity()).viewModel.orderForm.i(shippingResponse);

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    a transaction = new a(fragmentManager);
                    transaction.e(R.id.resumeContainer, new PaymentMethodFragment(), null);
                    transaction.c("PAYMENTMETHODFRAGMENT");
                    transaction.i();
                } else {
                    requireActivity().getOnBackPressedDispatcher().c();
                }
                break;

            // Every cart line is compared with every returned item that has the same sku. A cart
            // quantity above the returned quantity queues a toast for that line and marks the
            // check failed. Lines whose sku is absent from the reply are not checked. Example: 3
            // in the cart and 2 returned give a toast and a failed check.
            case "validateStock":
                List<ItemData> cartItems = orderForm.getItems();
                Boolean isStockValid = true;

                StockResponse validation = (StockResponse) responseBody;
                for (int i = 0; i < cartItems.size(); i++) {
                    for (int j = 0; j < validation.data.items.size(); j++) {
                        if (cartItems.get(i).getSkuId().equals(validation.data.items.get(j).sku)) {
                            if (cartItems.get(i).getQuantity() > validation.data.items.get(j).quantity) {
                                Toast.makeText(requireContext(), "Este producto no está disponible actualmente" + cartItems.get(i).getName(), Toast.LENGTH_LONG).show();
                                isStockValid = false;
                            }
                        }
                    }
                }

                ((ResumeActivity) getActivity()).progressHelper.hide(getActivity(), binding.progress);
                // A passing check builds PaymentMethodFragment as the ShippingData case does. A
                // failing one finishes the host activity after the toasts have been queued.
                if (isStockValid) {
                    FragmentManager paymentFragmentManager = getActivity().getSupportFragmentManager();
                    a paymentTransaction = new a(paymentFragmentManager);
                    paymentTransaction.e(R.id.resumeContainer, new PaymentMethodFragment(), null);
                    paymentTransaction.c("PAYMENTMETHODFRAGMENT");
                    paymentTransaction.i();
                } else {
                    requireActivity().finish();
                }
                break;

            case "ZipCode":
                // The reply is stored before it is validated, so submitShippingData later sees the
                // same result, including an empty one, which it then rejects.
                zipCodeResult = (ZipCodeModel) responseBody;


                // Neighborhoods arrive joined by "::". For example, "Centro::Roma" gives two
                // entries: the first fills the address text and the list is offered for picking,
                // but neighborhood itself is not set in that case. Only the first result is read,
                // and an empty results list marks the postal code as invalid.
                if (zipCodeResult == null || zipCodeResult.getResults() == null || zipCodeResult.getResults().isEmpty()) {
                    // Breaking here leaves the address text and neighborhood from any earlier
                    // lookup in place.
                    binding.edtCP.setError("Código Postal Inválido");
                    break;
                }
                String colonias[] = ((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getNeighborhoods().split("::");

                if (colonias.length > 1){
                    // The address text is neighborhood, city, state and country name joined by ",
                    // ". submitShippingData later removes the trailing ", city, state, country"
                    // part of this exact text to get the neighborhood back, so the two formats
                    // must stay identical. Example: "Centro, CityA, StateA, CountryA" gives back
                    // "Centro".
                    String dirTotal = colonias[0] + ", " + ((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getCity() + ", " + ((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getState() + ", " + ((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getCountry().getName();
                    binding.edtAddress.setText(dirTotal);
                }else {
                    // With one neighborhood, it is stored. When logisticsInfo has no slas yet and
                    // the user has an address, a refresh submit follows. A null logisticsInfo
                    // counts as having no slas.
                    this.neighborhood = ((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getNeighborhoods();
                    String dirTotal = this.neighborhood + ", " + ((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getCity() + ", " + ((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getState() + ", " + ((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getCountry().getName();
                    binding.edtAddress.setText(dirTotal);
                    try{
                        // Any exception from this check or from the refresh submit is swallowed.
                        // The address text stays filled and no error is shown.
                        if(logisticsInfo == null || logisticsInfo.getSlas() == null || logisticsInfo.getSlas().isEmpty()) {
                            if (hasUserAddress) submitShippingData(true);
                        }
                    } catch (Exception e) {
                    }
                }

                try {
                    // Called for both branches. showColonies ignores lists shorter than two, and
                    // any failure is only printed.
                    showColonies(colonias);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Handles replies that failed with a status string. The spinner is hidden first, and hidden
     * again for the stock and customData tags. A failed final stock check still builds
     * PaymentMethodFragment, so a failure of that check does not stop the step. The whole body
     * sits in one try whose catch discards every exception.
     */
    @Override
    public final void failure(String str, String str2, String str3) {
        try {
            if (getActivity() != null) {
                ((ResumeActivity) getActivity()).progressHelper.hide(getActivity(), binding.progress);
            } else {
                requireActivity().getOnBackPressedDispatcher().c();
            }

            switch (str2) {
                case "customData":
                case "validateStockInitialPick":
                case "validateStockInitialShip":
                    ((ResumeActivity) getActivity()).progressHelper.hide(getActivity(), binding.progress);
                    break;

                case "validateStock":
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    a fragmentTransaction = new a(supportFragmentManager);
                    fragmentTransaction.e(R.id.resumeContainer, new PaymentMethodFragment(), null);
                    fragmentTransaction.c("PAYMENTMETHODFRAGMENT");
                    fragmentTransaction.i();
                    break;

                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the ShippingData request and sends it. isRefresh only changes the reply tag:
     * "RefreshShippingData" replies update state, and "ShippingData" replies lead to payment. The
     * address comes from the form or a pickup store when isNewAddress is true, and from the
     * selected saved address otherwise. Either path can stop early with a field error, toast or
     * dialog, and then nothing is sent. In the stock flow, both stock checks are re-run first
     * while shouldValidateStock is true.
     */
    public final void submitShippingData(Boolean isRefresh) {
        String endpoint = isRefresh ? "RefreshShippingData" : "ShippingData";
        // pickupStoreId is copied once, so the store lookup and the option renaming below use the
        // same id.
        String storeId = pickupStoreId;
        ShippingData shippingInfo;

        // Manejo de dirección cuando isNewAddress es true
        if (isNewAddress) {
            // Without a channel there is no option to post, so the submit stops here with no
            // message.
            if (selectedSla == null || selectedSla.getDeliveryChannel() == null || selectedSla.getDeliveryChannel().isEmpty()) return;

            // && binds tighter than ||, so the block runs for every channel except
            // "pickup-in-point", and for "pickup-in-point" only while pickupType is empty.
            // Example: "delivery" always enters. "pickup-in-point" with pickupType "X" skips to
            // the else branch and skips the form checks below.
            if (pickupType.isEmpty() && !selectedSla.getDeliveryChannel().equalsIgnoreCase("pickup") || !selectedSla.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")) {

                if (selectedSla == null) {
                    if (EmptyChecker.isEmpty(binding.edtCP)) {
                        binding.edtCP.setError("Campo obligatorio");
                        return;
                    }
                    if (binding.edtCP.getText().toString().length() < 5) {
                        binding.edtCP.setError(getString(R.string.error_cp));
                        return;
                    }
                }

                // The checks run in form order, and the first failure sets its field error and
                // returns: address text, lookup result, neighborhood, street, exterior number,
                // receiver name. The invalid-colony message appears while neighborhood is still
                // empty, for example after a lookup with several neighborhoods, which does not set
                // it.
                if (EmptyChecker.isEmpty(binding.edtAddress) || binding.edtAddress.getText().toString().length() == 0) {
                    binding.edtAddress.setError("Campo obligatorio");
                    return;
                }
                if (zipCodeResult == null || zipCodeResult.getResults() == null || zipCodeResult.getResults().isEmpty()) {
                    binding.edtCP.setError("Código Postal Inválido");
                    return;
                }
                if (neighborhood.isEmpty()) {
                    binding.edtCP.setError("Colonia inválida, por favor ingresa un código postal válido y selecciona otra colonia");
                    return;
                }
                if (EmptyChecker.isEmpty(binding.edtStreet) || binding.edtStreet.getText().toString().length() == 0) {
                    binding.edtStreet.setError("Campo obligatorio");
                    return;
                }
                if (EmptyChecker.isEmpty(binding.edtNExt)) {
                    binding.edtNExt.setError("Campo obligatorio");
                    return;
                }
                if (EmptyChecker.isEmpty(binding.edtNameRecive)) {
                    binding.edtNameRecive.setError("Campo obligatorio");
                    return;
                }

                Address address = new Address();
                // Outside the stock flow, the address is either a copy of the chosen pickup
                // store's address or a residential address built from the form. The store copy
                // keeps the store's own address id and is marked "pickup-in-point".
                if (stockJson.isEmpty()) {
                    if (selectedSla != null && selectedSla.getPickupStoreInfo() != null && selectedSla.getPickupStoreInfo().getAddress() != null && selectedSla.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")) {
                        Address pickupStoreAddress = selectedSla.getPickupStoreInfo().getAddress();
                        address.setAddressId(pickupStoreAddress.getAddressId());
                        address.setAddressType("pickup-in-point");
                        address.setCity(pickupStoreAddress.getCity());
                        address.setPostalCode(pickupStoreAddress.getPostalCode());
                        address.setStreet(pickupStoreAddress.getStreet());
                        address.setNeighborhood(pickupStoreAddress.getNeighborhood());
                        address.setCountry(pickupStoreAddress.getCountry());
                        address.setState(pickupStoreAddress.getState());
                        address.setNumber(pickupStoreAddress.getNumber());
                        address.setComplement(pickupStoreAddress.getComplement());
                        address.setGeoCoordinates(pickupStoreAddress.getGeoCoordinates());
                        address.setDefaults();
                        address.setAvailable(true);
                    } else {
                        // A new random id is made on every submit from the string form of a fresh
                        // RandomString. Two submits of the same form therefore send
                        // different ids.
                        RandomString rnd = new RandomString(ThreadLocalRandom.current());
                        address.setAddressId("" + rnd);
                        address.setAddressType("residential");
                        address.setUserId(sessionManager.user.getUserId());
                        address.setReceiverName(binding.edtNameRecive.getText().toString());
                        address.setPostalCode(binding.edtCP.getText().toString());
                        address.setStreet(binding.edtStreet.getText().toString());
                        address.setNumber(binding.edtNExt.getText().toString());
                        address.setComplement(binding.edtNInt.getText().toString());
                        if (zipCodeResult != null && zipCodeResult.getResults() != null) {
                            // The neighborhood is recovered by removing ", city, state, country"
                            // built from the lookup. This works only while edtAddress still holds
                            // the text the ZipCode reply wrote. If the user edited that text, it
                            // is kept whole as the neighborhood.
                            String fullAddress = binding.edtAddress.getText().toString();
                            fullAddress = fullAddress.replace(", " +
                                    ((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getCity() + ", " +
                                    ((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getState() + ", " +
                                    ((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getCountry().getName(), "");
                            address.setNeighborhood(fullAddress);
                            address.setCity(((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getCity());
                        }
                        address.setAddressName(binding.edtNameRecive.getText().toString());
                        address.setAddressType("residential");
                        address.setCountry("MEX");
                        if (zipCodeResult != null && zipCodeResult.getResults() != null) {
                            // Only a state of exactly "México" is renamed, to "Estado de México".
                            // Any other state, such as "Jalisco", is sent unchanged. The country
                            // is always "MEX".
                            if (((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getState().equals("México")) {
                                address.setState(((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getState().replace("México", "Estado de México").toString());
                            } else {
                                address.setState(((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getState());
                            }
                        }
                        address.setDefaults();
                        address.setAvailable(true);
                    }
                } else {
                    // In the stock flow, a pickup choice is matched against logisticsInfo's slas
                    // by the store's friendly name equalling selectedSla's name. A mismatch is
                    // kept as a fallback and the scan goes on, so without an exact match the last
                    // pickup-in-point sla is used. An sla whose store info cannot be read is taken
                    // at once and applied through applyShippingOption.
                    if (selectedSla != null && selectedSla.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")) {
                        StoreEntry foundStore = null;
                        if (logisticsInfo != null && logisticsInfo.getSlas() != null) {
                            for (int i = 0; i < logisticsInfo.getSlas().size(); i++) {
                                StoreEntry store = (StoreEntry) logisticsInfo.getSlas().get(i);
                                if (store.getDeliveryChannel().equals("pickup-in-point")) {
                                    try {
                                        if (store.getPickupStoreInfo().getFriendlyName().equals(selectedSla.getName())) {
                                            foundStore = store;
                                            break;
                                        } else {
                                            foundStore = store;
                                            continue;
                                        }
                                    } catch (Exception er) {
                                        foundStore = store;
                                        applyShippingOption(foundStore);
                                        break;
                                    }
                                }
                            }
                        }
                        // When no store is found, or the store has no pickup info, address stays
                        // an empty Address and still becomes selectedAddress. The store's sla id,
                        // not its address id, becomes the address id here.
                        Address pickupAddr = (foundStore != null && foundStore.getPickupStoreInfo() != null) ? foundStore.getPickupStoreInfo().getAddress() : null;
                        if (pickupAddr != null) {
                            address.setAddressId(foundStore.getId());
                            address.setAddressType("pickup-in-point");
                            address.setCity(pickupAddr.getCity());
                            address.setPostalCode(pickupAddr.getPostalCode());
                            address.setStreet(pickupAddr.getStreet());
                            address.setNeighborhood(pickupAddr.getNeighborhood());
                            address.setCountry(pickupAddr.getCountry());
                            address.setState(pickupAddr.getState());
                            address.setNumber(pickupAddr.getNumber());
                            address.setComplement(pickupAddr.getComplement());
                            address.setGeoCoordinates(pickupAddr.getGeoCoordinates());
                            address.setDefaults();
                            address.setAvailable(true);
                        }
                    } else {
                        // In the stock flow, the residential address takes selectedSla's id when
                        // it has a channel, with the RandomString as fallback. The lookup is read
                        // without null checks because the checks above return whenever it is
                        // missing or empty.
                        RandomString rnd = new RandomString(ThreadLocalRandom.current());
                        if (!stockJson.isEmpty() && selectedSla != null && selectedSla.getDeliveryChannel() != null) {
                            address.setAddressId(selectedSla.getId());
                        } else {
                            address.setAddressId("" + rnd);
                        }
                        address.setAddressType("residential");
                        address.setUserId(sessionManager.user.getUserId());
                        address.setReceiverName(binding.edtNameRecive.getText().toString());
                        address.setPostalCode(binding.edtCP.getText().toString());
                        address.setStreet(binding.edtStreet.getText().toString());
                        address.setNumber(binding.edtNExt.getText().toString());
                        address.setComplement(binding.edtNInt.getText().toString());
                        String fullAddress = binding.edtAddress.getText().toString();
                        fullAddress = fullAddress.replace(", " +
                                ((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getCity() + ", " +
                                ((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getState() + ", " +
                                ((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getCountry().getName(), "");
                        address.setNeighborhood(fullAddress);
                        address.setCity(((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getCity());
                        address.setAddressName(binding.edtNameRecive.getText().toString());
                        address.setAddressType("residential");
                        address.setCountry("MEX");
                        if (((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getState().equals("México")) {
                            address.setState(((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getState().replace("México", "Estado de México").toString());
                        } else {
                            address.setState(((ZipCodeModel.Result) zipCodeResult.getResults().get(0)).getData().getAddress().getState());
                        }
                        address.setDefaults();
                        address.setAvailable(true);
                    }
                }
                // Whichever branch ran, the built address replaces any saved-address selection.
                selectedAddress = address;
            } else {
                // For a pickup-in-point choice with pickupType set and the stock flow off, the
                // store's address is copied. In every other case selectedAddress keeps its
                // previous value, which may be null.
                if (stockJson.isEmpty() && selectedSla != null && selectedSla.getPickupStoreInfo() != null && selectedSla.getPickupStoreInfo().getAddress() != null && selectedSla.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")) {
                    Address pickupStoreAddress = selectedSla.getPickupStoreInfo().getAddress();

                    Address address = new Address();
                    address.setAddressId(pickupStoreAddress.getAddressId());
                    address.setAddressType("pickup-in-point");
                    address.setCity(pickupStoreAddress.getCity());
                    address.setPostalCode(pickupStoreAddress.getPostalCode());
                    address.setStreet(pickupStoreAddress.getStreet());
                    address.setNeighborhood(pickupStoreAddress.getNeighborhood());
                    address.setCountry(pickupStoreAddress.getCountry());
                    address.setState(pickupStoreAddress.getState());
                    address.setNumber(pickupStoreAddress.getNumber());
                    address.setComplement(pickupStoreAddress.getComplement());
                    address.setGeoCoordinates(pickupStoreAddress.getGeoCoordinates());
                    address.setDefaults();
                    address.setAvailable(true);
                    selectedAddress = address;
                }
            }

            // Sin dirección asociada al usuario
            if (!hasUserAddress && binding.edtStreet.getText().toString().length() == 0) {
                // The dialog says an address linked to the user is needed to continue the
                // purchase. DialogClickListener codes 0, 1 and 2 handle the button of the three
                // places that show this same message.
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle(getString(R.string.app_name));
                alert.setMessage("Tienes que tener una dirección asociada a tú usuario para poder continuar con la compra");
                alert.setPositiveButton("Continuar", new DialogClickListener(0));
                alert.create().show();
                return;
            }

            // Both paths call prepare and then reset on a new ShippingData before filling it.
            shippingInfo = new ShippingData();
            shippingInfo.prepare();
            shippingInfo.reset();

            // The first logistics option pairs the sla id and channel with selectedAddress's
            // address id. Any exception, for example from a null selectedAddress, is swallowed,
            // and the request then goes out without logistics info from this step.
            try {
                if (selectedSla != null) {
                    ArrayList<ShippingOption> shippingOptions = new ArrayList<>();
                    ShippingOption option = new ShippingOption(selectedSla.getId(), selectedSla.getDeliveryChannel(), selectedAddress.getAddressId());
                    option.setSlaName(option.getSlaName());
                    shippingOptions.add(option);
                    shippingInfo.setLogisticsInfo(shippingOptions);
                }
            } catch (Exception e) {
                // ignore
            }

            // selectedAddress is added even when null. In the stock flow the list is emptied and
            // refilled below after the address is adjusted.
            ArrayList<Address> addressList = new ArrayList<>();
            addressList.add(selectedAddress);
            shippingInfo.setSelectedAddresses(addressList);

            // The spinner shown here is hidden by the ShippingData and RefreshShippingData replies
            // or by the error handlers.
            if (getActivity() != null) {
                ((ResumeActivity) getActivity()).progressHelper.show(getActivity(), binding.progress);
            } else {
                requireActivity().getOnBackPressedDispatcher().c();
            }

            // The stock checks are enqueued before the shipping data, but their replies are
            // handled on their own. Here pickup is enqueued before ship; onResume uses the
            // opposite order.
            if (!stockJson.isEmpty() && shouldValidateStock) {
                validateStockForPickup();
                validateStockForShip();
            }
            if (!stockJson.equals("")) {
                // In the stock flow, the logistics option above is replaced by one built from
                // orderForm's first logistics entry. Any exception in this block, for example from
                // an sla without pickup store info during the scan, is swallowed, and shippingInfo
                // keeps the options set before it was thrown.
                try {
                    if (selectedSla != null) {
                        ArrayList<ShippingOption> opciones = new ArrayList<>();
                        if (selectedSla != null && selectedSla.getDeliveryChannel() != null && !selectedSla.getDeliveryChannel().isEmpty()) {
                            // The sla scan compares friendly names ignoring case. Each
                            // non-matching sla overwrites the single option, so without a match
                            // the last sla scanned is sent. The sla's id fills both the sla
                            // argument and the address argument.
                            if (selectedSla.getDeliveryChannel().equals("pickup-in-point") && !stockJson.isEmpty()) {
                                // Find matching pickup store
                                for (StoreEntry temp : (List<StoreEntry>) ((ShippingOption) orderForm.getShippingData().getLogisticsInfo().get(0)).getSlas()) {
                                    if (selectedSla.getName() != null) {
                                        if (temp.getPickupStoreInfo().getFriendlyName() != null && temp.getPickupStoreInfo().getFriendlyName().toUpperCase().equals(selectedSla.getName().toUpperCase())) {
                                            opciones.clear();
                                            ShippingOption option = new ShippingOption(temp.getId(), temp.getDeliveryChannel(), temp.getId());
                                            opciones.add(option);
                                            shippingInfo.setLogisticsInfo(opciones);
                                            break;
                                        } else {
                                            opciones.clear();
                                            ShippingOption option = new ShippingOption(temp.getId(), temp.getDeliveryChannel(), temp.getId());
                                            opciones.add(option);
                                            shippingInfo.setLogisticsInfo(opciones);
                                        }
                                    } else {
                                        opciones.clear();
                                        ShippingOption option = new ShippingOption(temp.getId(), temp.getDeliveryChannel(), temp.getId());
                                        opciones.add(option);
                                        shippingInfo.setLogisticsInfo(opciones);
                                    }
                                }
                                // Update names for SFS Pickup
                                ArrayList<ShippingOption> updatedOpciones = new ArrayList<>(opciones);
                                for (int i = 0; i < updatedOpciones.size(); i++) {
                                    String code = updatedOpciones.get(i).getSelectedSla();
                                    String desc = updatedOpciones.get(i).getSlaName();
                                    code.split("\\(");
                                    desc.split("\\(");
                                    String newCode = "Envío Regular SFS Pickup (" + storeId + ")";
                                    String newDesc = "Envío Regular SFS Pickup (" + storeId + ")";
                                    updatedOpciones.get(i).setSelectedSla(newCode);
                                    updatedOpciones.get(i).setSlaName(newDesc);
                                }
                                opciones.clear();
                                opciones.addAll(updatedOpciones);
                            } else {
                                // For home delivery in the stock flow, the option takes
                                // selectedAddress.getId() as its third argument, while the first
                                // option built above uses getAddressId().
                                opciones.add(new ShippingOption(selectedSla.getId(), selectedSla.getDeliveryChannel(), selectedAddress.getId()));
                                shippingInfo.setLogisticsInfo(opciones);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                }
                // Set correct store info in selectedAddress for pickup-in-point
                if (selectedSla != null && selectedSla.getDeliveryChannel() != null && selectedSla.getDeliveryChannel().equals("pickup-in-point")) {
                    for (SelectableNode temp : stores) {
                        if (temp.getId() == null || !temp.getId().equals(storeId)) {
                            continue;
                        }
                        if (SessionManager2.getInstance().stockFlowEnabled) {
                            selectedAddress.setAddressId(temp.getId());
                        } else {
                            selectedAddress.setAddressId(storeId);
                        }
                        selectedAddress.setCountry("MEX");
                        selectedAddress.setReceiverName(sessionManager.user.getFullName());
                        selectedAddress.setPostalCode(temp.getAddress().getPostalCode());
                        selectedAddress.setCity(temp.getAddress().getCity());
                        selectedAddress.setNeighborhood(temp.getAddress().getNeighborhood());
                        selectedAddress.setNumber(temp.getAddress().getNumber());
                        selectedAddress.setNumber(temp.getAddress().getNumber());
                        selectedAddress.setState(temp.getAddress().getState());
                        selectedAddress.setAvailable(temp.getAddress().getAvailable());
                        selectedAddress.setStreet(temp.getAddress().getStreet());
                        // Coordinates are stored as a two-element list, longitude first and then
                        // latitude.
                        ArrayList arrayTipoServicio = new ArrayList<>();
                        arrayTipoServicio.add(temp.getAddress().getGeoCoordinates().longitude);
                        arrayTipoServicio.add(temp.getAddress().getGeoCoordinates().latitude);
                        selectedAddress.setGeoCoordinates(arrayTipoServicio);
                        break;
                    }
                    selectedAddress.setAddressType("pickup-in-point");
                } else {
                    selectedAddress.setAddressType("residential");
                }
                // Update the shipping data object with the selected address
                addressList.clear();
                addressList.add(selectedAddress);
                shippingInfo.setSelectedAddresses(addressList);
            }


        } else {
            // Saved-address path. With no selection, a user who has addresses gets a toast, shown
            // in the success style, asking them to pick one. A user without addresses gets the
            // address dialog. Either way nothing is sent.
            if (selectedAddress == null) {
                if (hasUserAddress) {
                    MessageToaster.make(R.style.mytoast_success, getContext(), "Debes seleccionar una dirección para continuar.").show();
                } else {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    alert.setTitle(getString(R.string.app_name));
                    alert.setMessage("Tienes que tener una dirección asociada a tú usuario para poder continuar con la compra");
                    alert.setPositiveButton("Continuar", new DialogClickListener(1));
                    alert.create().show();
                }
                return;
            }
            // A selection without an address name is rejected only for users flagged as having no
            // address.
            if (!hasUserAddress && selectedAddress.getAddressName() == null) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle(getString(R.string.app_name));
                alert.setMessage("Tienes que tener una dirección asociada a tú usuario para poder continuar con la compra");
                alert.setPositiveButton("Continuar", new DialogClickListener(2));
                alert.create().show();
                return;
            }
            shippingInfo = new ShippingData();


            shippingInfo.prepare();
            shippingInfo.reset();
            try {
                if (selectedSla != null) {
                    ArrayList<ShippingOption> opciones = new ArrayList<>();
                    if (selectedSla.getDeliveryChannel() != null && !selectedSla.getDeliveryChannel().isEmpty()) {
                        // The same scan as in the new-address path: orderForm's first logistics
                        // entry, a case-insensitive friendly-name match, and otherwise the last
                        // sla scanned. Only the renaming differs.
                        if (selectedSla.getDeliveryChannel().equals("pickup-in-point") && !stockJson.isEmpty()) {
                            // Find matching pickup store
                            for (StoreEntry temp : (List<StoreEntry>) ((ShippingOption) orderForm.getShippingData().getLogisticsInfo().get(0)).getSlas()) {
                                if (selectedSla.getName() != null) {
                                    if (temp.getPickupStoreInfo().getFriendlyName() != null && temp.getPickupStoreInfo().getFriendlyName().toUpperCase().equals(selectedSla.getName().toUpperCase())) {
                                        opciones.clear();
                                        ShippingOption option = new ShippingOption(temp.getId(), temp.getDeliveryChannel(), temp.getId());
                                        opciones.add(option);
                                        shippingInfo.setLogisticsInfo(opciones);
                                        break;
                                    } else {
                                        opciones.clear();
                                        ShippingOption option = new ShippingOption(temp.getId(), temp.getDeliveryChannel(), temp.getId());
                                        opciones.add(option);
                                        shippingInfo.setLogisticsInfo(opciones);
                                    }
                                } else {
                                    opciones.clear();
                                    ShippingOption option = new ShippingOption(temp.getId(), temp.getDeliveryChannel(), temp.getId());
                                    opciones.add(option);
                                    shippingInfo.setLogisticsInfo(opciones);
                                }
                            }
                            // Update names for SFS Pickup
                            ArrayList<ShippingOption> updatedOpciones = new ArrayList<>(opciones);
                            // Here each label keeps its text before the first "(" and gets the
                            // store id appended in parentheses. Example: "Retiro (45)" with
                            // storeId "78" becomes "Retiro (78)". "Retiro", which has no
                            // parenthesis, becomes "Retiro(78)".
                            for (int i = 0; i < updatedOpciones.size(); i++) {
                                String code = updatedOpciones.get(i).getSelectedSla();
                                String desc = updatedOpciones.get(i).getSlaName();
                                String[] codeParts = code.split("\\(");
                                String[] descParts = desc.split("\\(");
                                String newCode = codeParts[0] + "(" + storeId + ")";
                                String newDesc = descParts[0] + "(" + storeId + ")";
                                updatedOpciones.get(i).setSelectedSla(newCode);
                                updatedOpciones.get(i).setSlaName(newDesc);
                            }
                            opciones.clear();
                            opciones.addAll(updatedOpciones);
                        } else {
                            // Home delivery takes selectedAddress.getId() as the third argument,
                            // as in the stock-flow branch of the new-address path.
                            opciones.add(new ShippingOption(selectedSla.getId(), selectedSla.getDeliveryChannel(), selectedAddress.getId()));
                            shippingInfo.setLogisticsInfo(opciones);
                        }
                    }
                }
            } catch (Exception e) {
                e.toString();
            }
            // Prepare address data for shipping
            ArrayList<Address> addressList = new ArrayList<>();
            // Type and country are forced before the store lookup, so a pickup choice overwrites
            // the type below while the country stays "MEX".
            selectedAddress.setAddressType("residential");
            selectedAddress.setCountry("MEX");
            // A saved address without an id gets a new random one on each submit.
            if (selectedAddress.getAddressId() == null || selectedAddress.getAddressId().isEmpty()) {
                RandomString rnd = new RandomString(ThreadLocalRandom.current());
                selectedAddress.setAddressId("" + rnd);
            }
            // City falls back to locality only when city is null. An empty city string is kept.
            if (selectedAddress.getCity() == null) {
                if (selectedAddress.getLocality() != null && !selectedAddress.getLocality().isEmpty()) {
                    selectedAddress.setCity(selectedAddress.getLocality());
                }
            }
            // Set correct store info in selectedAddress for pickup-in-point
            if (SessionManager2.getInstance().stockFlowEnabled) {
                if (!stockJson.equals("")) {
                    if (selectedSla != null && selectedSla.getDeliveryChannel() != null && selectedSla.getDeliveryChannel().equals("pickup-in-point")) {
                        for (SelectableNode temp : stores) {
                            // Every entry in stores needs a non-null id here, because equals is
                            // called on it.
                            if (temp.getId().equals(storeId)) {
                                selectedAddress.setPostalCode(temp.getAddress().getPostalCode());
                                selectedAddress.setCity(temp.getAddress().getCity());
                                selectedAddress.setNeighborhood(temp.getAddress().getNeighborhood());
                                selectedAddress.setNumber(temp.getAddress().getNumber());
                                selectedAddress.setNumber(temp.getAddress().getNumber());
                                selectedAddress.setState(temp.getAddress().getState());
                                selectedAddress.setStreet(temp.getAddress().getStreet());
                                ArrayList arrayTipoServicio = new ArrayList<>();
                                arrayTipoServicio.add(temp.getAddress().getGeoCoordinates().longitude);
                                arrayTipoServicio.add(temp.getAddress().getGeoCoordinates().latitude);
                                selectedAddress.setGeoCoordinates(arrayTipoServicio);
                                break;
                            }
                        }
                        selectedAddress.setAddressType("pickup-in-point");
                    } else {
                        selectedAddress.setAddressType("residential");
                    }
                }
            } else {
                if (selectedSla != null && selectedSla.getDeliveryChannel() != null && selectedSla.getDeliveryChannel().equals("pickup-in-point")) {
                    for (SelectableNode temp : stores) {
                        if (temp.getId().equals(storeId)) {
                            selectedAddress.setPostalCode(temp.getAddress().getPostalCode());
                            // An empty storeId keeps the saved address's own id.
                            if (!storeId.equals("")) {
                                selectedAddress.setAddressId(storeId);
                            }
                            selectedAddress.setCity(temp.getAddress().getCity());
                            selectedAddress.setNeighborhood(temp.getAddress().getNeighborhood());
                            selectedAddress.setNumber(temp.getAddress().getNumber());
                            selectedAddress.setNumber(temp.getAddress().getNumber());
                            selectedAddress.setState(temp.getAddress().getState());
                            selectedAddress.setStreet(temp.getAddress().getStreet());
                            ArrayList arrayTipoServicio = new ArrayList<>();
                            arrayTipoServicio.add(temp.getAddress().getGeoCoordinates().longitude);
                            arrayTipoServicio.add(temp.getAddress().getGeoCoordinates().latitude);
                            selectedAddress.setGeoCoordinates(arrayTipoServicio);
                            break;
                        }
                    }
                    selectedAddress.setAddressType("pickup-in-point");
                } else {
                    selectedAddress.setAddressType("residential");
                }
            }
            // Prepare shipping info
            addressList.add(selectedAddress);
            shippingInfo.setSelectedAddresses(addressList);
            if (getActivity() != null) {
                ((ResumeActivity) getActivity()).progressHelper.show(getActivity(), binding.progress);
            } else {
                requireActivity().getOnBackPressedDispatcher().c();
            }
            // The same revalidation as in the new-address path, enqueued after the spinner is
            // shown.
            if (!stockJson.isEmpty() && shouldValidateStock) {
                validateStockForPickup();
                validateStockForShip();
            }
        }
        // Finalize and send the shippingInfo
        ApiCall<AccountResponse> call = ((API) ApiClient.getInstance().second).sendShippingData(sessionManager.acceptHeader, sessionManager.authToken, "cyvabex", shippingRequestId, shippingInfo);
        getContext();
        ApiCaller.enqueue(call, "mainAPI", endpoint, this);
    }

    /**
     * Handles error replies whose body text arrives in str3. The spinner is hidden first. Then,
     * per tag, the handler shows a message, logs str3 under the "Detalles-Envio" label, or
     * recovers: a failed buyer profile falls back to loadUserAddresses, and a failed stock check
     * still builds PaymentMethodFragment. Unknown tags show the raw str3 in a toast. One catch
     * discards every exception, including a failed cast of obj.
     */
    @Override
    public final void error(String str, String str2, Object obj, String str3) {
        // Manejo centralizado de errores de callbacks
        final DeliveryFragment fragment = this;

        try {
            ApiResponse apiResponse = (ApiResponse) obj;

            // Ocultar spinner global si el fragment está activo
            if (fragment.getActivity() != null) {
                ((ResumeActivity) fragment.getActivity()).progressHelper.hide(fragment.getActivity(), fragment.binding.progress);
            } else {
                fragment.requireActivity().getOnBackPressedDispatcher().c();
            }

            switch (str2) {
                // No message for this tag; only the spinner hide above applies.
                case "deleteItemsToOrder":
                    // No hace nada en este caso
                    break;

                case "ZipCode":
                    // Error de código postal inválido
                    if (str3.contains("error")) {
                        MessageToaster.make(R.style.mytoast_error, fragment.requireContext(), "Código postal inválido").show();
                        BaseActivity.analytics.logError(str3, "Detalles-Envio");
                    }
                    break;

                case "ShippingData":
                case "RefreshShippingData":
                    // str3 and an ApiError type token are passed to the b method of
                    // com.google.gson.a, and the result is cast to ApiError. Its message is shown
                    // when present and non-empty. Otherwise a generic toast asks the user to
                    // select or add a different address.
                    ApiError errorBody = (ApiError) new com.google.gson.a().b(str3, new TypeTokenWrapper<>(ApiError.class));
                    if (errorBody != null && errorBody.getError() != null && !errorBody.getError().getMessage().isEmpty()) {
                        MessageToaster.make(R.style.mytoast_error, fragment.requireContext(), errorBody.getError().getMessage()).show();
                    } else {
                        MessageToaster.make(R.style.mytoast_error, fragment.requireContext(),
                                "Ha ocurrido un error. Por favor selecciona o agrega una dirección distinta.").show();
                    }
                    BaseActivity.analytics.logError(str3, "Detalles-Envio");
                    break;

                case "customData":
                case "validateStockInitialPick":
                case "validateStockInitialShip":
                    ((ResumeActivity) fragment.getActivity()).progressHelper.hide(fragment.getActivity(), fragment.binding.progress);
                    BaseActivity.analytics.logError(str3, "Detalles-Envio");
                    break;

                case "getBuyerProfile":
                    // Intenta recargar direcciones y registra el error en analytics
                    fragment.loadUserAddresses();
                    BaseActivity.analytics.logError(str3, "Detalles-Envio");
                    break;

                case "addItemsToOrder":
                    BaseActivity.analytics.logError(str3, "Detalles-Envio");
                    break;

                case "validateStock":
                    // Cambia al fragmento de método de pago
                    FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
                    a fragmentTransaction = new a(supportFragmentManager);
                    fragmentTransaction.e(R.id.resumeContainer, new PaymentMethodFragment(), null);
                    fragmentTransaction.c("PAYMENTMETHODFRAGMENT");
                    fragmentTransaction.i();
                    BaseActivity.analytics.logError(str3, "Detalles-Envio");
                    break;

                // The body text is shown exactly as received.
                default:
                    // Muestra el error bruto si ninguno de los casos coincide
                    Toast.makeText(fragment.getContext(), str3, Toast.LENGTH_SHORT).show();
                    BaseActivity.analytics.logError(str3, "Detalles-Envio");
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Re-registers the orderForm observer and requests all pickup points. removeObservers runs
     * before observe, so calls from both onViewCreated and onResume leave one ResultDispatcher2
     * observer instead of one per call. The reply goes to a DispatchHolder with code 21, not to
     * this fragment. Exceptions, such as getViewLifecycleOwner throwing when there is no view, are
     * swallowed.
     */
    public final void loadPickupPoints() {
        try {
            if (getActivity() != null) {
                ((ResumeActivity) getActivity()).viewModel.orderForm
                        .removeObservers(getViewLifecycleOwner());
                ((ResumeActivity) getActivity()).viewModel.orderForm
                        .observe(getViewLifecycleOwner(), new ResultDispatcher2(2, this));
            }
            ApiCall<PickupPointsResponse> call = ((API) ApiClient.getInstance().second).getAllPickupPoints(sessionManager.authToken);
            ApiCaller.enqueue(call, "mainAPI", "all-pickups-points", new DispatchHolder(21, this));
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Shows the store card only when orderForm lists available addresses. It changes the card only
     * while logisticsInfo has slas; otherwise the card keeps its visibility. It reads orderForm,
     * not the refreshedOrderForm that the RefreshShippingData reply has just stored. Example: an
     * empty available list hides the card.
     */
    public final void updateDeliveryVisibility() {
        availableAddresses = new ArrayList<>();
        if (orderForm != null && orderForm.getShippingData() != null) {
            availableAddresses = orderForm.getShippingData().getAvailableAddresses();
            if (logisticsInfo != null && logisticsInfo.getSlas() != null) {
                if (availableAddresses.isEmpty()) {
                    binding.cvDeliveryStore.setVisibility(View.GONE);
                } else {
                    binding.cvDeliveryStore.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Requests addresses by user id, wrapped in an EncodedPayload. The reply tag
     * "getAddressByUserId" feeds setAddresses. Without a user id it asks for the buyer profile
     * instead and posts DeliveryAddressTask with code 1 to the main looper, to run after 250 ms.
     */
    public final void loadUserAddresses() {
        if (sessionManager != null && sessionManager.user != null && !TextUtils2.isBlank(sessionManager.user.getUserId())) {
            ApiCall<List<Address>> call = ((API) ApiClient.getInstance().second).getAddressByUserId(
                    sessionManager.acceptHeader,
                    sessionManager.authToken,
                    "vtex",
                    new EncodedPayload(sessionManager.user.getUserId())
            );
            ApiCaller.enqueue(call, "mainAPI", "getAddressByUserId", this);
        } else {
            loadBuyerProfile();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new DeliveryAddressTask(this, 1), 250L);
        }
    }

    /**
     * Requests the buyer profile by e-mail. It does nothing when there is no session, no user or
     * an empty e-mail. The e-mail itself must not be null, because isEmpty is called on it.
     * onResume calls this every time the fragment resumes.
     */
    public final void loadBuyerProfile() {
        if (sessionManager != null && sessionManager.user != null && !sessionManager.user.getEmail().isEmpty()) {
            ApiCall<BuyerProfile> call = ((API) ApiClient.getInstance().second).getBuyerProfile(
                    sessionManager.acceptHeader,
                    sessionManager.authToken,
                    "vtex",
                    sessionManager.user.getEmail()
            );
            ApiCaller.enqueue(call, "mainAPI", "getBuyerProfile", this);
        }
    }

    /**
     * The id the customData reply compares with the cart's shipping line. That reply adds this
     * item, or swaps it in for a line with a different id.
     */
    public String shippingItemId = "";
    /**
     * Inflates the layout and builds FragmentDeliveryBinding by hand. Each view is looked up in
     * turn, and a missing one drops straight to the failure call at the end. Several looked-up
     * views are only checked and are not passed to the binding, so the layout must still contain
     * them. After the binding, it sets up the session, analytics and, in the stock flow, stockJson
     * and initialStock.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The layout is inflated with no parent and is not attached. The fragment framework
        // attaches the returned root itself.
        View rootView = inflater.inflate(R.layout.fragment_delivery, null, false);
        // id is set to the view being looked up just before each lookup, so the failure message
        // names the first missing view. Example: with every earlier view present and cardView3
        // missing, the message ends with cardView3's resource name.
        int id = R.id.btnFindStore;
        Button btnFindStore = (Button) ViewFinder.findChildViewById(rootView, R.id.btnFindStore);
        if (btnFindStore != null) {
            id = R.id.btnPay;
            Button btnPay = (Button) ViewFinder.findChildViewById(rootView, R.id.btnPay);
            if (btnPay != null) {
                id = R.id.cardView2;
                CardView cardView2 = (CardView) ViewFinder.findChildViewById(rootView, R.id.cardView2);
                if (cardView2 != null) {
                    id = R.id.cardView3;
                    CardView cardView3 = (CardView) ViewFinder.findChildViewById(rootView, R.id.cardView3);
                    if (cardView3 != null) {
                        id = R.id.clAddAddress;
                        ConstraintLayout clAddAddress = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.clAddAddress);
                        if (clAddAddress != null) {
                            id = R.id.clAddressSendDetail;
                            CardView clAddressSendDetail = (CardView) ViewFinder.findChildViewById(rootView, R.id.clAddressSendDetail);
                            if (clAddressSendDetail != null) {
                                id = R.id.clNewAddress;
                                ConstraintLayout clNewAddress = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.clNewAddress);
                                if (clNewAddress != null) {
                                    id = R.id.constraintLayout6;
                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.constraintLayout6);
                                    if (constraintLayout6 != null) {
                                        id = R.id.cvDeliveryExpress;
                                        CardView cvDeliveryExpress = (CardView) ViewFinder.findChildViewById(rootView, R.id.cvDeliveryExpress);
                                        if (cvDeliveryExpress != null) {
                                            id = R.id.cvDeliveryPoint;
                                            CardView cvDeliveryPoint = (CardView) ViewFinder.findChildViewById(rootView, R.id.cvDeliveryPoint);
                                            if (cvDeliveryPoint != null) {
                                                id = R.id.cvDeliveryStandar;
                                                CardView cvDeliveryStandar = (CardView) ViewFinder.findChildViewById(rootView, R.id.cvDeliveryStandar);
                                                if (cvDeliveryStandar != null) {
                                                    id = R.id.cvDeliveryStore;
                                                    CardView cvDeliveryStore = (CardView) ViewFinder.findChildViewById(rootView, R.id.cvDeliveryStore);
                                                    if (cvDeliveryStore != null) {
                                                        id = R.id.delivery_date;
                                                        TextView deliveryDate = (TextView) ViewFinder.findChildViewById(rootView, R.id.delivery_date);
                                                        if (deliveryDate != null) {
                                                            id = R.id.delivery_email;
                                                            TextView deliveryEmail = (TextView) ViewFinder.findChildViewById(rootView, R.id.delivery_email);
                                                            if (deliveryEmail != null) {
                                                                id = R.id.delivery_message;
                                                                TextView deliveryMessage = (TextView) ViewFinder.findChildViewById(rootView, R.id.delivery_message);
                                                                if (deliveryMessage != null) {
                                                                    id = R.id.delivery_name_and_surname;
                                                                    TextView deliveryNameAndSurname = (TextView) ViewFinder.findChildViewById(rootView, R.id.delivery_name_and_surname);
                                                                    if (deliveryNameAndSurname != null) {
                                                                        id = R.id.delivery_nickname;
                                                                        TextView deliveryNickname = (TextView) ViewFinder.findChildViewById(rootView, R.id.delivery_nickname);
                                                                        if (deliveryNickname != null) {
                                                                            id = R.id.descuentoEmpleado;
                                                                            TextView descuentoEmpleado = (TextView) ViewFinder.findChildViewById(rootView, R.id.descuentoEmpleado);
                                                                            if (descuentoEmpleado != null) {
                                                                                id = R.id.edtAddress;
                                                                                TextInputEditText edtAddress = (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.edtAddress);
                                                                                if (edtAddress != null) {
                                                                                    id = R.id.edtCP;
                                                                                    TextInputEditText edtCP = (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.edtCP);
                                                                                    if (edtCP != null) {
                                                                                        id = R.id.edtNExt;
                                                                                        TextInputEditText edtNExt = (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.edtNExt);
                                                                                        if (edtNExt != null) {
                                                                                            id = R.id.edtNInt;
                                                                                            TextInputEditText edtNInt = (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.edtNInt);
                                                                                            if (edtNInt != null) {
                                                                                                id = R.id.edtNameRecive;
                                                                                                TextInputEditText edtNameRecive = (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.edtNameRecive);
                                                                                                if (edtNameRecive != null) {
                                                                                                    id = R.id.edtStreet;
                                                                                                    TextInputEditText edtStreet = (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.edtStreet);
                                                                                                    if (edtStreet != null) {
                                                                                                        id = R.id.guideline2;
                                                                                                        Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(rootView, R.id.guideline2);
                                                                                                        if (guideline2 != null) {
                                                                                                            id = R.id.imageView15;
                                                                                                            ImageView imageView15 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.imageView15);
                                                                                                            if (imageView15 != null) {
                                                                                                                id = R.id.imageView16;
                                                                                                                ImageView imageView16 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.imageView16);
                                                                                                                if (imageView16 != null) {
                                                                                                                    id = R.id.imageView17;
                                                                                                                    ImageView imageView17 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.imageView17);
                                                                                                                    if (imageView17 != null) {
                                                                                                                        id = R.id.imageView18;
                                                                                                                        ImageView imageView18 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.imageView18);
                                                                                                                        if (imageView18 != null) {
                                                                                                                            id = R.id.imageView19;
                                                                                                                            ImageView imageView19 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.imageView19);
                                                                                                                            if (imageView19 != null) {
                                                                                                                                id = R.id.imageView20;
                                                                                                                                ImageView imageView20 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.imageView20);
                                                                                                                                if (imageView20 != null) {
                                                                                                                                    id = R.id.imageView21;
                                                                                                                                    ImageView imageView21 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.imageView21);
                                                                                                                                    if (imageView21 != null) {
                                                                                                                                        id = R.id.ivArrow;
                                                                                                                                        ImageView ivArrow = (ImageView) ViewFinder.findChildViewById(rootView, R.id.ivArrow);
                                                                                                                                        if (ivArrow != null) {
                                                                                                                                            id = R.id.linearLayout;
                                                                                                                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.linearLayout);
                                                                                                                                            if (linearLayout != null) {
                                                                                                                                                id = R.id.listColonias;
                                                                                                                                                RecyclerView listColonias = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.listColonias);
                                                                                                                                                if (listColonias != null) {
                                                                                                                                                    id = R.id.ll_user_data;
                                                                                                                                                    LinearLayout llUserData = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.ll_user_data);
                                                                                                                                                    if (llUserData != null) {
                                                                                                                                                        id = R.id.progress;
                                                                                                                                                        SpinKitView progress = (SpinKitView) ViewFinder.findChildViewById(rootView, R.id.progress);
                                                                                                                                                        if (progress != null) {
                                                                                                                                                            id = R.id.rvAddresses;
                                                                                                                                                            RecyclerView rvAddresses = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.rvAddresses);
                                                                                                                                                            if (rvAddresses != null) {
                                                                                                                                                                id = R.id.textInputLayout10;
                                                                                                                                                                TextInputLayout textInputLayout10 = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.textInputLayout10);
                                                                                                                                                                if (textInputLayout10 != null) {
                                                                                                                                                                    id = R.id.textInputLayout11;
                                                                                                                                                                    TextInputLayout textInputLayout11 = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.textInputLayout11);
                                                                                                                                                                    if (textInputLayout11 != null) {
                                                                                                                                                                        id = R.id.textInputLayout3;
                                                                                                                                                                        TextInputLayout textInputLayout3 = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.textInputLayout3);
                                                                                                                                                                        if (textInputLayout3 != null) {
                                                                                                                                                                            id = R.id.textInputLayout7;
                                                                                                                                                                            TextInputLayout textInputLayout7 = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.textInputLayout7);
                                                                                                                                                                            if (textInputLayout7 != null) {
                                                                                                                                                                                id = R.id.textInputLayout8;
                                                                                                                                                                                TextInputLayout textInputLayout8 = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.textInputLayout8);
                                                                                                                                                                                if (textInputLayout8 != null) {
                                                                                                                                                                                    id = R.id.textView11;
                                                                                                                                                                                    TextView textView11 = (TextView) ViewFinder.findChildViewById(rootView, R.id.textView11);
                                                                                                                                                                                    if (textView11 != null) {
                                                                                                                                                                                        id = R.id.textView12;
                                                                                                                                                                                        TextView textView12 = (TextView) ViewFinder.findChildViewById(rootView, R.id.textView12);
                                                                                                                                                                                        if (textView12 != null) {
                                                                                                                                                                                            id = R.id.textView13;
                                                                                                                                                                                            TextView textView13 = (TextView) ViewFinder.findChildViewById(rootView, R.id.textView13);
                                                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                                                id = R.id.textView15;
                                                                                                                                                                                                TextView textView15 = (TextView) ViewFinder.findChildViewById(rootView, R.id.textView15);
                                                                                                                                                                                                if (textView15 != null) {
                                                                                                                                                                                                    id = R.id.textView17;
                                                                                                                                                                                                    TextView textView17 = (TextView) ViewFinder.findChildViewById(rootView, R.id.textView17);
                                                                                                                                                                                                    if (textView17 != null) {
                                                                                                                                                                                                        id = R.id.textView26;
                                                                                                                                                                                                        TextView textView26 = (TextView) ViewFinder.findChildViewById(rootView, R.id.textView26);
                                                                                                                                                                                                        if (textView26 != null) {
                                                                                                                                                                                                            id = R.id.textView28;
                                                                                                                                                                                                            TextView textView28 = (TextView) ViewFinder.findChildViewById(rootView, R.id.textView28);
                                                                                                                                                                                                            if (textView28 != null) {
                                                                                                                                                                                                                id = R.id.textView30;
                                                                                                                                                                                                                TextView textView30 = (TextView) ViewFinder.findChildViewById(rootView, R.id.textView30);
                                                                                                                                                                                                                if (textView30 != null) {
                                                                                                                                                                                                                    id = R.id.textView32;
                                                                                                                                                                                                                    TextView textView32 = (TextView) ViewFinder.findChildViewById(rootView, R.id.textView32);
                                                                                                                                                                                                                    if (textView32 != null) {
                                                                                                                                                                                                                        id = R.id.textView51;
                                                                                                                                                                                                                        TextView textView51 = (TextView) ViewFinder.findChildViewById(rootView, R.id.textView51);
                                                                                                                                                                                                                        if (textView51 != null) {
                                                                                                                                                                                                                            id = R.id.textView6;
                                                                                                                                                                                                                            TextView textView6 = (TextView) ViewFinder.findChildViewById(rootView, R.id.textView6);
                                                                                                                                                                                                                            if (textView6 != null) {
                                                                                                                                                                                                                                id = R.id.textView9;
                                                                                                                                                                                                                                TextView textView9 = (TextView) ViewFinder.findChildViewById(rootView, R.id.textView9);
                                                                                                                                                                                                                                if (textView9 != null) {
                                                                                                                                                                                                                                    id = R.id.textinput_1_edittext;
                                                                                                                                                                                                                                    TextInputEditText textinput1Edittext = (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.textinput_1_edittext);
                                                                                                                                                                                                                                    if (textinput1Edittext != null) {
                                                                                                                                                                                                                                        id = R.id.textinput_2_edittext;
                                                                                                                                                                                                                                        TextInputEditText textinput2Edittext = (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.textinput_2_edittext);
                                                                                                                                                                                                                                        if (textinput2Edittext != null) {
                                                                                                                                                                                                                                            id = R.id.tilCity;
                                                                                                                                                                                                                                            TextInputLayout tilCity = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.tilCity);
                                                                                                                                                                                                                                            if (tilCity != null) {
                                                                                                                                                                                                                                                id = R.id.tilZipCode;
                                                                                                                                                                                                                                                TextInputLayout tilZipCode = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.tilZipCode);
                                                                                                                                                                                                                                                if (tilZipCode != null) {
                                                                                                                                                                                                                                                    id = R.id.tvAdress;
                                                                                                                                                                                                                                                    TextView tvAdress = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvAdress);
                                                                                                                                                                                                                                                    if (tvAdress != null) {
                                                                                                                                                                                                                                                        id = R.id.tvDeliveryDateExpress;
                                                                                                                                                                                                                                                        TextView tvDeliveryDateExpress = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvDeliveryDateExpress);
                                                                                                                                                                                                                                                        if (tvDeliveryDateExpress != null) {
                                                                                                                                                                                                                                                            id = R.id.tvDeliveryDatePoint;
                                                                                                                                                                                                                                                            TextView tvDeliveryDatePoint = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvDeliveryDatePoint);
                                                                                                                                                                                                                                                            if (tvDeliveryDatePoint != null) {
                                                                                                                                                                                                                                                                id = R.id.tvDeliveryDateStandar;
                                                                                                                                                                                                                                                                TextView tvDeliveryDateStandar = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvDeliveryDateStandar);
                                                                                                                                                                                                                                                                if (tvDeliveryDateStandar != null) {
                                                                                                                                                                                                                                                                    id = R.id.tvDeliveryDateStore;
                                                                                                                                                                                                                                                                    TextView tvDeliveryDateStore = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvDeliveryDateStore);
                                                                                                                                                                                                                                                                    if (tvDeliveryDateStore != null) {
                                                                                                                                                                                                                                                                        id = R.id.tvDeliveryDateStore2;
                                                                                                                                                                                                                                                                        TextView tvDeliveryDateStore2 = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvDeliveryDateStore2);
                                                                                                                                                                                                                                                                        if (tvDeliveryDateStore2 != null) {
                                                                                                                                                                                                                                                                            id = R.id.tvDirDisponible;
                                                                                                                                                                                                                                                                            TextView tvDirDisponible = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvDirDisponible);
                                                                                                                                                                                                                                                                            if (tvDirDisponible != null) {
                                                                                                                                                                                                                                                                                id = R.id.tvEdit;
                                                                                                                                                                                                                                                                                TextView tvEdit = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvEdit);
                                                                                                                                                                                                                                                                                if (tvEdit != null) {
                                                                                                                                                                                                                                                                                    id = R.id.tvMail;
                                                                                                                                                                                                                                                                                    TextView tvMail = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvMail);
                                                                                                                                                                                                                                                                                    if (tvMail != null) {
                                                                                                                                                                                                                                                                                        id = R.id.tvName;
                                                                                                                                                                                                                                                                                        TextView tvName = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvName);
                                                                                                                                                                                                                                                                                        if (tvName != null) {
                                                                                                                                                                                                                                                                                            id = R.id.tvPrice;
                                                                                                                                                                                                                                                                                            TextView tvPrice = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvPrice);
                                                                                                                                                                                                                                                                                            if (tvPrice != null) {
                                                                                                                                                                                                                                                                                                id = R.id.txtDetailShipping;
                                                                                                                                                                                                                                                                                                TextView txtDetailShipping = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtDetailShipping);
                                                                                                                                                                                                                                                                                                if (txtDetailShipping != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.txtNamePaymentMethod;
                                                                                                                                                                                                                                                                                                    TextView txtNamePaymentMethod = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtNamePaymentMethod);
                                                                                                                                                                                                                                                                                                    if (txtNamePaymentMethod != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.txtTypeSendExpress;
                                                                                                                                                                                                                                                                                                        TextView txtTypeSendExpress = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtTypeSendExpress);
                                                                                                                                                                                                                                                                                                        if (txtTypeSendExpress != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.txtTypeSendPoint;
                                                                                                                                                                                                                                                                                                            TextView txtTypeSendPoint = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtTypeSendPoint);
                                                                                                                                                                                                                                                                                                            if (txtTypeSendPoint != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.txtTypeSendStandar;
                                                                                                                                                                                                                                                                                                                TextView txtTypeSendStandar = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtTypeSendStandar);
                                                                                                                                                                                                                                                                                                                if (txtTypeSendStandar != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.txtTypeSendStore;
                                                                                                                                                                                                                                                                                                                    TextView txtTypeSendStore = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtTypeSendStore);
                                                                                                                                                                                                                                                                                                                    if (txtTypeSendStore != null) {
                                                                                                                                                                                                                                                                                                                        id = R.id.view3;
                                                                                                                                                                                                                                                                                                                        View view3 = ViewFinder.findChildViewById(rootView, R.id.view3);
                                                                                                                                                                                                                                                                                                                        if (view3 != null) {
                                                                                                                                                                                                                                                                                                                            id = R.id.view4;
                                                                                                                                                                                                                                                                                                                            View view4 = ViewFinder.findChildViewById(rootView, R.id.view4);
                                                                                                                                                                                                                                                                                                                            if (view4 != null) {
                                                                                                                                                                                                                                                                                                                                // The root view must be a NestedScrollView for this
                                                                                                                                                                                                                                                                                                                                // cast to succeed. It becomes the binding's root,
                                                                                                                                                                                                                                                                                                                                // which is what the method returns.
                                                                                                                                                                                                                                                                                                                                NestedScrollView nestedScrollView = (NestedScrollView) rootView;
                                                                                                                                                                                                                                                                                                                                this.binding = new FragmentDeliveryBinding(nestedScrollView, btnFindStore, btnPay, clAddAddress, clAddressSendDetail, clNewAddress, cvDeliveryExpress, cvDeliveryPoint, cvDeliveryStandar, cvDeliveryStore, deliveryDate, deliveryEmail, deliveryMessage, deliveryNameAndSurname, deliveryNickname, descuentoEmpleado, edtAddress, edtCP, edtNExt, edtNInt, edtNameRecive, edtStreet, ivArrow, linearLayout, listColonias, llUserData, progress, rvAddresses, textView26, textView28, tvDeliveryDateExpress, tvDeliveryDateStandar, tvDeliveryDateStore, tvDeliveryDateStore2, tvDirDisponible, tvEdit, tvMail, tvName, tvPrice, txtDetailShipping, txtNamePaymentMethod, txtTypeSendExpress, txtTypeSendPoint, txtTypeSendStandar, txtTypeSendStore, view3, view4);
                                                                                                                                                                                                                                                                                                                                // The session singleton and a new AnalyticsTracker
                                                                                                                                                                                                                                                                                                                                // are set here, before onViewCreated and onResume,
                                                                                                                                                                                                                                                                                                                                // which both read them.
                                                                                                                                                                                                                                                                                                                                sessionManager = SessionManager2.getInstance();
                                                                                                                                                                                                                                                                                                                                analyticsTracker = new AnalyticsTracker(requireContext());

                                                                                                                                                                                                                                                                                                                                // The screen is tracked as logged or not logged,
                                                                                                                                                                                                                                                                                                                                // depending on whether the session built from this
                                                                                                                                                                                                                                                                                                                                // context has a user.
                                                                                                                                                                                                                                                                                                                                UserProfile2 userProfile = SessionManager2.from(getContext()).user;
                                                                                                                                                                                                                                                                                                                                if (userProfile != null) {
                                                                                                                                                                                                                                                                                                                                    analyticsTracker.trackScreen(screenName, "logged");
                                                                                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                                                                                    analyticsTracker.trackScreen(screenName, "not logged");
                                                                                                                                                                                                                                                                                                                                }

                                                                                                                                                                                                                                                                                                                                // In this class stockJson is assigned only here, and
                                                                                                                                                                                                                                                                                                                                // only when the session's stock flag is on and the
                                                                                                                                                                                                                                                                                                                                // activity was started with a "stock" extra. Every
                                                                                                                                                                                                                                                                                                                                // stock-flow branch tests stockJson for emptiness.
                                                                                                                                                                                                                                                                                                                                // The extra and a StockResponse type token go to the
                                                                                                                                                                                                                                                                                                                                // b method of com.google.gson.a, and the result is
                                                                                                                                                                                                                                                                                                                                // kept as initialStock.
                                                                                                                                                                                                                                                                                                                                if (SessionManager2.getInstance().stockFlowEnabled && this.getActivity().getIntent().getStringExtra("stock") != null) {
                                                                                                                                                                                                                                                                                                                                    this.stockJson = this.getActivity().getIntent().getStringExtra("stock");
                                                                                                                                                                                                                                                                                                                                    this.initialStock = (StockResponse) new com.google.gson.a()
                                                                                                                                                                                                                                                                                                                                            .b(this.stockJson, new TypeTokenWrapper<>(StockResponse.class));
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                return this.binding.root;
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. The message carries the resource
        // name of the id recorded for that lookup.
        Checks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Runs on every return to the screen. In the stock flow, with revalidation allowed, it
     * restarts both checks. It then reloads pickup points and the buyer profile, which starts the
     * address load. Next it restores the saved pickup store. When a saved pickup point exists, it
     * rebuilds the selection from that point.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (this.getActivity() != null) {
            ((ResumeActivity) getActivity()).progressHelper.hide(getActivity(), binding.progress);
        } else {
            requireActivity().getOnBackPressedDispatcher().c();
        }

        // shouldValidateStock still holds the value left since the previous onResume, so a saved
        // pickup point found last time suppresses these checks now.
        if (!stockJson.isEmpty() && shouldValidateStock) {
            validateStockForShip();
            // Hidden between the two requests, so the card reappears only after the PICK reply
            // shows it.
            binding.cvDeliveryStore.setVisibility(View.GONE);
            validateStockForPickup();
        }
        // Both loads run on every resume. The profile reply leads to setAddresses, which may
        // select an address and submit a refresh.
        loadPickupPoints();
        loadBuyerProfile();

        // Restores the store that updatePickupView saved under "addressPickup" on an earlier pass,
        // and applies it to the store card.
        pickupAddress = (PickupAddressInfo) SessionManager2.load(requireContext(), "addressPickup", PickupAddressInfo.class);
        if (pickupAddress != null) {
            updatePickupView();
        }

        // Reset just before the saved-point check, so it ends up false only while a pickup point
        // is saved.
        shouldValidateStock = true;
        pickupFlowPoint = (LogisticsInfoStock) SessionManager2.load(requireContext(), "pickupFlowO3", LogisticsInfoStock.class);
        if (pickupFlowPoint != null) {
            // pickStock may still be null here, for example right after the first checks were
            // enqueued. applyStockResult then shows its toast and returns when orderForm is null,
            // or restyles the store card when orderForm is set.
            applyStockResult(pickStock);
            showDeliveryPrices();
            shouldValidateStock = false;
            // The saved point's name and its first option's name overwrite whatever
            // applyStockResult wrote. The point must have at least one option, because option 0 is
            // read directly.
            binding.tvDeliveryDateStore2.setText(pickupFlowPoint.name);
            binding.tvDeliveryDateStore.setText(pickupFlowPoint.options.get(0).name);
            // regularDelivery receives the pickup code, the first option's code, name, sla id,
            // price and description, and the point's name and id.
            regularDelivery.pickupCode = pickupFlowPoint.code;
            regularDelivery.code = pickupFlowPoint.options.get(0).code;
            regularDelivery.name = pickupFlowPoint.options.get(0).name;
            regularDelivery.slaId = pickupFlowPoint.options.get(0).slaId;
            regularDelivery.price = pickupFlowPoint.options.get(0).price;
            regularDelivery.description = pickupFlowPoint.options.get(0).description;
            regularDelivery.pickupName = pickupFlowPoint.name;
            regularDelivery.pickupId = pickupFlowPoint.id;
            // pickupStoreId is what submitShippingData matches against stores and writes into the
            // pickup option labels.
            pickupStoreId = pickupFlowPoint.id;
            // A new pickup-in-point StoreEntry, carrying the option's sla id and pickup name,
            // replaces selectedSla. The submit paths then treat the choice as pickup.
            StoreEntry pickupEntry = new StoreEntry();
            pickupEntry.setDeliveryChannel("pickup-in-point");
            pickupEntry.setId(pickupFlowPoint.options.get(0).slaId);
            pickupEntry.setName(pickupFlowPoint.options.get(0).pickupName);
            selectedSla = pickupEntry;
        }
    }

    /**
     * Runs before the first onResume. It wires the toolbar, the spinner drawable and every click
     * and text listener, and creates the address adapter. Outside the stock flow it clicks the
     * standard card, which runs that card's handler at once.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Also called from onResume. loadPickupPoints removes its observer before adding one, so
        // the double call leaves a single observer.
        loadPickupPoints();

        // The toolbar binding is cast to ApiClient. Its third and second members receive the texts
        // "Envío" and "Detalles", and its first member gets ViewClickListener code 0.
        if (getActivity() != null) {
            ((TextView) ((ApiClient) ((ResumeActivity) getActivity()).binding.toolbar).third).setText("Envío");
            ((TextView) ((ApiClient) ((ResumeActivity) getActivity()).binding.toolbar).second).setText("Detalles");
            ((ImageView) ((ApiClient) ((ResumeActivity) getActivity()).binding.toolbar).first).setOnClickListener(new ViewClickListener(this, 0));
        }

        ProgressIndicatorDrawable progressIndicatorDrawable = new ProgressIndicatorDrawable(2);
        binding.progress.setIndeterminateDrawable(progressIndicatorDrawable);
        // Handlers are numbered. ViewClickListener codes 1 to 3 serve the pay button, the edit
        // text and the add-address area. ClickDispatcher codes 0 to 4 serve the standard,
        // next-day, point and store cards and the find-store button. The callOnClick calls
        // elsewhere in this class depend on these being set.
        binding.edtAddress.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(2, this));
        binding.edtCP.addTextChangedListener(new TextWatcherDispatcher(0, this));
        binding.btnPay.setOnClickListener(new ViewClickListener(this, 1));
        binding.tvEdit.setOnClickListener(new ViewClickListener(this, 2));
        binding.cvDeliveryStandar.setOnClickListener(new ClickDispatcher(this, 0));
        binding.cvDeliveryExpress.setOnClickListener(new ClickDispatcher(this, 1));
        binding.cvDeliveryPoint.setOnClickListener(new ClickDispatcher(this, 2));
        binding.cvDeliveryStore.setOnClickListener(new ClickDispatcher(this, 3));
        binding.clAddAddress.setOnClickListener(new ViewClickListener(this, 3));

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvAddresses);
        this.addressRecycler = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        ArrayList addressList = this.addresses;
        // This branch notifies the previous adapter, so it relies on one created on an earlier
        // pass. With the field defaults, selectedSla is null and isNewAddress is false, so a first
        // creation skips it.
        if ((selectedSla != null && selectedSla.getDeliveryChannel() != null && selectedSla.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")) || isNewAddress) {
            for (int i = 0; i < addressList.size(); i++) {
                ((Address) addressList.get(i)).setSelected(false);
            }
            addressAdapter.notifyDataSetChanged();
        }
        // The adapter is recreated over the same addresses list with a DeviceInfo handler.
        // selectAddress and showNewAddressForm later swap in adapters with other handlers.
        addressAdapter = new HeaderHolder(addressList, getActivity(), new DeviceInfo(20, this));
        addressRecycler.setAdapter(addressAdapter);
        binding.btnFindStore.setOnClickListener(new ClickDispatcher(this, 4));

        // Only outside the stock flow is a card clicked here. In the stock flow the SHIP and PICK
        // replies choose the card instead.
        if (stockJson.isEmpty()) {
            binding.cvDeliveryStandar.callOnClick();
        }
    }
    /**
     * Pickup stores searched by id in submitShippingData. A matching entry supplies the address
     * fields and coordinates for a pickup submit.
     */
    public final ArrayList<SelectableNode> stores = new ArrayList<>();
    /**
     * While non-empty, selectAddress leaves isNewAddress unchanged, and a pickup-in-point choice
     * in the new-address path skips the form checks.
     */
    public String pickupType = "";

    /**
     * Filled from the saved pickup point in onResume.
     */
    public DeliveryOption regularDelivery = new DeliveryOption();
    public DeliveryOption expressDelivery = new DeliveryOption();

    /**
     * Makes the row at position the selected address. It closes the new-address form, rebuilds the
     * adapter with an ActionListener handler and that position marked, and then submits a refresh.
     * Outside the stock flow the refresh always runs. Inside it, the refresh runs only while
     * shouldValidateStock is true, so a saved pickup point stops a row tap from posting.
     */
    public final void selectAddress(int position, Address address) {
        EmptyChecker.setBackgroundColor(this, R.color.backgroundColor, null, binding.clAddressSendDetail);
        binding.clNewAddress.setVisibility(View.GONE);
        binding.ivArrow.setImageResource(2131231202);
        this.selectedAddress = address;
        // With pickupType set, choosing a row does not leave new-address mode.
        if (pickupType.isEmpty()) {
            isNewAddress = Boolean.FALSE;
        }
        ArrayList addressList = addresses;
        // Every Address is deselected only for a pickup choice or in new-address mode. The notify
        // reaches the old adapter just before it is replaced.
        if ((selectedSla != null && selectedSla.getDeliveryChannel() != null && selectedSla.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")) || isNewAddress) {
            for (int i = 0; i < addressList.size(); i++) {
                ((Address) addressList.get(i)).setSelected(Boolean.FALSE);
            }
            addressAdapter.notifyDataSetChanged();
        }
        addressAdapter = new HeaderHolder(addressList, getActivity(), new ActionListener(21, this));
        addressRecycler.setAdapter(addressAdapter);
        // selectedPosition is set on the new adapter before the notify, so the row at position
        // draws as selected.
        addressAdapter.selectedPosition = position;
        addressAdapter.notifyDataSetChanged();
        // Both branches submit the same refresh. The only case with no submit is the stock flow
        // with shouldValidateStock false.
        if (stockJson.equals("")) {
            submitShippingData(Boolean.TRUE);
            return;
        }
        if (shouldValidateStock) {
            submitShippingData(Boolean.TRUE);
        }
    }

    /**
     * Styles the store card as chosen and fills its texts from the pickup store. With a saved
     * pickupAddress, it applies the first pickup-in-point sla whose id contains the store's
     * address id. With none, it saves the first pickup-in-point sla that has store info under
     * "addressPickup" and applies that sla. Both cases need orderForm shipping data and
     * logisticsInfo slas. With no available addresses, they hide the find-store button and store
     * texts and show the no-address text.
     */
    public final void updatePickupView() {
        binding.cvDeliveryStore.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
        EmptyChecker.setBackgroundColor(this, R.color.backgroundColor, null, binding.cvDeliveryPoint);
        EmptyChecker.setBackgroundColor(this, R.color.backgroundColor, null, binding.cvDeliveryStandar);
        EmptyChecker.setBackgroundColor(this, R.color.backgroundColor, null, binding.cvDeliveryExpress);
        binding.txtTypeSendStandar.setTypeface(FontLoader.getFont(requireContext(), R.font.gt_america_standard_medium), Typeface.NORMAL);
        binding.txtTypeSendExpress.setTypeface(null, Typeface.NORMAL);
        binding.txtTypeSendPoint.setTypeface(null, Typeface.NORMAL);
        binding.txtTypeSendStore.setTypeface(null, Typeface.BOLD);
        binding.txtTypeSendStore.setTypeface(FontLoader.getFont(requireContext(), R.font.gt_america_standard_medium));
        binding.btnFindStore.setVisibility(View.VISIBLE);
        binding.tvDeliveryDateStore2.setVisibility(View.VISIBLE);
        availableAddresses = new ArrayList<>();
        if (orderForm != null && orderForm.getShippingData() != null) {
            availableAddresses = orderForm.getShippingData().getAvailableAddresses();
            if (pickupAddress != null) {
                // Same label rule as applyShippingOption. A null friendly name becomes an empty
                // label through orEmpty.
                String storeName = TextFormatter.capitalize(TextUtils2.orEmpty(pickupAddress.getFriendlyName()).toLowerCase());
                binding.tvDeliveryDateStore2.setText(storeName.replace("Acme", "ACME"));
                if (logisticsInfo != null && logisticsInfo.getSlas() != null) {
                    for (StoreEntry sla : (List<StoreEntry>) logisticsInfo.getSlas()) {
                        if (!sla.getDeliveryChannel().equals("pickup-in-point")) {
                            continue;
                        }
                        try {
                            // An sla is skipped unless its id contains the store's address id as a
                            // substring. An exception, such as a missing store address, applies
                            // the sla anyway. The loop stops after the first sla that reaches
                            // applyShippingOption.
                            if (!sla.getId().contains(pickupAddress.getAddress().getAddressId())) {
                                continue;
                            }
                            applyShippingOption(sla);
                            binding.tvDeliveryDateStore2.setVisibility(View.VISIBLE);
                            binding.tvDeliveryDateStore.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            applyShippingOption(sla);
                        }
                        break;
                    }
                    // This runs after the sla loop, so it can hide texts that applyShippingOption
                    // has just filled.
                    if (availableAddresses.isEmpty()) {
                        binding.btnFindStore.setVisibility(View.GONE);
                        binding.tvDirDisponible.setVisibility(View.VISIBLE);
                        binding.tvDeliveryDateStore2.setVisibility(View.INVISIBLE);
                        binding.tvDeliveryDateStore.setVisibility(View.GONE);
                    }
                }
            } else {
                if (logisticsInfo != null && logisticsInfo.getSlas() != null) {
                    for (StoreEntry sla : (List<StoreEntry>) logisticsInfo.getSlas()) {
                        if (!sla.getDeliveryChannel().equals("pickup-in-point")) {
                            continue;
                        }
                        try {
                            if (sla.getPickupStoreInfo() == null) {
                                continue;
                            }
                            // Saving here means the next onResume finds a pickupAddress and takes
                            // the saved-store branch above.
                            SessionManager2.save(getContext(), sla.getPickupStoreInfo(), "addressPickup");
                            binding.tvDeliveryDateStore2.setVisibility(View.VISIBLE);
                            binding.tvDeliveryDateStore.setVisibility(View.VISIBLE);
                            applyShippingOption(sla);
                        } catch (Exception e) {
                            applyShippingOption(sla);
                        }
                        break;
                    }
                    if (availableAddresses.isEmpty()) {
                        binding.tvDirDisponible.setVisibility(View.VISIBLE);
                        binding.btnFindStore.setVisibility(View.GONE);
                        binding.tvDeliveryDateStore2.setVisibility(View.INVISIBLE);
                        binding.tvDeliveryDateStore.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

}
