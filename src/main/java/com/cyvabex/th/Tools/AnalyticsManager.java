/*
 * Turns shopping, login and navigation moments in the app into analytics events for Firebase
 * Analytics, Facebook App Events and, in the purchase case only, Emarsys Predict. Each public
 * method builds Android Bundles from product, cart, banner or store models, or from plain strings,
 * and hands them to one SDK. Methods taking intoFirebase send to Firebase when it is true and to a
 * Facebook logger otherwise, and three of them send nothing on false. The cart-style methods share
 * one item shape: id, name passed through clearProductName, quantity "1", category, variant and
 * price, placed under the ITEMS array of an outer bundle whose currency comes from the currency
 * field. Methods with try/catch either report failures through errorAnalyticsManager to Logcat or
 * drop them silently; the rest let exceptions reach the caller.
 */
package com.cyvabex.th.Tools;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

import com.emarsys.Emarsys;
import com.emarsys.predict.api.model.CartItem;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Services.API.Models.Categories.Filter;
import com.cyvabex.th.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.Products.Seller;
import com.cyvabex.th.Services.API.Models.Store.StoreModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/**
 * Instances keep no per-event state: each method fetches the Firebase singleton or a new Facebook
 * logger from context on every call, so one instance can be reused for any number of events.
 */
public class AnalyticsManager {


    /**
     * Written only in the Firebase branch of logRegisterOrLogin, from
     * GeneralManager.getInstance(), and read right after for the guid; no other method reads it.
     */
    GeneralManager user;
    Context context;
    /**
     * ISO 4217 code for the currency parameter of most Firebase events, the Facebook add-to-cart
     * and checkout events, and Currency.getInstance in the Facebook purchase. logProductDetail's
     * Facebook branch and generateLead write the literal "MXN" instead, so editing this field does
     * not change those two.
     */
    String currency = "MXN";

    /**
     * The Context is kept as given and used by every FirebaseAnalytics.getInstance and
     * AppEventsLogger.newLogger call; user stays null until logRegisterOrLogin runs.
     */
    public AnalyticsManager(Context context) {
        this.context = context;

    }

    /**
     * Records a product-detail view. With intoFirebase true it sends VIEW_ITEM with one item built
     * from the first category, the first variation of the first SKU and that SKU's first seller's
     * current price (getPrice, not the list price the cart methods use). With false it sends
     * Facebook's viewed-content event, with the uncleaned product name as content type. No index
     * is checked, so a product lacking categories, items, variations or sellers throws inside the
     * try and the event is dropped with only a Logcat line.
     */
    public void logProductDetail(Boolean intoFirebase, Product productDetail) {
        try {
            if (intoFirebase) {

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
                Bundle item1 = new Bundle();
                item1.putString("item_id", productDetail.getProductId());
                item1.putString("item_name", clearProductName(productDetail.getProductName()));
                item1.putString("quantity", "1");
                item1.putString("item_category", productDetail.getCategories().get(0));
                item1.putString("item_variant", productDetail.getItems().get(0).getVariations().get(0));
                item1.putString("item_brand", productDetail.getBrand());
                item1.putDouble("price",
                        productDetail.getItems().get(0).getSellers().get(0).getCommertialOffer().getPrice()
                );


                Bundle productDetailBundle = new Bundle();
                // The list context is fixed: index "1" and carrousel, fast_view and pop_up all
                // false, the same constants that logViewCart and the checkout events send.
                productDetailBundle.putString("index", "1");
                productDetailBundle.putBoolean("carrousel", false);
                productDetailBundle.putBoolean("fast_view", false);
                productDetailBundle.putBoolean("pop_up", false);
                productDetailBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
                // Firebase takes the items as a Parcelable array of Bundles; Bundle implements
                // Parcelable, so item1 goes straight into a one-element array.
                productDetailBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{item1});
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, productDetailBundle);
            } else {


                AppEventsLogger logger = AppEventsLogger.newLogger(context);
                Bundle facebookParams = new Bundle();
                facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productDetail.getProductName());
                facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productDetail.getProductId());
                facebookParams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "MXN");
                logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, facebookParams);

            }

        } catch (Exception error) {
            // getLocalizedMessage can be null for exceptions built without a message, and then the
            // log line reads "logProductDetail ->  null".
            errorAnalyticsManager("logProductDetail", error.getLocalizedMessage());

        }
    }

    /**
     * Sends a Firebase view_cart event for the whole cart. There is no intoFirebase switch, so
     * this event never reaches Facebook. total becomes the event value, and each Item becomes one
     * bundle in list order. An empty list still sends the event, with an empty ITEMS array. A null
     * list or a null total throws, and the failure is only logged.
     */
    public void logViewCart(List<Item> items, Double total) {

        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);

            // Sized to the list up front so that bundle i lands at index i; an exception in any
            // pass aborts the whole event, so a half-filled array is never sent.
            Parcelable[] itemsEcomerce = new Parcelable[items.size()];

            for (int i = 0; i < items.size(); i++) {

                Item item = items.get(i);
                Bundle itemEcomerce = new Bundle();
                itemEcomerce.putString("item_id", item.getProductId());
                itemEcomerce.putString("item_name", clearProductName(item.getName()));
                itemEcomerce.putString("quantity", "1");


                // Category rule: get1 wins when it is non-null, and get11 is tried only when get1
                // is null. A non-null but empty get1 leaves item_category unset with no fallback,
                // e.g. get1 = "" and get11 = "Shoes" sends no category at all.
                if (item.getProductCategories() != null) {
                    if (item.getProductCategories().get1() != null) {
                        if (!item.getProductCategories().get1().isEmpty()) {
                            itemEcomerce.putString("item_category", item.getProductCategories().get1());
                        }
                    } else {
                        if (item.getProductCategories().get11() != null) {
                            if (!item.getProductCategories().get11().isEmpty()) {
                                itemEcomerce.putString("item_category", item.getProductCategories().get11());
                            }
                        }

                    }
                }

                // Only the first variation is reported; a null or empty list leaves item_variant
                // out of the bundle.
                if (item.getVariations() != null) {
                    if (item.getVariations().size() > 0) {
                        itemEcomerce.putString("item_variant", item.getVariations().get(0));
                    }
                }


                // Price is the first seller's list price. When sellers is null or empty, the
                // bundle has no price; unlike the checkout methods, there is no getSellingPrice
                // fallback here. A null commercial offer or a null list price throws on the way to
                // putDouble and drops the whole event.
                if (item.getSellers() != null) {
                    if (item.getSellers().size() > 0) {
                        itemEcomerce.putDouble("price",
                                item.getSellers().get(0).getCommertialOffer().getListPrice()
                        );
                    }
                }

                // Each slot receives its bundle before the next pass, so the array handed to
                // Firebase has no null entries.
                itemsEcomerce[i] = itemEcomerce;

            }


            // The outer bundle carries the cart-level fields; index and the three false flags
            // repeat the fixed list context of the product events.
            Bundle viewCartBundle = new Bundle();
            viewCartBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            viewCartBundle.putDouble(FirebaseAnalytics.Param.VALUE, total);
            viewCartBundle.putString("index", "1");
            viewCartBundle.putBoolean("carrousel", false);
            viewCartBundle.putBoolean("fast_view", false);
            viewCartBundle.putBoolean("pop_up", false);

            viewCartBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemsEcomerce);

            mFirebaseAnalytics.logEvent("view_cart", viewCartBundle);

        } catch (Exception error) {
            // Any failure in building the items or the bundle ends here, so view_cart is either
            // sent complete or not at all.
            errorAnalyticsManager("logViewCart", error.getLocalizedMessage());

        }
    }

    /**
     * Records adding a product to the bag (isBag true) or to the wishlist, sent to Firebase or
     * Facebook according to intoFirebase. The Firebase item price is the first seller's list
     * price, while the event value and the Facebook Value use getPrice, so the two can differ.
     * lastSearch only picks item_list_name and is never read on the Facebook path. A null flag
     * that gets read throws on unboxing and is caught and logged.
     */
    public void logAddProductoToWishlistOrBag(Boolean intoFirebase, Product productDetail, Boolean isBag, Boolean lastSearch) {
        try {
            if (intoFirebase) {

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);


                /*
                 * ITEM BUILDER
                 * */
                Bundle item = new Bundle();
                item.putString("item_id", productDetail.getProductId());
                item.putString("item_name", clearProductName(productDetail.getProductName()));
                item.putString("quantity", "1");
                // The first category is read without a check, so an empty category list aborts the
                // event at this line.
                item.putString("item_category", productDetail.getCategories().get(0));

                // Variant falls back to the product's first getTipo entry only when the first
                // SKU's variations list is null; an empty, non-null variations list leaves
                // item_variant unset with no fallback.
                if (productDetail.getItems().get(0).getVariations() != null) {
                    if (productDetail.getItems().get(0).getVariations().size() > 0) {
                        item.putString("item_variant", productDetail.getItems().get(0).getVariations().get(0));
                    }
                } else {
                    if (productDetail.getTipo() != null) {
                        if (productDetail.getTipo().size() > 0) {
                            item.putString("item_variant", productDetail.getTipo().get(0));
                        }
                    }
                }

                item.putString("item_brand", productDetail.getBrand());
                item.putDouble("price",
                        productDetail.getItems().get(0).getSellers().get(0).getCommertialOffer().getListPrice()
                );
                // Here index sits on the item bundle, not on the event bundle as in logViewCart
                // and the checkout events.
                item.putString("index", "1");

                /*
                 * ADD TO BAG BUILDER
                 * */
                Bundle addCartBundle = new Bundle();
                addCartBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
                addCartBundle.putDouble(FirebaseAnalytics.Param.VALUE,
                        productDetail.getItems().get(0).getSellers().get(0).getCommertialOffer().getPrice());
                addCartBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{item});
                addCartBundle.putBoolean("carrousel", false);
                addCartBundle.putBoolean("fast_view", false);
                addCartBundle.putBoolean("pop_up", false);

                // item_list_name tells the two entry points apart: one fixed label when lastSearch
                // is true and another otherwise.
                if (lastSearch) {

                    addCartBundle.putString("item_list_name", "Resultado de la Búsqueda");

                } else {

                    addCartBundle.putString("item_list_name", "Detalle del Producto");

                }
                // Bag and wishlist share the same bundle; only the event name differs.
                if (isBag) {
                    mFirebaseAnalytics.logEvent("add_to_cart", addCartBundle);

                } else {
                    mFirebaseAnalytics.logEvent("add_to_wishlist", addCartBundle);
                }
            } else {

                AppEventsLogger logger = AppEventsLogger.newLogger(context);
                Bundle facebookParams = new Bundle();
                facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productDetail.getProductName());
                facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productDetail.getProductId());
                facebookParams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
                // Value carries getPrice of the first seller of the first SKU, so an empty item or
                // seller list throws here and the Facebook event is not sent.
                facebookParams.putDouble("Value", productDetail.getItems().get(0).getSellers().get(0).getCommertialOffer().getPrice()
                );
                if (isBag) {

                    logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, facebookParams);


                } else {

                    logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, facebookParams);

                }

            }

        } catch (Exception error) {
            errorAnalyticsManager("logAddProductoToWishlistOrBag", error.getLocalizedMessage());

        }


    }

    /**
     * Records moving a bag line to the wishlist, on Firebase only; with intoFirebase false the
     * method does nothing. It works from a cart Item rather than a Product, so the category
     * follows the get1/get11 rule of the cart methods, and the price is getSellingPrice, which
     * throws on unboxing when null and drops the event.
     */
    public void logWishlistFromBag(Boolean intoFirebase, Item productDetail) {
        try {
            if (intoFirebase) {

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
                Bundle item1 = new Bundle();
                item1.putString("item_id", productDetail.getProductId());
                item1.putString("item_name", clearProductName(productDetail.getName()));
                item1.putString("quantity", "1");

                // Same category rule as logViewCart: get11 is consulted only when get1 is null,
                // and an empty get1 leaves no category.
                if (productDetail.getProductCategories() != null) {
                    if (productDetail.getProductCategories().get1() != null) {
                        if (!productDetail.getProductCategories().get1().isEmpty()) {
                            item1.putString("item_category", productDetail.getProductCategories().get1());
                        }

                    } else {
                        if (productDetail.getProductCategories().get11() != null) {
                            if (!productDetail.getProductCategories().get11().isEmpty()) {
                                item1.putString("item_category", productDetail.getProductCategories().get11());
                            }

                        }
                    }

                }

                if (productDetail.getVariations() != null) {

                    if (productDetail.getVariations().size() > 0) {
                        item1.putString("item_variant", productDetail.getVariations().get(0));
                    }
                }

                item1.putDouble("price",
                        productDetail.getSellingPrice()
                );
                item1.putString("index", "1");

                Bundle productDetailBundle = new Bundle();
                productDetailBundle.putBoolean("carrousel", false);
                productDetailBundle.putBoolean("fast_view", false);
                productDetailBundle.putBoolean("pop_up", false);
                productDetailBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
                // The literal "Bolsa" marks the bag screen as the source list, in contrast to the
                // slider label used by logWishListFromHorizontalSliderHome.
                productDetailBundle.putString("item_list_name", "Bolsa");
                productDetailBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{item1});
                // Both wishlist sources send the same event name, so only item_list_name separates
                // them in reports.
                mFirebaseAnalytics.logEvent("add_to_wishlist", productDetailBundle);
            }

        } catch (Exception error) {
            errorAnalyticsManager("logWishlistFromBag", error.getLocalizedMessage());

        }
    }

    /**
     * Records a wishlist add from a home slider card, on Firebase only; false sends nothing. Every
     * value comes through itembanner.getVtexProduct(), so a banner item without a product throws
     * and is logged. Category and variant are guarded, but the price path through the first SKU
     * and its first seller is not.
     */
    public void logWishListFromHorizontalSliderHome(Boolean intoFirebase, HomePageBannerItem itembanner) {
        try {
            if (intoFirebase) {

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
                Bundle item1 = new Bundle();
                item1.putString("item_id", itembanner.getVtexProduct().getProductId());
                item1.putString("item_name", clearProductName(itembanner.getVtexProduct().getProductName()));
                item1.putString("quantity", "1");

                if (itembanner.getVtexProduct().getCategories() != null) {
                    if (itembanner.getVtexProduct().getCategories().size() > 0) {
                        item1.putString("item_category", itembanner.getVtexProduct().getCategories().get(0));
                    }

                }

                // Variant here comes from getTipo and never from the SKU variations used by the
                // product-detail path.
                if (itembanner.getVtexProduct().getTipo() != null) {

                    if (itembanner.getVtexProduct().getTipo().size() > 0) {
                        item1.putString("item_variant", itembanner.getVtexProduct().getTipo().get(0));
                    }
                }

                item1.putString("item_brand", itembanner.getVtexProduct().getBrand());

                item1.putDouble("price",
                        itembanner.getVtexProduct().getItems().get(0).getSellers().get(0).getCommertialOffer().getListPrice()
                );
                item1.putString("index", "1");

                Bundle productDetailBundle = new Bundle();
                productDetailBundle.putBoolean("carrousel", false);
                productDetailBundle.putBoolean("fast_view", false);
                productDetailBundle.putBoolean("pop_up", false);
                productDetailBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
                productDetailBundle.putString("item_list_name", "Horizontal Slider Home");
                productDetailBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{item1});
                mFirebaseAnalytics.logEvent("add_to_wishlist", productDetailBundle);
            }

        } catch (Exception error) {
            errorAnalyticsManager("logWishlistFromHorizontalSliderHome", error.getLocalizedMessage());

        }
    }

    /**
     * Firebase REMOVE_FROM_CART for a single unit: quantity is always "1" and VALUE equals price,
     * e.g. price 499.0 gives both item price and VALUE 499.0. A null price throws on unboxing and
     * is only logged, while null strings are stored as null values.
     */
    public void logRemoveFromCart(String item_id, String item_name, String item_category, String item_brand, Double price) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
            Bundle item1 = new Bundle();
            item1.putString("item_id", item_id);
            item1.putString("item_name", clearProductName(item_name));
            item1.putString("quantity", "1");
            item1.putString("item_category", item_category);
            item1.putString("item_brand", item_brand);
            item1.putDouble("price", price);

            Bundle removeFromCartBundle = new Bundle();
            removeFromCartBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            removeFromCartBundle.putDouble(FirebaseAnalytics.Param.VALUE, price);
            removeFromCartBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{item1});
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, removeFromCartBundle);
        } catch (Exception error) {
            errorAnalyticsManager("logRemoveFromCart", error.getLocalizedMessage());

        }


    }

    /**
     * Begin-checkout event. The Firebase branch follows logViewCart and adds a coupon and a
     * selling-price fallback; the Facebook branch sends only the item count and the first item's
     * id, with payment info fixed at 0. An empty list still logs the Firebase event with no items,
     * but on the Facebook path items.get(0) throws and nothing is sent.
     */
    public void logBeginCheckout(Boolean intoFirebase, List<Item> items, Double total, String item_coupon) {
        try {
            if (intoFirebase) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
                Parcelable[] itemsEcomerce = new Parcelable[items.size()];

                // Items are built with the same per-field rules in logAddShippingInfo,
                // logAddPaymentInfo and logPurchase, so a change to one loop should be mirrored in
                // the others.
                for (int i = 0; i < items.size(); i++) {
                    Item item = items.get(i);
                    Bundle itemEcomerce = new Bundle();
                    itemEcomerce.putString("item_id", item.getProductId());
                    itemEcomerce.putString("item_name", clearProductName(item.getName()));
                    itemEcomerce.putString("quantity", "1");
                    if (item.getProductCategories() != null) {
                        if (item.getProductCategories().get1() != null) {

                            if (!item.getProductCategories().get1().isEmpty()) {
                                itemEcomerce.putString("item_category", item.getProductCategories().get1());
                            }

                        } else {
                            if (item.getProductCategories().get11() != null) {
                                if (!item.getProductCategories().get11().isEmpty()) {
                                    itemEcomerce.putString("item_category", item.getProductCategories().get11());
                                }

                            }


                        }

                    }


                    if (item.getVariations() != null) {
                        if (item.getVariations().size() > 0) {
                            itemEcomerce.putString("item_variant", item.getVariations().get(0));
                        }
                    }

                    // Price source: the first seller's list price when sellers is non-null and
                    // non-empty, and getSellingPrice only when sellers is null. A non-null empty
                    // sellers list leaves the price unset even if a selling price exists, e.g.
                    // sellers = [] with selling price 299.0 sends no price.
                    if (item.getSellers() != null) {
                        if (item.getSellers().size() > 0) {
                            itemEcomerce.putDouble("price",
                                    item.getSellers().get(0).getCommertialOffer().getListPrice()
                            );
                        }

                    } else if(item.getSellingPrice() != null) {
                        itemEcomerce.putDouble("price",
                                item.getSellingPrice()
                        );
                    }


                    itemsEcomerce[i] = itemEcomerce;

                }

                Bundle beginCheckoutBundle = new Bundle();
                beginCheckoutBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
                // A null coupon is stored as a null value rather than left out of the bundle.
                beginCheckoutBundle.putString(FirebaseAnalytics.Param.COUPON, item_coupon);
                beginCheckoutBundle.putDouble(FirebaseAnalytics.Param.VALUE, total);
                beginCheckoutBundle.putString("index", "1");
                beginCheckoutBundle.putBoolean("carrousel", false);
                beginCheckoutBundle.putBoolean("fast_view", false);
                beginCheckoutBundle.putBoolean("pop_up", false);

                beginCheckoutBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemsEcomerce);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, beginCheckoutBundle);
            } else {


                AppEventsLogger logger = AppEventsLogger.newLogger(context);
                Bundle facebookParams = new Bundle();
                facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Checkout");
                facebookParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, items.get(0).getProductId());
                facebookParams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
                // NUM_ITEMS counts list entries, not units, since no quantity is read on this
                // path.
                facebookParams.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, items.size());
                facebookParams.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 0);
                logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, facebookParams);

            }

        } catch (Exception error) {
            errorAnalyticsManager("logBeginCheckout", error.getLocalizedMessage());

        }


    }

    /**
     * Firebase-only ADD_SHIPPING_INFO, with no intoFirebase flag and no Facebook counterpart.
     * Items are built with the same rules as logBeginCheckout, and shipping_tier and the coupon
     * are passed through unchanged.
     */
    public void logAddShippingInfo(List<Item> items, Double total, String item_coupon, String shipping_tier) {

        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
            Parcelable[] itemsEcomerce = new Parcelable[items.size()];

            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                Bundle itemEcomerce = new Bundle();
                itemEcomerce.putString("item_id", item.getProductId());
                itemEcomerce.putString("item_name", clearProductName(item.getName()));
                itemEcomerce.putString("quantity", "1");
                if (item.getProductCategories() != null) {
                    if (item.getProductCategories().get1() != null) {
                        if (!item.getProductCategories().get1().isEmpty()) {
                            itemEcomerce.putString("item_category", item.getProductCategories().get1());
                        }

                    } else {
                        if (item.getProductCategories().get11() != null) {

                            if (!item.getProductCategories().get11().isEmpty()) {
                                itemEcomerce.putString("item_category", item.getProductCategories().get11());
                            }

                        }


                    }

                }

                if (item.getVariations() != null) {
                    if (item.getVariations().size() > 0) {
                        itemEcomerce.putString("item_variant", item.getVariations().get(0));
                    }
                }

                // Same price rule as logBeginCheckout: the selling-price fallback applies only
                // when sellers is null, not when it is empty.
                if (item.getSellers() != null) {
                    if (item.getSellers().size() > 0) {
                        itemEcomerce.putDouble("price",
                                item.getSellers().get(0).getCommertialOffer().getListPrice()
                        );
                    }

                } else if(item.getSellingPrice() != null) {
                    itemEcomerce.putDouble("price",
                            item.getSellingPrice()
                    );
                }

                itemsEcomerce[i] = itemEcomerce;
            }


            Bundle addShippingInfoBundle = new Bundle();
            addShippingInfoBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            addShippingInfoBundle.putString(FirebaseAnalytics.Param.COUPON, item_coupon);
            addShippingInfoBundle.putString(FirebaseAnalytics.Param.SHIPPING_TIER, shipping_tier);
            addShippingInfoBundle.putDouble(FirebaseAnalytics.Param.VALUE, total);
            addShippingInfoBundle.putString("index", "1");
            addShippingInfoBundle.putBoolean("carrousel", false);
            addShippingInfoBundle.putBoolean("fast_view", false);
            addShippingInfoBundle.putBoolean("pop_up", false);

            addShippingInfoBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemsEcomerce);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO, addShippingInfoBundle);

        } catch (Exception error) {
            errorAnalyticsManager("logAddShippingInfo", error.getLocalizedMessage());

        }
    }

    /**
     * The Firebase branch adds the payment type on top of the shipping-info payload. The Facebook
     * branch ignores every argument and reports a bare successful added-payment-info event. The
     * Facebook path therefore cannot fail on bad items, while the Firebase path drops the whole
     * event at the first item that throws.
     */
    public void logAddPaymentInfo(Boolean intoFirebase, List<Item> items, Double total, String item_coupon, String shipping_tier, String paymentType) {
        try {
            if (intoFirebase) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
                Parcelable[] itemsEcomerce = new Parcelable[items.size()];

                for (int i = 0; i < items.size(); i++) {
                    Item item = items.get(i);
                    Bundle itemEcomerce = new Bundle();
                    itemEcomerce.putString("item_id", item.getProductId());
                    itemEcomerce.putString("item_name", clearProductName(item.getName()));
                    itemEcomerce.putString("quantity", "1");
                    if (item.getProductCategories() != null) {
                        if (item.getProductCategories().get1() != null) {
                            if (!item.getProductCategories().get1().isEmpty()) {
                                itemEcomerce.putString("item_category", item.getProductCategories().get1());
                            }

                        } else {
                            if (item.getProductCategories().get11() != null) {
                                if (!item.getProductCategories().get11().isEmpty()) {
                                    itemEcomerce.putString("item_category", item.getProductCategories().get11());
                                }

                            }


                        }

                    }


                    if (item.getVariations() != null) {
                        if (item.getVariations().size() > 0) {
                            itemEcomerce.putString("item_variant", item.getVariations().get(0));
                        }
                    }

                    // Price rule matches the other checkout steps, so the same cart yields the
                    // same item prices across begin checkout, shipping, payment and purchase.
                    if (item.getSellers() != null) {
                        if (item.getSellers().size() > 0) {
                            itemEcomerce.putDouble("price",
                                    item.getSellers().get(0).getCommertialOffer().getListPrice()
                            );
                        }
                    }else if(item.getSellingPrice() != null) {
                        itemEcomerce.putDouble("price",
                                item.getSellingPrice()
                        );
                    }
                    itemsEcomerce[i] = itemEcomerce;

                }


                Bundle addPaymenInfoBundle = new Bundle();
                addPaymenInfoBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
                addPaymenInfoBundle.putString(FirebaseAnalytics.Param.COUPON, item_coupon);
                addPaymenInfoBundle.putString(FirebaseAnalytics.Param.SHIPPING_TIER, shipping_tier);
                addPaymenInfoBundle.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentType);
                addPaymenInfoBundle.putDouble(FirebaseAnalytics.Param.VALUE, total);
                addPaymenInfoBundle.putString("index", "1");
                addPaymenInfoBundle.putBoolean("carrousel", false);
                addPaymenInfoBundle.putBoolean("fast_view", false);
                addPaymenInfoBundle.putBoolean("pop_up", false);

                addPaymenInfoBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemsEcomerce);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, addPaymenInfoBundle);
            } else {

                AppEventsLogger logger = AppEventsLogger.newLogger(context);
                Bundle facebookParams = new Bundle();
                facebookParams.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, 1);
                logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, facebookParams);

            }

        } catch (Exception error) {
            errorAnalyticsManager("logAddPaymentInfo", error.getLocalizedMessage());

        }

    }

    /**
     * End of the funnel. With intoFirebase true it builds the item bundles, reports the same items
     * to Emarsys Predict with id as the order id, then logs Firebase PURCHASE. With false it calls
     * Facebook's logPurchase with total and the currency field. A failure in the first item loop
     * skips both Emarsys and Firebase.
     */
    public void logPurchase(Boolean intoFirebase, List<Item> items, Double total, String item_coupon, Double shipping, String id) {

        try {

            if (intoFirebase) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
                Parcelable[] itemsEcomerce = new Parcelable[items.size()];

                for (int i = 0; i < items.size(); i++) {
                    Item item = items.get(i);
                    Bundle itemEcomerce = new Bundle();
                    itemEcomerce.putString("item_id", item.getProductId());
                    itemEcomerce.putString("item_name", clearProductName(item.getName()));
                    itemEcomerce.putString("quantity", "1");
                    if (item.getProductCategories() != null) {
                        if (item.getProductCategories().get1() != null) {
                            if (!item.getProductCategories().get1().isEmpty()) {
                                itemEcomerce.putString("item_category", item.getProductCategories().get1());
                            }

                        } else {
                            if (item.getProductCategories().get11() != null) {
                                if (!item.getProductCategories().get11().isEmpty()) {
                                    itemEcomerce.putString("item_category", item.getProductCategories().get11());
                                }

                            }
                        }

                    }

                    if (item.getVariations() != null) {
                        if (item.getVariations().size() > 0) {
                            itemEcomerce.putString("item_variant", item.getVariations().get(0));
                        }
                    }

                    if (item.getSellers() != null) {
                        if (item.getSellers().size() > 0) {
                            itemEcomerce.putDouble("price",
                                    item.getSellers().get(0).getCommertialOffer().getListPrice()
                            );
                        }

                    } else if(item.getSellingPrice() != null) {
                        itemEcomerce.putDouble("price",
                                item.getSellingPrice()
                        );
                    }

                    itemsEcomerce[i] = itemEcomerce;
                }

                try {
                    // Rebuilt on every call from the same items list, in the same order as the
                    // Firebase bundles.
                    List<CartItem> cartItems = new ArrayList<>();

                    for (int i = 0; items.size() > i ;i++){
                        Item itemX = items.get(i);
                        // itemX is a new local on each pass, so each anonymous CartItem captures
                        // its own Item; the loop counter i could not be captured because it
                        // changes. The getters read itemX when Emarsys calls them, not when the
                        // wrapper is created.
                        CartItem cartItem = new CartItem() {
                            @Override
                            public String getItemId() {
                                return itemX.getProductId();
                            }

                            @Override
                            public double getPrice() {
                                // The price given to Emarsys is getPrice divided by 100, e.g.
                                // 129900 becomes 1299, while the Firebase items above use the
                                // seller list price.
                                return itemX.getPrice()/100;
                            }

                            @Override
                            public double getQuantity() {
                                return itemX.getQuantity();
                            }
                        };
                        cartItems.add(cartItem);

                    }
                    // id doubles as the Emarsys order id and, below, as both orderFormId and
                    // transaction_id, so all three sinks can be joined on it.
                    Emarsys.getPredict().trackPurchase(id,cartItems);
                    Log.d("EmarsysPurchase", cartItems.toString());
                }catch (Exception error){
                    // Emarsys tracking failures must not stop the Firebase purchase event
                }

                // Tax is computed here as 16% of total rather than read from the order, and it is
                // sent as a String, e.g. total 100.0 gives "16.0". A null total throws on unboxing
                // at this line, after Emarsys has already been called, so the Firebase event is
                // lost while the Emarsys purchase is kept.
                String tax = String.valueOf(total * 0.16);
                Bundle purchaseBundle = new Bundle();
                purchaseBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
                purchaseBundle.putString(FirebaseAnalytics.Param.COUPON, item_coupon);
                // shipping is unboxed, so a null value throws here and the purchase event is only
                // logged to Logcat.
                purchaseBundle.putDouble(FirebaseAnalytics.Param.SHIPPING, shipping);
                purchaseBundle.putDouble(FirebaseAnalytics.Param.VALUE, total);
                purchaseBundle.putString("tax", tax);
                purchaseBundle.putString("orderFormId", id);
                purchaseBundle.putString("transaction_id", id);

                purchaseBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemsEcomerce);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, purchaseBundle);
            }else{

                AppEventsLogger logger = AppEventsLogger.newLogger(context);
                Bundle facebookParams = new Bundle();
                facebookParams.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, 1);
                // new BigDecimal(double) keeps the exact binary value of total.
                // Currency.getInstance throws for a code it does not know, and that failure would
                // land in the outer catch.
                logger.logPurchase(new BigDecimal(total), Currency.getInstance(currency), facebookParams);

            }



        } catch (Exception error) {
            errorAnalyticsManager("logPurchase", error.getLocalizedMessage());

        }

    }

    /**
     * Records an event named by nameAnalytic. Firebase gets one "Invitado" event whose only key is
     * nameAnalytic itself, with the value "success". Facebook gets two events: one named
     * nameAnalytic with no parameters, then "Invitado" with fb_invitado. Nothing here catches, so
     * failures reach the caller.
     */
    public void logGuest(Boolean intoFirebase, String nameAnalytic) {
        if (intoFirebase) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
            Bundle item = new Bundle();
            item.putString(nameAnalytic, "success");
            mFirebaseAnalytics.logEvent("Invitado", item);
        } else {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            logger.logEvent(nameAnalytic);
            Bundle bundle = new Bundle();
            bundle.putString("fb_invitado", "success");
            logger.logEvent("Invitado", bundle);
        }


    }

    /**
     * Logs LOGIN when login is true and SIGN_UP otherwise on Firebase. On Facebook, a login adds a
     * parameterless "Session start" event, and both cases then log the completed-registration
     * event. The Firebase branch needs GeneralManager.getInstance().getUser() to return a user at
     * call time. A null email or a missing user throws straight to the caller, since nothing here
     * catches.
     */
    public void logRegisterOrLogin(Boolean intoFirebase, String email, Boolean login) {
        if (intoFirebase) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
            // The email is Base64-encoded with NO_WRAP so the value has no line breaks; getBytes
            // uses the platform default charset.
            String emailEncrypted = Base64.encodeToString(email.getBytes(), Base64.NO_WRAP);
            /*
             * Get User Login
             * */
            user = GeneralManager.getInstance();
            Bundle item1 = new Bundle();
            // The key itself records the outcome: login_successful or signup_successful, each with
            // its own name as the value.
            if (login) {
                item1.putString("login_successful", "login_successful");
            } else {
                item1.putString("signup_successful", "signup_successful");
            }
            item1.putString("email_encrypted", emailEncrypted);
            item1.putString("method", "email");
            item1.putString("guid", user.getUser().getUserId());

            Bundle item = new Bundle();
            item.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{item1});

            if (login) {
                // The flat item1 bundle is what goes to Firebase, so its keys become top-level
                // event parameters.
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, item1);
            } else {
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, item1);
            }
        } else {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle bundle = new Bundle();
            bundle.putString("fb_user_session_start", "success");
            if (login) {
                logger.logEvent("Session start");
            }
            logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle);
        }

    }

    /**
     * Firebase app_installs with a fixed install=success pair; nothing here limits it to one call
     * per install, so the caller controls when it fires.
     */
    public void logAppInstall() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item1 = new Bundle();
        item1.putString("install", "success");
        mFirebaseAnalytics.logEvent("app_installs", item1);
    }

    /**
     * Failure counterpart of logRegisterOrLogin. It uses the same LOGIN or SIGN_UP event names,
     * told apart by the unsuccessful key and an error string, and sends no guid. Without a try
     * block, a null email or null login flag throws to the caller.
     */
    public void logRegisterOrLoginError(String email, String error, Boolean login) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        String emailEncrypted = Base64.encodeToString(email.getBytes(), Base64.NO_WRAP);

        Bundle item1 = new Bundle();
        if (login) {
            item1.putString("login_unsuccessful", "login_unsuccessful");
        } else {
            item1.putString("signup_unsuccessful", "signup_unsuccessful");
        }
        item1.putString("error", error);
        item1.putString("email_encrypted", emailEncrypted);
        item1.putString("method", "email");
        Bundle item = new Bundle();
        item.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{item1});

        if (login) {
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, item1);
        } else {
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, item1);
        }

    }

    /**
     * The step name and shipping option go out unchanged under checkout_step and checkout_option,
     * on Firebase only.
     */
    public void logCheckOutProgress(String nameOfStep, String typeOfShipping) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle checkoutprogress = new Bundle();
        checkoutprogress.putString("checkout_step", nameOfStep);
        checkoutprogress.putString("checkout_option", typeOfShipping);
        mFirebaseAnalytics.logEvent("checkout_progress", checkoutprogress);

    }

    public void logPaymentFailed(String failedReason) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item = new Bundle();
        item.putString("payment_failue_reason", failedReason);
        mFirebaseAnalytics.logEvent("payment_failed", item);
    }

    /**
     * Reads only the banner's first item for query and title, so a banner with no items throws to
     * the caller; the brand is always "GS".
     */
    public void logSelectPromotion(HomeBanner banner) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item1 = new Bundle();
        item1.putString("query", banner.getItems().get(0).getSearchQuery());
        item1.putString("item_name", banner.getItems().get(0).getTitle());
        item1.putString("item_brand", "gs".toUpperCase());
        mFirebaseAnalytics.logEvent("select_promotion", item1);
    }

    /**
     * isAheadType is unboxed by putBoolean, so passing null throws to the caller.
     */
    public void logSearch(String query, Boolean isAheadType) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item1 = new Bundle();
        item1.putString("search_term", query);
        item1.putBoolean("type_ahead", isAheadType);
        mFirebaseAnalytics.logEvent("search", item1);
    }

    public void logNullResults(String query) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item1 = new Bundle();
        item1.putString("search_term", query);
        mFirebaseAnalytics.logEvent("null_results", item1);
    }

    public void logErrorMesage(String text, String location) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item = new Bundle();
        item.putString("error_mesage_text", text);
        item.putString("error_mesage_location", location);
        mFirebaseAnalytics.logEvent("error_mesage", item);
    }

    /**
     * The primary and secondary menu events share the menu key, so a secondary click can be
     * grouped under its primary menu.
     */
    public void logMenuPrimaryClick(String query) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item = new Bundle();
        item.putString("menu", query);
        mFirebaseAnalytics.logEvent("menu_primary_click", item);
    }

    public void logMenuSecondaryClick(String menu, String secondaryMenu, String category) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item = new Bundle();
        item.putString("menu", menu);
        item.putString("secondary_menu", secondaryMenu);
        item.putString("category", category);
        mFirebaseAnalytics.logEvent("menu_secondary_click", item);
    }

    public void logSocialMediaClick(String method) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item = new Bundle();
        item.putString("method", method);
        mFirebaseAnalytics.logEvent("social_media_click", item);
    }

    /**
     * outbound is unboxed into a boolean, so passing null throws to the caller; name and url are
     * stored even when null.
     */
    public void logButtonClick(String name, String url, Boolean outbound) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item = new Bundle();
        item.putString("button_name", name);
        item.putString("link_url", url);
        item.putBoolean("outbound", outbound);
        mFirebaseAnalytics.logEvent("button_click", item);

    }

    public void logSearchStore(String query) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item = new Bundle();
        item.putString("store_term", query);
        mFirebaseAnalytics.logEvent("search_store", item);
    }

    /**
     * Sends the state, name and id of the tapped store as plain strings, on Firebase only.
     */
    public void logSearchStoreClick(StoreModel item) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item1 = new Bundle();
        item1.putString("state", item.getState());
        item1.putString("store_name", item.getName());
        item1.putString("store_id", item.getId());
        mFirebaseAnalytics.logEvent("search_store_click", item1);
    }

    /**
     * The filter's own name goes under value, the caller's filterName under filter, and the
     * filter's quantity under results as a double.
     */
    public void logFilterUsage(Filter filter, String filterName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item = new Bundle();
        item.putString("filter", filterName);
        item.putString("value", filter.getName());
        item.putDouble("results", filter.getQuantity());
        mFirebaseAnalytics.logEvent("filter_usage", item);
    }

    public void logFormStart(String formId, String formName, String formDestination) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item = new Bundle();
        item.putString("form_id", formId);
        item.putString("form_name", formName);
        item.putString("form_destination", formDestination);
        mFirebaseAnalytics.logEvent("form_start", item);
    }

    /**
     * Uses the same keys as logFormStart plus the submit label, so start and submit events share
     * form_id.
     */
    public void logFormSubmit(String formId, String formName, String formDestination, String formSubmitText) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item = new Bundle();
        item.putString("form_id", formId);
        item.putString("form_name", formName);
        item.putString("form_destination", formDestination);
        item.putString("form_submit_text", formSubmitText);
        mFirebaseAnalytics.logEvent("form_submit", item);


    }

    /**
     * Fires when an attribute is chosen on a product. Unlike logProductDetail, the name is not
     * passed through clearProductName and the price is the list price. index and carrousel come
     * from the caller. With no try, an empty category, item, variation or seller list throws to
     * the caller.
     */
    public void logSelectAttribute(Product productDetail, String index, String nameAttribute, Boolean carrousel) {

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item1 = new Bundle();
        item1.putString("item_id", productDetail.getProductId());
        item1.putString("item_name", productDetail.getProductName());
        item1.putString("item_category", productDetail.getCategories().get(0));
        item1.putString("item_variant", productDetail.getItems().get(0).getVariations().get(0));
        item1.putString("item_brand", productDetail.getBrand());
        item1.putDouble("price",
                productDetail.getItems().get(0).getSellers().get(0).getCommertialOffer().getListPrice()
        );
        item1.putString("index", index);
        item1.putString("name_attribute", nameAttribute);
        item1.putBoolean("carrousel", carrousel);
        item1.putBoolean("fast_view", false);
        item1.putBoolean("pop_up", false);
        mFirebaseAnalytics.logEvent("select_attribute", item1);

    }

    /**
     * The three content methods send one identical payload and differ only in event name:
     * select_content, view_content and view_content_list.
     */
    public void logSelectContent(String group, String contentName, String contentType, String contentId) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item = new Bundle();
        item.putString("content_group", group);
        item.putString("content_name", contentName);
        item.putString("content_type", contentType);
        item.putString("content_id", contentId);

        mFirebaseAnalytics.logEvent("select_content", item);
    }

    public void logViewContent(String group, String contentName, String contentType, String contentId) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item = new Bundle();
        item.putString("content_group", group);
        item.putString("content_name", contentName);
        item.putString("content_type", contentType);
        item.putString("content_id", contentId);

        mFirebaseAnalytics.logEvent("view_content", item);
    }

    public void logViewContentList(String group, String contentName, String contentType, String contentId) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item = new Bundle();
        item.putString("content_group", group);
        item.putString("content_name", contentName);
        item.putString("content_type", contentType);
        item.putString("content_id", contentId);

        mFirebaseAnalytics.logEvent("view_content_list", item);
    }

    /**
     * Every value is a fixed string, including value "-10%" and discount "10"; no argument is
     * read, and currency is the literal "MXN" rather than the field.
     */
    public void generateLead() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Bundle item = new Bundle();
        item.putString("content_group", "Newsletter");
        item.putString("currency", "MXN");
        item.putString("value", "-10%");
        item.putString("popup", "false");
        item.putString("newsletter", "true");
        item.putString("discount", "10");
        mFirebaseAnalytics.logEvent("generate_lead", item);

    }

    /**
     * Sends VIEW_PROMOTION for a home carousel. Each banner item contributes one ITEM_NAME bundle,
     * while category, variant and price come only from the first item's product. An empty banner
     * throws at get(0) to the caller.
     */
    public void viewCarrousel(HomeBanner banner) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        ArrayList<Bundle> items = new ArrayList<>();
        // Iterable.forEach is available only from Android N (API 24), so on older devices items
        // stays empty and the event is sent with no per-item names.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            banner.getItems().forEach(item -> {
                Bundle itemBundle = new Bundle();
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getVtexProduct().getProductName());
                items.add(itemBundle);


            });
        }


        Bundle item = new Bundle();
        item.putString(FirebaseAnalytics.Param.ITEM_ID, banner.getId());
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, banner.getComponentType());
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, banner.getItems().get(0).getVtexProduct().getCategories().get(0));
        // Variant is the first getGénero entry when that list is present and non-empty; otherwise
        // no variant key is set.
        if (banner.getItems().get(0).getVtexProduct().getGénero() != null) {
            if (!banner.getItems().get(0).getVtexProduct().getGénero().isEmpty()) {
                item.putString(FirebaseAnalytics.Param.ITEM_VARIANT, banner.getItems().get(0).getVtexProduct().getGénero().get(0));
            }
        }


        item.putString(FirebaseAnalytics.Param.ITEM_BRAND, "gs".toUpperCase());
        item.putDouble(FirebaseAnalytics.Param.PRICE,
                banner.getItems().get(0).getVtexProduct().getItems().get(0).getSellers().get(0).getCommertialOffer().getListPrice()
        );
        // INDEX repeats the banner id rather than a position in the list.
        item.putString(FirebaseAnalytics.Param.INDEX, banner.getId());
        item.putString("event", "view_carrousel");
        // putParcelableArrayList matches the ArrayList<Bundle> built above, where the other
        // methods use Parcelable arrays.
        item.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);


        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, item);


    }

    /**
     * Product-page carousel view. Each product adds one ITEM_NAME bundle, and the event level
     * carries the carousel label plus the first product's first category and first getGénero
     * entry. Item id and index are fixed at "1". An empty products list, or a first product
     * without categories or getGénero, throws to the caller after the item array is built.
     */
    public void viewCarrouselPDP(List<Product> products) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Parcelable[] productsEcommerce = new Parcelable[products.size()];

        for (int i = 0; products.size() > i; i++) {
            Product product = products.get(i);
            Bundle itemBundle = new Bundle();
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName());
            productsEcommerce[i] = itemBundle;
        }

        Bundle carrouselBundle = new Bundle();
        carrouselBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        carrouselBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Completa tu Look");
        carrouselBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, products.get(0).getCategories().get(0));
        carrouselBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, products.get(0).getGénero().get(0));
        carrouselBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "gs".toUpperCase());
        carrouselBundle.putString(FirebaseAnalytics.Param.INDEX, "1");
        carrouselBundle.putString("event", "view_carrousel");
        carrouselBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, productsEcommerce);

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, carrouselBundle);


    }

    /**
     * Firebase select_item for a tapped product card. Every failure, from an empty list to a null
     * carrousel flag, is swallowed without a log, so a missing event leaves no trace in Logcat.
     */
    public void selectItem(Product product, Boolean carrousel) {
        try{
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
            Bundle item = new Bundle();

            item.putString("item_id", product.getProductId());
            item.putString("item_name",clearProductName(product.getProductName()));
            item.putString("item_category",product.getCategories().get(0));
            item.putString("item_variant",product.getItems().get(0).getVariations().get(0));
            item.putString("item_brand",product.getBrand());
            item.putDouble("price",
                    product.getItems().get(0).getSellers().get(0).getCommertialOffer().getListPrice()
            );
            item.putString("currency",currency);
            item.putBoolean("carrousel",carrousel);
            item.putBoolean("fast_view",false);
            item.putBoolean("pop_up",false);
            mFirebaseAnalytics.logEvent("select_item",item);
        }catch (Exception error){

        }


    }

    /**
     * Home version of selectItem. The brand comes from the banner item rather than the product, no
     * price is sent, and carrousel holds the component name as a string where selectItem puts a
     * boolean. Failures are swallowed without a log.
     */
    public void selectItemHome(HomePageBannerItem itembanner, String nameComponent) {
        try{
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
            Bundle item = new Bundle();

            item.putString("item_id", itembanner.getVtexProduct().getProductId());
            item.putString("item_name",clearProductName(itembanner.getVtexProduct().getProductName()));
            item.putString("item_category",itembanner.getVtexProduct().getCategories().get(0));
            item.putString("item_variant",itembanner.getVtexProduct().getCategories().get(0));
            item.putString("item_brand",itembanner.getBrand());
            item.putString("currency",currency);
            item.putString("carrousel",nameComponent);
            item.putBoolean("fast_view",false);
            item.putBoolean("pop_up",false);
            mFirebaseAnalytics.logEvent("select_item",item);
        }catch (Exception error){

        }

    }

    /**
     * contentType is sent under method and contentId under item_id; any failure is swallowed.
     */
    public void share(String contentType, String contentId) {
      try{
          FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
          Bundle item = new Bundle();
          item.putString("method",contentType);
          item.putString("item_id",contentId);
          mFirebaseAnalytics.logEvent("share",item);
      }catch (Exception error){

      }

    }

    /**
     * Facebook only: a custom "First open" event with fb_user_first_open=success. Nothing here
     * prevents repeat calls.
     */
    public void logFirtsOpen() {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle bundle = new Bundle();
        bundle.putString("fb_user_first_open", "success");
        logger.logEvent("First open", bundle);
    }

    /**
     * Facebook only. It sends the same fb_user_session_start parameter that logRegisterOrLogin's
     * Facebook branch builds, here attached to the custom "Session start" event.
     */
    public void logSessionStart(Boolean resource) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle bundle = new Bundle();
        bundle.putString("fb_user_session_start", "success");
        logger.logEvent("Session start", bundle);
    }

    /**
     * Only an accepted subscription is logged; false sends nothing and null throws on unboxing.
     */
    public void logSuscription(Boolean agree) {
        if (agree) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
            Bundle suscriptionConverted = new Bundle();
            suscriptionConverted.putString("app_store_subscription_convert", "accept");
            mFirebaseAnalytics.logEvent("app_store_subscription_convert", suscriptionConverted);
        }

    }

    /*
     *
     * VIEW LIST
     * */
    public void logViewItemList(Boolean intoFirebase, String nameList, Double numResults, List<Product> products) {

        // Nothing is sent when intoFirebase is false. Category, variant and price are sent only
        // when the product has them; a null numResults throws to the caller.
        if (intoFirebase) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
            // One slot per product. Unlike the cart methods, the name is sent as is, without
            // clearProductName.
            Parcelable[] itemsEcomerce = new Parcelable[products.size()];

            for (int i = 0; products.size() > i; i++) {

                Product product = products.get(i);
                Bundle item1 = new Bundle();
                item1.putString("item_id", product.getProductId());
                item1.putString("item_name", product.getProductName());
                if (product.getCategories() != null && !product.getCategories().isEmpty()) {
                    item1.putString("item_category", product.getCategories().get(0));
                }
                // firstItem is null when the product has no items, so the variant and price checks
                // below skip those keys instead of throwing.
                Item firstItem = product.getItems() != null && !product.getItems().isEmpty() ? product.getItems().get(0) : null;
                if (firstItem != null && firstItem.getVariations() != null) {
                    if (firstItem.getVariations().size() > 0) {
                        item1.putString("item_variant", firstItem.getVariations().get(0));
                    }
                }

                item1.putString("item_brand", product.getBrand());
                item1.putString("quantity", "1");
                // Each link of the chain is checked, so a missing seller, offer or price leaves
                // the price out instead of throwing; it uses getPrice, not the list price.
                if (firstItem != null && firstItem.getSellers() != null && !firstItem.getSellers().isEmpty()
                        && firstItem.getSellers().get(0).getCommertialOffer() != null
                        && firstItem.getSellers().get(0).getCommertialOffer().getPrice() != null) {
                    item1.putDouble("price", firstItem.getSellers().get(0).getCommertialOffer().getPrice());
                }
                item1.putString("index", "1");
                itemsEcomerce[i] = item1;

            }

            Bundle viewItemBundle = new Bundle();
            viewItemBundle.putString("item_list_name", nameList);
            viewItemBundle.putDouble("search_results", numResults);
            viewItemBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemsEcomerce);
            mFirebaseAnalytics.logEvent("view_item_list", viewItemBundle);


        }


    }

    /**
     * Sends Firebase view_search_results or a Facebook custom event named search_term, with the
     * same three keys on both. A null queryAhead or numResults throws on unboxing to the caller.
     */
    public void logSearchResults(Boolean intoFirebase, String queryText, Boolean queryAhead, Double numResults) {
        if (intoFirebase) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
            Bundle searchBundle = new Bundle();
            searchBundle.putString("search_term", queryText);
            searchBundle.putBoolean("type_ahead", queryAhead);
            searchBundle.putDouble("search_results", numResults);
            mFirebaseAnalytics.logEvent("view_search_results", searchBundle);
        } else {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle facebookParams = new Bundle();
            facebookParams.putString("search_term", queryText);
            facebookParams.putBoolean("type_ahead", queryAhead);
            facebookParams.putDouble("search_results", numResults);
            logger.logEvent("search_term", facebookParams);
        }


    }

    /**
     * Strips a trailing size suffix from a product name. If the name contains "Talla", it splits
     * on ":" and removes " Talla:" followed by the last segment, e.g. "Blusa Talla:M" splits into
     * ["Blusa Talla", "M"] and yields "Blusa". When that exact text is absent, e.g. "Talla" with
     * no colon, replace finds nothing and the name comes back unchanged. A null name throws, which
     * the calling methods catch.
     */
    public String clearProductName(String name) {
        // contains is case-sensitive, so a lower-case "talla" is left alone.
        if (name.contains("Talla")) {
            String[] words = name.split(":");
            if (words.length > 0) {
                name = name.replace(" Talla:" + words[words.length - 1], "");
            }
        }
        return name;
    }

    /**
     * Logs screen_view with screen_name, then sets the login_status user property; Firebase
     * attaches that property to events logged afterwards, so status outlasts this call.
     */
    public void screen_view(String name, String status){
       FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
       Bundle bundle = new Bundle();
       bundle.putString("screen_name",name);
       mFirebaseAnalytics.logEvent("screen_view",bundle);

       mFirebaseAnalytics.setUserProperty("login_status",status);
       Log.e("EVENTO","ENVIADO");
    }


    /**
     * Writes one Logcat error line per failure under the tag AnalyticsManager, in the form "name
     * ->  message". This is the only trace the try-wrapped cart methods leave, since none of them
     * rethrows.
     */
    private void errorAnalyticsManager(String nameMethod, String error) {
        Log.e("AnalyticsManager", nameMethod + " ->  " + error);

    }
}
