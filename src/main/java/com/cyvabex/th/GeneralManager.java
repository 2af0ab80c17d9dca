/*
 * Holds process-wide session and catalog state that many screens share, and wraps one private
 * SharedPreferences file in static helpers for strings, timestamps and Gson-serialized objects.
 * getInstance(Context) must run once before the no-arg getInstance(), which throws otherwise, and
 * MyApplication.onCreate makes that first call. The constructor restores the saved user, order id
 * and sign-up info from that file and copies the user's UID into a second preferences file.
 * deleteUser and deleteOrderIdFromPhone clear both the stored copies and the in-memory fields.
 * Most other members are plain get/set pairs, and only the two getInstance methods are
 * synchronized.
 */
package com.cyvabex.th;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cyvabex.th.Main.GuestLoginActivity;
import com.cyvabex.th.Main.RefreshSessionActivity;
import com.cyvabex.th.Main.ui.favoritos.FavViewModel;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUp;
import com.cyvabex.th.Services.API.Models.Catalogues.NewSize;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseCatalogues;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseColors;
import com.cyvabex.th.Services.API.Models.Categories.Filter;
import com.cyvabex.th.Services.API.Models.HomePage.HomeBannerCounter;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.Products.Attachments;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.API.Models.Products.Sizes;
import com.cyvabex.th.Services.API.Models.Promotions.Badge;
import com.cyvabex.th.Services.API.Models.User.User;
import com.cyvabex.th.Services.API.Models.Wishlist.Wishlist;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.utils.Constants;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class GeneralManager {
    /**
     * Names a second preferences file that holds only the user UID, kept apart from PREFS_NAME,
     * which backs every other helper here.
     */
    private static final String PREFUID = "preference_uid";
    private static final String PREFS_NAME = "preference_file";
    public String path;
    /**
     * Set on the first getInstance(Context) call and never reset, so the Context from that call is
     * the one kept for the life of the process.
     */
    private static GeneralManager instance;
    Context context;
    Item orderItem;
    /**
     * Starts empty; nothing in this class sets it except setAuthenticationToken.
     */
    String authenticationToken = "";
    /**
     * The constructor overwrites storeKey and version with defaults and replaces orderId with the
     * saved value, which is null when nothing was saved.
     */
    String storeKey = "", version = "", orderId = "", orderNumItems = "", firebaseToken = "";
    User user;
    ResponseSignUp authInfo;
    FavViewModel favViewModel;

    List<Filter> mFilters = new ArrayList<>();
    List<ResponseColors.Color> mColors = new ArrayList<>();
    List<ResponseCatalogues.Collection> mCollections = new ArrayList<>();
    List<ResponseCatalogues.ClusterHighlights> mClusterHighlights = new ArrayList<>();

    List<Badge> clusters = new ArrayList<>();
    List<Badge.Promotion> promotions = new ArrayList<>();
    /**
     * Starts at -1 and changes only through setPosicion_address.
     */
    int posicion_address = -1;

    /**
     * wishlist and homeBannerCounter start as empty objects, so their getters return non-null
     * until a setter passes null. order, newSize and orderItem start as null.
     */
    Wishlist wishlist = new Wishlist();
    Order order;
    List<Sizes> sizes = new ArrayList<>();
    NewSize newSize;
    long timestampCounter;
    long curentTimestamp;
    /*Event Active*/
    Boolean isEventActive = false;
    /**
     * Set to false by the constructor and again by deleteUser, so it is non-null unless a caller
     * passes null to the setter.
     */
    Boolean popUpShown;

    HomeBannerCounter homeBannerCounter = new HomeBannerCounter();

    public Boolean getEventActive() {
        return isEventActive;
    }

    public void setEventActive(Boolean eventActive) {
        isEventActive = eventActive;
    }

    public List<Sizes> getSizes() {
        return sizes;
    }

    public void setSizes(List<Sizes> sizes) {
        this.sizes = sizes;
    }

    public List<Badge.Promotion> getPromotions() {
        return promotions;
    }
    public void setPromotions(List<Badge.Promotion> promotions) {
        this.promotions = promotions;
    }
    public List<Badge>  getClusters() {
        return clusters;
    }
    public void setClusters(List<Badge> clusters) {
        this.clusters = clusters;
    }
    public List<ResponseCatalogues.ClusterHighlights> getmClusterHighlights() {return mClusterHighlights; }
    public void setmClusterHighlights(List<ResponseCatalogues.ClusterHighlights> mClusterHighlights) {
        this.mClusterHighlights = mClusterHighlights;
    }
    public List<ResponseCatalogues.Collection> getmCollections() { return mCollections; }
    public void setmCollections(List<ResponseCatalogues.Collection> mCollections) {
        this.mCollections = mCollections;
    }

    public FavViewModel getFavViewModel() {
        return favViewModel;
    }
    public void setFavViewModel(FavViewModel favViewModel) {
        this.favViewModel = favViewModel;
    }

    public String getOrderNumItems() {
        return orderNumItems;
    }

    public void setOrderNumItems(String orderNumItems) {
        this.orderNumItems = orderNumItems;
    }

    public Item getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(Item orderItem) {
        this.orderItem = orderItem;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<ResponseColors.Color> getmColors() {
        return mColors;
    }

    public void setmColors(List<ResponseColors.Color> mColors) {
        this.mColors = mColors;
    }

    public Wishlist getWishlist() {
        return wishlist;
    }

    public void setWishlist(Wishlist wishlist) {
        this.wishlist = wishlist;
    }

    public List<Filter> getmFilters() {
        return mFilters;
    }

    public void setmFilters(List<Filter> mFilters) {
        this.mFilters = mFilters;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }


    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Clears the saved user and sign-up info from PREFS_NAME and from memory, then asks the server
     * to drop this device's push token. The UID copy in the PREFUID file is left as it is.
     */
    public void deleteUser(Activity activity) {
        eraseSharedPreference(context, "userObject");
        eraseSharedPreference(context, "authenticationInfo");
        user = null;
        authInfo = null;
        popUpShown = false;
        JsonObject body = new JsonObject();
        body.addProperty("token", getFirebaseToken());
        // Local state is already cleared before this request is sent, and all three listener
        // callbacks are empty, so the request's outcome, failure included, changes nothing here.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.deleteToken(getVersion(), getStoreKey(), "lightsoft", body),
                "mainAPI",
                "getAuthenticationToken",
                activity,
                new APIListener() {
                    @Override
                    public void failure(String endPoint, String method, String message) {
                    }

                    @Override
                    public void error(String endPoint, String method, Object apiError,
                                      String message) {
                    }

                    @Override
                    public void success(String endPoint, String method, Object objectResponse) {
                    }
                });
    }

    /**
     * Sets the field to null rather than to an empty string, so getOrderId returns null
     * afterwards.
     */
    public void deleteOrderIdFromPhone() {
        eraseSharedPreference(context, "orderId");
        orderId = null;
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public String getStoreKey() {
        return storeKey;
    }

    public void setStoreKey(String storeKey) {
        this.storeKey = storeKey;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Boolean getPopUpShown() {
        return popUpShown;
    }

    public void setPopUpShown(Boolean popUpShown) {
        this.popUpShown = popUpShown;
    }

    /**
     * Does nothing when no user is loaded. It starts the activity from the application context,
     * which requires FLAG_ACTIVITY_NEW_TASK. SINGLE_TOP and REORDER_TO_FRONT bring an existing
     * instance forward instead of stacking a new one.
     */
    public void showPasswordRefresh(){
        if(getUser() != null){
            Intent intent = new Intent();
            intent.setClass(this.context.getApplicationContext(), RefreshSessionActivity.class);
            intent.setAction(RefreshSessionActivity.class.getName());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.context.startActivity(intent);
        }
    }

    public ResponseSignUp getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(ResponseSignUp authInfo) {
        this.authInfo = authInfo;
    }

    /**
     * Only the first call's Context is stored, and later calls return the same instance whatever
     * Context they pass.
     */
    public static synchronized GeneralManager getInstance(Context context) {
        if (GeneralManager.instance == null) {
            GeneralManager.instance = new GeneralManager(context);
        }
        return GeneralManager.instance;
    }

    /**
     * Throws IllegalStateException until getInstance(Context) has run once.
     */
    public static synchronized GeneralManager getInstance() {
        if (GeneralManager.instance == null) {
            throw new IllegalStateException(GeneralManager.class.getSimpleName() + " is not initialized, call getInstance(...) first");
        }
        return GeneralManager.instance;
    }

    /**
     * Private so that instances come only from getInstance(Context).
     */
    private GeneralManager(Context context) {

        this.context = context;
        // Request defaults used by deleteUser until setStoreKey or setVersion changes them.
        this.storeKey = "guess";
        this.version = "v1";
        this.popUpShown = false;

        // Each read returns null when its key was never saved or was erased, so user, orderId and
        // authInfo can all be null after construction.
        this.user = (User)getSavedObjectFromPreference(this.context, "userObject", User.class);
        this.orderId = (String)getSavedObjectFromPreference(this.context, "orderId", String.class);
        this.authInfo = (ResponseSignUp)getSavedObjectFromPreference(this.context, "authenticationInfo", ResponseSignUp.class);

        // The UID goes into the PREFUID file under Constants.UID, and only when a saved user with
        // a non-null UID exists. Otherwise that file is not touched.
        SharedPreferences sharedpreferences = this.context.getSharedPreferences(PREFUID, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedpreferences.edit();
        if(this.user != null){
            if(this.user.getUID() != null){
                editor.putString(Constants.UID, this.user.getUID());
                editor.apply();
            }
        }
    }

    // Get && Save preferences
    public static boolean setPreference(Context context, String key, String value) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * Returns an empty string, not null, when the key is missing.
     */
    public static String getPreference(Context context, String key) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sharedpreferences.getString(key, "");
    }

    /**
     * Stores the current wall-clock time in milliseconds under "expire_time", asynchronously
     * through apply.
     */
    public  void  saveCurrentTime(Context context){
        Date date1 = new Date(System.currentTimeMillis());
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong("expire_time",date1.getTime()).apply();
    }

    /**
     * Returns the stored time minus now, in whole seconds, so a time saved in the past gives a
     * negative result. Example: a value saved 10500 ms ago gives -10500 ms, which TimeUnit
     * truncates to -10. With no saved value the stored time reads as 0, and the result is minus
     * the full epoch time in seconds.
     */
    public long getDifferenceBetweenCurrentTimeAndStoredTime(Context context){
        Date date1 = new Date(System.currentTimeMillis());
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        Date date2 = new Date(sharedPreferences.getLong("expire_time",0));
        long diff = date2.getTime() - date1.getTime();
        long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
        return seconds;
    }

    // Save && Get Object From SharePreference
    public static void saveObjectToSharedPreference(Context context, String key, Object val) {
        // A null value is skipped, so it leaves any earlier value in place. Use
        // eraseSharedPreference to remove a key.
        if(val != null){
            try {
                SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
                String json = new Gson().toJson(val);
                preferencesEditor.putString(key, json);
                // apply writes asynchronously and gives no success result, unlike setPreference.
                preferencesEditor.apply();
            }catch (IllegalArgumentException e) {
                Log.d("SAVEOBJETTOSHAREDPREF", e.toString());
            }
        }
    }

    /**
     * Does the same as eraseSharedPreference: it removes the key and commits synchronously.
     */
    public static void removeObjectToSharePreference(Context context, String key) {
        SharedPreferences sh = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sh.edit();
        edit.remove(key);
        edit.commit();
    }

    /**
     * Returns null when the key is absent. Otherwise Gson parses the stored JSON into classType,
     * and the generic return lets callers cast, as the constructor does.
     */
    public static <GenericClass> GenericClass getSavedObjectFromPreference(Context context, String preferenceKey, Type classType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!sharedPreferences.contains(preferenceKey)) {
            return null;
        }
        String json = sharedPreferences.getString(preferenceKey, "");
        return new Gson().fromJson(json, classType);
    }

    public static void eraseSharedPreference(Context context, String key) {
        SharedPreferences sh = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sh.edit();
        edit.remove(key);
        edit.commit();
    }

    /**
     * Parses text such as a date with 'T' and a numeric zone offset into epoch milliseconds. On
     * any failure, null input included, it returns SystemClock.elapsedRealtime(), which counts
     * milliseconds since device boot rather than since the epoch.
     */
    public long stringToTimestamp (String timeStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ");
        long timestamp;
        try {
            Date date = formatter.parse(timeStr);
            timestamp = date.getTime();
        } catch (Exception e) {
            timestamp = SystemClock.elapsedRealtime();
        }
        return timestamp;
    }

    /**
     * An empty format falls back to the default pattern. A null format, or a pattern
     * SimpleDateFormat rejects, throws inside the try and yields an empty string.
     */
    public String getDateCurrentTimeZone(long timestamp, String format) {
        try{
            if(format.equals("")){
                format = "yyyy-MM-dd HH:mm:ss";
            }
            Calendar calendar = Calendar.getInstance();
            // Clearing first and then setting the milliseconds makes the instant depend only on
            // timestamp. The device default zone is applied for formatting.
            calendar.clear();
            TimeZone tz = TimeZone.getDefault();
            calendar.setTimeInMillis(timestamp);
            calendar.setTimeZone(tz);
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(calendar.getTime());
        }catch (Exception e){
        }
        return "";
    }

    /**
     * Does nothing when a user is loaded. Like showPasswordRefresh, it launches from the
     * application context, so NEW_TASK is included.
     */
    public void showGuestLogin(){
        if(getUser() == null){
            Intent intent = new Intent();
            intent.setClass(this.context.getApplicationContext(), GuestLoginActivity.class);
            intent.setAction(GuestLoginActivity.class.getName());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.context.startActivity(intent);
        }
    }

    /**
     * Leaves out NEW_TASK so that the result, under request code 1, is delivered back to the given
     * activity's onActivityResult.
     */
    public void showGuestLogin(Activity activity) {
        if (getUser() == null) {
            Intent intent = new Intent();
            intent.setClass(this.context.getApplicationContext(), GuestLoginActivity.class);
            intent.setAction(GuestLoginActivity.class.getName());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivityForResult(intent, 1);
        }
    }

    /**
     * Returns false if the user is null or if any of the four fields is null or empty, because a
     * null raises an exception that the catch turns into false.
     */
    public boolean isDataUser() {
        try {
            if (this.user.getFirstName().length() == 0) return false;
            if (this.user.getHomePhone().length() == 0) return false;
            if (this.user.getUserId().length() == 0 ) return false;
            if (this.user.getLastName().length() == 0) return false;
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Reads the public deeplink field declared further down, which starts as null.
     */
    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    /**
     * Null until saveAttachments is called.
     */
    List<Attachments> listAttachments;

    public List<Attachments> getListAttachments() {
        return listAttachments;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void saveAttachments(List<Attachments>  attachments) {
        this.listAttachments = attachments;
    }

    public String deeplink = null;
    private String notification = null;

    public void setOrder(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return  order;
    }

    public int getPosicion_address() {
        return posicion_address;
    }

    public void setPosicion_address(int posicion_address) {
        this.posicion_address = posicion_address;
    }

    public NewSize getNewSize() {
        return newSize;
    }

    public void setNewSize(NewSize newSize) {
        this.newSize = newSize;
    }

    public long getTimestampCounter() {
        return timestampCounter;
    }

    public void setTimestampCounter(long timestampCounter) {
        this.timestampCounter = timestampCounter;
    }

    public long getCurentTimestamp() {
        return curentTimestamp;
    }

    public void setCurentTimestamp(long curentTimestamp) {
        this.curentTimestamp = curentTimestamp;
    }

    public HomeBannerCounter getHomeBannerCounter() {
        return homeBannerCounter;
    }

    public void setHomeBannerCounter(HomeBannerCounter homeBannerCounter) {
        this.homeBannerCounter = homeBannerCounter;
    }
}
