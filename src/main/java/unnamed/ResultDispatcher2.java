/*
 * Routes one observed value to a screen or helper chosen by an integer kind fixed at construction.
 * accept casts the stored target and the argument to the types that kind expects, then updates
 * that target directly. Most branches take an order-form response and copy its totals, shipping,
 * gift and coupon data into a fragment's bindings, and several also report the same data to
 * Firebase Analytics as lists of item bundles. Other branches refill store lists, build banner
 * adapters, release a waiting request, or fan a result out to registered listeners on their
 * executors. A kind and a target that do not match fail with a ClassCastException at the first
 * cast, so the two must always be chosen together.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
import com.cyvabex.th.Services.API.Models.User.User;
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.cyvabex.app.Bag.DeliveryFragment;
import com.cyvabex.app.Bag.GiftSelectFragment;
import com.cyvabex.app.Bag.ShippingDetailFragment;
import com.cyvabex.app.Bag.StorePickupFragment;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Main.ui.home.GridBannerSliderFragment;
import com.cyvabex.app.Main.ui.home.SliderBannerBankFragment;
import com.cyvabex.app.Main.ui.home.VideoWithButtonsBannerFragment;
import com.cyvabex.app.Main.ui.perfil.store.StoresFragment;
import com.cyvabex.app.Products.findStore.FindStoreFragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Forwards an observed value to one of several screens; {@code kind} selects
 * which one handles it.
 */
public final class ResultDispatcher2 implements ValueConsumer {
    /**
     * Selects the branch in accept. Values 0 to 11 each have their own case, and every other
     * value, 12 or negative alike, falls into the video banner default.
     */
    public final int kind;
    /**
     * Receiver of the value; its runtime type must be the one the selected branch casts to, for
     * example a BagActivity for kind 0 or a RequestTracker for kind 1.
     */
    public final Object target;

    /**
     * Pairs any kind with any target without checking them; a mismatch only shows up when accept
     * runs its cast.
     */
    public ResultDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind to 1, so accept always takes the tracker-release branch for this target; the note
     * string is not kept in any field.
     */
    public ResultDispatcher2(RequestTracker target, String note) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    @SuppressWarnings({"deprecation", "removal", "UnnecessaryBoxing", "rawtypes", "unchecked"})
    public final void accept(Object arg) {
        // Each case returns or breaks after its own work, so one call touches one target only, and
        // there is no fall-through between cases.
        switch (kind) {
            case 0: {
                // Cart contents for the bag screen.
                BagActivity activity = (BagActivity) target;
                // A null response is allowed here: it is still stored on the session below and
                // then handled by the empty-bag path at the end of this case.
                AccountResponse f = (AccountResponse) arg;
                String cartTag = activity.cartTag;
                // The session takes the latest response, null included, before any view work, so
                // it is updated even when a later view step throws.
                activity.cartSession.apiService = f;
                if (f != null) {
                    // The out-of-stock scan runs only while no earlier pass has set
                    // hasPendingChanges, so once that flag is set, later responses skip the scan
                    // and raise no new warning.
                    if (f.getItems() != null && !activity.hasPendingChanges) {
                        for (Object m : (List) f.getItems()) {
                            if ("withoutStock".equals(((ItemData) m).getType())) {
                                // The flag is set before the dialog is built, which is what keeps
                                // the next response from raising a second warning.
                                activity.hasPendingChanges = true;

                                Dialog dialog2 = activity.dialog;
                                // A new dialog is built only when there is none or the current one
                                // is hidden, so a warning that is still on screen is never stacked
                                // with a duplicate.
                                if (dialog2 == null || !dialog2.isShowing()) {
                                    activity.dialog = new Dialog(activity);
                                    activity.dialog.setContentView(R.layout.dialog_delete_item);
                                    activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    // Not cancelable, so back presses and taps outside do not
                                    // close it; the continue button's listener is the way out.
                                    activity.dialog.setCancelable(false);
                                    ((Button) activity.dialog.findViewById(R.id.btnContinuar))
                                            .setOnClickListener(new DialogButtonListener(activity, 6));
                                    activity.dialog.show();
                                }

                                // Leaves the item loop at the first out-of-stock item; one warning
                                // covers every such item in the cart.
                                break;
                            }
                        }
                    }

                    // The loading indicator is hidden here only when stockValid is false;
                    // otherwise it stays until a later step, such as the empty-bag path, hides it.
                    if (!activity.stockValid) {
                        MyTools.hideLoading(activity, activity.progressBar);
                    }

                    // An item list that is present but empty shows the empty-bag view; a null list
                    // goes to the else branch, not here.
                    if (f.getItems() != null && f.getItems().isEmpty()) {
                        // The item count is stored as a decimal string, which on this path is
                        // always "0".
                        activity.cartSession.extraToken = "" + f.getItems().size();
                        // 0 and 8 are View.VISIBLE and View.GONE, so the empty-bag container is
                        // shown and the bag hidden.
                        activity.emptyBagContainer.setVisibility(0);
                        activity.bagContainer.setVisibility(8);
                        MyTools.hideLoading(activity, activity.progressBar);
                    } else {
                        activity.emptyBagContainer.setVisibility(8);
                        activity.bagContainer.setVisibility(0);
                        // Amounts arrive as integer cents: a value of 45990 gives a total of
                        // 459.90, which the US currency format prints as $459.90.
                        Float total = f.getValue().floatValue() / 100.0F;
                        activity.cartSession.extraToken = "" + f.getItems().size();
                        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);

                        try {
                            // The first totalizer fills infoText; if the list is missing or empty
                            // this throws, and the catch below shows the overall total there
                            // instead.
                            activity.infoText.setText(currencyFormat.format(
                                    ((AccountResponse.Totalizer) f.getTotalizers().get(0)).getValue().doubleValue() / 100.0));
                            // Placeholders are written before the totalizers are scanned, so
                            // totalText and footerText keep them when no Discounts or Shipping
                            // entry is present.
                            activity.totalText.setText(R.string.Example_precio00);
                            activity.footerText.setText("-");

                            for (Object o : (List) f.getTotalizers()) {
                                AccountResponse.Totalizer t = (AccountResponse.Totalizer) o;
                                // Totalizer ids are matched exactly and with case; an entry that
                                // matches neither Shipping nor Discounts is ignored.
                                if (t.getId().equals("Shipping")) {
                                    double shippingValue = t.getValue();
                                    TextView shippingView = activity.footerText;
                                    // A shipping value of exactly zero shows the Gratis string
                                    // resource; any other value, for example 9900, shows $99.00.
                                    if (shippingValue == 0.0) {
                                        shippingView.setText(R.string.Gratis);
                                    } else {
                                        shippingView.setText(currencyFormat.format(t.getValue().doubleValue() / 100.0));
                                    }
                                }

                                if (t.getId().equals("Discounts")) {
                                    activity.totalText.setText(currencyFormat.format(t.getValue().doubleValue() / 100.0));
                                }
                            }
                        } catch (Exception e) {
                            // Reached from any exception in the block above, so texts already set
                            // inside it stay as they were and only infoText is replaced with the
                            // total.
                            activity.infoText.setText(currencyFormat.format(total));
                        }

                        // summaryText always shows the float total from the response value,
                        // whatever the totalizers held.
                        activity.summaryText.setText(currencyFormat.format(total));
                        List items = f.getItems();
                        ArrayList bagItems = activity.bagItems;
                        // The list is cleared and refilled in place rather than replaced, so the
                        // same ArrayList object stays in activity.bagItems.
                        bagItems.clear();
                        bagItems.addAll(items);
                        // A new SwipeCallback and ItemTouchHelper are created on each response and
                        // attached to itemsList after the adapter is told the data changed.
                        SwipeCallback swipeCallback = new SwipeCallback(activity);
                        activity.itemDecoration = new ItemTouchHelper(swipeCallback);
                        activity.bagAdapter.notifyDataSetChanged();
                        activity.itemDecoration.attachToRecyclerView(activity.itemsList);
                        // The screen view is labelled logged or not logged by whether the session
                        // holds a user object, and tagged with the cartTag read at the top of this
                        // case.
                        User user = SessionManager2.getOrCreate(activity).userObject;
                        if (user != null) {
                            activity.errorDialog.trackScreenView(cartTag, "logged");
                        } else {
                            activity.errorDialog.trackScreenView(cartTag, "not logged");
                        }

                        AnalyticsEvents analytics = activity.errorDialog;
                        List cartItems = f.getItems();
                        double cartValue = total.doubleValue();
                        // Every item is reported with quantity "1" whatever its real quantity, and
                        // any exception while building the event is swallowed, so analytics
                        // failures do not stop the rest of the bag update.
                        try {
                            FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(analytics.context);
                            Parcelable[] itemBundles = new Parcelable[cartItems.size()];
                            for (int index = 0; index < cartItems.size(); index++) {
                                ItemData item = (ItemData) cartItems.get(index);
                                Bundle itemBundle = new Bundle();
                                itemBundle.putString("item_id", item.getId());
                                itemBundle.putString("item_name", AnalyticsEvents.cleanItemName(item.getName()));
                                itemBundle.putString("quantity", "1");
                                // The category name wins when present; the id is used only when
                                // the name is null, so an empty name sends no category at all.
                                // Name "" with id "12" sends nothing, while name null with id "12"
                                // sends 12.
                                if (item.getCategory() != null) {
                                    if (item.getCategory().getCategoryName() != null) {
                                        if (!item.getCategory().getCategoryName().isEmpty()) {
                                            itemBundle.putString("item_category", item.getCategory().getCategoryName());
                                        }
                                    } else if (item.getCategory().getCategoryId() != null
                                            && !item.getCategory().getCategoryId().isEmpty()) {
                                        itemBundle.putString("item_category", item.getCategory().getCategoryId());
                                    }
                                }

                                if (item.getVariants() != null && item.getVariants().size() > 0) {
                                    // Only the first variant and the first variant price of each
                                    // item are reported.
                                    itemBundle.putString("item_variant", (String) item.getVariants().get(0));
                                }

                                if (item.getVariantPrices() != null && item.getVariantPrices().size() > 0) {
                                    itemBundle.putDouble("price", ((VariantPrice) item.getVariantPrices().get(0))
                                            .getPricing().getAmount().doubleValue());
                                }

                                itemBundles[index] = itemBundle;
                            }

                            // The event value is the same cents-divided-by-100 total that
                            // summaryText shows.
                            Bundle params = new Bundle();
                            params.putString("currency", "MXN");
                            params.putDouble("value", cartValue);
                            params.putString("index", "1");
                            params.putBoolean("carrousel", false);
                            params.putBoolean("fast_view", false);
                            params.putBoolean("pop_up", false);
                            params.putParcelableArray("items", itemBundles);
                            firebase.a(params, "view_cart");
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }

                        try {
                            // Complete-the-look products are requested only while the list has no
                            // adapter or an empty one, so a list that already has items is not
                            // requested again.
                            if (activity.completeYlList.getAdapter() == null
                                    || activity.completeYlList.getAdapter().getItemCount() == 0) {
                                JsonBody body = new JsonBody();
                                // The body's categories field is taken from the first cart item
                                // only; the other items play no part in the request.
                                body.putString("categories", ((ItemData) f.getItems().get(0)).getCategoriesKey());
                                API storeApi = (API) ApiClient.instance().storeApi;
                                SessionManager2 session = activity.cartSession;
                                ApiCall<List<Product>> call = storeApi.getCompleteTheLook(session.apiVersion,
                                        session.loginType, "lightsoft", body);
                                activity.getBaseContext();
                                // The activity is passed as the receiver for the getCompleteYL
                                // tag; nothing in this method waits for the response, and any
                                // exception while building the call is dropped.
                                ApiCaller.call(call, "mainAPI", "getCompleteYL", activity);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    // A null response is treated as an empty bag: loading hidden, count "0", empty
                    // view shown and bag hidden.
                    MyTools.hideLoading(activity, activity.progressBar);
                    activity.cartSession.extraToken = "0";
                    activity.emptyBagContainer.setVisibility(0);
                    activity.bagContainer.setVisibility(8);
                }
                return;
            }

            case 1: {
                RequestTracker tracker = (RequestTracker) target;
                SessionResult result = (SessionResult) arg;
                // Releases only when the tracker is marked ready and the result either carries
                // data or has code 5; a null result counts as no data and code 0, so it never
                // releases.
                if (tracker.ready.get() && ((result != null ? result.data : null) != null
                        || (result != null ? result.code : 0) == 5)) {
                    ReleaseHandler handler = tracker.releaser;
                    // The releaser may be absent, in which case a qualifying result changes
                    // nothing.
                    if (handler != null) {
                        handler.release();
                    }
                }
                return;
            }

            case 2: {
                // Order form for the delivery step.
                DeliveryFragment df = (DeliveryFragment) target;
                AccountResponse a = (AccountResponse) arg;
                // A null order form leaves the delivery screen untouched.
                if (a != null) {
                    df.orderForm = a;
                    NumberFormat m = NumberFormat.getCurrencyInstance(Locale.US);
                    // The total in cents is shown as currency: 129900 becomes $1,299.00.
                    df.binding.totalPriceText.setText(m.format(a.getValue().floatValue() / 100.0F));

                    try {
                        // The shown name is the first name plus the first word of the last name:
                        // last name "Lopez Garcia" and first name "Ana" give "Ana Lopez". Missing
                        // profile data throws and is ignored, leaving the old text and email.
                        String p = a.getClientProfileData().getLastName();
                        String[] parts = p.split(" ");
                        p = a.getClientProfileData().firstName;
                        StringBuilder sb = new StringBuilder();
                        sb.append(p).append(" ").append(parts[0]);
                        df.binding.userNameText.setText(sb.toString());
                        p = a.getClientProfileData().email;
                        df.binding.userEmailText.setText(p);
                    } catch (Exception ignored) { }

                    // Shipping cost and the options offered for each delivery channel.
                    try {
                        // Only the first shipping option is used; if it is missing, the exception
                        // skips the whole channel block through the outer catch.
                        df.shippingOption = (ShippingOption) a.getShippingData().getShippingOptions().get(0);
                        df.deliveryOptions = new ArrayList<>();
                        df.deliveryOptions = a.getShippingData().getPickupOptions();

                        for (Object o : (List) df.shippingOption.getDeliveryChannels()) {
                            DeliveryChannel ch = (DeliveryChannel) o;

                            try {
                                // The totalizer scan sits inside the channel loop, so the shipping
                                // cost text is rewritten once per channel with the same value.
                                for (Object t0 : (List) a.getTotalizers()) {
                                    AccountResponse.Totalizer t = (AccountResponse.Totalizer) t0;
                                    if (t.getId().equals("Shipping")) {
                                        double v = t.getValue();
                                        // Most view changes in this block are gated on stockJson
                                        // being empty; with any stock JSON present, the shipping
                                        // cost, estimate and containers are left as they were.
                                        if (df.stockJson.isEmpty()) {
                                            if (v == 0.0D) {
                                                df.binding.shippingCostText.setText("Gratis");
                                            } else {
                                                df.binding.shippingCostText.setText(m.format(t.getValue() / 100.0));
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ignored) { }

                            if (ch.getType().equals("delivery")) {
                                for (StoreEntry e : (List<StoreEntry>) df.shippingOption.getOptions()) {
                                    // Only the option named Envío Regular supplies the estimate,
                                    // with bd expanded: estimate "3bd" shows as "Entrega estimada
                                    // 3 días hábiles". If several options match, the last one
                                    // wins.
                                    if (e.getName().equals("Env\u00edo Regular")
                                        && e.getEstimate() != null && df.stockJson.isEmpty()) {
                                        df.binding.estimatedDeliveryText.setText(
                                            "Entrega estimada "
                                                + e.getEstimate().replace("bd", " d\u00edas h\u00e1biles"));
                                    }
                                }
                                // The delivery container is only shown here, never hidden, so a
                                // container already visible stays visible when the options are
                                // empty.
                                if (df.shippingOption.getOptions() != null
                                    && !df.shippingOption.getOptions().isEmpty()
                                    && df.stockJson.isEmpty()) {
                                    df.binding.deliveryContainer.setVisibility(0);
                                }
                            }

                            if (ch.getType().equals("pickup-in-point")) {
                                if (df.shippingOption.getOptions() != null
                                    && !df.shippingOption.getOptions().isEmpty()) {
                                    if (df.stockJson.equals("")) {
                                        df.binding.pickupContainer.setVisibility(0);
                                        df.updateDeliveryVisibility();
                                    }
                                    // A first item whose upper-cased name contains the gift-card
                                    // string hides pickup again, even right after it was shown;
                                    // the resource is compared as it is, so it only matches if it
                                    // is stored in upper case.
                                    if (a.getItems() != null && a.getItems().size() > 0) {
                                        String firstName = ((ItemData) a.getItems().get(0)).getName();
                                        firstName = firstName.toUpperCase();
                                        Context ctx = df.getActivity();
                                        String expected = ctx.getString(R.string.txt_giftcard);
                                        if (firstName.contains(expected)) {
                                            df.binding.pickupContainer.setVisibility(8);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) { }

                    // Employee badge.
                    try {
                        // The badge shows when any benefit name contains Empleado; a null names
                        // list throws and leaves the badge as it was.
                        boolean hasRole = false;
                        if (a.getRatesAndBenefitsData() != null
                            && !a.getRatesAndBenefitsData().getNames().isEmpty()) {
                            for (Object role : (List) a.getRatesAndBenefitsData().getNames()) {
                                if (((UserRole) role).getName().contains("Empleado")) {
                                    hasRole = true;
                                }
                            }
                        }
                        if (hasRole) {
                            df.binding.employeeBadge.setVisibility(0);
                        } else {
                            df.binding.employeeBadge.setVisibility(8);
                        }
                    } catch (Exception ignored) { }

                    // The options container follows the first shipping option's options list and
                    // is hidden while shippingOption is still null or has no options.
                    boolean optionsEmpty =
                        df.shippingOption == null
                        || df.shippingOption.getOptions() == null
                        || df.shippingOption.getOptions().isEmpty();
                    if (optionsEmpty) {
                        df.binding.shippingOptionsContainer.setVisibility(8);
                    } else {
                        df.binding.shippingOptionsContainer.setVisibility(0);
                    }

                    // The order-form id is stored as the checkout id even when earlier blocks
                    // failed and were skipped.
                    df.checkoutId = a.getOrderFormId();
                    try {
                        a.getShippingData().getAddressInfo().getCountry();
                    } catch (Exception ignored) { }

                    // Gift-card items have no shipping of their own.
                    if (a.getItems() != null) {
                        // Each gift-card item hides the gift-card and no-delivery containers,
                        // shows its first attachment's content, and then decides delivery from
                        // whether any shipping items are selected.
                        for (Object o : (List) a.getItems()) {
                            ItemData item = (ItemData) o;
                            // A detached fragment has no activity, so the gift-card test is
                            // skipped for all items then.
                            if (df.getActivity() != null
                                    && item.getName().toUpperCase().contains(df.getActivity().getString(R.string.txt_giftcard))) {
                                df.binding.giftCardContainer.setVisibility(8);
                                df.binding.giftCardBalanceContainer.setVisibility(8);
                                df.binding.noDeliveryContainer.setVisibility(8);

                                if (item.getAttachments() != null && item.getAttachments().size() > 0) {
                                    Attachment at0 = (Attachment) item.getAttachments().get(0);
                                    df.binding.giftCardNumberText.setText(at0.getContent().getTitle());
                                    df.binding.giftCardPinText.setText(at0.getContent().getValue());
                                    df.binding.giftCardBalanceText.setText(at0.getContent().getExtra());
                                    df.binding.giftCardExpiryText.setText(at0.getContent().getNote());
                                    df.binding.giftCardNameText.setText(at0.getContent().getAmount());
                                    df.binding.giftCardDetailsContainer.setVisibility(0);
                                }

                                // The branches read in order: no shipping data, no selected-items
                                // list, or an empty one all mean no user address; only a non-empty
                                // selection sets hasUserAddress to true.
                                if (a.getShippingData() == null) {
                                    df.binding.noDeliveryContainer.setVisibility(0);
                                    df.binding.deliveryContainer.setVisibility(8);
                                    df.hasUserAddress = false;
                                } else if (a.getShippingData().getSelectedItems() == null) {
                                    df.binding.noDeliveryContainer.setVisibility(0);
                                    df.binding.deliveryContainer.setVisibility(8);
                                    df.hasUserAddress = false;
                                } else if (a.getShippingData().getSelectedItems().size() <= 0) {
                                    df.binding.noDeliveryContainer.setVisibility(0);
                                    df.binding.deliveryContainer.setVisibility(8);
                                    df.hasUserAddress = false;
                                } else {
                                    df.binding.noDeliveryContainer.setVisibility(8);
                                    // Even with an address, the delivery container is shown only
                                    // when stockJson is empty.
                                    if (df.stockJson.isEmpty()) {
                                        df.binding.deliveryContainer.setVisibility(0);
                                    }
                                    df.hasUserAddress = true;
                                }
                            }
                        }
                    }

                    Context ctx3 = df.getContext();
                    // shipping_tier is the first shipping option's address id, or an empty string
                    // when any link in that chain is missing or the id is blank.
                    String shipTier = a.getShippingData() != null && a.getShippingData().getShippingOptions() != null
                            && a.getShippingData().getShippingOptions().size() > 0
                            && ((ShippingOption) a.getShippingData().getShippingOptions().get(0)).getAddressId() != null
                            && !((ShippingOption) a.getShippingData().getShippingOptions().get(0)).getAddressId().isEmpty()
                            ? ((ShippingOption) a.getShippingData().getShippingOptions().get(0)).getAddressId() : "";

                    // Analytics run only with a non-null first totalizer, whose value in cents
                    // becomes the event value: 50000 gives 500.0.
                    if (a.getTotalizers() != null && !a.getTotalizers().isEmpty() && a.getTotalizers().get(0) != null) {
                        List items = a.getItems();
                        double val = ((AccountResponse.Totalizer) a.getTotalizers().get(0)).getValue();
                        try {
                            double priceValue = val / 100.0;
                            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(ctx3);
                            Parcelable[] arr = new Parcelable[items.size()];
                            for (int idx = 0; idx < items.size(); idx++) {
                                ItemData item = (ItemData) items.get(idx);
                                Bundle bd = new Bundle();
                                bd.putString("item_id", item.getId());
                                String itemName = item.getName();
                                // Drop the size suffix from the reported name.
                                if (itemName.contains("Talla")) {
                                    // Removes " Talla:" plus the text after the last colon:
                                    // "Playera Talla:M" becomes "Playera". If a name holds Talla
                                    // in another form, the replace finds nothing and the name is
                                    // kept.
                                    String[] nameParts = itemName.split(":");
                                    if (nameParts.length > 0) {
                                        itemName = itemName.replace(" Talla:" + nameParts[nameParts.length - 1], "");
                                    }
                                }
                                bd.putString("item_name", itemName);
                                bd.putString("quantity", "1");
                                if (item.getCategory() != null) {
                                    if (item.getCategory().getCategoryName() != null) {
                                        if (!item.getCategory().getCategoryName().isEmpty()) {
                                            bd.putString("item_category", item.getCategory().getCategoryName());
                                        }
                                    } else if (item.getCategory().getCategoryId() != null
                                            && !item.getCategory().getCategoryId().isEmpty()) {
                                        bd.putString("item_category", item.getCategory().getCategoryId());
                                    }
                                }

                                if (item.getVariants() != null && item.getVariants().size() > 0) {
                                    bd.putString("item_variant", (String) item.getVariants().get(0));
                                }

                                // Unlike the cart event, a null variant-price list falls back to
                                // the item's own price, while an empty list sends no price.
                                if (item.getVariantPrices() != null) {
                                    if (item.getVariantPrices().size() > 0) {
                                        bd.putDouble("price", ((VariantPrice) item.getVariantPrices().get(0))
                                                .getPricing().getAmount().doubleValue());
                                    }
                                } else if (item.getPrice() != null) {
                                    bd.putDouble("price", item.getPrice().doubleValue());
                                }

                                arr[idx] = bd;
                            }

                            Bundle params = new Bundle();
                            params.putString("currency", "MXN");
                            // coupon is always sent as an empty string and index as "1".
                            params.putString("coupon", "");
                            params.putString("shipping_tier", shipTier);
                            params.putDouble("value", priceValue);
                            params.putString("index", "1");
                            params.putBoolean("carrousel", false);
                            params.putBoolean("fast_view", false);
                            params.putBoolean("pop_up", false);
                            params.putParcelableArray("items", arr);
                            analytics.a(params, "add_shipping_info");
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                    }
                }
                break;
            }

            case 3: {
                // Store search results.
                FindStoreFragment fsf = (FindStoreFragment) target;
                // The argument must be an ArrayList of stores; a null argument throws at addAll
                // after the old results have been cleared and the spinner hidden.
                ArrayList stores = (ArrayList) arg;

                ArrayList cur = fsf.storeResults;
                // The results list is cleared and refilled in place, and the spinner is hidden
                // before the new stores are added.
                cur.clear();
                FragmentActivity activityCtx = fsf.getActivity();
                SpinKitView spinner = fsf.binding.spinner;
                MyTools.hideLoading(activityCtx, spinner);
                cur.addAll(stores);

                ArrayList addrs = fsf.stateResults;
                // stateResults is emptied before the per-store pass below and sorted with
                // DistanceComparator after it, so entries from the previous response do not
                // survive.
                addrs.clear();

                cur.forEach(new ResultDispatcher(fsf, 2));

                Collections.sort(addrs, new DistanceComparator(9));

                // With a state already chosen, the screen moves straight to step 2; otherwise only
                // the adapter is refreshed.
                if (fsf.selectedState != null) {
                    fsf.stateAdapter.notifyDataSetChanged();
                    fsf.currentStep = 2;
                    fsf.showStep(2);
                } else {
                    fsf.stateAdapter.notifyDataSetChanged();
                }

                // The second per-entry pass, over the sorted list, runs only when a variant is
                // selected.
                if (fsf.selectedVariant != null) {
                    addrs.forEach(new ResultDispatcher(fsf, 0));
                }
                break;
            }

            case 4: {
                // Gift choices for the gift selection screen.
                GiftSelectFragment gsf = (GiftSelectFragment) target;
                AccountResponse ar = (AccountResponse) arg;
                try {
                    gsf.orderFormId = ar.getOrderFormId();
                    // Only the first selectable gift group is used; a missing or empty list throws
                    // and the catch ends the branch, with orderFormId already updated.
                    AccountResponse.SelectableGift sg = (AccountResponse.SelectableGift) ar.getSelectableGifts().get(0);
                    gsf.selectedGiftId = sg.id;
                    // A null available quantity defaults to 1.
                    gsf.maxGifts = sg.getAvailableQuantity() != null ? sg.getAvailableQuantity().intValue() : 1;
                    gsf.submitSelection();
                    List items = sg.getAvailableGifts();
                    ArrayList gifts = gsf.gifts;
                    gifts.clear();
                    gifts.addAll(items);
                    SelectionAdapter adapter = gsf.adapter;
                    int mc = gsf.maxGifts;
                    // The adapter limit is never below 1: a quantity of 0 still allows one pick,
                    // while 3 allows three.
                    adapter.maxSelection = Math.max(mc, 1);
                    // Earlier picks are dropped so they cannot point at gifts from the previous
                    // list.
                    gsf.adapter.selectedIds.clear();
                    gsf.adapter.notifyDataSetChanged();
                } catch (Exception ignored) {}
                break;
            }

            case 5: {
                // Grid banner items.
                GridBannerSliderFragment gbs = (GridBannerSliderFragment) target;
                HomeBanner home = (HomeBanner) arg;
                // Nothing happens without items; otherwise a two-column grid is set and a new
                // adapter is built from the items on each call.
                if (home != null && home.getItems() != null) {
                    Context ctx = gbs.getContext();
                    GridLayoutManager lm = new GridLayoutManager(ctx, 2);
                    ((RecyclerView) gbs.binding.recycler).setLayoutManager(lm);
                    List<HomePageBannerItem> items2 = home.getItems();
                    home.getComponentType();
                    home.getOrientation();
                    Context ctx2 = gbs.getContext();
                    ItemListener il = gbs.itemListener;
                    ProductGridAdapter pga = new ProductGridAdapter(items2, ctx2, il, 0);
                    ((RecyclerView) gbs.binding.recycler).setAdapter(pga);
                }
                break;
            }

            case 6: {
                // Hands the result to every registered listener on its own executor.
                ListenerRegistry lr = (ListenerRegistry) target;
                Result res = (Result) arg;
                HashMap snapshot;
                // The map is copied while its lock is held and the copy is iterated after the lock
                // is released, so listeners can be added or removed during dispatch and no
                // executor runs while the lock is held.
                synchronized (lr.listeners) {
                    snapshot = new HashMap<>(lr.listeners);
                }
                for (Object o : snapshot.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    Executor ex = (Executor) entry.getValue();
                    // Each listener entry is paired with its executor and handed the same result;
                    // the order across entries follows the HashMap copy and is not defined.
                    ex.execute(new TaskDispatcher(28, entry, res));
                }
                break;
            }

            // Passes the value straight to the target's invoke without casting the argument.
            case 7:
                ((MultiCaseFunction) target).invoke(arg);
                break;

            case 8: {
                // Order form for the shipping summary.
                ShippingDetailFragment sd = (ShippingDetailFragment) target;
                AccountResponse shippingAccount = (AccountResponse) arg;
                // pendingItems is reused as the selected-gift list and must be an ArrayList of
                // items; it is cleared and refilled further down.
                ArrayList<ItemData> gifts = (ArrayList<ItemData>) sd.pendingItems;
                // A response without a non-empty order-form id is ignored entirely.
                if (shippingAccount != null && shippingAccount.getOrderFormId() != null
                        && !shippingAccount.getOrderFormId().isEmpty()) {
                    sd.accessToken = shippingAccount.getOrderFormId();
                    NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
                    // getTotalizers must be non-null here; with an empty list the subtotal, total,
                    // discount and shipping texts are not touched.
                    if (shippingAccount.getTotalizers().size() > 0) {
                        sd.binding.subtotalText.setText(currencyFormat.format(
                                ((AccountResponse.Totalizer) shippingAccount.getTotalizers().get(0)).getValue().doubleValue() / 100.0));
                        sd.binding.totalText.setText(currencyFormat
                                .format(shippingAccount.getValue().floatValue() / 100.0F));
                        // Discount and shipping get defaults first, so a response with no
                        // Discounts or Shipping totalizer shows $0.00 and Gratis.
                        sd.binding.discountText.setText("$0.00");
                        sd.binding.shippingCostText.setText("Gratis");
                        try {
                            for (Object o : (List) shippingAccount.getTotalizers()) {
                                AccountResponse.Totalizer totalizer = (AccountResponse.Totalizer) o;
                                if (totalizer.getId().equals("Discounts")) {
                                    // Discount in cents: 15000 gives $150.00 in the US currency
                                    // format.
                                    double discount = totalizer.getValue().doubleValue() / 100.0;
                                    String amount = currencyFormat.format(discount);
                                    sd.binding.discountText.setText(amount);
                                }
                                if (totalizer.getId().equals("Shipping")) {
                                    // The shipping label and cost are made visible only when a
                                    // Shipping totalizer exists; this code never hides them.
                                    sd.binding.shippingCostText.setVisibility(View.VISIBLE);

                                    sd.binding.shippingLabelText.setVisibility(View.VISIBLE);
                                    double shippingValue = totalizer.getValue();
                                    if (shippingValue == 0) {
                                        sd.binding.shippingCostText.setText("Gratis");
                                    } else {
                                        double shipAmount = totalizer.getValue().doubleValue() / 100.0;
                                        String formatted = currencyFormat.format(shipAmount);
                                        sd.binding.shippingCostText.setText(formatted);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Coupon entry is offered unless a coupon is already applied.
                    boolean couponVisible = shippingAccount.getMarketingData() == null
                            || shippingAccount.getMarketingData().getCoupon() == null;

                    // The pickup hint is only shown here, when gift groups exist; it is not hidden
                    // when they are absent.
                    if (shippingAccount.getSelectableGifts() != null && !shippingAccount.getSelectableGifts().isEmpty()) {
                        sd.binding.pickupHint.setVisibility(View.VISIBLE);
                    }
                    try {
                        boolean hasGiftItems = false;
                        // Gift items in the order make the coupon entry visible, but the coupon
                        // branch right after hides it again when a coupon is applied; the later
                        // branch wins.
                        for (Object o : (List) shippingAccount.getItems()) {
                            if (((ItemData) o).isGift()) {
                                hasGiftItems = true;
                            }
                        }
                        if (hasGiftItems) {
                            sd.binding.couponInput.setVisibility(View.VISIBLE);
                            sd.binding.couponApplyButton.setVisibility(View.VISIBLE);
                            sd.binding.promoLabel.setVisibility(View.VISIBLE);
                        }
                        // With a coupon applied, its code replaces the input field and a remove
                        // button is offered instead of the apply button.
                        if (couponVisible) {
                            sd.binding.couponInput.setVisibility(View.VISIBLE);
                            sd.binding.couponApplyButton.setVisibility(View.VISIBLE);
                            sd.binding.couponText.setVisibility(View.GONE);
                            sd.binding.couponRemoveButton.setVisibility(View.GONE);
                            sd.binding.promoLabel
                                    .setText(sd.getResources().getString(R.string.tienes_un_c_digo_de_promoci_n));
                            sd.binding.couponHint.setVisibility(View.GONE);
                        } else {
                            sd.binding.couponInput.setVisibility(View.GONE);
                            sd.binding.couponApplyButton.setVisibility(View.GONE);
                            sd.binding.couponText.setVisibility(View.VISIBLE);
                            sd.binding.couponRemoveButton.setVisibility(View.VISIBLE);
                            sd.binding.couponText.setText(shippingAccount.getMarketingData().getCoupon());
                            sd.binding.couponHint.setVisibility(View.GONE);
                        }
                        // Coupon messages are examined only when the user has typed a code, and
                        // only a couponNotFound message whose text contains that exact code shows
                        // the toast and clears the input; for typed code ABC10, a message
                        // mentioning ABC10 matches.
                        if (shippingAccount.getMessages() != null && !shippingAccount.getMessages().isEmpty()
                                && !sd.binding.couponInput.getText().toString().isEmpty()) {
                            for (Object o : (List) shippingAccount.getMessages()) {
                                MessageData message = (MessageData) o;
                                if (message != null) {
                                    try {
                                        if (message.getStatus().equals("couponNotFound")
                                                && message.getText().contains(sd.binding.couponInput.getText().toString())) {
                                            MessageToaster.make(R.style.mytoast_success,
                                                    sd.requireContext(), message.getText()).show();
                                            sd.binding.couponInput.getText().clear();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                    sd.getContext();
                    // Layout managers for both lists are recreated on every response.
                    LinearLayoutManager itemsLayout = new LinearLayoutManager();
                    sd.binding.itemsRecycler.setLayoutManager(itemsLayout);
                    sd.getContext();
                    LinearLayoutManager giftsLayout = new LinearLayoutManager();
                    sd.binding.giftsRecycler.setLayoutManager(giftsLayout);
                    gifts.clear();

                    // The selected gifts are rebuilt from all groups, not just the first; a gift
                    // counts only when getSelected is exactly Boolean.TRUE, so null is treated as
                    // unselected.
                    for (int i = 0; shippingAccount.getSelectableGifts() != null
                            && i < shippingAccount.getSelectableGifts().size(); ++i) {
                        if (((AccountResponse.SelectableGift) shippingAccount.getSelectableGifts().get(i))
                                .getAvailableGifts() != null) {
                            for (Object o : (List) ((AccountResponse.SelectableGift) shippingAccount
                                    .getSelectableGifts().get(i)).getAvailableGifts()) {
                                ItemData gift = (ItemData) o;
                                if (Boolean.TRUE.equals(gift.getSelected())) {
                                    gifts.add(gift);
                                }
                            }
                        }
                    }

                    Context giftsContext = sd.getContext();
                    int giftCount = gifts.size();
                    // A new SelectionAdapter is kept in shippingFormHelper and given the list
                    // together with its current size.
                    SelectionAdapter giftsAdapter = sd.shippingFormHelper =
                            new SelectionAdapter(gifts, giftsContext, true, giftCount);
                    sd.binding.giftsRecycler.setAdapter(giftsAdapter);
                    sd.shippingFormHelper.notifyDataSetChanged();
                    AccountResponse.SelectableGift selectionGroup = (shippingAccount.getSelectableGifts() != null
                            && !shippingAccount.getSelectableGifts().isEmpty())
                                    ? (AccountResponse.SelectableGift) shippingAccount.getSelectableGifts().get(0)
                                    : null;
                    // From here only the first gift group matters: it must exist and offer gifts
                    // for isZipRequired to be true.
                    boolean hasGifts = selectionGroup != null && selectionGroup.getAvailableGifts() != null
                            && !selectionGroup.getAvailableGifts().isEmpty();
                    sd.isZipRequired = hasGifts;
                    if (hasGifts) {
                        Integer rawMaxSelection = selectionGroup.getAvailableQuantity();
                        int maxSelection = rawMaxSelection != null ? rawMaxSelection.intValue() : 1;
                        // Shows the group's limit, defaulting to 1: quantity 2 reads "Puedes
                        // elegir hasta 2 obsequio(s)".
                        sd.binding.giftsCountText.setText("Puedes elegir hasta " + maxSelection + " obsequio(s)");
                        sd.isZipValid = false;
                        // isZipValid becomes true as soon as one gift in the first group is
                        // selected; the loop stops at that gift.
                        for (Object o : (List) selectionGroup.getAvailableGifts()) {
                            if (Boolean.TRUE.equals(((ItemData) o).getSelected())) {
                                sd.isZipValid = true;
                                break;
                            }
                        }
                        // The four views follow isZipValid: with a selection the list and its
                        // container show while the empty view and hint hide, and without one it is
                        // the reverse.
                        sd.binding.giftsEmptyView.setVisibility(sd.isZipValid ? View.GONE : View.VISIBLE);
                        sd.binding.giftsRecycler.setVisibility(sd.isZipValid ? View.VISIBLE : View.GONE);
                        sd.binding.giftsContainer.setVisibility(sd.isZipValid ? View.VISIBLE : View.GONE);
                        sd.binding.giftsHint.setVisibility(sd.isZipValid ? View.GONE : View.VISIBLE);
                        // validateForm is called in both branches only after both flags have been
                        // set for this response.
                        sd.validateForm();

                    } else {
                        sd.isZipValid = false;
                        sd.binding.giftsHint.setVisibility(View.GONE);
                        sd.validateForm();
                    }
                    RecyclerView itemsRecycler = sd.binding.itemsRecycler;
                    List orderItems = shippingAccount.getItems();
                    Context itemsContext = sd.getContext();
                    // The item list adapter is rebuilt from the order's items on every response.
                    itemsRecycler.setAdapter(new CheckoutAdapter(itemsContext, orderItems));

                    if (shippingAccount.getTotalizers() != null && !shippingAccount.getTotalizers().isEmpty()
                            && shippingAccount.getTotalizers().get(0) != null) {
                        Context analyticsContext = sd.getContext();
                        AnalyticsEvents analytics = new AnalyticsEvents(analyticsContext);
                        // trackBeginCheckout is called twice with the same items and total, once
                        // with TRUE and once with FALSE.
                        analytics.trackBeginCheckout(Boolean.TRUE, shippingAccount.getItems(),
                                ((AccountResponse.Totalizer) shippingAccount.getTotalizers().get(0)).getValue() / 100.0);
                        analytics.trackBeginCheckout(Boolean.FALSE, shippingAccount.getItems(),
                                ((AccountResponse.Totalizer) shippingAccount.getTotalizers().get(0)).getValue() / 100.0);
                    }

                }
                break;
            }

            case 9: {
                // Bank offers slider banner.
                SliderBannerBankFragment sbb = (SliderBannerBankFragment) target;
                HomeBanner bank = (HomeBanner) arg;
                // Needs both a banner and an attached context; a detached fragment ignores the
                // banner.
                if (bank != null && sbb.getContext() != null) {
                    // A blank heading hides the offer text instead of showing an empty line.
                    if (bank.getHeading() != null && !bank.getHeading().isEmpty()) {
                        sbb.offerText.setText(bank.getHeading());
                        sbb.offerText.setVisibility(0);
                    } else {
                        sbb.offerText.setVisibility(8);
                    }

                    try {
                        if (bank.getColor() != null && !bank.getColor().isEmpty()) {
                            // Color.parseColor throws IllegalArgumentException for text it cannot
                            // parse, such as "blue-ish"; that case and a blank value both fall
                            // back to white, while a value like #1A1A1A is applied directly.
                            sbb.header.setBackgroundColor(Color.parseColor(bank.getColor()));
                        } else {
                            sbb.header.setBackgroundColor(sbb.requireContext().getColor(R.color.white));
                        }
                    } catch (Exception e) {
                        sbb.header.setBackgroundColor(sbb.requireContext().getColor(R.color.white));
                    }

                    try {
                        if (bank.getTextcolor() != null && !bank.getTextcolor().isEmpty()) {
                            // The text colour follows the same rule, with black as the fallback.
                            sbb.offerText.setTextColor(Color.parseColor(bank.getTextcolor()));
                        } else {
                            sbb.offerText.setTextColor(sbb.requireContext().getColor(R.color.black));
                        }
                    } catch (Exception e) {
                        sbb.offerText.setTextColor(sbb.requireContext().getColor(R.color.black));
                    }

                    sbb.getContext();
                    LinearLayoutManager lm = new LinearLayoutManager();
                    lm.o1(0);
                    sbb.offersList.setLayoutManager(lm);

                    // A missing item list is replaced by an empty one, so the adapter never
                    // receives null.
                    List itemsForAdapter = bank.getItems() != null ? bank.getItems() : new ArrayList<>();

                    String id = sbb.bannerId;
                    Context ctx2 = sbb.getContext();
                    ShopItemsAdapter adapter = new ShopItemsAdapter(itemsForAdapter, id, ctx2, sbb, 6);
                    sbb.offersList.setAdapter(adapter);
                }
                break;
            }

            case 10: {
                // Pickup points for the store pickup map and list.
                StorePickupFragment pickupFragment = (StorePickupFragment) target;
                AccountResponse pickupAccount = (AccountResponse) arg;
                // Only options of kind pickup-in-point from the first shipping option are kept; a
                // response without shipping data leaves the list empty.
                ArrayList<StoreEntry> pickupStores = new ArrayList<>();

                // cdmx is a fixed coordinate used as the camera target below, whatever the user's
                // position.
                LatLng cdmx = new LatLng(19.377564560653795, -99.13267909374107);
                if (pickupAccount != null && pickupAccount.getShippingData() != null) {
                    for (Object o : (List) ((ShippingOption) pickupAccount.getShippingData().getShippingOptions().get(0)).getOptions()) {
                        StoreEntry pickupOpt = (StoreEntry) o;
                        if (pickupOpt.getKind().equals("pickup-in-point")) {
                            pickupStores.add(pickupOpt);
                        }
                    }
                }

                LatLng currentLoc = pickupFragment.userLocation;
                // Without a known user location nothing else happens: no distances, camera move,
                // list adapter or markers.
                if (currentLoc != null) {
                    double uLat = currentLoc.latitude;
                    Location source = new Location("punto A");
                    double uLng = currentLoc.longitude;
                    source.setLatitude(uLat);
                    source.setLongitude(uLng);
                    Location storeLoc = new Location("punto B");
                    // storeLoc starts at the user's position and is then moved to each store in
                    // turn, reusing the same Location object.
                    storeLoc.setLatitude(uLat);
                    storeLoc.setLongitude(uLng);

                    for (StoreEntry pickupOpt : pickupStores) {
                        // Coordinates are stored longitude first, so index 1 is latitude and index
                        // 0 is longitude.
                        storeLoc.setLatitude((Double) pickupOpt.getLocation().getGeometry().getCoordinates().get(1));
                        storeLoc.setLongitude((Double) pickupOpt.getLocation().getGeometry().getCoordinates().get(0));
                        // distanceTo gives metres as a float; dividing by 10000 means a store
                        // 25000 m away gets a distance of 2.5.
                        pickupOpt.setDistance((double) (source.distanceTo(storeLoc) / 10000.0F));
                    }

                    // With a map adapter, the camera request targets cdmx at zoom 10.
                    if (pickupFragment.mapAdapter != null)
                        pickupFragment.mapAdapter.sendToService(ItemTypes.withZoom(cdmx, 10.0F));
                    else if (pickupFragment.getActivity() != null)
                        pickupFragment.getActivity().getOnBackPressedDispatcher().c();

                    try {
                        ServiceAdapter mapHost = pickupFragment.mapAdapter;
                        if (mapHost != null) {
                            // The marker click handler gets the filtered stores and the user
                            // position; a RemoteException is rethrown as RemoteCallException and
                            // caught by the outer catch along with any other exception.
                            MarkerCallback markerCallback = new MarkerCallback(pickupFragment, pickupStores, currentLoc);
                            MapDelegate delegate = (MapDelegate) mapHost.target;
                            try {
                                delegate.setOnMarkerClickListener(new MarkerClickListenerStub(markerCallback));
                            } catch (RemoteException e) {
                                throw new RemoteCallException(e);
                            }
                        }
                    } catch (Exception e) {
                        if (pickupFragment.getActivity() != null) {
                            pickupFragment.getActivity().getOnBackPressedDispatcher().c();
                        }
                    }
                    // The list is sorted after the distances are set, so the adapter and the
                    // marker indexes below share the same sorted order.
                    pickupStores.sort(new ByDistance(25));
                    RecyclerView recycler = (RecyclerView) pickupFragment.binding.pickupRecycler;
                    Context ctx = pickupFragment.getContext();
                    LatLng uLoc = pickupFragment.userLocation;
                    TaggedHolder clickCallback = new TaggedHolder(pickupFragment, pickupStores, currentLoc, 6);
                    OrderPickupAdapter adapter = new OrderPickupAdapter(ctx, pickupStores, uLoc, clickCallback);
                    recycler.setAdapter(adapter);

                    // Each marker is tagged with its position in the sorted list.
                    int markerIndex = 0;
                    // The loop stops at once if the map adapter is gone, leaving the remaining
                    // stores without markers.
                    for (StoreEntry pickupOpt : pickupStores) {
                        if (pickupOpt.getKind().equals("pickup-in-point")) {
                            ServiceAdapter mapHost = pickupFragment.mapAdapter;
                            if (mapHost == null) {
                                break;
                            }
                            MapMarkerOptions options = new MapMarkerOptions();
                            double lat = (Double) pickupOpt.getLocation().getGeometry().getCoordinates().get(1);
                            double lng = (Double) pickupOpt.getLocation().getGeometry().getCoordinates().get(0);
                            options.position = new LatLng(lat, lng);
                            options.title = pickupOpt.getLocation().getName();
                            options.icon = MarkerIconFactory.defaultIcon();
                            MarkerDelegate marker = mapHost.wrapRemoteResult(options);
                            // The index advances only after setTag succeeds: the first marker gets
                            // tag 0 and the second 1, matching positions in the adapter's sorted
                            // list.
                            int nextIndex = markerIndex + 1;
                            Integer tag = markerIndex;
                            try {
                                marker.remote.setTag(new TagWrapper(tag));
                                markerIndex = nextIndex;
                            } catch (RemoteException ex) {
                                // A RemoteException goes to RemoteErrorHandler and the return ends
                                // accept, so later stores get no marker.
                                RemoteErrorHandler.handle(ex);
                                return;
                            }
                        }
                    }
                }
                break;
            }

            case 11: {
                // Store list for the stores screen.
                StoresFragment sf = (StoresFragment) target;
                // The argument must be an ArrayList and replaces the stored list outright.
                sf.storeList = (ArrayList) arg;
                sf.requireActivity();
                ProgressBar pb = sf.progressBar;
                MyTools.hideProgress(pb);
                // When hasLocationPermission is set, stores are shown only through the
                // last-location callback; if both the fine and coarse checks return non-zero,
                // neither that callback nor showStores runs.
                if (sf.hasLocationPermission) {
                    sf.locationClient = LocationClientProvider.create(sf.requireActivity());
                    // A result of 0 from either check is enough to ask for the last location.
                    if (PermissionUtils.check(sf.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0
                            || PermissionUtils.check(sf.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        PendingTask lastLocation = sf.locationClient.getLastLocation();
                        // StateCallback is registered on the main executor for a successful
                        // last-location result.
                        lastLocation.addOnSuccessListener(ExecutorProvider.main, new StateCallback(sf, 2));
                    }
                } else {
                    // Without the flag, the stores are shown at once, with no location.
                    sf.showStores();
                }
                break;
            }

            default: {
                // Video banner: YouTube link or direct MP4.
                VideoWithButtonsBannerFragment vf = (VideoWithButtonsBannerFragment) target;
                HomeBanner hb = (HomeBanner) arg;
                if (hb != null && hb.getItems() != null) {
                    // Only the first banner item's video URL is used; an empty item list throws
                    // IndexOutOfBoundsException.
                    HomePageBannerItem si = (HomePageBannerItem) hb.getItems().get(0);
                    vf.videoUrl = si.getUrlVideo();
                    String vUrl = vf.videoUrl;
                    // A URL containing youtube.com or youtu.be plays in the YouTube view;
                    // otherwise only URLs ending in .mp4 play, and any other URL changes nothing.
                    boolean isYouTube = vUrl.contains("youtube.com") || vUrl.contains("youtu.be");
                    if (isYouTube) {
                        String yUrl = vf.videoUrl;
                        ((VideoView) vf.binding.videoView).setVisibility(8);
                        ((YouTubePlayerView) vf.binding.youtubeView).setVisibility(0);

                        String videoId = "";
                        if (yUrl.contains("youtu.be/")) {
                            int lastSlash = yUrl.lastIndexOf("/");
                            videoId = yUrl.substring(lastSlash + 1).split("\\?")[0];
                        } else if (yUrl.contains("youtube.com/watch?v=")) {
                            int vIndex = yUrl.indexOf("v=");
                            videoId = yUrl.substring(vIndex + 2).split("&")[0];
                        }

                        ((YouTubePlayerView) vf.binding.youtubeView).y0
                            .getWebViewYouTubePlayer$core_release()
                            .y0.c.add(new YouTubeCommand(2, videoId));

                    } else if (vUrl.endsWith(".mp4")) {
                        String url = vf.videoUrl;
                        VideoView videoView = (VideoView) vf.binding.videoView;
                        int visible = View.VISIBLE;
                        videoView.setVisibility(visible);
                        int gone = View.GONE;
                        ((YouTubePlayerView) vf.binding.youtubeView).setVisibility(gone);
                        // The MP4 address is parsed as a URI and set on the VideoView, which gets
                        // a prepared listener bound to the fragment and is started at once.
                        Uri uri = Uri.parse(url);
                        ((VideoView) vf.binding.videoView).setVideoURI(uri);
                        ((VideoView) vf.binding.videoView).setOnPreparedListener(new VideoPreparedListener(vf));
                        ((VideoView) vf.binding.videoView).start();
                    }
                }
            }
        }
    }
}
