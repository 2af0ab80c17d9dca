/*
 * Turns app actions such as sign-up, product views, cart changes, checkout steps, purchases and
 * screen or form interactions into analytics events. Each method builds an Android Bundle from its
 * arguments or from Product, ItemData and HomeBanner models. It then passes the bundle with an
 * event name to the a method of FirebaseAnalytics.getInstance(context). In methods that take a
 * leading Boolean, a false value instead sends a different bundle to a new AppEventLogger. The
 * only shared state is the Context given to the constructor and the userSession field, which only
 * trackSignUp fills. Some methods discard all exceptions in a catch, while the rest let model or
 * null errors reach the caller.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.th.Services.API.Models.Products.Product;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public final class AnalyticsEvents {
    /**
     * Every method uses this to get the FirebaseAnalytics instance or to build an AppEventLogger;
     * the AppEventLogger branches call getClass on it first, which throws NullPointerException
     * when it is null.
     */
    public final Context context;
    /**
     * Stays null until the Firebase branch of trackSignUp sets it from
     * SessionManager2.getInstance2(); no other method in this class reads it.
     */
    public SessionManager2 userSession;

    public AnalyticsEvents(final Context context) {
        this.context = context;
    }

    /**
     * activarFirebase picks the Firebase or the AppEventLogger path, and bool picks login (true)
     * or sign-up (false). Both Booleans are unboxed, so a null throws NullPointerException, and
     * this method catches nothing outside the blacklist guard.
     */
    public final void trackSignUp(final Boolean activarFirebase, final String str, final Boolean bool) {
        Bundle bundle;
        if (activarFirebase) {
            final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
            // Encodes the email's platform-default-charset bytes as Base64 with flag 2 (Android's
            // NO_WRAP, so no line breaks). A null str throws here, before any event is sent.
            final String encodeToString = Base64.encodeToString(str.getBytes(), 2);
            this.userSession = SessionManager2.getInstance2();
            bundle = new Bundle();
            // Login and sign-up share one bundle shape; only this marker key and the event name
            // passed below differ.
            if (bool) {
                bundle.putString("login_successful", "login_successful");
            } else {
                bundle.putString("signup_successful", "signup_successful");
            }
            bundle.putString("email_encrypted", encodeToString);
            bundle.putString("method", "email");
            // The GUID is read through the session singleton's sessionObject, so a missing session
            // or session object throws here and no event goes out.
            bundle.putString("guid", this.userSession.sessionObject.getGuid());
            new Bundle().putParcelableArray("items", new Parcelable[]{bundle});
            if (bool) {
                instance.a(bundle, "login");
            } else {
                instance.a(bundle, "sign_up");
            }
        } else {
            // getClass is called only for its effect: it throws NullPointerException when context
            // is null, before the logger is built.
            this.context.getClass();
            final AppEventLogger facebook_app_logger = new AppEventLogger(this.context, null);
            // This bundle is used only by the sign-up call below; the login path logs with a null
            // bundle.
            bundle = new Bundle();
            bundle.putString("fb_user_session_start", "success");
            if (bool) {
                // A logger found in ClassBlacklist.blockedObjects is skipped, and a Throwable from
                // logging is passed to ClassBlacklist.handleThrowable together with that logger.
                if (!ClassBlacklist.blockedObjects.contains(facebook_app_logger)) {
                    try {
                        facebook_app_logger.logEvent(null, "Session start");
                    } catch (Throwable t) {
                        ClassBlacklist.handleThrowable(t, facebook_app_logger);
                    }
                }
            }
            // Runs for sign-up only, whether or not the logger is blocked and outside any try, so
            // a throw here propagates to the caller.
            if (!bool) {
                facebook_app_logger.logEvent(bundle, "fb_mobile_complete_registration");
            }
        }
    }

    /**
     * Always goes through Firebase, under the same 'login' event name as a successful login, but
     * with the login_unsuccessful marker and str2 as the error text. The email in str is
     * Base64-encoded as in trackSignUp, and nothing here catches exceptions.
     */
    public final void trackLoginFailed(final String str, final String str2) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        final String encodeToString = Base64.encodeToString(str.getBytes(), 2);
        final Bundle bundle = new Bundle();
        bundle.putString("login_unsuccessful", "login_unsuccessful");
        bundle.putString("error", str2);
        bundle.putString("email_encrypted", encodeToString);
        bundle.putString("method", "email");
        new Bundle().putParcelableArray("items", new Parcelable[]{bundle});
        instance.a(bundle, "login");
    }

    /**
     * Every model lookup takes the first element of a list (category, item, variation, offer). An
     * empty or null list or field therefore throws inside the try, and the event is dropped
     * without notice.
     */
    public final void trackViewItem(final Boolean bool, final Product product) {
        Bundle bundle2;
        try {
            if (bool) {
                final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
                final Bundle bundle = new Bundle();
                bundle.putString("item_id", product.getProductId());
                bundle.putString("item_name", stripSizeSuffix(product.getProductName()));
                bundle.putString("quantity", "1");
                // Unlike trackAddToCart, there is no null check or getTipo fallback for the
                // variant here, so a product without variations loses the whole event.
                bundle.putString("item_category", (product.getCategories().get(0)));
                bundle.putString("item_variant", (product.getItems().get(0).getVariations().get(0)));
                bundle.putString("item_brand", product.getBrand());
                // price here comes from the first offer's getValue, while trackAddToCart,
                // trackSelectItem and trackSelectAttribute fill the same key from getPrice.
                bundle.putDouble("price", product.getItems().get(0).getOffers().get(0).getOffer().getValue().doubleValue());
                bundle2 = new Bundle();
                bundle2.putString("index", "1");
                bundle2.putBoolean("carrousel", false);
                bundle2.putBoolean("fast_view", false);
                bundle2.putBoolean("pop_up", false);
                bundle2.putString("currency", "MXN");
                // The item bundle is nested as a one-element Parcelable array under 'items' in the
                // outer bundle, which also carries fixed position and display flags.
                bundle2.putParcelableArray("items", new Parcelable[]{bundle});
                instance.a(bundle2, "view_item");
            } else {
                this.context.getClass();
                final AppEventLogger facebook_app_logger = new AppEventLogger(this.context, null);
                bundle2 = new Bundle();
                // The AppEventLogger variant sends the product name as the content type and the
                // product id as the content id, with no price.
                bundle2.putString("fb_content_type", product.getProductName());
                bundle2.putString("fb_content_id", product.getProductId());
                bundle2.putString("fb_currency", "MXN");
                facebook_app_logger.logEvent(bundle2, "fb_mobile_content_view");
            }
        } catch (Exception ex) {
            // The message is read and thrown away, so any failure ends the method with no event
            // and nothing logged.
            ex.getLocalizedMessage();
            return;
        }
    }

    /**
     * Removes a trailing size label. For 'Tenis Blanco Talla:27', splitting on ':' gives the last
     * part '27', and removing ' Talla:27' yields 'Tenis Blanco'. The name comes back unchanged
     * when it has no 'Talla', or when ' Talla:' is not directly followed by the last
     * colon-separated part: for 'Gorra Talla:M:L' the last part is 'L', and ' Talla:L' is absent.
     * A null name throws NullPointerException.
     */
    public static String stripSizeSuffix(String name) {
        if (name.contains("Talla")) {
            String[] sizeParts = name.split(":");
            if (sizeParts.length > 0) {
                String sizeSuffix = sizeParts[sizeParts.length - 1];
                name = name.replace(" Talla:" + sizeSuffix, "");
            }
        }
        return name;
    }

    /**
     * bool selects cart (true) or wishlist (false), and bool2 selects which item_list_name label
     * Firebase receives. The size-suffix removal is written inline here but gives the same result
     * as stripSizeSuffix.
     */
    public final void trackAddToCart(final Boolean activarFirebase, final Product product, final Boolean bool, final Boolean bool2) {
        Bundle bundle2;
        try {
            if (activarFirebase) {
                final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
                final Bundle bundle = new Bundle();
                bundle.putString("item_id", product.getProductId());
                if (product.getProductName().contains("Talla")) {
                    final String[] split = product.getProductName().split(":");
                    if (split.length > 0) {
                        final String s = split[split.length - 1];
                        bundle.putString("item_name", (product.getProductName()).replace(" Talla:" + s, (CharSequence) ""));

                    }
                } else {
                    bundle.putString("item_name", product.getProductName());
                }
                bundle.putString("quantity", "1");
                bundle.putString("item_category", (product.getCategories().get(0)));
                // The fallback to getTipo runs only when the first item's variation list is null;
                // a non-null empty list leaves item_variant unset.
                if (product.getItems().get(0).getVariations() != null) {
                    if (product.getItems().get(0).getVariations().size() > 0) {
                        bundle.putString("item_variant", (product.getItems().get(0).getVariations().get(0)));
                    }
                } else if (product.getTipo() != null && product.getTipo().size() > 0) {
                    bundle.putString("item_variant", product.getTipo().get(0));
                }
                bundle.putString("item_brand", product.getBrand());
                // The item's price uses the first offer's getPrice, while the outer 'value' below
                // uses getValue, so the two numbers may differ.
                bundle.putDouble("price", product.getItems().get(0).getOffers().get(0).getOffer().getPrice().doubleValue());
                // Unlike the other events, index is set on the item bundle here rather than on the
                // outer one.
                bundle.putString("index", "1");
                bundle2 = new Bundle();
                bundle2.putString("currency", "MXN");
                bundle2.putDouble("value", product.getItems().get(0).getOffers().get(0).getOffer().getValue().doubleValue());
                bundle2.putParcelableArray("items", new Parcelable[]{bundle});
                bundle2.putBoolean("carrousel", false);
                bundle2.putBoolean("fast_view", false);
                bundle2.putBoolean("pop_up", false);
                if (bool2) {
                    bundle2.putString("item_list_name", "Resultado de la Búsqueda");
                } else {
                    bundle2.putString("item_list_name", "Detalle del Producto");
                }
                if (bool) {
                    instance.a(bundle2, "add_to_cart");
                } else {
                    instance.a(bundle2, "add_to_wishlist");
                }
            } else {
                // This branch sends the value under 'Value' with a capital V and picks the cart or
                // wishlist event name from bool alone.
                this.context.getClass();
                final AppEventLogger facebook_app_logger = new AppEventLogger(this.context, null);
                bundle2 = new Bundle();
                bundle2.putString("fb_content_type", product.getProductName());
                bundle2.putString("fb_content_id", product.getProductId());
                bundle2.putString("fb_currency", "MXN");
                bundle2.putDouble("Value", product.getItems().get(0).getOffers().get(0).getOffer().getValue().doubleValue());
                if (bool) {
                    facebook_app_logger.logEvent(bundle2, "fb_mobile_add_to_cart");
                } else {
                    facebook_app_logger.logEvent(bundle2, "fb_mobile_add_to_wishlist");
                }
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
            return;
        }
    }

    /**
     * n is the total sent as 'value'. Each ItemData becomes one item bundle in list order, so an
     * empty list gives an empty 'items' array on the Firebase path.
     */
    public final void trackBeginCheckout(final Boolean activarFirebase, final List<ItemData> list, final Double n) {
        Bundle bundle2;
        try {
            if (activarFirebase) {
                final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
                final Parcelable[] array = new Parcelable[list.size()];
                for (int i = 0; i < list.size(); ++i) {
                    final ItemData itemData = list.get(i);
                    final Bundle bundle = new Bundle();
                    bundle.putString("item_id", itemData.getItemId());
                    bundle.putString("item_name", stripSizeSuffix(itemData.getName()));
                    bundle.putString("quantity", "1");
                    // Category comes from getName when it is non-null and non-empty. A non-null
                    // empty name leaves the category unset and does not try getFallbackName, which
                    // is used only when getName is null.
                    if (itemData.getCategoryInfo() != null) {
                        if (itemData.getCategoryInfo().getName() != null) {
                            if (!itemData.getCategoryInfo().getName().isEmpty()) {
                                bundle.putString("item_category", (itemData.getCategoryInfo().getName()));
                            }
                        } else if (itemData.getCategoryInfo().getFallbackName() != null && !itemData.getCategoryInfo().getFallbackName().isEmpty()) {
                            bundle.putString("item_category", (itemData.getCategoryInfo().getFallbackName()));
                        }
                    }
                    if (itemData.getVariations() != null && itemData.getVariations().size() > 0) {
                        bundle.putString("item_variant", (itemData.getVariations().get(0)));
                    }
                    // Price also prefers the first offer's price. A non-null empty offer list sets
                    // no price, and the item's own getPrice is used only when getOffers is null.
                    if (itemData.getOffers() != null) {
                        if (itemData.getOffers().size() > 0) {
                            bundle.putDouble("price", itemData.getOffers().get(0).getOffer().getPrice().doubleValue());
                        }
                    } else if (itemData.getPrice() != null) {
                        bundle.putDouble("price", itemData.getPrice().doubleValue());
                    }
                    array[i] = bundle;
                }
                bundle2 = new Bundle();
                bundle2.putString("currency", "MXN");
                // The coupon is always sent as an empty string.
                bundle2.putString("coupon", "");
                bundle2.putDouble("value", n);
                bundle2.putString("index", "1");
                bundle2.putBoolean("carrousel", false);
                bundle2.putBoolean("fast_view", false);
                bundle2.putBoolean("pop_up", false);
                bundle2.putParcelableArray("items", array);
                instance.a(bundle2, "begin_checkout");
            } else {
                this.context.getClass();
                final AppEventLogger facebook_app_logger = new AppEventLogger(this.context, null);
                bundle2 = new Bundle();
                bundle2.putString("fb_content_type", "Checkout");
                // Only the first item's id is sent, so an empty list throws
                // IndexOutOfBoundsException here; the catch below swallows it and no checkout
                // event is logged.
                bundle2.putString("fb_content_id", list.get(0).getItemId());
                bundle2.putString("fb_currency", "MXN");
                bundle2.putInt("fb_num_items", list.size());
                bundle2.putInt("fb_payment_info_available", 0);
                facebook_app_logger.logEvent(bundle2, "fb_mobile_initiated_checkout");
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
            return;
        }
    }

    /**
     * Builds the same per-item bundles as trackBeginCheckout and adds s as shipping_tier and s2 as
     * payment_type. The AppEventLogger path ignores the list and the amounts and sends only
     * fb_success = 1.
     */
    public final void trackAddPaymentInfo(final Boolean activarFirebase, final List<ItemData> list, final Double n, final String s, final String s2) {
        Bundle bundle2;
        try {
            if (activarFirebase) {
                final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
                final Parcelable[] array = new Parcelable[list.size()];
                for (int i = 0; i < list.size(); ++i) {
                    final ItemData itemData = list.get(i);
                    final Bundle bundle = new Bundle();
                    bundle.putString("item_id", itemData.getItemId());
                    bundle.putString("item_name", stripSizeSuffix(itemData.getName()));
                    bundle.putString("quantity", "1");
                    if (itemData.getCategoryInfo() != null) {
                        if (itemData.getCategoryInfo().getName() != null) {
                            if (!itemData.getCategoryInfo().getName().isEmpty()) {
                                bundle.putString("item_category", (itemData.getCategoryInfo().getName()));
                            }
                        } else if (itemData.getCategoryInfo().getFallbackName() != null && !itemData.getCategoryInfo().getFallbackName().isEmpty()) {
                            bundle.putString("item_category", (itemData.getCategoryInfo().getFallbackName()));
                        }
                    }
                    if (itemData.getVariations() != null && itemData.getVariations().size() > 0) {
                        bundle.putString("item_variant", (itemData.getVariations().get(0)));
                    }
                    if (itemData.getOffers() != null) {
                        if (itemData.getOffers().size() > 0) {
                            bundle.putDouble("price", itemData.getOffers().get(0).getOffer().getPrice().doubleValue());
                        }
                    } else if (itemData.getPrice() != null) {
                        bundle.putDouble("price", itemData.getPrice().doubleValue());
                    }
                    array[i] = bundle;
                }
                bundle2 = new Bundle();
                bundle2.putString("currency", "MXN");
                bundle2.putString("coupon", "");
                bundle2.putString("shipping_tier", s);
                bundle2.putString("payment_type", s2);
                bundle2.putDouble("value", n);
                bundle2.putString("index", "1");
                bundle2.putBoolean("carrousel", false);
                bundle2.putBoolean("fast_view", false);
                bundle2.putBoolean("pop_up", false);
                bundle2.putParcelableArray("items", array);
                instance.a(bundle2, "add_payment_info");
            } else {
                this.context.getClass();
                final AppEventLogger facebook_app_logger = new AppEventLogger(this.context, null);
                bundle2 = new Bundle();
                bundle2.putInt("fb_success", 1);
                facebook_app_logger.logEvent(bundle2, "fb_mobile_add_payment_info");
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
            return;
        }
    }

    /**
     * n is the order value, n2 the shipping amount and s the order id, which is sent as both
     * orderFormId and transaction_id. bool selects Firebase or AppEventLogger.
     */
    public final void trackPurchase(final Boolean bool, final List<ItemData> list, final Double n, final Double n2, final String s) {
        Bundle bundle2;
        Bundle bundle;
        BigDecimal bigDecimal;
        Currency currency;
        try {
            if (bool) {
                final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
                final Parcelable[] array = new Parcelable[list.size()];
                for (int i = 0; i < list.size(); ++i) {
                    final ItemData itemData = list.get(i);
                    final Bundle bundle3 = new Bundle();
                    bundle3.putString("item_id", itemData.getItemId());
                    bundle3.putString("item_name", stripSizeSuffix(itemData.getName()));
                    bundle3.putString("quantity", "1");
                    if (itemData.getCategoryInfo() != null) {
                        if (itemData.getCategoryInfo().getName() != null) {
                            if (!itemData.getCategoryInfo().getName().isEmpty()) {
                                bundle3.putString("item_category", (itemData.getCategoryInfo().getName()));
                            }
                        } else if (itemData.getCategoryInfo().getFallbackName() != null && !itemData.getCategoryInfo().getFallbackName().isEmpty()) {
                            bundle3.putString("item_category", (itemData.getCategoryInfo().getFallbackName()));
                        }
                    }
                    if (itemData.getVariations() != null && itemData.getVariations().size() > 0) {
                        bundle3.putString("item_variant", (itemData.getVariations().get(0)));
                    }
                    if (itemData.getOffers() != null) {
                        if (itemData.getOffers().size() > 0) {
                            bundle3.putDouble("price", itemData.getOffers().get(0).getOffer().getPrice().doubleValue());
                        }
                    } else if (itemData.getPrice() != null) {
                        bundle3.putDouble("price", itemData.getPrice().doubleValue());
                    }
                    array[i] = bundle3;
                }
                // This inner catch discards any failure from building PurchaseItem objects or
                // calling PredictApi.trackPurchase, so the Firebase purchase event below is still
                // sent.
                try {
                    final ArrayList<PurchaseItem> list2 = new ArrayList<>();
                    for (int j = 0; j < list.size(); ++j) {
                        final ItemData itemData2 = list.get(j);
                        list2.add(new PurchaseItem(5, itemData2));
                    }

                    final PredictApi predictApi = ServiceLocator.getPredictApi();
                    predictApi.trackPurchase(s, list2);
                    list2.toString();
                } catch (Exception e) {
                }
                // tax is n times 0.16, stored as a String rather than a double: n = 100.0 gives
                // '16.0'. A null n throws here, and the outer catch drops the event.
                final String value = String.valueOf(n * 0.16);
                bundle2 = new Bundle();
                bundle2.putString("currency", "MXN");
                bundle2.putString("coupon", "");
                // A null n2 throws NullPointerException on unboxing, and the outer catch swallows
                // it.
                bundle2.putDouble("shipping", n2);
                bundle2.putDouble("value", n);
                bundle2.putString("tax", value);
                bundle2.putString("orderFormId", s);
                bundle2.putString("transaction_id", s);
                bundle2.putParcelableArray("items", array);
                instance.a(bundle2, "purchase");
            } else {
                this.context.getClass();
                final AppEventLogger facebook_app_logger = new AppEventLogger(this.context, null);
                bundle = new Bundle();
                bundle.putInt("fb_success", 1);
                // new BigDecimal(double) keeps the exact binary value, so n = 0.1 becomes
                // 0.1000000000000000055511151231257827021181583404541015625 and not 0.1.
                bigDecimal = new BigDecimal(n);
                currency = Currency.getInstance("MXN");
                // Returns without logging when either this logger instance or the AppEventLogger
                // class is in ClassBlacklist.blockedObjects. A Throwable from logPurchase goes to
                // handleThrowable with the class; one from the outer block goes with the instance.
                if (ClassBlacklist.blockedObjects.contains(facebook_app_logger)) {
                    return;
                }
                try {
                    if (ClassBlacklist.blockedObjects.contains(AppEventLogger.class)) {
                        return;
                    }
                    try {
                        facebook_app_logger.logPurchase(bigDecimal, currency, bundle, false, null);
                    } catch (Throwable t2) {
                        ClassBlacklist.handleThrowable(t2, AppEventLogger.class);
                    }
                } catch (Throwable t) {
                    ClassBlacklist.handleThrowable(t, facebook_app_logger);
                }
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
            return;
        }
    }

    /**
     * Firebase only, with no catch. An empty banner item list, or a first product that lacks
     * categories, items or offers, throws to the caller. Each banner item becomes an item bundle
     * flagged carrousel = true. The outer bundle takes its category, gender variant and price from
     * the first item's product and uses the banner id as both item_id and index.
     */
    public final void trackBannerView(HomeBanner homeBanner) {
        // item_brand is the fixed string 'GS' for every banner event.
        String str = "gs".toUpperCase();
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        ArrayList arrayList = new ArrayList();
        homeBanner.getItems().forEach(productItem2 -> {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", productItem2.getVtexProduct().getProductId());
            if (productItem2.getVtexProduct().getProductName().contains("Talla")) {
                String[] split = productItem2.getVtexProduct().getProductName().split(":");
                if (split.length > 0) {
                    String str2 = split[split.length - 1];
                    bundle.putString("item_name", productItem2.getVtexProduct().getProductName().replace(" Talla:" + str2, ""));
                }
            } else {
                bundle.putString("item_name", productItem2.getVtexProduct().getProductName());
            }
            // Same variant rule as trackAddToCart: getTipo is tried only when the variation list
            // is null.
            if (productItem2.getVtexProduct().getItems().get(0).getVariations() != null) {
                if (productItem2.getVtexProduct().getItems().get(0).getVariations().size() > 0) {
                    bundle.putString("item_variant", (String) productItem2.getVtexProduct().getItems().get(0).getVariations().get(0));
                }
            } else if (productItem2.getVtexProduct().getTipo() != null && productItem2.getVtexProduct().getTipo().size() > 0) {
                bundle.putString("item_variant", (String) productItem2.getVtexProduct().getTipo().get(0));
            }
            bundle.putString("item_brand", productItem2.getVtexProduct().getBrand());
            bundle.putDouble("price", productItem2.getVtexProduct().getItems().get(0).getOffers().get(0).getOffer().getPrice().doubleValue());
            bundle.putString("index", "1");
            bundle.putBoolean("carrousel", true);
            arrayList.add(bundle);
        });
        Bundle bundle = new Bundle();
        bundle.putString("item_id", homeBanner.getId());
        bundle.putString("item_name", homeBanner.getComponentType());
        bundle.putString("item_category", homeBanner.getItems().get(0).getVtexProduct().getCategories().get(0));
        if (homeBanner.getItems().get(0).getVtexProduct().getGénero() != null && !homeBanner.getItems().get(0).getVtexProduct().getGénero().isEmpty()) {
            bundle.putString("item_variant", homeBanner.getItems().get(0).getVtexProduct().getGénero().get(0));
        }
        bundle.putString("item_brand", str);
        bundle.putDouble("price", homeBanner.getItems().get(0).getVtexProduct().getItems().get(0).getOffers().get(0).getOffer().getPrice().doubleValue());
        bundle.putString("index", homeBanner.getId());
        bundle.putString("event", "view_carrousel");
        // The raw list holds only the Bundles added above, which putParcelableArrayList stores as
        // the 'items' list.
        bundle.putParcelableArrayList("items", arrayList);
        instance.a(bundle, "view_promotion");
    }

    /**
     * Uses the same first-element lookups as trackViewItem, but the price comes from getPrice,
     * carrousel is true and there is no outer event bundle. Any exception is swallowed, and then
     * no event is sent.
     */
    public final void trackSelectItem(Product product) {
        try {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("item_id", product.getProductId());
            bundle.putString("item_name", stripSizeSuffix(product.getProductName()));
            bundle.putString("item_category", product.getCategories().get(0));
            bundle.putString("item_variant", product.getItems().get(0).getVariations().get(0));
            bundle.putString("item_brand", product.getBrand());
            bundle.putDouble("price", product.getItems().get(0).getOffers().get(0).getOffer().getPrice().doubleValue());
            bundle.putString("currency", "MXN");
            bundle.putBoolean("carrousel", true);
            bundle.putBoolean("fast_view", false);
            bundle.putBoolean("pop_up", false);
            instance.a(bundle, "select_item");
        } catch (Exception ignored) {
        }
    }

    /**
     * s names the screen. s2 is not put in the bundle; it is passed separately after the event,
     * paired with the key 'login_status'.
     */
    public final void trackScreenView(final String s, final String s2) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        final Bundle bundle = new Bundle();
        bundle.putString("screen_name", s);
        instance.a(bundle, "screen_view");
        instance.a.c(new i4a(instance.a, null, "login_status", s2, false));
    }

    /**
     * The four strings map in order to content_group, content_name, content_type and content_id,
     * with no checks on their values.
     */
    public final void trackSelectContent(final String s, final String s2, final String s3, final String s4) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        final Bundle bundle = new Bundle();
        bundle.putString("content_group", s);
        bundle.putString("content_name", s2);
        bundle.putString("content_type", s3);
        bundle.putString("content_id", s4);
        instance.a(bundle, "select_content");
    }

    /**
     * Unlike trackViewItem, item_name keeps any size suffix, and b is sent as the carrousel flag.
     * There is no catch, so a product missing categories, variations or offers throws to the
     * caller.
     */
    public final void trackSelectAttribute(final Product product, final String s, final Boolean b) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        final Bundle bundle = new Bundle();
        bundle.putString("item_id", product.getProductId());
        bundle.putString("item_name", product.getProductName());
        bundle.putString("item_category", (product.getCategories().get(0)));
        bundle.putString("item_variant", (product.getItems().get(0).getVariations().get(0)));
        bundle.putString("item_brand", product.getBrand());
        bundle.putDouble("price", product.getItems().get(0).getOffers().get(0).getOffer().getPrice().doubleValue());
        bundle.putString("index", "1");
        bundle.putString("name_attribute", s);
        bundle.putBoolean("carrousel", b);
        bundle.putBoolean("fast_view", false);
        bundle.putBoolean("pop_up", false);
        instance.a(bundle, "select_attribute");
    }

    /**
     * n is the result count, sent as a double. A null b or n throws NullPointerException on
     * unboxing.
     */
    public final void trackSearchResults(final String s, final Boolean b, final Double n) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        final Bundle bundle = new Bundle();
        bundle.putString("search_term", s);
        bundle.putBoolean("type_ahead", b);
        bundle.putDouble("search_results", n);
        instance.a(bundle, "view_search_results");
    }

    /**
     * A null storeLocation throws before any event is sent.
     */
    public final void trackStoreSearchClick(final StoreLocation storeLocation) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        final Bundle bundle = new Bundle();
        bundle.putString("state", storeLocation.getState());
        bundle.putString("store_name", storeLocation.getName());
        bundle.putString("store_id", storeLocation.getId());
        instance.a(bundle, "search_store_click");
    }

    public final void trackPaymentFailed(final String s) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        final Bundle bundle = new Bundle();
        bundle.putString("payment_failue_reason", s);
        instance.a(bundle, "payment_failed");
    }

    /**
     * s, s2 and s3 go in order to the menu, secondary_menu and category keys.
     */
    public final void trackSecondaryMenuClick(final String s, final String s2, final String s3) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        final Bundle bundle = new Bundle();
        bundle.putString("menu", s);
        bundle.putString("secondary_menu", s2);
        bundle.putString("category", s3);
        instance.a(bundle, "menu_secondary_click");
    }

    /**
     * s is the step and s2 the option chosen at that step.
     */
    public final void trackCheckoutProgress(final String s, final String s2) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        final Bundle bundle = new Bundle();
        bundle.putString("checkout_step", s);
        bundle.putString("checkout_option", s2);
        instance.a(bundle, "checkout_progress");
    }

    /**
     * Carries the same three keys as trackFormStart, plus s4 as the submit button text.
     */
    public final void trackFormSubmit(final String s, final String s2, final String s3, final String s4) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        final Bundle bundle = new Bundle();
        bundle.putString("form_id", s);
        bundle.putString("form_name", s2);
        bundle.putString("form_destination", s3);
        bundle.putString("form_submit_text", s4);
        instance.a(bundle, "form_submit");
    }

    public final void trackFormStart(final String s, final String s2, final String s3) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        final Bundle bundle = new Bundle();
        bundle.putString("form_id", s);
        bundle.putString("form_name", s2);
        bundle.putString("form_destination", s3);
        instance.a(bundle, "form_start");
    }

    /**
     * outbound is always true, whatever link s2 holds.
     */
    public final void trackButtonClick(final String s, final String s2) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        final Bundle bundle = new Bundle();
        bundle.putString("button_name", s);
        bundle.putString("link_url", s2);
        bundle.putBoolean("outbound", true);
        instance.a(bundle, "button_click");
    }

    /**
     * s is the message text and s2 the place where it appeared.
     */
    public final void trackError(final String s, final String s2) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        final Bundle bundle = new Bundle();
        bundle.putString("error_mesage_text", s);
        bundle.putString("error_mesage_location", s2);
        instance.a(bundle, "error_mesage");
    }

    /**
     * True sends one Firebase event named 'Invitado'. False sends two AppEventLogger events: a
     * guarded 'guest_session' with no bundle, then an 'Invitado' event carrying fb_invitado.
     */
    public final void trackGuestSession(final Boolean bool) {
        final Bundle bundle2;
        if (bool) {
            final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
            final Bundle bundle = new Bundle();
            bundle.putString("guest_session", "success");
            instance.a(bundle, "Invitado");
        } else {
            this.context.getClass();
            final AppEventLogger facebook_app_logger = new AppEventLogger(this.context, null);
            if (!ClassBlacklist.blockedObjects.contains(facebook_app_logger)) {
                try {
                    facebook_app_logger.logEvent(null, "guest_session");
                } catch (Throwable t) {
                    ClassBlacklist.handleThrowable(t, facebook_app_logger);
                }
            }
            // This second call runs outside both the blacklist check and the try. It runs even for
            // a blocked logger, and any throw reaches the caller.
            bundle2 = new Bundle();
            bundle2.putString("fb_invitado", "success");
            facebook_app_logger.logEvent(bundle2, "Invitado");
        }
    }


}
