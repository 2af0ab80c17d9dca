/*
 * Hosts the main bottom-navigation screen and routes users into it: activityCreated wires the menu
 * to the NavController, styles the favourites badge, starts the wishlist, popup, token and version
 * checks, then routes either a pending deep link (validateFlow) or intent extras (validateNews).
 * Most network calls report back through success, error or failure, and success dispatches on the
 * typeCall label given when the call was made. Results are stored in the GeneralManager singleton,
 * which also supplies the user, deep link, wishlist and bag count. onResume resets the per-resume
 * wishlist retry counters, handles a "goTo" extra and reloads catalogues. The version check is
 * throttled to once a day through a timestamp kept in the default SharedPreferences.
 */
package com.cyvabex.th.Main;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.cyvabex.th.Bag.AddToBagActivity;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.ui.favoritos.FavViewModel;
import com.cyvabex.th.Main.ui.home.HomeViewModel;
import com.cyvabex.th.Main.ui.home.PopUpActivity;
import com.cyvabex.th.Main.ui.search.SearchViewModel;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.ListenerUpdateBag;
import com.cyvabex.th.Services.API.Models.Banner.ResponseBanner;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseCatalogues;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseColors;
import com.cyvabex.th.Services.API.Models.HomePage.ResponseFindBySKU;
import com.cyvabex.th.Services.API.Models.HomePage.ResponseShowPopUp;
import com.cyvabex.th.Services.API.Models.HomePage.ResponseValidarVersion;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.Products.ResponseGetTextLink;
import com.cyvabex.th.Services.API.Models.Wishlist.Document;
import com.cyvabex.th.Services.API.Models.Wishlist.RequestAddToWishlist;
import com.cyvabex.th.Services.API.Models.Wishlist.RequestByMail;
import com.cyvabex.th.Services.API.Models.Wishlist.Wishlist;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passing this as the listener to APIResponse.callRetrofit makes replies arrive in success, error
 * or failure under the label supplied at the call, and ListenerUpdateBag adds actualizarBolsa for
 * refreshing the bag dot.
 */
public class NavigationActivity extends BaseActivity implements APIListener, ListenerUpdateBag {

    public BottomNavigationView navView;
    public NavController navController;
    AnalyticsManager analyticsManager;
    private HomeViewModel viewModel;
    private FavViewModel favViewModel;
    private SearchViewModel searchViewModel;
    /**
     * Created in activityCreated, fetched again in updateFavBadge and written directly by
     * getWishlist's callback, so all three must style it the same way.
     */
    public BadgeDrawable favBadge;
    ImageView buttonNotification;
    ImageView buttonCart;
    ImageView buttonHome;
    Dialog versionDialog;
    /**
     * Read and written only through getPastHome and setPastHome in this class.
     */
    Integer pastHome = 0;
    /**
     * Caps createWishlist at one call per resume; onResume sets it back to 0.
     */
    Integer createWishlistRetryCount = 0;
    /**
     * Caps the repeat of getWishlist after an HTTP 403 at one per resume; onResume sets it back to
     * 0.
     */
    Integer wishlistForbiddenRetryCount = 0;

    /**
     * Filled from the launch intent's extras; validateNews uses content, typeData and title to
     * open a search result.
     */
    String content = "";
    Boolean typeData = false;
    String title = "";
    String product_id = "";
    /**
     * Copy of GeneralManager's deep link taken at creation; validateFlow passes it to
     * makeLinkText, and the getLinkText reply overwrites it with the resolved product id.
     */
    String dataDeeplink = "";
    /**
     * Preference key holding the epoch-millisecond time after which the next version check may
     * run.
     */
    String timeValidateVersion = "TIMEVALIDATEVERSION";
    /**
     * Preference key for the cached force-update flag, so the blocking dialog can be shown without
     * a request while the check is throttled.
     */
    String needForceUpdate = "NEEDUPDATE";

    /**
     * Read and written only through getPopulated and setPopulated in this class.
     */
    Boolean populated = false;
    View buttonCartNotificationDot;
    TextView buttonCartNotificationDotText;

    public Boolean getPopulated() {
        return populated;
    }

    public void setPopulated(Boolean populated) {
        this.populated = populated;
    }

    public Integer getPastHome() {
        return pastHome;
    }

    public void setPastHome(Integer pastHome) {
        this.pastHome = pastHome;
    }

    /**
     * Order matters here: the badge and extras are ready before the network calls start, and
     * navController is found before the menu listeners and before validateFlow or validateNews
     * navigate.
     */
    @Override
    public void activityCreated() {
        navView = findViewById(R.id.nav_view);
        // A null tint list draws menu icons in their own colours instead of tinting them by the
        // selection state.
        navView.setItemIconTintList(null);
        favBadge = navView.getOrCreateBadge(R.id.navigation_favoritos);
        setBadgeColorAndPosition();
        generalManager = GeneralManager.getInstance();
        analyticsManager = new AnalyticsManager(this);
        favBadge.setBadgeGravity(BadgeDrawable.TOP_END);
        // Kept hidden until a wishlist response or the FavViewModel observer supplies a count.
        favBadge.setVisible(false);
        dataDeeplink = generalManager.getDeeplink();
        validateTimeToCheck();
        Bundle arg = getIntent().getExtras();
        if (arg != null) {
            content = arg.getString("content", "");
            typeData = arg.getBoolean("typeData", false);
            title = arg.getString("title", "");
            product_id = arg.getString("product_id", "");
        }

        // These requests start before navController is assigned; their callbacks only touch
        // favBadge, GeneralManager or start other activities, so they do not depend on it.
        getWishlist();
        getShowPopup();
        updateNotificationTokens();

        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_comprar, R.id.navigation_favoritos, R.id.navigation_perfil)
                .build();
        // Found through the nav_host_fragment container in the layout returned by myView.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        buttonNotification = findViewById(R.id.button_notifications);
        buttonCart = findViewById(R.id.button_cart);

        buttonCartNotificationDot = findViewById(R.id.notification_dot_container);
        buttonCartNotificationDotText = findViewById(R.id.notification_dot_text);

        buttonNotification.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                myTools.activity_to_activity_notFinished(NavigationActivity.this, NotificationsActivity.class);
            }
        });

        buttonCart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                myTools.activity_to_activity_notFinished(NavigationActivity.this, BagActivity.class);
            }
        });

        // Observe ViewModels
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        favViewModel = new ViewModelProvider(this).get(FavViewModel.class);
        // Shares this FavViewModel through GeneralManager; every non-null wishlist it emits
        // redraws the favourites badge.
        generalManager.setFavViewModel(favViewModel);
        favViewModel.getWishlist().observe(this, wishList -> {
            if (wishList != null){
                NavigationActivity.this.updateFavBadge(wishList);
            }
        });
        // This installs NavigationUI's default selection listener, which the
        // setOnNavigationItemSelectedListener calls below replace, so it must run before them.
        NavigationUI.setupWithNavController(navView, navController);

        // Guest branch: favourites is made non-checkable so tapping it opens the guest login
        // without highlighting the tab.
        if(GeneralManager.getInstance(this).getUser() == null){
            navView.getMenu().findItem(R.id.navigation_favoritos).setCheckable(false);
            navView.setOnNavigationItemSelectedListener(item -> {
                // The user is checked again on each tap because a guest may log in while this
                // activity is alive; once logged in, favourites becomes checkable again and every
                // item navigates normally.
                if(GeneralManager.getInstance(this).getUser() == null){
                    if(item.getItemId() != R.id.navigation_favoritos){
                        NavigationUI.onNavDestinationSelected(item, navController);
                    } else {
                        GeneralManager.getInstance(this).showGuestLogin();
                    }
                } else {
                    navView.getMenu().findItem(R.id.navigation_favoritos).setCheckable(true);
                    NavigationUI.onNavDestinationSelected(item, navController);
                }
                // Returning true reports the selection as handled.
                return true;
            });
        } else {
            navView.getMenu().findItem(R.id.navigation_favoritos).setCheckable(true);
            navView.setOnNavigationItemSelectedListener(item -> {
                NavigationUI.onNavDestinationSelected(item, navController);
                // Only the logged-in listener logs menu clicks, using the menu item's string form.
                analyticsManager.logMenuPrimaryClick(String.valueOf(item));
                return true;
            });
        }

        // A pending deep link takes priority; launch extras are only used when no deep link is
        // set.
        if(GeneralManager.getInstance().getDeeplink() != null) {
            validateFlow();
        } else {
            validateNews();
        }
    }


    /**
     * Selects the home menu item through NavigationUI so the NavController moves to the home
     * destination. The view argument is not read.
     */
    private void navigateToHome(View view) {
        MenuItem menuItem = navView.getMenu().findItem(R.id.navigation_home);
        NavigationUI.onNavDestinationSelected(menuItem, navController);
    }

    /**
     * The stored value is the earliest time for the next check, defaulting to 0, so a first launch
     * always validates. Example: a check at time T stores T plus one day, and a relaunch three
     * hours later skips the request and, if the cached flag is true, shows the update dialog from
     * that flag instead.
     */
    private void validateTimeToCheck(){
        Long timeSaveValidate = readPreference(timeValidateVersion, Long.valueOf(0));
        Calendar calendar = Calendar.getInstance();
        if(timeSaveValidate >= 0L && timeSaveValidate < calendar.getTime().getTime()){
            validateVersion();
        } else if(readPreferenceBoolean(needForceUpdate, false)){
            // The dialog is non-cancelable, so back cannot dismiss it; the button only opens the
            // store listing through ACTION_VIEW and leaves the dialog up.
            versionDialog = new Dialog(this);
            versionDialog.setContentView(R.layout.dialog_update_app);
            Button btnActualizar;
            btnActualizar = versionDialog.findViewById(R.id.btnActualizar);
            btnActualizar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cyvabex.gs"));
                    startActivity(intent);
                }
            });
            versionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            //set Transparent color to corners after rounded:
            versionDialog.setCancelable(false);
            versionDialog.show();
        }
    }

    /**
     * Sends the app version, OS, store key and environment as JSON; the reply is handled under
     * "validateVersion" in success.
     */
    private void validateVersion(){
        JsonObject json = new JsonObject();
        json.addProperty("version", "226");
        json.addProperty("os", "Android");
        json.addProperty("Store", generalManager.getStoreKey());
        json.addProperty("Enviroment", "prd");

        APIResponse.callRetrofit(Controller.getInstance(this,"microservicio").mainAPI.validarVersion(json), "mainAPI", "validateVersion", this, this);

        // The next-check time is saved right after the request is queued, whatever the outcome, so
        // a failed request is not repeated until a day later.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        savePreference(timeValidateVersion, calendar.getTime().getTime());
    }

    /**
     * BadgeDrawable offsets are raw pixels, so the on-screen shift changes with screen density.
     */
    public void setBadgeColorAndPosition(){
        favBadge.setVerticalOffset(27);
        favBadge.setHorizontalOffset(39);
        favBadge.setBackgroundColor(getResources().getColor(R.color.red, null));
        favBadge.setBadgeTextColor(getResources().getColor(R.color.white, null));
    }

    /**
     * Resets the badge, hides it, then shows a count unless the argument has an empty, non-null
     * product list. The number comes from GeneralManager's wishlist, not from the argument; for
     * example, an argument with three products shows whatever size GeneralManager holds. Any
     * exception, such as GeneralManager having no wishlist yet, is swallowed and leaves the badge
     * hidden.
     */
    public void updateFavBadge(Wishlist wishlist){
        favBadge = navView.getOrCreateBadge(R.id.navigation_favoritos);
        favBadge.clearNumber();
        setBadgeColorAndPosition();
        favBadge.setBadgeGravity(BadgeDrawable.TOP_END);
        favBadge.setVisible(false);
        try{
            if(wishlist != null && wishlist.getWishlistProducts() != null && wishlist.getWishlistProducts().isEmpty()) {
                if(favBadge != null){
                    favBadge.setVisible(false);
                }
            } else {
                if(favBadge != null){
                    favBadge.setNumber(generalManager.getWishlist().getWishlistProducts().size());
                    favBadge.setVisible(true);
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * The reply replaces GeneralManager's colours under "getColors".
     */
    public void getColors(){
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getColors(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex"), "mainAPI", "getColors", this, this );
    }

    /**
     * Called on every resume; success copies each non-null section of the reply into
     * GeneralManager, so sections missing from a reply keep their previous values.
     */
    public void getCatalogues() {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getCatalogues(generalManager.getVersion(), generalManager.getStoreKey(),"vtex", "prod"), "mainAPI", "getCatalogues", this, this);
    }

    /**
     * Logged-in users only. Unlike the other calls, it enqueues its own Retrofit callback, so
     * status codes are handled here: 200 with wishlists stores the first one and sets the badge,
     * 200 with none creates one, and 403 repeats the request; other codes and network failures are
     * ignored.
     */
    public void getWishlist() {
        if(generalManager.getUser() != null){
            Controller.getInstance().mainAPI.getWishlistByEmail(generalManager.getVersion(), generalManager.getStoreKey(),"cyvabex", new RequestByMail(generalManager.getUser().getEmail())).enqueue(new Callback<List<Wishlist>>() {
                @Override
                public void onResponse(Call<List<Wishlist>> call, Response<List<Wishlist>> response) {
                    if(response.code() == 200) {
                        List<Wishlist> wishlist = response.body();
                        if(!wishlist.isEmpty()){
                            // Only the first wishlist in the list is kept.
                            generalManager.setWishlist(wishlist.get(0));
                            if(!generalManager.getWishlist().getWishlistProducts().isEmpty()){
                                favBadge.setNumber(generalManager.getWishlist().getWishlistProducts().size());
                                favBadge.setVisible(true);
                            } else {
                                favBadge.setVisible(false);
                            }
                        } else {
                            // Create the wishlist only once per resume
                            if(createWishlistRetryCount < 1){
                                createWishlistRetryCount++;
                                createWishlist();
                            }

                        }
                    } else if (response.code() == 403) {
                        // A 403 triggers one immediate repeat of the same request per resume.
                        if(wishlistForbiddenRetryCount < 1){
                            wishlistForbiddenRetryCount++;
                            getWishlist();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<Wishlist>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * The reply is handled under "getShowPopup" in success, which may go on to fetch popup
     * banners.
     */
    public void getShowPopup() {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getShowPopup(generalManager.getVersion(), generalManager.getStoreKey(),"lightsoft"), "mainAPI", "getShowPopup", this, this);
    }

    /**
     * Sends the user's email with the other two request fields null; success reloads the wishlist
     * through getWishlist.
     */
    public void createWishlist() {
        if(generalManager.getUser() != null) {
            APIResponse.callRetrofit(Controller.getInstance().mainAPI.createWishlist(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", new RequestAddToWishlist(generalManager.getUser().getEmail(), null, null)), "mainAPI", "createWishlist", this, this);
        }
    }

    /**
     * Registration runs only for a logged-in user, and any exception is logged so activity setup
     * continues.
     */
    public void updateNotificationTokens(){
        try{
            if(generalManager.getUser() != null){
                myTools.registerNotificationTokens(this);
            }
        } catch (Exception ex){
            Log.e("REGISTER NOTIFICATION", ex.toString());
        }
    }

    /**
     * Resolves a link id to products; success under "getLinkText" opens the first product
     * returned.
     */
    public void makeLinkText(String idLink) {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getTextLink(generalManager.getStoreKey(), idLink), "mainAPI", "getLinkText", this, this);
    }

    /**
     * The body is cast to the model that matches the label, so each label must stay paired with
     * the request that produced it. findBySKU passes its own listener, so its "getColors" label
     * never reaches this method.
     */
    @Override
    public void success(String url, String typeCall, Object objectReceive) {

        Response response = ((Response) objectReceive);
        switch (typeCall) {
            case "getColors":
                final ResponseColors baseResponseColors = (ResponseColors) response.body();
                // getCatalogues also sets colours, so whichever reply arrives last wins.
                generalManager.setmColors(baseResponseColors.getData());
                break;
            case "getCatalogues":
                final ResponseCatalogues baseResponseCatalogues = (ResponseCatalogues) response.body();
                if(baseResponseCatalogues.getColores() != null){
                    generalManager.setmColors(baseResponseCatalogues.getColores());
                }
                if(baseResponseCatalogues.getCollections() != null){
                    generalManager.setmCollections(baseResponseCatalogues.getCollections());
                }
                if(baseResponseCatalogues.getClusterHighlights() != null){
                    generalManager.setmClusterHighlights(baseResponseCatalogues.getClusterHighlights());
                }
                if(baseResponseCatalogues.getClusters() != null){
                    generalManager.setClusters(baseResponseCatalogues.getClusters());
                }
                if(baseResponseCatalogues.getPromos() != null){
                    generalManager.setPromotions(baseResponseCatalogues.getPromos());
                }if(baseResponseCatalogues.getSizes() != null){
                    generalManager.setSizes(baseResponseCatalogues.getSizes());
                }
                if(baseResponseCatalogues.getEventActive() != null){
                    generalManager.setEventActive(baseResponseCatalogues.getEventActive());
                }
                if(baseResponseCatalogues.getNewSize() != null) {
                    generalManager.setNewSize(baseResponseCatalogues.getNewSize());
                }
                break;
            case "getShowPopup":
                ResponseShowPopUp baseResponse = (ResponseShowPopUp) response.body();
                // GeneralManager's popUpShown flag limits this to one banner fetch while the flag
                // stays true; the popup opens only if banners come back.
                if(baseResponse.getData().getShowPopup() && !generalManager.getPopUpShown()){
                    generalManager.setPopUpShown(true);
                    this.makeCallHomeBanners();
                }
                break;
            case "createWishlist":
                Document base = (Document) response.body();
                // Reloads the wishlist so the new one is stored and counted on the badge.
                getWishlist();
                break;
            case "getLinkText":
                ResponseGetTextLink baseResponseGetTextLink = (ResponseGetTextLink) response.body();

                if(baseResponseGetTextLink!=null && baseResponseGetTextLink.getData() != null && !baseResponseGetTextLink.getData().isEmpty()){
                    Product product = baseResponseGetTextLink.getData().get(0);
                    String productId = product.getProductId();
                    // When a deep link was captured, both the local and global deep link are
                    // replaced by the resolved product id before the product opens.
                    if(dataDeeplink != null) {
                        dataDeeplink = productId;
                        GeneralManager.getInstance().setDeeplink(productId);
                        gotoProduct(productId);
                    }
                }
                break;
            case "validateVersion":
                ResponseValidarVersion resp = (ResponseValidarVersion) response.body();
                try {
                    // A forced update stores true so later launches inside the throttle window
                    // still block; a successful non-forced reply with data stores false.
                    // Exceptions, such as null data on a successful reply, are swallowed and leave
                    // the stored flag unchanged.
                    if(resp!=null && resp.getSuccess() && resp.getData().getForce_update()){
                        savePreferenceBoolean(needForceUpdate, true);
                        versionDialog = new Dialog(this);
                        versionDialog.setContentView(R.layout.dialog_update_app);
                        Button btnActualizar;
                        btnActualizar= versionDialog.findViewById(R.id.btnActualizar);
                        btnActualizar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cyvabex.gs"));
                                startActivity(intent);
                            }
                        });
                        versionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        //set Transparent color to corners after rounded:
                        versionDialog.setCancelable(false);
                        versionDialog.show();
                    } else if(resp!=null && resp.getSuccess() && resp.getData() != null){
                        savePreferenceBoolean(needForceUpdate, false);
                    }
                } catch (Exception e) {

                }

                break;
            case "getBannersHome":
                ResponseBanner responseBanner = (ResponseBanner) response.body();
                // PopUpActivity opens only when the banner list is non-empty; the list itself is
                // not put in the intent here.
                if(responseBanner.getData() != null && !responseBanner.getData().isEmpty()) {
                    myTools.activity_to_activity_notFinished(this, PopUpActivity.class);
                }
                break;


        }
    }

    /**
     * Logs and reports the message to analytics, while failure below only logs it.
     */
    @Override
    public void error(String url, String typeCall, Object objeto, String message) {

        Log.e(typeCall, message);
        analyticsManager.logErrorMesage(message, "Navigation-Activity");
    }

    @Override
    public void failure(String url, String typeCall, String message) {
        Log.e(typeCall, message);

    }

    /**
     * activityCreated looks up nav_view, nav_host_fragment and the header button ids, so this
     * layout must provide them.
     */
    @Override
    public int myView() {
        return R.layout.activity_navigation;
    }

    /**
     * The popup-banner endpoint is labelled "getBannersHome", which is the case success uses to
     * open PopUpActivity.
     */
    public void makeCallHomeBanners() {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getBannersPopup(generalManager.getVersion(), generalManager.getStoreKey(),"lightsoft"), "mainAPI", "getBannersHome", this, this);
    }

    /**
     * Runs on each resume: refresh the bag dot, reset the wishlist retry counters (which makes
     * them per resume), consume a "goTo" extra, then reload catalogues.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateCartNotificationBadge();
        Intent i = getIntent();
        createWishlistRetryCount = 0;
        wishlistForbiddenRetryCount = 0;

        try {
            if (i.getExtras() != null) {
                String goTo = i.getStringExtra("goTo");
                // If extras exist without "goTo", goTo is null and equals throws; the catch logs
                // it, and getCatalogues still runs because it sits after the try.
                if (goTo.equals("orderFragment")) {
                    if (navController != null && navController.getCurrentDestination() != null) {
                        // The orders action runs only when the current destination defines it;
                        // otherwise the extra is kept and tried again on the next resume.
                        if (navController.getCurrentDestination().getAction(R.id.action_navigation_home_to_ordersFragment) != null) {
                            navController.navigate(R.id.action_navigation_home_to_ordersFragment);
                            navView.getMenu().findItem(R.id.navigation_perfil).setChecked(true);
                            i.removeExtra("goTo");
                        }
                    }
                }

                // These branches navigate unconditionally; if the current destination lacks the
                // action, navigate throws, the catch logs it and the extra is not removed. Each
                // branch marks the profile tab as checked.
                if (goTo.equals("terminos")) {
                    Bundle args = new Bundle();
                    args.putInt("id", 14);
                    navController.navigate(R.id.action_navigation_home_to_htmlTextFragment, args);
                    navView.getMenu().findItem(R.id.navigation_perfil).setChecked(true);
                    i.removeExtra("goTo");
                }
                if (goTo.equals("devoluciones")) {
                    Bundle args = new Bundle();
                    args.putInt("id", 21);
                    navController.navigate(R.id.action_navigation_home_to_htmlTextFragment, args);
                    navView.getMenu().findItem(R.id.navigation_perfil).setChecked(true);
                    i.removeExtra("goTo");
                }
                if (goTo.equals("contacto")) {
                    Bundle args = new Bundle();
                    args.putInt("id", 11);
                    navController.navigate(R.id.action_navigation_home_to_contactFragment, args);
                    navView.getMenu().findItem(R.id.navigation_perfil).setChecked(true);
                    i.removeExtra("goTo");
                }
            }

        } catch (Exception e) {
            Log.e("NOTIFICATION OF NAVIGATION", e.toString());
        }
        getCatalogues();
    }


    /**
     * An empty or "0" count hides the dot; any other string is shown as-is, for example "3".
     */
    public void updateCartNotificationBadge() {

        if (generalManager.getOrderNumItems().isEmpty() || generalManager.getOrderNumItems().equals("0")) {
            buttonCartNotificationDot.setVisibility(View.GONE);
        } else {
            buttonCartNotificationDot.setVisibility(View.VISIBLE);
            buttonCartNotificationDotText.setText(generalManager.getOrderNumItems());
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * commit writes synchronously and its boolean result is not checked.
     */
    private void savePreference(String key,Long value){
        SharedPreferences.Editor sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this).edit();
        sharedPreferences.putLong(key,value);
        sharedPreferences.commit();
    }

    private void savePreferenceBoolean(String key,Boolean value){
        SharedPreferences.Editor sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this).edit();
        sharedPreferences.putBoolean(key,value);
        sharedPreferences.commit();
    }

    /**
     * Returns defaultValue when the key has never been written.
     */
    private Long readPreference(String key,Long defaultValue){
        return PreferenceManager.getDefaultSharedPreferences(this).getLong(key,defaultValue);
    }

    private Boolean readPreferenceBoolean(String key,Boolean defaultValue){
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(key,defaultValue);
    }

    /**
     * Exact paths map to fixed search filters. path_title drops the leading slash and replaces
     * hyphens, so "/ropa-mujer" becomes "ropa/mujer", while "/mujer/zapatos" has no hyphen and
     * stays "mujer/zapatos". Section paths open the comprar tab and information paths open the
     * profile tab. Other strings go to the fallback chain below. The notification switch then runs
     * independently and may navigate again.
     */
    private void validateFlow(){
        if(GeneralManager.getInstance().getDeeplink() != null) {
            Log.d("Deeplink NavigationActivity", generalManager.getDeeplink());
            if (GeneralManager.getInstance().getDeeplink().equals("/ropa-mujer")) {
                Bundle args = new Bundle();
                args.putString("product_text", "");
                args.putString("category_text", "/0/0/");
                args.putString("other_text", "?fq=C:/2/8/&O=OrderByReleaseDateDESC");
                args.putString("path_title", generalManager.getDeeplink().substring(1,generalManager.getDeeplink().length()).replace("-","/"));
                args.putBoolean("isByFindSKU", false);
                navController.navigate(R.id.action_navigation_home_to_searchResultFragment, args);
            } else if (GeneralManager.getInstance().getDeeplink().equals("/ropa-hombre")) {
                Bundle args = new Bundle();
                args.putString("product_text", "");
                args.putString("category_text", "/0/0/");
                args.putString("other_text", "?fq=C:/3/40/&O=OrderByReleaseDateDESC");
                args.putString("path_title", generalManager.getDeeplink().substring(1,generalManager.getDeeplink().length()).replace("-","/"));
                args.putBoolean("isByFindSKU", false);
                navController.navigate(R.id.action_navigation_home_to_searchResultFragment, args);
            } else if (GeneralManager.getInstance().getDeeplink().equals("/mujer/accesorios")) {
                Bundle args = new Bundle();
                args.putString("product_text", "");
                args.putString("category_text", "/0/0/");
                args.putString("other_text", "?fq=C:/2/20/&O=OrderByReleaseDateDESC");
                args.putString("path_title", generalManager.getDeeplink().substring(1,generalManager.getDeeplink().length()).replace("-","  "));
                args.putBoolean("isByFindSKU", false);
                navController.navigate(R.id.action_navigation_home_to_searchResultFragment, args);
            } else if (GeneralManager.getInstance().getDeeplink().equals("/hombre/accesorios")) {
                Bundle args = new Bundle();
                args.putString("product_text", "");
                args.putString("category_text", "/0/0/");
                args.putString("other_text", "?fq=C:/3/51/&O=OrderByReleaseDateDESC");
                args.putString("path_title", generalManager.getDeeplink().substring(1,generalManager.getDeeplink().length()).replace("-","  "));
                args.putBoolean("isByFindSKU", false);
                navController.navigate(R.id.action_navigation_home_to_searchResultFragment, args);
            } else if (GeneralManager.getInstance().getDeeplink().equals("/mujer/zapatos")) {
                Bundle args = new Bundle();
                args.putString("product_text", "");
                args.putString("category_text", "/0/0/");
                args.putString("other_text", "?fq=C:/2/26/&O=OrderByReleaseDateDESC");
                args.putString("path_title", generalManager.getDeeplink().substring(1,generalManager.getDeeplink().length()).replace("-","  "));
                args.putBoolean("isByFindSKU", false);
                navController.navigate(R.id.action_navigation_home_to_searchResultFragment, args);
            } else if (GeneralManager.getInstance().getDeeplink().equals("/hombre/zapatos")) {
                Bundle args = new Bundle();
                args.putString("product_text", "");
                args.putString("category_text", "/0/0/");
                args.putString("other_text", "?fq=C:/3/58/&O=OrderByReleaseDateDESC");
                args.putString("path_title", generalManager.getDeeplink().substring(1,generalManager.getDeeplink().length()).replace("-","  "));
                args.putBoolean("isByFindSKU", false);
                navController.navigate(R.id.action_navigation_home_to_searchResultFragment, args);
            } else if (GeneralManager.getInstance().getDeeplink().equals("/mujer") || GeneralManager.getInstance().getDeeplink().equals("/hombre") ||  GeneralManager.getInstance().getDeeplink().equals("/bolsas-guess/todo")
                    || GeneralManager.getInstance().getDeeplink().equals("/colecciones/marciano") || GeneralManager.getInstance().getDeeplink().equals("/jeans")
                    || GeneralManager.getInstance().getDeeplink().equals("/kids") || GeneralManager.getInstance().getDeeplink().equals("/originals") || GeneralManager.getInstance().getDeeplink().equals("/activewear")) {
                navController.navigate(R.id.action_navigation_home_to_comprar);
            } else if (GeneralManager.getInstance().getDeeplink().equals("/preguntas-frecuentes") || GeneralManager.getInstance().getDeeplink().equals("/localiza-tu-tienda") || GeneralManager.getInstance().getDeeplink().equals("/terminos-y-condiciones")
                    || GeneralManager.getInstance().getDeeplink().equals("/politica-de-privacidad") || GeneralManager.getInstance().getDeeplink().equals("/devoluciones") || GeneralManager.getInstance().getDeeplink().equals("/contacto")
                    || GeneralManager.getInstance().getDeeplink().equals("/tabla-de-tallas")) {

                navController.navigate(R.id.action_navigation_home_to_perfil);

            } else {
                try{
                    // Order matters. For example, "x?id=123&y=1" splits to "123&y=1" and then
                    // "123". Any other link containing the letter "p" is resolved through
                    // makeLinkText. Only an all-digit string reaches findBySKU, and exceptions
                    // from malformed links are swallowed.
                    if (generalManager.getDeeplink().contains("id=")) {
                        gotoProduct(generalManager.getDeeplink().split("id=")[1].split("&")[0]);
                    } else if (generalManager.getDeeplink().contains("p")) {
                        if (dataDeeplink != null) {
                            makeLinkText(dataDeeplink);
                        }
                    } else if (Pattern.matches("\\d+", generalManager.getDeeplink())) {
                        findBySKU(generalManager.getDeeplink());
                    }
                } catch (Exception ignored){ }

            }
            if(generalManager.getNotification() != null){
                switch (generalManager.getNotification()){
                    case "Producto":
                        gotoProduct(generalManager.getDeeplink());
                        break;
                    case "Evento":
                    case "Noticia":
                        myTools.activity_to_activity(this, NotificationsActivity.class);
                        break;
                    case "Coleccion":

                        // A collection link must contain "+": the text before it becomes the title
                        // and the text after it the query. For example, "nina-vestidos+?O=X" gives
                        // the title "niña  vestidos" and other_text "?O=X".
                        String pathTitle = generalManager.getDeeplink().split("\\+")[0];
                        String otherText = generalManager.getDeeplink().split("\\+")[1];
                        Bundle args = new Bundle();
                        args.putString("product_text", "");
                        args.putString("category_text", "/0/0/");
                        args.putString("other_text", otherText);
                        args.putString("path_title",
                                pathTitle.replace("-","  ").replace("nino","niño").replace("nina","niña"));
                        args.putBoolean("isByFindSKU", false);
                        navController.navigate(R.id.action_navigation_home_to_searchResultFragment, args);
                        break;
                    case "Link":
                        Bundle me = new Bundle();
                        // The whole deep link is passed as the url argument of the HTML text
                        // screen.
                        me.putString("url", generalManager.getDeeplink());
                        navController.navigate(R.id.action_navigation_home_to_htmlTextFragment, me);

                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Used only when no deep link is set; it opens a search only if typeData is true and content
     * contains "?", passing content as the query and title as the heading.
     */
    private void validateNews(){
        if(typeData){
            Bundle args = new Bundle();
            if(content.contains("?")){
                args.putString("other_text", content);
                args.putString("path_title", title);
                navController.navigate(R.id.action_navigation_home_to_searchResultFragment,args);
            }
        }
    }

    /**
     * Freezes the screen during the lookup; the listener unfreezes it on success, error and
     * failure alike, and success opens the returned product id. It sends a fixed version string
     * instead of generalManager.getVersion().
     */
    private void findBySKU(String idGoTo){

        JsonObject object = new JsonObject();
        object.addProperty("sku", idGoTo);
        myTools.freezeScreen(this, null);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.findbysku("v1.2", generalManager.getStoreKey(),"vtex", object), "mainAPI", "getColors", this, new APIListener() {
            @Override
            public void success(String url, String methodResponse, Object objectReceive) {
                Response response = ((Response) objectReceive);
                final ResponseFindBySKU baseResponse = (ResponseFindBySKU) response.body();
                myTools.unFreezeScreen(NavigationActivity.this, null);

                gotoProduct(baseResponse.getProductId());
            }

            @Override
            public void error(String url, String methodResponse, Object objeto, String mensajeError) {
                myTools.unFreezeScreen(NavigationActivity.this, null);
                analyticsManager.logErrorMesage(mensajeError, "Navigation-Activity");
            }

            @Override
            public void failure(String url, String methodResponse, String mensajeFallo) {
                myTools.unFreezeScreen(NavigationActivity.this, null);
            }
        });
    }

    /**
     * The destination is started without finishing this activity, so back returns here.
     */
    private void gotoProduct(String productoId){
        Bundle args = new Bundle();
        args.putString("productId", productoId);
        myTools.activity_to_activity_notFinished_bundle(NavigationActivity.this, ProductDetailActivity.class, args);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares resultCode, not requestCode, with AddToBagActivity.REQUEST_CODE_ADDTOBAG; the
        // navigation throws if the current destination lacks that action, and the exception is
        // swallowed.
        if(resultCode == AddToBagActivity.REQUEST_CODE_ADDTOBAG){
            try{
                navController.navigate(R.id.action_navigation_favoritos_to_navigation_dashboard);
            }catch (Exception ex){

            }
        }

    }

    /**
     * Same rule as updateCartNotificationBadge: an empty or "0" count hides the dot, and any other
     * count is shown as text.
     */
    @Override
    public void actualizarBolsa() {
        if (generalManager.getOrderNumItems().isEmpty() || generalManager.getOrderNumItems().equals("0")) {
            buttonCartNotificationDot.setVisibility(View.GONE);
        } else {
            buttonCartNotificationDot.setVisibility(View.VISIBLE);
            buttonCartNotificationDotText.setText(generalManager.getOrderNumItems());
        }
    }
}
