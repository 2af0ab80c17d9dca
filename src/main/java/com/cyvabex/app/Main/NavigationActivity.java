/*
 * Hosts the main bottom-navigation screen and routes users into it from launch data. During setup
 * it wires the bottom bar to the navigation controller, runs the version check at most once per
 * scheduled interval, requests the wishlist and the popup flag, and hooks a callback onto a
 * Firebase messaging task. It then routes any incoming link held in the shared
 * `BaseActivity.appState` (`stringA`, optionally typed by `stringB`) or in launch extras. Network
 * results come back through `success`, keyed by the string given to `ApiCaller.call`, which fills
 * shared catalog state, chains follow-up requests or opens screens. `onResume` expects
 * `navController` and the toolbar views that `initViews` assigns.
 */
package com.cyvabex.app.Main;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.home.PopUpActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import unnamed.ActivityClickListener;
import com.cyvabex.th.MyTools;
import unnamed.AnalyticsEvents;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ApiResultListener;
import unnamed.BackStackEntry;
import unnamed.BadgeShape;
import unnamed.BadgeStateHolder;
import unnamed.BottomMenuListener;
import unnamed.CategoryEntry;
import unnamed.Checks2;
import unnamed.ClassRefFactory;
import unnamed.ClassReferences;
import unnamed.ColorsResponse;
import com.cyvabex.th.Services.API.Models.Banner.ResponseBanner;
import unnamed.DispatchingClickListener;
import unnamed.FilterPredicate;
import unnamed.FirebaseTaskSource;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseCatalogues;
import unnamed.ItemListener;
import unnamed.JsonBody;
import unnamed.KClassRef;
import unnamed.MenuSelectionSync;
import unnamed.MultiTypeCallback;
import unnamed.MultiTypeHandler;
import unnamed.NavBadgeDrawable;
import unnamed.NavControllerLookup;
import unnamed.NavViewModel;
import unnamed.NavigationBarHost;
import unnamed.NavigationClickListener;
import unnamed.NavigationController;
import unnamed.NavigationSelectionListener;
import unnamed.PendingTask;
import unnamed.PopupResponse;
import unnamed.ProductListResponse;
import unnamed.QueryValueMapper;
import unnamed.ResultAdapter;
import unnamed.SessionManager2;
import unnamed.SessionObserver;
import unnamed.SessionViewModel;
import unnamed.ShareProvider;
import unnamed.StateChecks;
import com.cyvabex.th.Services.API.API;
import unnamed.Task2;
import unnamed.TaskDispatcher;
import unnamed.TextUtils2;
import unnamed.UserProfile2;
import unnamed.ViewModelResolver;
import unnamed.WishlistRequest;
import unnamed.WishlistResponse;

/**
 * Receives API outcomes through `success`, `failure` and `error` for every call made with `this`
 * as the callback; several calls instead use adapter objects built with `this`.
 */
public class NavigationActivity extends BaseActivity implements ApiCallback, ApiResultListener {

    /**
     * Default value for the menu index fields; `onResume` resets `menuIndex` to it on every
     * resume.
     */
    public static final int ZERO = 0;

    public NavigationController navController;
    public NavBadgeDrawable menuDrawable;
    public Dialog updateDialog;

    public BottomNavigationView bottomNavigationView;
    public AnalyticsEvents logger;

    public Integer menuIndex = ZERO;
    public Integer initialMenuIndex = ZERO;
    public Boolean hasPendingAction = false;

    /**
     * Filled from the launch extras in `initViews`; when there is no session link, `typeData` true
     * and a `content` containing "?" open search results titled by `title`.
     */
    public String content = "";
    public Boolean typeData = false;
    public String title = "";
    /**
     * Starts as the session link and is later replaced by the first product id from a
     * `getLinkText` response, so it also gates that response.
     */
    public String linkText = "";

    /**
     * Holds the epoch-millisecond time after which the next version check may run; a missing value
     * reads as 0, so the first launch always checks.
     */
    public final String timeValidateVersionKey = "TIMEVALIDATEVERSION";
    /**
     * Persisted flag set by a `validateVersion` response; while no new check is due, it alone
     * decides whether the blocking update dialog is shown.
     */
    public final String needUpdateKey = "NEEDUPDATE";
    public ImageView buttonNotifications;
    public ImageView buttonCart;
    /**
     * Container of the unread counter; `updateNotificationDot` hides the whole group rather than
     * showing an empty or zero count.
     */
    public View notificationDotContainer;
    public TextView notificationDotText;


    /**
     * A child activity returning result code 521 sends the user from favorites to the dashboard;
     * any exception thrown by `navigate` is swallowed, so the result is then a no-op.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 521) {
            try {
                navController.navigate(R.id.action_navigation_favoritos_to_navigation_dashboard, null, null);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs before the extras are read, so the counter reflects `appState.extraToken` even when
        // no routing happens.
        updateNotificationDot();

        Intent intent = getIntent();
        menuIndex = ZERO;
        if (intent != null) {
            try {
                Bundle b = intent.getExtras();
                if (b != null) {
                    // The "goTo" extra is one-shot: each handled branch removes it, so later
                    // resumes with the same intent do not navigate again.
                    String ir = intent.getStringExtra("goTo");
                    if ("orderFragment".equals(ir)) {

                        if (navController != null) {
                            if (navController.getCurrentDestination() != null) {
                                // Orders are reached only when the current destination offers this
                                // action; otherwise the extra stays and is retried on the next
                                // resume.
                                if (navController.getCurrentDestination().getAction(R.id.action_navigation_home_to_ordersFragment) != null) {

                                    navController.navigate(R.id.action_navigation_home_to_ordersFragment, null, null);
                                    // The target screens sit under the profile tab, so that tab is
                                    // marked checked to keep the bar consistent with the shown
                                    // screen.
                                    bottomNavigationView.getMenu().findItem(R.id.navigation_perfil).setChecked(true);
                                    intent.removeExtra("goTo");
                                }
                            }
                        }
                    }
                    if ("terminos".equals(ir)) {
                        Bundle bundle = new Bundle();
                        // The fixed ids 14, 21 and 11 are passed as the "id" argument of the
                        // HTML-text and contact screens; if `navigate` throws, `removeExtra` is
                        // skipped and the extra survives.
                        bundle.putInt("id", 14);
                        navController.navigate(R.id.action_navigation_home_to_htmlTextFragment, bundle, null);

                        bottomNavigationView.getMenu().findItem(R.id.navigation_perfil).setChecked(true);
                        intent.removeExtra("goTo");
                    }
                    if ("devoluciones".equals(ir)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", 21);
                        navController.navigate(R.id.action_navigation_home_to_htmlTextFragment, bundle, null);
                        bottomNavigationView.getMenu().findItem(R.id.navigation_perfil).setChecked(true);
                        intent.removeExtra("goTo");
                    }
                    if ("contacto".equals(ir)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", 11);
                        navController.navigate(R.id.action_navigation_home_to_contactFragment, bundle, null);
                        bottomNavigationView.getMenu().findItem(R.id.navigation_perfil).setChecked(true);
                        intent.removeExtra("goTo");
                    }
                }
            } catch (Exception ae) {
                ae.toString();
            }
        }

        // Catalogues are requested on every resume; the `getCatalogues` branch of `success` copies
        // the non-null parts into shared state.
        API api = (API) ApiClient.getInstance().context;
        ApiCaller.call(
                api.getCatalogInitials(
                        BaseActivity.appState.apiVersion,
                        BaseActivity.appState.loginType,
                        "vtex",
                        "prod"),
                "mainAPI", "getCatalogues", this);
    }


    /**
     * Builds the screen once: badge style, shared session, version check, extras, wishlist, popup,
     * push task, navigation wiring, view models and finally link routing, which needs
     * `navController` set first.
     */
    @Override
    public final void initViews() {
        this.bottomNavigationView = findViewById(R.id.nav_view);

        // A null tint list makes the bottom bar draw each icon in its own colors instead of a
        // uniform tint.
        bottomNavigationView.setItemIconTintList(null);
        this.menuDrawable = bottomNavigationView.a();
        // Offsets and colors are written into `menuDrawable` here, before its number is cleared
        // below.
        applyBottomNavStyle();


        // The shared session must be set before the link text and version request body read
        // `appState`.
        BaseActivity.appState = SessionManager2.getInstance2();
        this.logger = new AnalyticsEvents(this);

        NavBadgeDrawable badge = this.menuDrawable;
        // The badge starts with no count and no text.
        badge.clearNumber();
        badge.setShowText(false);


        linkText = BaseActivity.appState.stringA;

        // Valida la versión como máximo una vez al día
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Example: a stored value of tomorrow's time fails the second test, so the check is
        // skipped and only the stored update flag is consulted.
        long lastValidate = sharedPrefs.getLong(timeValidateVersionKey, 0);
        Calendar cal = Calendar.getInstance();

        // Solo si ya pasó la fecha programada para la siguiente validación
        if (lastValidate >= 0 && lastValidate < cal.getTime().getTime()) {

            JsonBody body = new JsonBody();
            // Request body carries the fixed build version string, the platform, the store from
            // `loginType` and the environment.
            body.putString("version", "365");
            body.putString("os", "Android");
            body.putString("Store", BaseActivity.appState.loginType);
            body.putString("Enviroment", "prd");

            // Reuses the process-wide client, creating and publishing one when none exists yet, so
            // later `getInstance` calls find it.
            ApiClient apiClient = ApiClient.instance;
            if (apiClient == null) {
                apiClient = new ApiClient(this, "microservicio");
                ApiClient.instance = apiClient;
            }

            // The answer arrives in `success` under "validateVersion", where the persisted update
            // flag is written.
            ApiCaller.call(((API) apiClient.context).validateVersion(
                            "dGVzdDpJcDNNWE5WWWJyTFRjVTZwalowNjhnbTUzUzZVVjZzSlVSMkhOS1RPbGtrSlBxc3ltYUM1d291M2lLdjQ5Y0Y5",
                            body),
                    "mainAPI",
                    "validateVersion",
                    this);


            // Programa la siguiente ejecución para el día siguiente
            cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, 1);
            long endOfDay = cal.getTime().getTime();

            // The next allowed time is stored right after sending, without waiting for the reply,
            // so even a failed call defers the next check by one day.
            SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            prefsEditor.putLong(timeValidateVersionKey, endOfDay);
            prefsEditor.commit();
        } else {
            // Within the interval no request is made; a flag saved by an earlier response still
            // shows a non-cancelable dialog whose button uses listener code 2.
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(needUpdateKey, false)) {
                updateDialog = new Dialog(NavigationActivity.this);
                updateDialog.setContentView(R.layout.dialog_update_app);
                Button btnActualizar = updateDialog.findViewById(R.id.btnActualizar);
                btnActualizar.setOnClickListener(new ActivityClickListener(this, 2));
                updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                updateDialog.setCancelable(false);
                updateDialog.show();
            }
        }

        // Missing keys fall back to empty strings and false, so the later `typeData` test works
        // even without extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            content = extras.getString("content", "");
            typeData = extras.getBoolean("typeData", false);
            title = extras.getString("title", "");
            extras.getString("product_id", "");
        }

        // Does nothing for a logged-out user, since it needs `userObject` for the email.
        refreshWishlist();


        // The reply reaches `success` as "getShowPopup", which may chain the banner request.
        API pop = (API) ApiClient.getInstance().context;
        ApiCaller.call(
                pop.showPopupBanner(
                        BaseActivity.appState.apiVersion,
                        BaseActivity.appState.loginType,
                        "lightsoft"),
                "mainAPI", "getShowPopup", this);

        // The whole messaging setup is wrapped so that any exception only skips the push callback
        // and the rest of `initViews` still runs.
        try {
            BaseActivity.listener.getClass();
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();

            // Usa la tarea de la fuente si existe; si no, la crea en el ejecutor
            Task2 task;
            FirebaseTaskSource src = messaging.b;
            if (src != null) {
                task = src.requestTask();
            } else {
                PendingTask tcs = new PendingTask();
                messaging.g.execute(new TaskDispatcher(17, messaging, tcs));
                task = tcs.task;
            }

            // Whichever way the task was obtained, its result is handed to `MultiTypeCallback`
            // with mode 3, the shared tools object and this activity.
            task.addCallback(new MultiTypeCallback(3, BaseActivity.listener, this));

        } catch (Exception e) {
            e.toString();
        }

        int[] topLevelIds = new int[]{
                R.id.navigation_home,
                R.id.navigation_dashboard,
                R.id.navigation_comprar,
                R.id.navigation_favoritos,
                R.id.navigation_perfil
        };
        HashSet<Integer> topLevelSet = new HashSet<>();
        for (int id : topLevelIds) {
            topLevelSet.add(id);
        }
        try {
            // If the lookup throws, the controller is read from the host fragment; a null fragment
            // leaves `navController` unchanged, while a null controller aborts the rest of setup.
            this.navController = NavControllerLookup.find(this, R.id.nav_host_fragment);
        } catch (Exception e) {

            NavHostFragment fragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

            if (fragment != null) {
                NavigationController nav = fragment.s;
                if (nav == null) {
                    StateChecks.fail("NavController is not available before onCreate()");
                    return;
                }
                this.navController = nav;
            }


        }


        buttonNotifications = findViewById(R.id.button_notifications);
        buttonCart = findViewById(R.id.button_cart);
        notificationDotContainer = findViewById(R.id.notification_dot_container);
        notificationDotText = findViewById(R.id.notification_dot_text);

        // One listener class serves all toolbar buttons; the integer passed with the activity (0
        // here, 1 for the cart, 2 for the update button) selects the action.
        buttonNotifications.setOnClickListener(new ActivityClickListener(this, 0));
        buttonCart.setOnClickListener(new ActivityClickListener(this, 1));
        ((ImageView) findViewById(R.id.homeButton)).setOnClickListener(new NavigationClickListener(28, this));

        ClassRefFactory classRefs = ClassReferences.factory;

        // Each view model is fetched from this activity's `ViewModelStore` under
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class's qualified name, the
        // same key `ViewModelProvider` uses by default, so the activity gets the same instance on
        // each lookup.
        ViewModelResolver itemProvider = new ViewModelResolver(getViewModelStore(),
                getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        KClassRef itemClass = classRefs.getKotlinClass(ItemListener.class);
        String itemClassName = itemClass.getQualifiedName();
        // A local or anonymous class has no qualified name, so no key can be built; setup stops
        // there.
        if (itemClassName == null) {
            Checks2.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        ItemListener itemViewModel = (ItemListener) itemProvider.get(itemClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(itemClassName));

        ViewModelResolver navProvider = new ViewModelResolver(getViewModelStore(),
                getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        KClassRef navClass = classRefs.getKotlinClass(NavViewModel.class);
        String navClassName = navClass.getQualifiedName();
        if (navClassName == null) {
            Checks2.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        NavViewModel navViewModel = (NavViewModel) navProvider.get(navClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(navClassName));

        ViewModelResolver sessionProvider = new ViewModelResolver(getViewModelStore(),
                getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        KClassRef sessionClass = classRefs.getKotlinClass(SessionViewModel.class);
        String sessionClassName = sessionClass.getQualifiedName();
        if (sessionClassName == null) {
            Checks2.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        SessionViewModel sessionViewModel = (SessionViewModel) sessionProvider.get(sessionClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(sessionClassName));

        // Publishing the session view model in shared state lets other screens reach the same
        // instance.
        BaseActivity.appState.sessionStore = sessionViewModel;

        // The observer is bound to this activity's lifecycle, so it only receives updates while
        // the activity is started.
        sessionViewModel.liveData.observe(this, new SessionObserver(11, this));

        BottomNavigationView bottomNav = this.bottomNavigationView;
        NavigationController nav = this.navController;

        // 1. Listener estándar: actualiza destino y menú cuando el usuario toca un ítem.
        bottomNav.setOnNavigationItemSelectedListener(new NavigationSelectionListener(nav));

        // 2. Sincroniza la selección del menú cuando cambia el destino de navegación por otros medios.
        WeakReference<NavigationBarHost> navRef = new WeakReference<>(bottomNav);
        // The bar is held through a weak reference, so the sync listener does not keep the view
        // alive on its own.
        MenuSelectionSync syncListener = new MenuSelectionSync(navRef, nav);

        // 3. Registro e inicialización:
        ArrayDeque backStack = nav.backStack;
        // With an empty back stack there is no current destination yet, and the first later
        // navigation does the initial sync instead.
        if (!backStack.isEmpty()) {
            // Revisa el estado actual al registrar el listener.
            syncListener.onDestinationChanged(((BackStackEntry) backStack.peekLast()).listener);
        }

        // Registra el listener para futuras navegaciones.
        nav.destinationListeners.add(syncListener);

        // Login state decides whether favorites can stay selected and which mode (0 logged out, 1
        // logged in) the item listener runs in.
        UserProfile2 userObject = SessionManager2.getOrCreate(this).userObject;

        if (userObject == null) {
            // Usuario no logueado
            bottomNav.getMenu().findItem(R.id.navigation_favoritos).setCheckable(false);
            bottomNav.setOnItemSelectedListener(new BottomMenuListener(this, 0));

        } else {
            // Usuario logueado
            bottomNav.getMenu().findItem(R.id.navigation_favoritos).setCheckable(true);
            bottomNav.setOnItemSelectedListener(new BottomMenuListener(this, 1));
        }

        // Fixed site paths open the profile tab, the press-release path replaces this activity
        // with notifications, gender names open the shop tab, and anything else is parsed as a
        // product, SKU or category link.
        if (SessionManager2.getInstance2().stringA != null) {
            if (SessionManager2.getInstance2().stringA != null) {
                String link = BaseActivity.appState.stringA;

                HashSet<String> menuIds = new HashSet<>(Arrays.asList("mujer", "hombre", "nino", "nina"));

                if (SessionManager2.getInstance2().stringA.equals("/aviso-legal")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/promociones-bancarias")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/guia-de-tallas")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/terminos-y-condiciones")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/contacto")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/facturacion")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/devoluciones")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/fags")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/pedidos")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/envios")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/cupones")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/es_lan/about-us")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/es_lan/newsroom/press-release")) {
                    MyTools listener2 = BaseActivity.listener;
                    listener2.getClass();
                    MyTools.startActivityAndFinish(this, NotificationsActivity.class);
                } else if (SessionManager2.getInstance2().stringA.equals("/personalshopper")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/account#/cdc-profile")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/account#/wishlist")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/account#/addresses")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (SessionManager2.getInstance2().stringA.equals("/account#/orders")) {
                    this.navController.navigate(R.id.action_navigation_home_to_perfil, null, null);
                } else if (menuIds.contains(BaseActivity.appState.stringA)) {
                    this.navController.navigate(R.id.action_navigation_home_to_comprar, null, null);
                } else {

                    try {
                        // The product id is the text after the first "id=", up to any later "id="
                        // or "&". For example, "x?id=42" gives "42", and "?id=42&utm_a=1" gives
                        // "42". A link ending in "id=" has no second part, and that
                        // exception is swallowed below.
                        if (BaseActivity.appState.stringA.contains("id=")) {
                            String productId = BaseActivity.appState.stringA.split("id=")[1].split("&")[0];
                            OpenProductDetail(productId);
                        } else {
                            // Links ending in "/p" are resolved by the server from `linkText`; the
                            // `getLinkText` branch of `success` then opens the first product.
                            if (BaseActivity.appState.stringA.endsWith("/p")) {
                                if (linkText != null) {

                                    API ln = (API) ApiClient.getInstance().context;
                                    ApiCaller.call(
                                            ln.getLinkText(
                                                    BaseActivity.appState.loginType, linkText),
                                            "mainAPI", "getLinkText", this
                                    );
                                }
                            } else {
                                // A link made only of digits, e.g. "12345", is treated as a SKU.
                                if (Pattern.matches("\\d+", BaseActivity.appState.stringA)) {
                                    String sku = BaseActivity.appState.stringA;

                                    searchBySku(sku);
                                } else {

                                    // The deep link list comes from a `getCatalogues` response;
                                    // while it is null no category match is attempted.
                                    List entries = BaseActivity.appState.deeplinks;
                                    if (entries != null) {
                                        for (CategoryEntry menuDrawer : (List<CategoryEntry>) entries) {
                                            String linkOriginal = null;

                                            // Tracking queries are stripped before comparing, e.g.
                                            // "/mujer/vestidos?utm_source=a" becomes
                                            // "/mujer/vestidos"; other queries stay and must match
                                            // exactly.
                                            if (SessionManager2.getInstance2().stringA.contains("utm_")) {
                                                String[] urlPath = SessionManager2.getInstance2().stringA.split("\\?");
                                                linkOriginal = urlPath[0];
                                            } else {
                                                linkOriginal = SessionManager2.getInstance2().stringA;
                                            }

                                            String linkLocal = null;
                                            if (menuDrawer.getLink() != null && menuDrawer.getLink().contains("utm_")) {
                                                String[] pp = menuDrawer.getLink().split("\\?");
                                                linkLocal = pp[0];
                                            } else {
                                                linkLocal = menuDrawer.getLink();
                                            }

                                            // A "map=ft" link is a free-text search: the first
                                            // query part accepted by `FilterPredicate(2)`, mapped
                                            // by `QueryValueMapper`, or "" if none, becomes both
                                            // term and title, and the loop ends. Since this sits
                                            // inside the loop, it runs only when the list has an
                                            // entry.
                                            if (SessionManager2.getInstance2().stringA.contains("map=ft")) {

                                                String busqueda = SessionManager2.getInstance2().stringA;

                                                // A link that is not a valid URI makes the
                                                // constructor throw, and the outer catch ends the
                                                // routing silently.
                                                String valorEncontrado = (String) Stream.of(new URI(busqueda).getQuery().split("&"))
                                                        .filter(new FilterPredicate(2))
                                                        .map(new QueryValueMapper())
                                                        .findFirst()
                                                        .orElse("");

                                                searchProduct(valorEncontrado, valorEncontrado);
                                                break;
                                            }

                                            // There is no break after a match, so each entry whose
                                            // link equals the incoming path opens its own category
                                            // search.
                                            if (linkOriginal != null) {
                                                if (linkOriginal.equals(linkLocal)) {
                                                    String category_text = menuDrawer.getFilter();

                                                    if (menuDrawer.getFilter() != null) {
                                                        // Example: a filter "Vestidos\t" becomes "Vestidos";
                                                        // `replace` removes every tab in the string, not
                                                        // only the last one.
                                                        if (menuDrawer.getFilter().endsWith("\t")) {
                                                            category_text = menuDrawer.getFilter().replace("\t", "");
                                                        }
                                                    }
                                                    // Example: slug "vestidos" gives the category path
                                                    // "/vestidos/".
                                                    String categorySlashes = "/" + menuDrawer.getSlug() + "/";

                                                    openCategorySearch(
                                                            categorySlashes, category_text, TextUtils2.formatTitle(menuDrawer.getSlug()), menuDrawer.getSlug());
                                                }
                                            }

                                        }

                                    }
                                }

                            }
                        }
                    } catch (Exception ae) {

                    }

                }

                // Typed links run after the path matching above, so both can navigate for the same
                // link.
                if (BaseActivity.appState.stringB != null) {
                    switch (BaseActivity.appState.stringB) {
                        case "Producto":

                            String productId = BaseActivity.appState.stringA;
                            OpenProductDetail(productId);

                            break;
                        case "Coleccion":
                            // The value must look like "name+link"; e.g. "vestidos-nina+/c/10"
                            // opens "/c/10" titled "vestidos  niña", each hyphen becoming two
                            // spaces.
                            String[] colletionDats = BaseActivity.appState.stringA.split("\\+");
                            String collectionName = colletionDats[0];
                            String collectionLink = colletionDats[1];
                            Bundle bundleWishlist = new Bundle();
                            bundleWishlist.putString("product_text", "");
                            bundleWishlist.putString("category_text", "/0/0/");
                            bundleWishlist.putString("other_text", collectionLink);
                            bundleWishlist.putString("path_title", collectionName.replace("-", "  ").replace("nino", "ni\u00f1o").replace("nina", "ni\u00f1a"));
                            bundleWishlist.putBoolean("isByFindSKU", false);

                            this.navController.navigate(R.id.action_navigation_home_to_searchResultFragment, bundleWishlist, null);
                            break;
                        // News and events both replace this activity with the notifications
                        // screen.
                        case "Noticia":
                        case "Evento":

                            MyTools activityHelper = BaseActivity.listener;
                            activityHelper.getClass();
                            MyTools.startActivityAndFinish(NavigationActivity.this, NotificationsActivity.class);
                            break;
                        // The whole link is passed as "url" to the HTML-text screen.
                        case "Link":
                            Bundle bundleLink = new Bundle();
                            bundleLink.putString("url", BaseActivity.appState.stringA);
                            this.navController.navigate(R.id.action_navigation_home_to_htmlTextFragment, bundleLink, null);
                            break;

                    }

                }
            }
        } else if (typeData) {

            // Only content containing "?" is treated as a search query; other content leaves the
            // home screen as is.
            Bundle bundleContent = new Bundle();
            if (content.contains("?")) {

                bundleContent.putString("other_text", content);
                bundleContent.putString("path_title", title);
                this.navController.navigate(R.id.action_navigation_home_to_searchResultFragment, bundleContent, null);

            }

        }

    }

    /**
     * The first argument lands in "category_text" and the second in "other_text"; the deep link
     * caller passes "/slug/" first and the entry's filter second. A failing `navigate` is
     * swallowed.
     */
    public final void openCategorySearch(String category_text, String name,
                                         String title, String categoryA) {
        try {
            Bundle b = new Bundle();
            b.putString("product_text", "");
            b.putString("category_text", category_text);
            b.putString("other_text", name);
            b.putString("path_title", title);
            b.putBoolean("isByFindSKU", false);
            b.putSerializable("listChild", null);
            b.putString("categoryName", categoryA);

            this.navController.navigate(R.id.action_navigation_home_to_searchResultFragment, b, null);
        } catch (Exception ae) {

        }
    }


    /**
     * Shows the loading indicator, then sends the SKU with the fixed API version "v1.2". The reply
     * goes to `ResultAdapter` with mode 5 under group "mainAPI" and key "getColors", not straight
     * to this class's `success`.
     */
    public final void searchBySku(String sku) {
        JsonBody body = new JsonBody();
        body.putString("sku", sku);

        BaseActivity.listener.getClass();
        MyTools.showLoading(this, null);

        API api = (API) ApiClient.getInstance().context;
        ApiCaller.call(
                api.findProductBySku("v1.2", BaseActivity.appState.loginType, "vtex", body),
                "mainAPI", "getColors",
                new ResultAdapter(5, this)
        );

    }


    /**
     * Asynchronous, and only for a logged-in user, since the request carries the stored user's
     * email; the reply is handled by `MultiTypeHandler` with mode 1.
     */
    public final void refreshWishlist() {
        if (BaseActivity.appState.userObject != null) {
            API ax = (API) ApiClient.getInstance().context;
            SessionManager2 state = BaseActivity.appState;
            ax.getWishlistByEmail(
                    state.apiVersion,
                    state.loginType,
                    "cyvabex",
                    new WishlistRequest(state.userObject.getEmail()))
                    .enqueue(new MultiTypeHandler(1, this));
        }
    }


    /**
     * The id travels as the "productId" extra of the product detail activity.
     */
    public final void OpenProductDetail(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        BaseActivity.listener.getClass();
        MyTools.startActivityWithBundle(this, ProductDetailActivity.class, bundle);
    }


    /**
     * Dispatches on the key given when the call was made; each branch casts the body to the type
     * that request returns, and unknown keys are ignored.
     */
    @Override
    public final void success(String group, String key, Object response) {
        Object body = ((ApiResponse) response).body;


        switch (key) {
            case "getColors":

                ColorsResponse colorsResponse = (ColorsResponse) body;

                // The whole colors list in shared state is replaced by the response's list.
                BaseActivity.appState.itemsB = colorsResponse.getColors();

                break;
            case "createWishlist":
                WishlistResponse wishlist = (WishlistResponse) body;

                // After a wishlist is created, the list is fetched again so shared state matches
                // the server.
                refreshWishlist();
                break;
            case "getCatalogues":
                ResponseCatalogues homeContent = (ResponseCatalogues) body;

                // Each part is copied only when present, so a partial response keeps the values of
                // earlier responses.
                if (homeContent.getColores() != null) {
                    BaseActivity.appState.itemsB = homeContent.getColores();
                }
                if (homeContent.getCollections() != null) {
                    BaseActivity.appState.listA = homeContent.getCollections();
                }
                if (homeContent.getClusterHighlights() != null) {
                    BaseActivity.appState.listB = homeContent.getClusterHighlights();
                }
                if (homeContent.getClusters() != null) {
                    BaseActivity.appState.pendingCallbacks = homeContent.getClusters();
                }
                if (homeContent.getPromos() != null) {
                    BaseActivity.appState.pendingRequests = homeContent.getPromos();
                }
                if (homeContent.getSizes() != null) {
                    BaseActivity.appState.listenerList = homeContent.getSizes();
                }

                if (homeContent.getNewSize() != null) {
                    BaseActivity.appState.networkState = homeContent.getNewSize();
                }

                if (homeContent.getDeeplinks() != null) {
                    BaseActivity.appState.deeplinks = homeContent.getDeeplinks();
                }

                if (homeContent.getFeaturedProducts() != null) {
                    BaseActivity.appState.featuredProducts = homeContent.getFeaturedProducts();
                }

                if (homeContent.getFreeShipping() != null) {
                    BaseActivity.appState.freeShipping = homeContent.getFreeShipping();
                }

                if (homeContent.getQueryPopulars() != null) {
                    // If the getter throws, a fixed query is stored instead: items 0 to 4 ordered
                    // by top sales.
                    try {
                        BaseActivity.appState.sessionState = homeContent.getQueryPopulars();
                    } catch (Exception f) {
                        BaseActivity.appState.sessionState = "?_from=" + 0 + "&_to=" + 4 + "&O=OrderByTopSaleDESC";

                    }
                }
                if (homeContent.getIsNewsActive() != null) {
                    BaseActivity.appState.expireTimeA = homeContent.getIsNewsActive();

                }

                break;
            case "getBannersHome":

                ResponseBanner bannerResponse = (ResponseBanner) body;

                // The popup activity opens only when the banner list is non-null and non-empty.
                if (bannerResponse.getData() != null) {
                    if (!bannerResponse.getData().isEmpty()) {
                        MyTools activityHelper = BaseActivity.listener;
                        activityHelper.getClass();
                        MyTools.startActivity(NavigationActivity.this, PopUpActivity.class);
                    }
                }
                break;
            case "getShowPopup":

                PopupResponse popupResponse = (PopupResponse) body;


                if (popupResponse.getData().isEnabled()) {
                    // The shared `popupShown` flag is set before the request, so the banner is
                    // asked for once per session state, even across later resumes.
                    if (!BaseActivity.appState.popupShown) {
                        BaseActivity.appState.popupShown = true;
                        API bh = (API) ApiClient.getInstance().context;
                        ApiCaller.call(
                                bh.getPopupBanner(
                                        BaseActivity.appState.apiVersion,
                                        BaseActivity.appState.loginType,
                                        "lightsoft"),
                                "mainAPI", "getBannersHome", this);
                    }
                }
                break;
            case "getLinkText":
                ProductListResponse linkTextResponse = (ProductListResponse) body;

                // Only the first product counts. Its id replaces both `linkText` and the session
                // link before the detail screen opens.
                if (linkTextResponse != null) {
                    List<Product> productList = linkTextResponse.products;
                    if (productList != null && !productList.isEmpty()) {
                        Product firstProduct = productList.get(0);
                        String productId = firstProduct.getProductId();
                        if (linkText != null) {
                            linkText = productId;
                            SessionManager2.getInstance2().stringA = linkText;
                            OpenProductDetail(productId);
                        }
                    }

                }
                break;
            case "validateVersion":
                // A required update persists the flag and shows a non-cancelable dialog whose
                // button receives the whole response; a successful reply without one clears the
                // flag; any other reply leaves it as it was.
                ShareProvider firebaseValidate = (ShareProvider) body;

                if (firebaseValidate != null) {
                    try {
                        if (firebaseValidate.getVersionInfo() != null && firebaseValidate.isSuccess()
                                && firebaseValidate.getVersionInfo().isUpdateRequired()) {
                            SharedPreferences.Editor editor = PreferenceManager
                                    .getDefaultSharedPreferences(this)
                                    .edit();
                            editor.putBoolean(needUpdateKey, true);
                            editor.commit();

                            updateDialog = new Dialog(NavigationActivity.this);
                            updateDialog.setContentView(R.layout.dialog_update_app);
                            Button btnActualizar = updateDialog.findViewById(R.id.btnActualizar);
                            btnActualizar.setOnClickListener(new DispatchingClickListener(9, this, firebaseValidate));
                            updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            updateDialog.setCancelable(false);
                            updateDialog.show();
                        } else if (firebaseValidate.getVersionInfo() != null && firebaseValidate.isSuccess()) {
                            PreferenceManager.getDefaultSharedPreferences(this).edit()
                                    .putBoolean(needUpdateKey, false).commit();
                        }
                    } catch (Exception ae) {

                    }
                }
                break;

        }
    }

    public final void searchProduct(String path, String pathTitle) {

        // Example: "vestido'" becomes "vestido"; `replace` drops every apostrophe, so "d'oro'"
        // becomes "doro".
        if (path.endsWith("\'"))
            path = path.replace("\'", "");

        try {
            Bundle bundle = new Bundle();
            bundle.putString("product_text", path);
            bundle.putString("category_text", "");
            bundle.putString("other_text", "");
            bundle.putString("path_title", pathTitle);
            bundle.putBoolean("isByFindSKU", false);
            this.navController.navigate(R.id.action_navigation_home_to_searchResultFragment, bundle, null);

        } catch (Exception ae) {

        }
    }

    /**
     * Failures are ignored here, so the screen keeps whatever state it had.
     */
    @Override
    public final void failure(String group, String key, String errorMsg) {
    }

    /**
     * Only `error` is reported, with the raw message and a fixed screen tag; it relies on `logger`
     * from `initViews`.
     */
    @Override
    public final void error(String group, String key, Object throwableLike, String rawMessage) {
        this.logger.trackError(rawMessage, "Navigation-Activity");
    }

    /**
     * The counter is a string: e.g. "3" shows the dot with "3", while "" or "0" hides the group.
     * `extraToken` must not be null here.
     */
    public final void updateNotificationDot() {

        if (!BaseActivity.appState.extraToken.isEmpty() &&
                !BaseActivity.appState.extraToken.equals("0")) {

            notificationDotContainer.setVisibility(View.VISIBLE);
            notificationDotText.setText(BaseActivity.appState.extraToken);

        } else {
            // Oculta todo el grupo si el contador está vacío o es "0"
            notificationDotContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each badge setting is written to both the saved and the overriding parameters, and the
     * bounds are recomputed after every offset change. The offsets are 27 for the badge and 39 for
     * its text.
     */
    public final void applyBottomNavStyle() {
        Integer POSITION_X = 27;
        Integer TEXT_POSITION = 39;

        BadgeStateHolder stateObject = menuDrawable.state;

        // Desplazamientos del badge; cada cambio recalcula la posición
        stateObject.savedParams.horizontalOffset = POSITION_X;
        stateObject.overridingParams.horizontalOffset = POSITION_X;
        menuDrawable.refreshBounds();

        stateObject.savedParams.verticalOffset = POSITION_X;
        stateObject.overridingParams.verticalOffset = POSITION_X;
        menuDrawable.refreshBounds();

        stateObject.savedParams.horizontalTextOffset = TEXT_POSITION;
        stateObject.overridingParams.horizontalTextOffset = TEXT_POSITION;
        menuDrawable.refreshBounds();

        stateObject.savedParams.verticalTextOffset = TEXT_POSITION;
        stateObject.overridingParams.verticalTextOffset = TEXT_POSITION;
        menuDrawable.refreshBounds();


        int newBadgeBackgroundColor = getColor(R.color.red);

        BadgeStateHolder stateObject2 = menuDrawable.state;

        // 1. Cambiar el color de fondo
        stateObject2.savedParams.backgroundColor = newBadgeBackgroundColor;
        stateObject2.overridingParams.backgroundColor = newBadgeBackgroundColor;
        ColorStateList newBadgeColor = ColorStateList.valueOf(stateObject2.overridingParams.backgroundColor);
        BadgeShape shapeDrawable = menuDrawable.shapeDrawable;

        // The fill is replaced and the drawable redrawn only when the stored fill is not the new
        // color list object.
        if (shapeDrawable.shapeAppearance.fillColor != newBadgeColor) {
            shapeDrawable.setFillColor(newBadgeColor);
            menuDrawable.invalidateSelf();
        }

        int textColorRes = R.color.white;

        int newTextColor = getColor(textColorRes);
        // The text color is applied only when it differs from the current one, which skips a
        // needless update.
        if (menuDrawable.context.colorHolder.getColor() != newTextColor) {

            // 2. Cambiar el color del texto
            BadgeStateHolder stateObject3 = menuDrawable.state;
            stateObject3.savedParams.textColor = newTextColor;
            stateObject3.overridingParams.textColor = newTextColor;
            menuDrawable.applyTextColor();
        }


    }

    /**
     * Gives the base class this screen's layout resource.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_navigation;
    }
}
