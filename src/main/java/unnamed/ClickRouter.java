/*
 * Handles clicks for many screens through one View.OnClickListener. The integer kind picks a
 * branch, and the two stored objects are cast to the types that branch expects. Branches do the
 * following: post selections to view models, start network calls for billing, account deletion and
 * order forms, fill store-detail views, send an analytics event, open a map app and update sort
 * options. Kind 22 puts a new router of kind 7 on the map button, so a store shown in the detail
 * view flows on into the map intent. No state is held beyond the three final fields.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
import com.cyvabex.th.Services.API.Models.User.ZipCodeModel;
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evmerex.sizebutton.ui.fragments.LastStepFormFragment;
import com.evmerex.sizebutton.ui.views.checkables.ImageSelectorRadioGroup;
import com.cyvabex.app.Bag.DeliveryFragment;
import com.cyvabex.app.Bag.PaymentMethodFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.home.HorizontalBannerSliderFragment;
import com.cyvabex.app.Main.ui.home.SliderTextFragment;
import com.cyvabex.app.Main.ui.paypalrt.SelectMSIPayPalRT;
import com.cyvabex.app.Main.ui.perfil.PerfilFragment;
import com.cyvabex.app.Main.ui.search.SortByDialogFragment;
import com.cyvabex.app.Products.findStore.FindStoreFragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.app.Videos.CompleteLookProductsAdapter;
import com.cyvabex.app.ui.cancelaccount.CancelAccountFragment;

import java.util.ArrayList;

public final class ClickRouter implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 22 each have their own case, and any other value
     * falls to the default profile-navigation branch.
     */
    public final int kind;
    /**
     * The types of first and second must match what the chosen kind casts them to. A mismatch
     * throws ClassCastException when the click happens, not when the router is constructed.
     */
    public final Object first;
    public final Object second;

    public ClickRouter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The fields are copied to locals once, then exactly one case runs. Every case ends in break,
     * so no branch falls through into the next.
     */
    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Posts the clicked holder's item to the host's selection, so observers of that
            // selection react, not this listener.
            case 0: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) first;
                ItemHolder holder = (ItemHolder) second;
                ((ViewBinder) adapter.host).selection.post(holder.item);
                break;
            }
            // Removes a saved billing agreement. The request carries the agreement token, the
            // account number and the session user's email, and is authorised by the session token.
            // The fragment itself is the callback handed to ApiCaller, tagged mainAPI and
            // deleteBAToken.
            case 1: {
                ShopItemsAdapter adapter = (ShopItemsAdapter) first;
                PaymentDetails item = (PaymentDetails) second;
                PaymentMethodFragment listener = (PaymentMethodFragment) adapter.listener;
                ApiParams params = new ApiParams();
                String token = item.getBillingAgreement();
                params.put("billing_agreement", token);
                String accountNumber = item.getAccount();
                params.put("account", accountNumber);
                String email = listener.session.user.getEmail();
                params.put("email", email);
                String authToken = listener.session.authToken;
                API storeApi = (API) ApiClient.getInstance().service;
                ApiCall call = storeApi.deleteBillingAgreement(authToken, params);
                listener.getContext();
                ApiCaller.execute(call, "mainAPI", "deleteBAToken", listener);
                break;
            }
            case 2: {
                // Kinds 2 and 4 do the same thing for two different item types. With no listener
                // set, the click is ignored.
                ProductGridAdapter adapter = (ProductGridAdapter) first;
                ActionData item = (ActionData) second;
                ItemListener listener = adapter.listener;
                if (listener != null) {
                    listener.onItemClick(item.product);
                    break;
                } else {
                    break;
                }
            }
            // Deletes the signed-in user's account using the session's user id and token. The
            // loading indicator is shown before the call is sent, and the same progress bar is
            // passed to the callback.
            case 3: {
                CancelAccountFragment fragment = (CancelAccountFragment) first;
                ProgressBar progressBar = (ProgressBar) second;
                ApiParams body = new ApiParams();
                String userId = BaseActivity.session.user.getUserId();
                body.put("userId", userId);
                String authToken = BaseActivity.session.authToken;
                API storeApi = (API) ApiClient.getInstance().service;
                ApiCall call = storeApi.deleteUser(authToken, "vtex", body);
                LoadingDialogHelper.showLoading(fragment.activity, progressBar);
                fragment.requireContext();
                CancelAccountCallback callback = new CancelAccountCallback(18, fragment, progressBar);
                ApiCaller.execute(call, "mainAPI", "deleteUser", callback);
                break;
            }
            case 4: {
                ProductGridAdapter adapter = (ProductGridAdapter) first;
                ItemActionData item = (ItemActionData) second;
                ItemListener listener = adapter.listener;
                if (listener != null) {
                    listener.onItemClick(item.product);
                    break;
                } else {
                    break;
                }
            }
            // Completes the delivery address once a neighbourhood is picked. City, state and
            // country all come from the first entry of the stored postal-code result, so that
            // result must hold at least one entry. For example, "Centro" with Monterrey, Nuevo
            // León and México gives "Centro, Monterrey, Nuevo León, México".
            case 5: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) first;
                String neighborhood = (String) second;
                DeliveryFragment fragment = (DeliveryFragment) ((DeliveryHolder) adapter.host).fragment;
                fragment.neighborhood = neighborhood;
                AddressData locationData = fragment.postalCodeResult;
                String resolvedCity = ((ZipCodeModel.PropertyEntry) locationData.getResults().get(0)).getValue().getComponents().getCity();
                locationData = fragment.postalCodeResult;
                String resolvedState = ((ZipCodeModel.PropertyEntry) locationData.getResults().get(0)).getValue().getComponents().getState();
                locationData = fragment.postalCodeResult;
                String resolvedCountry = ((ZipCodeModel.PropertyEntry) locationData.getResults().get(0)).getValue().getComponents().getCountry().getName();
                String deliveryAddressLabel = neighborhood + ", " + resolvedCity + ", " + resolvedState + ", " + resolvedCountry;
                fragment.binding.addressText.setText(deliveryAddressLabel);
                ShippingOption selectedShipping = fragment.selectedShipping;
                // Shipping data is resubmitted only when a shipping option is chosen but its
                // delivery id is null or empty. With no option chosen, nothing is sent.
                if (selectedShipping != null && (selectedShipping.getDeliveryId() == null || fragment.selectedShipping.getDeliveryId().isEmpty())) {
                    fragment.submitShippingData(Boolean.TRUE);
                }
                // The neighbourhood list is hidden on every path once a choice is made.
                fragment.binding.neighborhoodList.setVisibility(View.GONE);
                break;
            }
            case 6: {
                // Delegates to the holder's static click handler, passing the clicked view along.
                CompleteLookProductsAdapter.ViewHolder holder = (CompleteLookProductsAdapter.ViewHolder) first;
                Product product = (Product) second;
                CompleteLookProductsAdapter.ViewHolder.onProductClick(holder, product, v);
                break;
            }
            case 7: {
                // Opens the store's location in the map app.
                FindStoreFragment fragment = (FindStoreFragment) first;
                FindStoreItem store = (FindStoreItem) second;
                // Coordinates may use a comma as the decimal separator, so "19,4326" becomes
                // 19.4326 before parsing. Text that is still not numeric makes parseDouble throw
                // NumberFormatException.
                String latitude = store.getStore().getLatitude().replace(",", ".");
                double lat = Double.parseDouble(latitude);
                String longitude = store.getStore().getLongitude().replace(",", ".");
                double lng = Double.parseDouble(longitude);
                String locationName = store.getStore().getName();
                // The geo:0,0?q=lat,lng(label) form asks the map to search for the point and label
                // it with the store name, for example geo:0,0?q=19.4326,-99.1332(Centro).
                String intentUrl = "geo:0,0?q=" + lat + "," + lng + "(" + locationName + ")";
                android.net.Uri gmmIntentUri = Uri.parse(intentUrl);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // setPackage limits the intent to the Google Maps app instead of letting the
                // system offer a chooser.
                mapIntent.setPackage("com.google.android.apps.maps");
                fragment.startActivity(mapIntent);
                break;
            }
            case 8: {
                // Publishes the tapped banner through the fragment's view model.
                BannerBinder binder = (BannerBinder) first;
                HomeBanner banner = (HomeBanner) second;
                ((HorizontalBannerSliderFragment) binder.fragment).viewModel.selectedBanner.post(banner);
                break;
            }
            case 9:
                // Hands the radio group, the fragment and the clicked view to
                // LastStepFormFragment.v.
                ImageSelectorRadioGroup imageSelectorRadioGroup = (ImageSelectorRadioGroup) first;
                LastStepFormFragment lastStepFormFragment = (LastStepFormFragment) second;
                LastStepFormFragment.v(imageSelectorRadioGroup, lastStepFormFragment, v);
                break;
            case 10: {
                // The listener always receives the click. The analytics event below is skipped for
                // the carousel and carouselWithButtons layouts.
                ProductSliderAdapter3 adapter = (ProductSliderAdapter3) first;
                ProductItemHolder holder = (ProductItemHolder) second;
                adapter.listener.onItemClick(holder.item);
                String layoutType = adapter.layoutType;
                // Carousel layouts are not reported to analytics here
                if (!layoutType.equals("carousel") && !layoutType.equals("carouselWithButtons")) {
                    Context context = adapter.context;
                    HomePageBannerItem item = holder.item;
                    // Any exception while building or sending the event is swallowed. Analytics
                    // failures therefore never stop the click, which has already reached the
                    // listener.
                    try {
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                        Bundle params = new Bundle();
                        params.putString("item_id", item.getProduct().getProductId());
                        String itemName = item.getProduct().getProductName();
                        // Drop the trailing size suffix from the product name
                        if (itemName.contains("Talla")) {
                            // For example, "Playera Talla:M" splits on ":" into ["Playera Talla",
                            // "M"], so " Talla:M" is removed and "Playera" is reported. A name
                            // that contains "Talla" but not the text " Talla:" is left unchanged.
                            String[] parts = itemName.split(":");
                            if (parts.length > 0) {
                                itemName = itemName.replace(" Talla:" + parts[parts.length - 1], "");
                            }
                        }
                        params.putString("item_name", itemName);
                        // The first category fills both item_category and item_variant. An empty
                        // category list throws, the catch swallows it, and no event is sent.
                        params.putString("item_category", (String) item.getProduct().getCategories().get(0));
                        params.putString("item_variant", (String) item.getProduct().getCategories().get(0));
                        params.putString("item_brand", item.brand);
                        params.putString("currency", "MXN");
                        params.putString("carrousel", "ProductsSlider");
                        params.putBoolean("fast_view", false);
                        params.putBoolean("pop_up", false);
                        // Passes the bundle, with the event name select_item, to analytics.a.
                        analytics.a(params, "select_item");
                    } catch (Exception e) {
                    }
                }
                break;
            }
            case 11: {
                // Cart action from the dialog. With a non-empty cartId the user goes straight to
                // the cart. Otherwise an order form is requested first, with utmSource set to
                // app_android, and the response goes to a BaseListener that holds this adapter.
                ProductSliderAdapter3 adapter = (ProductSliderAdapter3) first;
                TouchOutsideDialog dialog = (TouchOutsideDialog) second;
                String existingId = adapter.cart.cartId;
                if (existingId != null && !existingId.isEmpty()) {
                    adapter.goToCart();
                } else {
                    ApiParams body = new ApiParams();
                    String vtexOrderParam = "app_android";
                    body.put("utmSource", vtexOrderParam);
                    String accountId = adapter.cart.accountId;
                    String authToken = adapter.cart.authToken;
                    API storeApi = (API) ApiClient.getInstance().service;
                    String orderFormId = "cyvabex";
                    ApiCall call = storeApi.requestOrderForm(accountId, authToken, orderFormId, body);
                    BaseListener baseListener = new BaseListener(4, adapter);
                    call.enqueue(baseListener);
                }
                // The dialog closes on both paths.
                dialog.dismiss();
            }
            break;
            case 12: {
                // The position is read from the holder when the click happens, not when the holder
                // was bound.
                ShopItemsAdapter adapter = (ShopItemsAdapter) first;
                ItemViewHolder holder = (ItemViewHolder) second;
                PositionListener listener = (PositionListener) adapter.listener;
                int position = holder.getBindingAdapterPosition();
                listener.onPositionClicked(position);
                break;
            }
            case 13: {
                // Same flow as kind 11, but the cart comes from the static
                // ProductSliderAdapter.sharedCart, so every adapter of this type reads the same
                // cart state.
                ProductSliderAdapter adapter = (ProductSliderAdapter) this.first;
                TouchOutsideDialog dialog = (TouchOutsideDialog) this.second;
                String existingId = ProductSliderAdapter.sharedCart.cartId;
                if (existingId != null && !existingId.isEmpty()) {
                    adapter.goToCart();
                } else {
                    ApiParams body = new ApiParams();
                    String vtexOrderParam = "app_android";
                    body.put("utmSource", vtexOrderParam);
                    String accountId = ProductSliderAdapter.sharedCart.accountId;
                    String authToken = ProductSliderAdapter.sharedCart.authToken;
                    API storeApi = (API) ApiClient.getInstance().service;
                    String orderFormId = "cyvabex";
                    ApiCall call = storeApi.requestOrderForm(accountId, authToken, orderFormId, body);
                    BaseListener baseListener = new BaseListener(8, adapter);
                    call.enqueue(baseListener);
                }
                dialog.dismiss();
            }
            break;
            case 14: {
                // Opens the event's item through the adapter's host.
                ProductSliderAdapter adapter = (ProductSliderAdapter) this.first;
                StoreEvent event = (StoreEvent) this.second;
                adapter.host.openItem(event.item);
            }
            break;
            case 15: {
                // Same flow as kind 11, for ProductSliderAdapter2, with a CartRequestListener
                // receiving the order-form response.
                ProductSliderAdapter2 adapter = (ProductSliderAdapter2) first;
                TouchOutsideDialog dialog = (TouchOutsideDialog) second;
                String existingId = adapter.cart.cartId;
                if (existingId != null && !existingId.isEmpty()) {
                    adapter.goToCart();
                } else {
                    ApiParams body = new ApiParams();
                    String vtexOrderParam = "app_android";
                    body.put("utmSource", vtexOrderParam);
                    String accountId = adapter.cart.accountId;
                    String authToken = adapter.cart.authToken;
                    API storeApi = (API) ApiClient.getInstance().service;
                    String orderFormId = "cyvabex";
                    ApiCall call = storeApi.requestOrderForm(accountId, authToken, orderFormId, body);
                    CartRequestListener baseListener = new CartRequestListener(8, adapter);
                    call.enqueue(baseListener);
                }
                dialog.dismiss();
            }
            break;
            case 16: {
                // Returns the chosen option to the parent fragment. The PayPalRTApps flag, the
                // plan term and the interval duration are packed into a Bundle by kma.a. That
                // Bundle is handed to the parent fragment manager under the key msiOption.
                SelectMSIPayPalRT fragment = (SelectMSIPayPalRT) first;
                MsiOption option = (MsiOption) second;
                SignedEventRecord[] records = {
                        new SignedEventRecord("PayPalRTApps", true),
                        new SignedEventRecord("term", option.getPlan().getTerm()),
                        new SignedEventRecord("interval_duration", option.getPlan().intervalDuration),
                };
                Bundle result = kma.a(records);
                fragment.getParentFragmentManager().a0(result, "msiOption");
                // getDialog is null when the fragment is not showing as a dialog, so dismiss runs
                // only when a dialog exists.
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            break;
            case 17: {
                // Picking a size moves the store finder one step forward and uses the size as the
                // search text. For example, "Talla:26" becomes "26".
                FindStoreHolder findStoreHolder = (FindStoreHolder) first;
                StoreItemHolder storeItemHolder = (StoreItemHolder) second;
                FindStoreFragment fragment = findStoreHolder.fragment;
                ItemData item = storeItemHolder.item;
                fragment.showStep(fragment.currentStep + 1);
                // Strip the size prefix from the SKU name
                String skuName = item.getName();
                skuName = skuName.replace("Talla:", "");
                fragment.searchText = skuName;
                // selectedVariant is reset to a blank ItemData, then each of the product's SKUs is
                // handed to a FindStoreConsumer. With no product loaded, the variant stays blank.
                fragment.selectedVariant = new ItemData();
                Product product = fragment.product;
                if (product != null) {
                    java.util.List<ItemData> skus = product.getItems();
                    skus.forEach(new FindStoreConsumer(fragment, 1));
                }
            }
            break;
            case 18: {
                // Forwards the tapped shelf item to the fragment's view model.
                SliderTextFragment fragment = (SliderTextFragment) first;
                HomePageBannerItem shelfItem = (HomePageBannerItem) second;
                fragment.viewModel.onItemClick(shelfItem);
            }
            break;
            case 19: {
                // Wraps another listener, which runs first; the tracker records the click
                // afterwards. An exception from the wrapped listener therefore skips the tracking.
                ClickTracker tracker = (ClickTracker) first;
                ((View.OnClickListener) second).onClick(v);
                tracker.onClicked(1);
            }
            break;
            case 20: {
                MultiTypeAdapter holder = (MultiTypeAdapter) first;
                // Selection compares by identity (==), so exactly the clicked SortOption instance
                // becomes selected and all the others are cleared. The fragment then stores that
                // option's value, and the whole list is redrawn.
                SortOption selectedOption = (SortOption) second;
                SortByDialogFragment fragment = (SortByDialogFragment) holder.host;
                ArrayList<SortOption> options = fragment.sortOptions;
                for (SortOption option : options) {
                    boolean isSelected = (option == selectedOption);
                    option.setSelected(isSelected);
                }
                fragment.selectedSort = selectedOption.getValue();
                fragment.adapter.notifyDataSetChanged();
            }
            break;
            case 21: {
                // Runs the tapped suggestion's stored query through the holder's callback.
                SearchHolder searchHolder = (SearchHolder) first;
                SearchItem searchItem = (SearchItem) second;
                searchHolder.callback.onSearch(searchItem.query);
            }
            break;
            case 22: {
                // Picking a store advances the finder and fills the detail screen from three
                // sources: the product, the chosen size text and the store.
                FindStoreHolder findStoreHolder = (FindStoreHolder) first;
                ProductDetailHolder productHolder = (ProductDetailHolder) second;
                FindStoreFragment fragment = findStoreHolder.fragment;
                FindStoreItem storeItem = productHolder.store;
                fragment.showStep(fragment.currentStep + 1);
                fragment.binding.productNameText.setText(fragment.product.getProductName());
                // With no size chosen, all four size views are hidden. Nothing in this branch
                // makes them visible again.
                if (fragment.searchText.isEmpty()) {
                    fragment.binding.selectedSizeText.setVisibility(View.GONE);
                    fragment.binding.sizeText.setVisibility(View.GONE);
                    fragment.binding.sizeTitleText.setVisibility(View.GONE);
                    fragment.binding.sizeDivider.setVisibility(View.GONE);
                }
                String skuName;
                // Strips the three spellings of the size prefix and trims the result, so "Talla:
                // 27" gives "27". The check also accepts "talla" without a colon. In that case no
                // prefix matches and only the trim applies, so "talla 27" stays "talla 27".
                if (fragment.searchText.contains("talla") || fragment.searchText.contains("Talla:") || fragment.searchText.contains("TALLA:")) {
                    skuName = fragment.searchText;
                    skuName = skuName.replace("talla:", "");
                    skuName = skuName.replace("Talla:", "");
                    skuName = skuName.replace("TALLA:", "");
                    skuName = skuName.trim();
                } else {
                    skuName = fragment.searchText;
                }

                fragment.binding.sizeText.setText(skuName);

                fragment.binding.productIdText.setText(fragment.product.getProductId());

                String variantLabel = skuName;
                fragment.binding.selectedSizeText.setText(variantLabel);

                // Store fields are filled only when the holder has a store. Distance is written
                // only when present; otherwise its view keeps whatever text it already had.
                if (storeItem != null) {
                    if (storeItem.getDistance() != null) {
                        fragment.binding.distanceText.setText(storeItem.getDistance().toString());
                    }
                    fragment.binding.titleText.setText(storeItem.getTitle());
                    fragment.binding.streetText.setText(storeItem.getStore().getStreet());
                    fragment.binding.numberText.setText(storeItem.getStore().getNumber());
                    fragment.binding.neighborhoodText.setText(storeItem.getStore().getNeighborhood());
                    fragment.binding.cityText.setText(storeItem.getStore().getCity());
                    fragment.binding.phoneText.setText(storeItem.getStore().getPhone());
                    // The map button gets a kind 7 router for this store, so tapping it runs the
                    // map branch above.
                    fragment.binding.mapsButton.setOnClickListener(
                            new ClickRouter(7, fragment, storeItem));
                }
            }
            break;
            default: {
                // Any kind without its own case lands here. It opens the profile destination held
                // by the text holder's callback.
                MultiTypeAdapter holder = (MultiTypeAdapter) first;
                TextViewHolder textHolder = (TextViewHolder) second;
                PerfilFragment fragment = (PerfilFragment) holder.host;
                fragment.navigateTo(textHolder.callback);
            }
            break;
        }
    }
}
