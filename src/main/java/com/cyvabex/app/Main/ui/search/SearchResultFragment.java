/*
 * Shows a product listing for a typed search, a category path, a collection or a scanned barcode,
 * and pages the store search results into a two-column grid. onCreate and onCreateView read the
 * arguments and wire the views, then reloadProducts resets paging and calls loadProducts.
 * loadProducts builds a query URL from the text fields, the shared filter selection in
 * BaseActivity.appState.itemsA and the current order, and sends it through ApiCaller under the
 * method name getProductSearch with this fragment as callback. success, error and failure handle
 * the replies by method name: they keep only in-stock products, update counts, breadcrumb and
 * empty-state views, and send analytics events. hasMorePages compares pageLimit with the total
 * taken from the resources header, and updateSelectedBanner matches stored home banners against
 * the current query to choose the list header.
 */
package com.cyvabex.app.Main.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.grzegorzojdana.spacingitemdecoration.Spacing;
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.home.HomeBannerRoomDatabase;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.SearchResultListener;
import unnamed.TextWatcherDispatcher;
import unnamed.ErrorFactory;
import unnamed.co7;
import unnamed.CollectionItem;
import unnamed.ProductSliderAdapter;
import unnamed.ApiClient;
import unnamed.fg4;
import unnamed.SearchViewModel;
import unnamed.ProductOffer;
import unnamed.VariantPrice;
import unnamed.TextUtils2;
import unnamed.ResponseHeaders;
import unnamed.ApiCall;
import unnamed.ImageLoader;
import unnamed.ApiResponse;
import unnamed.SessionManager2;
import com.cyvabex.th.Services.API.API;
import unnamed.ResultDispatcher;
import unnamed.ApiCallback;
import unnamed.SearchCallbacks;
import unnamed.AnalyticsEvents;
import unnamed.kk1;
import unnamed.ClassReferences;
import unnamed.SuggestionResponse;
import unnamed.SearchRouter;
import unnamed.TextFormatter;
import unnamed.MultiTypeAdapter;
import unnamed.MessagingPrefs;
import unnamed.ItemData;
import unnamed.ScrollListener;
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import unnamed.ProgressIndicatorDrawable;
import unnamed.CallbackAdapter;
import unnamed.EditorActionListener;
import unnamed.EmptyChecker;
import unnamed.ProtoRegistry;
import unnamed.KClassRef;
import com.cyvabex.th.MyTools;
import unnamed.AdQuery;
import unnamed.ItemClickListener;
import unnamed.ServiceLocator;
import unnamed.Checks2;
import unnamed.UserProfile2;
import unnamed.SearchRequest;
import unnamed.SearchFilterClickListener;
import unnamed.FilterItem;
import unnamed.SpanSizeProvider;
import unnamed.FragmentRunnable;
import unnamed.ApiCaller;
import unnamed.ProductClickHandler;
import unnamed.ViewClickListener;

public class SearchResultFragment extends Fragment implements ApiCallback, ProductClickHandler, ItemClickListener, SearchCallbacks, SearchResultListener, SearchRouter {
    /**
     * Products on screen; only items passing hasAvailableStock are added. The same list instance
     * is given to productAdapter, so it is always cleared and refilled in place and never
     * replaced.
     */
    public final ArrayList products = new ArrayList();
    /**
     * Names from the last getSearchAutoComplete reply, copied into autoCompleteAdapter after each
     * refill.
     */
    public final ArrayList suggestions = new ArrayList();
    public ProductSliderAdapter productAdapter;
    /**
     * Free-text or barcode term. When it is non-empty it takes priority over every other query
     * field in loadProducts and is sent upper-cased as the ft parameter.
     */
    public String productText = "";
    /**
     * Extra query used only when productText and queryText are both empty; it is placed before the
     * paging parameters, joined with ? or & as needed.
     */
    public String otherText = "";
    /**
     * Collection value appended as an fq=H: filter, under the same condition as otherText.
     */
    public String collectionText = "";
    /**
     * Prebuilt query from the arguments, joined to the paging part with & if it already contains
     * ?, otherwise with ?.
     */
    public String queryText = "";
    /**
     * Slash-separated category path used for the breadcrumb and analytics list name; when empty,
     * the breadcrumb is taken from the first result's category instead.
     */
    public String pathTitle = "";
    /**
     * One-shot switch: loadProducts clears it and runs the barcode branch once, so later loads
     * fall back to the filter branch.
     */
    public boolean isByFindSku = false;
    /**
     * Last URL sent to the search API; also matched against pending ad queries in success and
     * against banners in updateSelectedBanner.
     */
    public String searchUrl = "";
    public RecyclerView productList;
    public ImageButton filtersButton;
    public AnalyticsEvents analytics;
    public TextView productPath;
    public TextView itemCount;
    public TextView totalItemsText;
    public Button womenFilterButton;
    public Button menFilterButton;
    public Button kidsFilterButton;
    public ImageView backButton;
    public LinearLayout emptyResultsLayout;
    public TextView notStockText;
    public TextView notStockBarCodeText;
    public ProgressBar progressBar;
    public MyTools progressHelper;
    public RecyclerView filterList;
    public MultiTypeAdapter filterAdapter;
    public SessionManager2 session;
    public AutoCompleteTextView searchInput;
    public ArrayAdapter autoCompleteAdapter;
    public ImageView iconSearch;
    public ImageView iconQr;
    /**
     * Copy of the shared selection in BaseActivity.appState.itemsA, shown as removable chips by
     * filterAdapter.
     */
    public final ArrayList filters = new ArrayList();
    /**
     * Start index sent as _from. success treats offset 0 as a new first page and clears the list
     * before adding results.
     */
    public int pageOffset = 0;
    public final int pageSize = 9;
    /**
     * End index sent as _to and compared with the total by hasMorePages; with a total of 25 and a
     * limit of 9, more pages remain.
     */
    public int pageLimit;
    public NavigationActivity navigationActivity;
    public SearchViewModel viewModel;
    public final String screenName = "PLP";
    /**
     * Total count as text, filled from the resources header or set to the displayed count once no
     * more pages remain; success parses it with Double.parseDouble.
     */
    public String totalResults;
    /**
     * Filled from the list argument only on API 33 and above; otherwise it stays an empty list.
     */
    public List serializedList;
    public ImageView columnsButton;
    /**
     * Set when opening a product detail or when a scanned code arrives, so the next onResume
     * redraws the list instead of reloading it from the first page.
     */
    public boolean returningFromDetail = false;
    public GridLayoutManager gridLayoutManager;
    /**
     * When set, extraParams is appended as is to the built URL, after the filters and before the
     * order parameter.
     */
    public boolean hasExtraParams;
    public String extraParams;
    /**
     * Pending ad queries from the session that matched the current search; passed by reference to
     * productAdapter together with products.
     */
    public final ArrayList categoryFilters;
    /**
     * Cleared when a getProductSearch reply is handled by success, by failure, or by error for
     * statuses other than 403.
     */
    public boolean loading;
    /**
     * Sort key appended as O= to every filter-branch URL. It starts as release date descending and
     * is replaced by an order found in the URL unless orderLocked is set.
     */
    public String currentOrder;
    public TextView orderText;
    public LinearLayout orderLayout;
    /**
     * When true, an O= parameter found in the URL is still removed but no longer changes
     * currentOrder or the label.
     */
    public boolean orderLocked;
    public boolean refreshPending;
    /**
     * Home banners pushed by the Room observer registered in onCreateView and read by
     * updateSelectedBanner.
     */
    public List banners;

    /**
     * Sets the fields that have no inline value; pageLimit starts equal to pageSize, 9.
     */
    public SearchResultFragment() {
        this.pageLimit = 9;
        this.totalResults = "";
        this.serializedList = new ArrayList();
        this.returningFromDetail = false;
        this.gridLayoutManager = null;
        this.hasExtraParams = false;
        this.extraParams = "";
        this.categoryFilters = new ArrayList();
        this.loading = false;
        this.currentOrder = "OrderByReleaseDateDESC";
        this.orderLocked = false;
        this.refreshPending = false;
        this.banners = new ArrayList();
    }

    /**
     * Lower-cases and URL-decodes a search query and keeps only its meaningful
     * parameters (no ordering, paging, price or specification filters).
     */
    public static String normalizeQuery(String query) {
        // Lower-cases before decoding, so an O= key becomes o= and is caught by the o= check
        // below.
        String decoded = query.trim().toLowerCase(Locale.US);

        // If decoding fails, for example on a lone % not followed by two hex digits, the exception
        // is swallowed and the lower-cased text is used as is.
        try {
            decoded = URLDecoder.decode(decoded, "UTF-8");
        } catch (Exception e) {
        }

        // Splitting on ? and & turns /shoes?map=c&o=orderbypricedesc&_from=0&_to=9 into /shoes,
        // map=c, o=orderbypricedesc, _from=0 and _to=9.
        String[] parts = decoded.split("[?&]");
        ArrayList kept = new ArrayList();

        for (String part : parts) {
            String trimmed = part.trim();
            // Drops blank parts and the order, specification, price and range parts, so in that
            // example only /shoes and map=c are kept.
            if (!trimmed.isEmpty() && !trimmed.startsWith("o=") && !trimmed.startsWith("specificationfilter") && !trimmed.contains("specificationfilter") && !trimmed.startsWith("p:[") && !trimmed.startsWith("fq=p:[") && !trimmed.startsWith("_from=") && !trimmed.startsWith("_to=")) {
                kept.add(trimmed);
            }
        }

        // If every part was dropped, for example for ?o=x, falls back to the decoded text with
        // separators turned into spaces, which here trims to o=x.
        if (kept.isEmpty()) {
            return decoded.replaceAll("[?&]", " ").trim();
        }

        // Rejoins the kept parts with &, giving /shoes&map=c, so two URLs that differ only in
        // paging or ordering compare equal.
        StringBuilder builder = new StringBuilder();
        for (String part : (ArrayList<String>) kept) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(part);
        }

        return builder.toString();
    }

    /** A product is shown only if one of its items has a positive, available first price. */
    public static boolean hasAvailableStock(Product product) {
        // Looks only at the first price of each item. Items that are null or have no prices are
        // skipped, and a product with null items is hidden.
        if (product.getItems() != null) {
            for (ItemData item : (List<ItemData>) product.getItems()) {
                if (item != null && item.getPrices() != null && !item.getPrices().isEmpty()) {
                    ProductOffer offer = ((VariantPrice) item.getPrices().get(0)).getOffer();
                    // intValue truncates, so a price of 0.5 counts as zero and does not make the
                    // product available.
                    if (offer != null && offer.getPrice() != null && offer.getPrice().intValue() > 0 && offer.isAvailable()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Ignored; the displayed count comes from the resources header handled in success.
     */
    @Override
    public final void onResultCount(Integer count) {
    }

    @Override
    public final void error(String tag, String method, Object response, String message) {
        // Replies with status 403 are ignored entirely, so neither the progress bar nor the
        // loading flag changes.
        if (((ApiResponse) response).headers.statusCode != 403) {
            // Product search errors hide the spinner and clear loading before deciding what to
            // show.
            if (method.equals("getProductSearch")) {
                if (this.getActivity() != null) {
                    MyTools helper = this.progressHelper;
                    this.getActivity();
                    ProgressBar bar = this.progressBar;
                    helper.getClass();
                    MyTools.hideProgress(bar);
                    this.loading = false;
                    if (response.equals("")) {
                        loadProducts();
                    } else {
                        try {
                            // Products already listed from earlier pages stay on screen; the empty
                            // state is used only when nothing is listed.
                            if (!this.products.isEmpty()) {
                                return;
                            }

                            this.totalItemsText.setVisibility(8);
                            this.itemCount.setVisibility(8);
                            this.productList.setVisibility(8);
                            this.emptyResultsLayout.setVisibility(0);
                            // A true login state shows the barcode variant of the no-stock
                            // message; null or false shows the plain message.
                            Boolean loggedIn = this.session.isLoggedIn;
                            if (loggedIn != null) {
                                if (loggedIn) {
                                    this.notStockBarCodeText.setVisibility(0);
                                    this.notStockText.setVisibility(8);
                                } else {
                                    this.notStockBarCodeText.setVisibility(8);
                                    this.notStockText.setVisibility(0);
                                }
                            } else {
                                this.notStockBarCodeText.setVisibility(8);
                                this.notStockText.setVisibility(0);
                            }

                            // The error reaches analytics only together with the empty state, and
                            // any exception while updating the views is only printed.
                            this.analytics.trackError(message, "Resultados de Busqueda");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            } else {
                // Errors from any other method switch to the empty state without touching the
                // spinner or the loading flag.
                if (this.getActivity() != null) {
                    this.productList.setVisibility(8);
                    this.emptyResultsLayout.setVisibility(0);
                    this.notStockText.setVisibility(0);
                    this.notStockBarCodeText.setVisibility(8);
                    this.analytics.trackError(message, "Resultados de Busqueda");
                }

            }
        }
    }

    @Override
    public final void failure(String tag, String method, String message) {
        // Failures of the product search hide the spinner and show the empty state only when no
        // products are listed; failures of other methods are ignored.
        if (method.equals("getProductSearch")) {
            if (this.getActivity() != null) {
                MyTools helper = this.progressHelper;
                this.getActivity();
                ProgressBar bar = this.progressBar;
                helper.getClass();
                MyTools.hideProgress(bar);
                this.loading = false;
                if (this.products.isEmpty()) {
                    this.productList.setVisibility(8);
                    this.emptyResultsLayout.setVisibility(0);
                }

            }
        }
    }

    @Override
    public final void onItemRemoved(int position) {
        // Removes the chip from the shared selection first, then copies it into filters and
        // restarts at offset 0, so the next reply replaces the whole list.
        BaseActivity.appState.itemsA.remove(position);
        List selected = BaseActivity.appState.itemsA;
        this.pageOffset = 0;
        this.pageLimit = 9;
        this.filters.clear();
        this.filters.addAll(selected);
        this.filterAdapter.notifyDataSetChanged();
        this.loadProducts();
    }

    /**
     * Opens the detail screen with the product id and sets returningFromDetail, so the following
     * onResume only redraws the list and keeps the loaded pages.
     */
    public final void openProductDetail(Product product) {
        Bundle extras = new Bundle();
        extras.putString("productId", product.getProductId());

        NavigationActivity activity = this.navigationActivity;
        this.progressHelper.getClass();
        MyTools.startActivityWithExtras(activity, ProductDetailActivity.class, extras);

        this.returningFromDetail = true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10101 with RESULT_OK and data is handled. The returned text is treated
        // as a barcode, so isByFindSku sends loadProducts into the barcode branch.
        if (requestCode == 10101 && resultCode == -1 && data != null) {
            this.productText = data.getExtras().getString("text", "");
            this.isByFindSku = true;
            this.pageOffset = 0;
            this.pageLimit = this.pageSize;
            this.products.clear();
            this.productAdapter.notifyDataSetChanged();
            this.searchInput.setText(this.productText);
            this.loadProducts();
            // Set after loadProducts so that the onResume following this result does not start a
            // second reload from the arguments.
            this.returningFromDetail = true;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launch arguments seed the query fields; reloadProducts reads most of them again on each
        // reload.
        if (this.getArguments() != null) {
            this.productText = this.getArguments().getString("product_text", "");
            this.getArguments().getString("category_text", "");
            this.otherText = this.getArguments().getString("other_text", "");
            this.collectionText = this.getArguments().getString("collection_text", "");
            this.queryText = this.getArguments().getString("query_text", "");
            this.pathTitle = this.getArguments().getString("path_title", "");
            this.isByFindSku = this.getArguments().getBoolean("isByFindSKU", false);
            // The list argument is read only on API 33 and above; on older versions serializedList
            // keeps its empty list.
            if (Build.VERSION.SDK_INT >= 33) {
                this.serializedList = (List) this.getArguments().getSerializable("list");
            }
        }

        // Each creation resets two strings on the session singleton and clears
        // MessagingPrefs.initialized.
        SessionManager2 sessionManager = SessionManager2.getInstance2();
        this.session = sessionManager;
        sessionManager.stringA = null;
        sessionManager.stringB = null;
        MessagingPrefs.initialized = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        this.analytics = new AnalyticsEvents(this.requireContext());
        Context context = view.getContext();
        this.progressHelper = new MyTools();
        // The screen view is tagged logged or not logged depending on whether the session holds a
        // user object.
        SessionManager2 sessionManager = SessionManager2.getOrCreate(this.getContext());
        UserProfile2 user = sessionManager.userObject;
        if (user != null) {
            this.analytics.trackScreenView(this.screenName, "logged");
        } else {
            this.analytics.trackScreenView(this.screenName, "not logged");
        }

        this.navigationActivity = (NavigationActivity) this.getActivity();
        // Each new view starts with an empty shared filter selection, so chips from an earlier
        // listing are not carried over.
        BaseActivity.appState.itemsA = new ArrayList();
        // Resolve the view model from the hosting activity's store
        FragmentActivity activity = this.getActivity();
        activity.getClass();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        kk1 extras = ErrorFactory.defaultExtras(activity, store, factory);
        co7 provider = new co7(
                store,
                factory,
                extras
        );
        // The key has the same form as ViewModelProvider's default key, so default lookups on the
        // activity's store return this same SearchViewModel instance.
        KClassRef modelClass = ClassReferences.factory.getKotlinClass(SearchViewModel.class);
        String className = modelClass.getQualifiedName();
        // A class without a qualified name cannot be keyed, so view creation fails through Checks2
        // instead of returning a view.
        if (className != null) {
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className);
            this.viewModel = (SearchViewModel) provider.x(modelClass, key);
            this.filtersButton = view.findViewById(R.id.button_filters);
            this.productPath = view.findViewById(R.id.product_path);
            this.itemCount = view.findViewById(R.id.number_item);
            this.totalItemsText = view.findViewById(R.id.txtTotal_item);
            this.womenFilterButton = view.findViewById(R.id.btnMujerFiltro);
            this.menFilterButton = view.findViewById(R.id.btnHombreFiltro);
            this.kidsFilterButton = view.findViewById(R.id.btnKidsFiltro);
            LinearLayoutCompat layoutCompat = view.findViewById(R.id.linearLayoutCompat);
            this.emptyResultsLayout = view.findViewById(R.id.txt_sinResultados);
            this.notStockText = view.findViewById(R.id.txt_not_stock_result);
            this.notStockBarCodeText = view.findViewById(R.id.txt_not_stock_bar_code);
            RecyclerView buttonList = view.findViewById(R.id.rvButtonPlP);
            this.columnsButton = view.findViewById(R.id.ivColumns);
            this.orderLayout = view.findViewById(R.id.ll_order);
            this.orderText = view.findViewById(R.id.tv_order);
            this.emptyResultsLayout.setVisibility(8);
            // Builds the breadcrumb: MUJER/ZAPATOS splits into two segments, each is lower-cased
            // and capitalized, and they are rejoined with a slash between them but none at the
            // end.
            String[] segments = this.pathTitle.split("/");
            String path = "";

            for (int i = 0; i < segments.length; ++i) {
                if (i < segments.length - 1) {
                    path = (new StringBuilder(path)).append(TextFormatter.capitalize(segments[i].toLowerCase(Locale.ROOT))).append("/").toString();
                } else {
                    path = (new StringBuilder(path)).append(TextFormatter.capitalize(segments[i].toLowerCase(Locale.ROOT))).toString();
                }
            }

            // One capitalized brand segment is swapped back to its all-caps form.
            this.productPath.setText(path.replace("Examplebrand", "EXAMPLEBRAND"));

            // A failure to record the category is printed and does not stop view setup.
            try {
                ServiceLocator.getPredictApi().recordCategory(this.pathTitle);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.backButton = view.findViewById(R.id.button_back);
            this.productList = view.findViewById(R.id.list);
            // This linear manager is replaced by the two-span grid a few steps later, before the
            // adapter is attached.
            this.productList.setLayoutManager(new LinearLayoutManager(context));
            this.productList.j(new ScrollListener(2, this));
            FragmentActivity hostActivity = this.getActivity();
            SessionManager2 appState = BaseActivity.appState;
            FragmentActivity requiredActivity = this.requireActivity();
            ArrayList productItems = this.products;
            ArrayList adQueries = this.categoryFilters;
            // The adapter shares products and categoryFilters by reference, so changes to them
            // appear after notifyDataSetChanged. This fragment is passed as several of its
            // callbacks.
            this.productAdapter = new ProductSliderAdapter(productItems, adQueries, hostActivity, this, this, appState, this, requiredActivity);
            view.findViewById(R.id.button_stores).setOnClickListener(new ViewClickListener(this, 0));
            int horizontalMargin = this.getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_horizontal);
            int verticalMargin = this.getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_vertical);
            // The grid gaps come from dimension resources, and both Rects add 10 pixels at the top
            // only.
            Rect edges = new Rect(0, 10, 0, 0);
            Rect itemEdges = new Rect(0, 10, 0, 0);
            Spacing spacing = new Spacing(horizontalMargin, verticalMargin, edges, itemEdges);
            SpacingItemDecoration decoration = new SpacingItemDecoration(spacing);
            this.productList.i(decoration);
            // Two spans; SpanSizeProvider bound to this fragment decides how many spans each
            // position takes.
            this.gridLayoutManager = new GridLayoutManager(context, 2);
            this.gridLayoutManager.K = new SpanSizeProvider(this, 1);
            this.productList.setLayoutManager(this.gridLayoutManager);
            RecyclerView list = this.productList;
            RecyclerView.Adapter adapter = this.productAdapter;

            list.setLayoutFrozen(false);
            list.j0(adapter, true);
            list.Z(true);
            list.requestLayout();

            // Banners are observed for the view's lifetime and each emission goes to
            // ResultDispatcher with this fragment; if the database cannot be opened, the error is
            // only printed.
            try {
                HomeBannerRoomDatabase.getDatabase(this.requireContext()).homeBannerDao().getAllBanners().observe(
                        this.getViewLifecycleOwner(), new ResultDispatcher(14, this)
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.progressBar = view.findViewById(R.id.progress);
            ProgressIndicatorDrawable indicator = new ProgressIndicatorDrawable(2);
            this.progressBar.setIndeterminateDrawable(indicator);
            this.iconQr = view.findViewById(R.id.icon_qr);
            this.iconSearch = view.findViewById(R.id.icon_search);
            this.iconQr.setOnClickListener(new ViewClickListener(this, 1));
            this.filterList = view.findViewById(R.id.filter_list);
            LinearLayoutManager filterLayoutManager = new LinearLayoutManager(context);
            filterLayoutManager.o1(0);
            this.filterList.setLayoutManager(filterLayoutManager);
            this.getContext();
            ArrayList selectedFilters = this.filters;
            MultiTypeAdapter filterItemsAdapter = this.filterAdapter = new MultiTypeAdapter(selectedFilters, this, 5);
            this.filterList.setAdapter(filterItemsAdapter);
            ArrayList suggestionItems = this.suggestions;
            // The adapter receives a copy of suggestions, so later updates must go through its own
            // clear and addAll, as success does.
            this.autoCompleteAdapter = new ArrayAdapter(context, R.layout.fragment_autocomplete_item, new ArrayList(suggestionItems));
            this.searchInput = view.findViewById(R.id.tilSearchStore);
            this.searchInput.setAdapter(this.autoCompleteAdapter);
            this.searchInput.addTextChangedListener(new TextWatcherDispatcher(5, this));
            // IME option 3 shows a search action on the keyboard, which EditorActionListener
            // handles.
            this.searchInput.setImeOptions(3);
            this.searchInput.setOnEditorActionListener(new EditorActionListener(this, 1));
            this.iconSearch.setOnClickListener(new ViewClickListener(this, 2));
            this.womenFilterButton.setOnClickListener(new SearchFilterClickListener(this, 0));
            this.menFilterButton.setOnClickListener(new SearchFilterClickListener(this, 1));
            this.kidsFilterButton.setOnClickListener(new SearchFilterClickListener(this, 2));
            this.filtersButton.setOnClickListener(new ViewClickListener(this, 3));
            this.backButton.setOnClickListener(new SearchFilterClickListener(this, 3));
            this.orderLayout.setOnClickListener(new SearchFilterClickListener(this, 4));
            // Listens for the sort_result fragment result while the view lives; CallbackAdapter
            // receives it together with this fragment.
            this.getParentFragmentManager().b0("sort_result", this.getViewLifecycleOwner(), new CallbackAdapter(9, this));
            this.columnsButton.setOnClickListener(new SearchFilterClickListener(this, 5));
            // Every new view requests the first page.
            this.reloadProducts();
            return view;
        } else {
            Checks2.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // After a detail screen or a scan, the list is only redrawn and the flag is cleared; any
        // other resume reloads from the arguments, starting at page one.
        if (this.returningFromDetail) {
            this.returningFromDetail = false;
            this.productAdapter.notifyDataSetChanged();
        } else {
            this.reloadProducts();
        }
    }

    @Override
    public final void success(String tag, String method, Object result) {
        // Replies are handled by the method name given when the call was made; names other than
        // these two are ignored.
        Object body = ((ApiResponse) result).body;
        ResponseHeaders headers = ((ApiResponse) result).headers;
        if (method.equals("getSearchAutoComplete")) {
            SuggestionResponse response = (SuggestionResponse) body;
            ArrayList names = new ArrayList();

            // Each entry sets the empty-state visibility, so whatever the last entry sets is what
            // stays on screen; only non-empty names are kept.
            for (CollectionItem entry : (List<CollectionItem>) response.getEntries()) {
                if (entry.getName() != null && !entry.getName().isEmpty()) {
                    this.emptyResultsLayout.setVisibility(8);
                    names.add(entry.getName());
                } else {
                    this.emptyResultsLayout.setVisibility(0);
                    this.notStockBarCodeText.setVisibility(8);
                    this.notStockText.setVisibility(0);
                }
            }

            // Both the backing list and the adapter are emptied before refilling, so the dropdown
            // shows only the newest suggestions.
            this.suggestions.clear();
            this.autoCompleteAdapter.clear();
            this.suggestions.addAll(names);
            this.autoCompleteAdapter.addAll(this.suggestions);
            this.autoCompleteAdapter.notifyDataSetChanged();
        } else if (method.equals("getProductSearch")) {
            MyTools helper = this.progressHelper;
            this.getActivity();
            ProgressBar bar = this.progressBar;
            helper.getClass();
            MyTools.hideProgress(bar);
            List results = (List) body;
            // The resources header carries the total count. When it is missing or empty, the count
            // views are hidden and totalResults keeps its previous value.
            if (ResponseHeaders.getHeader(headers, "resources") != null) {
                String resources = ResponseHeaders.getHeader(headers, "resources");
                Objects.requireNonNull(resources);
                if (!resources.isEmpty()) {
                    this.itemCount.setVisibility(0);
                    this.totalItemsText.setVisibility(0);
                    this.totalResults = ResponseHeaders.getHeader(headers, "resources");
                } else {
                    this.itemCount.setVisibility(8);
                    this.totalItemsText.setVisibility(8);
                }
            } else {
                this.itemCount.setVisibility(8);
                this.totalItemsText.setVisibility(8);
            }

            if (!results.isEmpty()) {
                this.productList.setVisibility(0);
                // Only when no path title was given: the view model's category state plus the
                // first result's first category becomes the breadcrumb text and is recorded for
                // prediction, and the breadcrumb view is hidden.
                if (((Product) results.get(0)).getCategories() != null && !((Product) results.get(0)).getCategories().isEmpty() && this.pathTitle.isEmpty()) {
                    String categoryPath = (String) this.viewModel.categoryState.getValue() + (String) ((Product) results.get(0)).getCategories().get(0);
                    String[] segments = categoryPath.split("/");
                    String path = "";

                    for (int i = 0; i < segments.length; ++i) {
                        if (i < segments.length - 1) {
                            path = (new StringBuilder(path)).append(TextFormatter.capitalize(segments[i].toLowerCase(Locale.ROOT))).append("/").toString();
                        } else {
                            path = (new StringBuilder(path)).append(TextFormatter.capitalize(segments[i].toLowerCase(Locale.ROOT))).toString();
                        }
                    }

                    this.productPath.setText(path.replace("Examplebrand", "EXAMPLEBRAND"));
                    this.productPath.setVisibility(8);

                    try {
                        ServiceLocator.getPredictApi().recordCategory(categoryPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Offset 0 means a new search, so the adapter's selected variants and position
                // labels, the products and the matched ad queries are all cleared before this page
                // is added.
                if (this.pageOffset == 0) {
                    ProductSliderAdapter adapter = this.productAdapter;
                    if (adapter != null) {
                        adapter.selectedVariants.clear();
                        adapter.positionLabels.clear();
                    }

                    this.products.clear();
                    this.categoryFilters.clear();
                    ArrayList available = new ArrayList();

                    for (Product product : (List<Product>) results) {
                        if (hasAvailableStock(product)) {
                            available.add(product);
                        }
                    }

                    this.products.addAll(available);
                    // A pending ad query matches when its part before &O equals searchUrl before
                    // &_from; for example ?fq=C:1&O=x matches ?fq=C:1&_from=0&_to=9. Then the
                    // whole pending list is added and that query becomes the adapter's current
                    // category.
                    List pending = this.session.pendingList;
                    if (pending != null && !pending.isEmpty()) {
                        for (int i = 0; this.session.pendingList.size() > i; ++i) {
                            String[] urlParts = this.searchUrl.split("&_from");
                            if (((AdQuery) this.session.pendingList.get(i)).query.split("&O")[0].equals(urlParts[0])) {
                                this.categoryFilters.addAll(this.session.pendingList);
                                this.productAdapter.currentCategory = ((AdQuery) this.session.pendingList.get(i)).query;
                                break;
                            }

                            this.categoryFilters.toString();
                        }
                    }

                    this.productAdapter.notifyDataSetChanged();
                    GridLayoutManager layoutManager = this.gridLayoutManager;
                    if (layoutManager != null) {
                        layoutManager.K.l();
                    }

                    this.productList.requestLayout();
                    this.loading = false;
                    // When the total is above pageLimit, a FragmentRunnable is posted on the list
                    // after 300 ms.
                    if (this.hasMorePages()) {
                        this.productList.postDelayed(new FragmentRunnable(this, 0), 300L);
                    }

                    // Once no more pages remain, the displayed count replaces the header total, so
                    // hidden out-of-stock items stop counting: a total of 7 with 5 in stock shows
                    // 5 de 5.
                    if (!this.hasMorePages()) {
                        this.totalResults = String.valueOf(this.products.size());
                    }

                    int shown = this.products.size();
                    String total = this.totalResults;
                    // The total is parsed as a decimal, so a header of 25 is reported to analytics
                    // as 25.0.
                    double totalValue = Double.parseDouble(total);
                    Double totalCount = totalValue;
                    this.emptyResultsLayout.setVisibility(8);
                    this.itemCount.setText(shown + " de " + total);
                    this.analytics.trackSearchResults(this.pathTitle, Boolean.valueOf(false), totalCount);
                    // The list event is built from every raw result, including those without
                    // stock. Category, variant and price are sent only when the result has
                    // them.
                    if (this.queryText.contains("?fq")) {
                        AnalyticsEvents events = this.analytics;
                        String listName = this.pathTitle;
                        events.getClass();
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(events.context);
                        // Each raw result gets one bundle, in response order, with fixed quantity
                        // and index strings.
                        Parcelable[] items = new Parcelable[results.size()];

                        for (int i = 0; results.size() > i; ++i) {
                            Product product = (Product) results.get(i);
                            Bundle item = new Bundle();
                            item.putString("item_id", product.getProductId());
                            item.putString("item_name", product.getProductName());
                            List categories = product.getCategories();
                            if (categories != null && !categories.isEmpty()) {
                                item.putString("item_category", (String) categories.get(0));
                            }
                            ItemData firstItem = product.getItems() != null && !product.getItems().isEmpty() ? (ItemData) product.getItems().get(0) : null;
                            if (firstItem != null && firstItem.getVariations() != null && firstItem.getVariations().size() > 0) {
                                item.putString("item_variant", (String) firstItem.getVariations().get(0));
                            }

                            item.putString("item_brand", product.getBrand());
                            item.putString("quantity", "1");
                            if (firstItem != null && firstItem.getPrices() != null && !firstItem.getPrices().isEmpty()) {
                                ProductOffer offer = ((VariantPrice) firstItem.getPrices().get(0)).getOffer();
                                if (offer != null && offer.getPrice() != null) {
                                    item.putDouble("price", offer.getPrice().doubleValue());
                                }
                            }
                            item.putString("index", "1");
                            items[i] = item;
                        }

                        Bundle event = new Bundle();
                        event.putString("item_list_name", listName);
                        event.putDouble("search_results", totalValue);
                        event.putParcelableArray("items", items);
                        firebaseAnalytics.a(event, "view_item_list");
                    }
                } else {
                    // Later pages are filtered the same way and appended without clearing,
                    // followed by the same counter update, redraw and next-page check as the first
                    // page.
                    ArrayList available = new ArrayList();

                    for (Product product : (List<Product>) results) {
                        if (hasAvailableStock(product)) {
                            available.add(product);
                        }
                    }

                    this.products.addAll(available);
                    if (!this.hasMorePages()) {
                        this.totalResults = String.valueOf(this.products.size());
                    }

                    String total = this.totalResults;
                    int shown = this.products.size();
                    this.itemCount.setText(shown + " de " + total);
                    this.productAdapter.notifyDataSetChanged();
                    GridLayoutManager layoutManager = this.gridLayoutManager;
                    if (layoutManager != null) {
                        layoutManager.K.l();
                    }

                    this.productList.requestLayout();
                    this.loading = false;
                    if (this.hasMorePages()) {
                        this.productList.postDelayed(new FragmentRunnable(this, 0), 300L);
                    }
                }

                // A non-empty search box records the term for prediction and sends a search event;
                // type_ahead is true for terms of 20 or more characters, so a 25-character term
                // sets it.
                if (!this.searchInput.getText().toString().isEmpty()) {
                    ServiceLocator.getPredictApi().recordQuery(this.searchInput.getText().toString());
                    AnalyticsEvents events = this.analytics;
                    String searchTerm = this.searchInput.getText().toString();
                    boolean typeAhead = this.searchInput.getText().length() >= 20;
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(events.context);
                    Bundle event = new Bundle();
                    event.putString("search_term", searchTerm);
                    event.putBoolean("type_ahead", typeAhead);
                    firebaseAnalytics.a(event, "search");
                    // This results event uses the displayed count, not the header total.
                    Double shownCount = Double.parseDouble(String.valueOf(this.products.size()));
                    this.analytics.trackSearchResults(this.searchInput.getText().toString(), this.searchInput.getText().length() >= 20, shownCount);
                }
            } else {
                // An empty page clears loading. The empty state and null_results event appear only
                // when nothing is listed, so an empty later page leaves earlier items visible.
                this.loading = false;
                if (this.products.isEmpty()) {
                    AnalyticsEvents events = this.analytics;
                    // The reported term is productText upper-cased, or the search URL when there
                    // is no product text.
                    String searchTerm = this.productText.isEmpty() ? this.searchUrl : this.productText.toUpperCase();
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(events.context);
                    Bundle event = new Bundle();
                    event.putString("search_term", searchTerm);
                    firebaseAnalytics.a(event, "null_results");
                    this.emptyResultsLayout.setVisibility(0);
                    if (Boolean.TRUE.equals(this.session.isLoggedIn)) {
                        this.notStockText.setVisibility(8);
                        this.notStockBarCodeText.setVisibility(0);
                    } else {
                        this.notStockText.setVisibility(0);
                        this.notStockBarCodeText.setVisibility(8);
                    }

                    this.totalItemsText.setVisibility(8);
                    this.itemCount.setVisibility(8);
                    // Without a path title, the breadcrumb shows the normalized, lower-cased text
                    // from the search box.
                    if (this.pathTitle.isEmpty()) {
                        this.productPath.setText(TextUtils2.normalize(this.searchInput.getText().toString().toLowerCase()));
                    }

                    this.analytics.trackError("No se encontraron resultados a tu búsqueda", "Resultados de Busqueda");
                }
            }

            // The keyboard is hidden after every product search reply, as long as the fragment
            // still has a context.
            if (this.getContext() != null) {
                Context context = this.getContext();
                View input = this.searchInput;
                ((InputMethodManager) context.getSystemService("input_method"))
                        .hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        }

    }

    /**
     * Reports whether the total exceeds pageLimit. The total is parsed as a double and truncated,
     * so 25.0 gives 25 and a limit of 9 returns true. A null, empty or unparsable total returns
     * false.
     */
    public final boolean hasMorePages() {
        try {
            String total = this.totalResults;
            if (total != null && !total.isEmpty()) {
                int count = (int) Double.parseDouble(this.totalResults.trim());
                if (this.pageLimit < count) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Re-reads the arguments, clears the list, resets paging to 0 and 9, copies the shared
     * selection into the chips, and then calls loadProducts.
     */
    public final void reloadProducts() {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // productText comes from the arguments only when it is empty, so text set by search or
            // a scan survives a reload; the other fields are overwritten from the arguments each
            // time.
            if (this.productText.isEmpty()) {
                this.productText = arguments.getString("product_text", "");
            }

            if (this.queryText.isEmpty()) {
                this.queryText = arguments.getString("query_text", "");
            }

            arguments.getString("category_text", "");
            this.otherText = arguments.getString("other_text", "");
            this.queryText = arguments.getString("query_text", "");
            this.pathTitle = arguments.getString("path_title", "");
            this.isByFindSku = arguments.getBoolean("isByFindSKU", false);
        }

        this.products.clear();
        this.productAdapter.notifyDataSetChanged();
        this.pageOffset = 0;
        this.pageLimit = this.pageSize;
        // Keeps the search box in step with productText when there is one.
        if (!this.productText.isEmpty()) {
            this.searchInput.setText(this.productText);
        }

        this.productList.requestFocus();
        List selected = BaseActivity.appState.itemsA;
        this.pageOffset = 0;
        this.pageLimit = 9;
        this.filters.clear();
        this.filters.addAll(selected);
        this.filterAdapter.notifyDataSetChanged();
        this.loadProducts();
    }

    /**
     * Shows the spinner, hides the keyboard, builds the search URL, and sends getProductSearch
     * with this fragment as callback.
     */
    public final void loadProducts() {
        MyTools helper = this.progressHelper;
        this.getActivity();
        ProgressBar bar = this.progressBar;
        helper.getClass();
        MyTools.showProgress(bar);
        MyTools.hideKeyboard(this.getActivity());
        new ArrayList();
        ApiCall<List<Product>> call;
        // Barcode branch: the flag is cleared first so only this call uses it. It issues the
        // barcode lookup, then searches by free text with the same term over the fixed range
        // _from=0&_to=18.
        if (this.isByFindSku) {
            this.isByFindSku = false;
            fg4 barCodeBody = new fg4();
            barCodeBody.k("barCode", this.productText);
            ((API) ApiClient.getInstance().storeApi).findProductByBarCode("v1.2", this.session.loginType, "vtex", barCodeBody);
            this.searchUrl = "?_from=0&_to=18&ft=" + this.productText;
            call = ((API) ApiClient.getInstance().storeApi).searchProductsWithFilters("v1.2", this.session.loginType, "vtex", new SearchRequest(this.searchUrl));
        } else {
            // Filter branch: the URL is built from the shared selection in
            // BaseActivity.appState.itemsA.
            List selected = BaseActivity.appState.itemsA;
            boolean hasSpecification;
            boolean hasPrice;
            String path;
            String specificationFilters;
            String priceFilter;
            String map;
            boolean hasPath;
            if (selected != null && !selected.isEmpty()) {
                hasPath = false;
                hasSpecification = false;
                hasPrice = false;
                path = "/";
                // Category filters form the path, price and specification filters become fq parameters
                for (FilterItem item : (List<FilterItem>) selected) {
                    if (item.getKey().equals("P")) {
                        hasPrice = true;
                        continue;
                    }
                    if (item.getKey().contains("specificationFilter")) {
                        hasSpecification = true;
                        continue;
                    }
                    // Each remaining filter adds its value as a path segment, so the values mujer
                    // and zapatos give /mujer/zapatos/ before the trailing slash is cut.
                    path = (new StringBuilder(path)).append(item.getValue()).append("/").toString();
                    hasPath = true;
                }

                if (hasPath) {
                    path = path.substring(0, path.length() - 1);
                    // The map lists the key of every filter that is not a specification, including
                    // P, in selection order; keys c and c give map=c,c after the last comma is
                    // cut.
                    String mapKeys = "map=";
                    for (FilterItem item : (List<FilterItem>) selected) {
                        if (!item.getKey().contains("specificationFilter")) {
                            mapKeys = (new StringBuilder(mapKeys)).append(item.getKey()).append(",").toString();
                        }
                    }
                    map = mapKeys.substring(0, mapKeys.length() - 1);
                } else {
                    map = "";
                }

                specificationFilters = "";
                priceFilter = "";
                for (FilterItem item : (List<FilterItem>) selected) {
                    if (item.getKey().contains("specificationFilter")) {
                        // A repeated specification key is merged into its existing fq part by
                        // inserting right after key:, so a rojo entry followed by azul becomes
                        // key:azul,rojo. A value starting with # is replaced by the item code.
                        if (specificationFilters.contains("fq=" + item.getKey() + ":")) {
                            int keyIndex = specificationFilters.indexOf("fq=" + item.getKey() + ":");
                            int insertAt = ("fq=" + item.getKey() + ":").length() + keyIndex;
                            specificationFilters = item.getValue().startsWith("#")
                                    ? (new StringBuilder(specificationFilters)).insert(insertAt, item.getCode() + ",").toString()
                                    : (new StringBuilder(specificationFilters)).insert(insertAt, item.getValue() + ",").toString();
                        } else if (item.getValue().startsWith("#")) {
                            specificationFilters = ImageLoader.append(specificationFilters, "&fq=").append(item.getKey()).append(":").append(item.getCode()).toString();
                        } else {
                            specificationFilters = ImageLoader.append(specificationFilters, "&fq=").append(item.getKey()).append(":").append(item.getValue()).toString();
                        }
                    }

                    // Only the last P filter is kept, in the form P:value.
                    if (hasPrice && item.getKey().equals("P")) {
                        priceFilter = item.getKey() + ":" + item.getValue();
                    }
                }
            } else {
                map = "";
                specificationFilters = "";
                path = "";
                priceFilter = "";
                hasPath = false;
                hasSpecification = false;
                hasPrice = false;
            }

            // Paging part in the form _from=pageOffset&_to=pageLimit, such as _from=0&_to=9 for a
            // new search.
            String query = ErrorFactory.appendInt(ImageLoader.append(ErrorFactory.appendInt(new StringBuilder("_from="), this.pageOffset, ""), "&_to="), this.pageLimit, "");
            // Order of precedence: productText wins and is sent upper-cased as ft; otherwise
            // queryText is used as the prefix; only when both are empty are otherText and
            // collectionText used.
            if (this.productText.isEmpty()) {
                if (!this.queryText.isEmpty()) {
                    if (this.queryText.contains("?")) {
                        query = this.queryText + "&" + query;
                    } else {
                        query = this.queryText + "?" + query;
                    }
                } else {
                    if (!this.productText.isEmpty()) {
                        query = ImageLoader.append(query, "&ft=").append(this.productText.toUpperCase()).toString();
                    }

                    if (!this.otherText.isEmpty()) {
                        if (this.otherText.contains("?")) {
                            query = this.otherText + "&" + query;
                        } else {
                            query = this.otherText + "?" + query;
                        }
                    }

                    if (!this.collectionText.isEmpty()) {
                        query = ImageLoader.append(query, "&fq=H:").append(this.collectionText).toString();
                    }
                }
            } else {
                query = ImageLoader.append(query, "&ft=").append(this.productText.toUpperCase()).toString();
            }

            query.replace("?", "&");
            String url;
            // With a filter path, the URL is built from the path, ?, the map, & and the query with
            // ? removed. Otherwise the query gets a ? prefix, so the term shoes gives
            // ?_from=0&_to=9&ft=SHOES.
            if (hasPath) {
                url = ProtoRegistry.joinParts(path, "?", map, "&", query.replace("?", ""));
            } else {
                url = "?".concat(query);
            }

            if (hasSpecification) {
                url = url.concat(specificationFilters);
            }

            if (hasPrice) {
                url = EmptyChecker.appendFilter(url, "&fq=", priceFilter);
            }

            if (this.hasExtraParams) {
                url = (new StringBuilder(url)).append(this.extraParams).toString();
            }

            // A query text that already starts with ? produces ?? after the prefix; this collapses
            // it to a single ?.
            if (url.contains("??")) {
                url = url.replace("??", "?");
            }

            // Take any ordering parameter out of the url; it is appended again at the end
            Matcher matcher = Pattern.compile("[?&]O=([^&]*)").matcher(url);
            String orderLabel = null;
            String order;
            // Removes the first O= parameter: ?O=OrderByPriceASC&_from=0 becomes &_from=0, and
            // then ?_from=0.
            if (matcher.find()) {
                order = matcher.group(1);
                url = url.substring(0, matcher.start()).concat(url.substring(matcher.end()));
                if (url.startsWith("&")) {
                    url = "?".concat(url.substring(1));
                }
            } else {
                order = null;
            }

            // Unless orderLocked is set, an order found in the URL becomes currentOrder. Known
            // keys also set the sort label, while unknown keys change the order and leave the
            // label unchanged.
            if (!this.orderLocked && order != null && !order.isEmpty()) {
                this.currentOrder = order;
                switch (order) {
                    case "OrderByBestDiscountDESC":
                        orderLabel = "Descuentos";
                        break;
                    case "OrderByNameASC":
                        orderLabel = "Nombre ascendente";
                        break;
                    case "OrderByPriceDESC":
                        orderLabel = "Precio más alto";
                        break;
                    case "OrderByPriceASC":
                        orderLabel = "Precio más bajo";
                        break;
                    case "OrderByNameDESC":
                        orderLabel = "Nombre descendente";
                        break;
                    case "OrderByReleaseDateDESC":
                        orderLabel = "Más reciente";
                        break;
                    case "OrderByTopSaleDESC":
                        orderLabel = "Ventas";
                        break;
                    case "OrderByScoreDESC":
                        orderLabel = "Relevancia";
                        break;
                    default:
                        break;
                }

                if (orderLabel != null) {
                    TextView label = this.orderText;
                    if (label != null) {
                        label.setText(orderLabel);
                    }
                }
            }

            // When currentOrder is set, it is appended last, after & if the URL already has a
            // query part and after ? otherwise.
            String selectedOrder = this.currentOrder;
            if (selectedOrder != null && !selectedOrder.isEmpty()) {
                if (url.contains("?")) {
                    url = ImageLoader.append(url, "&O=").append(this.currentOrder).toString();
                } else {
                    url = ImageLoader.append(url, "?O=").append(this.currentOrder).toString();
                }
            }

            this.searchUrl = url;
            call = ((API) ApiClient.getInstance().storeApi).searchProductsWithFilters("v1.2", this.session.loginType, "vtex", new SearchRequest(this.searchUrl));
        }

        // The banner header is matched against the new searchUrl before the request is sent.
        this.updateSelectedBanner();

        this.getContext();
        ApiCaller.execute(call, "mainAPI", "getProductSearch", this);
    }

    /**
     * Starts a new free-text search. If the text ends with a quote, every quote is removed, so
     * d'or' becomes dor; null becomes empty. The result is used as product text, query text and
     * path title.
     */
    public final void search(String text) {
        this.pageOffset = 0;
        this.pageLimit = this.pageSize;
        if (text != null && text.endsWith("'")) {
            text = text.replace("'", "");
        }

        this.products.clear();
        if (text == null) {
            text = "";
        }

        this.productText = text;
        this.queryText = text;
        this.pathTitle = text;
        this.searchUrl = "";
        RecyclerView.Adapter adapter = this.productAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        this.loadProducts();
    }

    /** Picks the first banner item whose query matches the current search, to show as the list header. */
    public final void updateSelectedBanner() {
        // Does nothing until onCreateView has created the adapter.
        if (this.productAdapter == null) {
            return;
        }

        List bannerList = this.banners;
        HomePageBannerItem selected = null;
        if (bannerList != null && !bannerList.isEmpty()) {
            String query;
            // The match key is the first non-blank value among searchUrl, queryText, productText,
            // pathTitle and the text in the search box.
            if (this.searchUrl != null && !this.searchUrl.trim().isEmpty()) {
                query = this.searchUrl.trim();
            } else if (this.queryText != null && !this.queryText.trim().isEmpty()) {
                query = this.queryText.trim();
            } else if (this.productText != null && !this.productText.trim().isEmpty()) {
                query = this.productText.trim();
            } else if (this.pathTitle != null && !this.pathTitle.trim().isEmpty()) {
                query = this.pathTitle.trim();
            } else if (this.searchInput != null && this.searchInput.getText() != null && !this.searchInput.getText().toString().trim().isEmpty()) {
                query = this.searchInput.getText().toString().trim();
            } else {
                query = "";
            }

            if (!query.isEmpty()) {
                search:
                for (HomeBanner banner : (List<HomeBanner>) bannerList) {
                    if (banner != null && banner.getItems() != null) {
                        for (HomePageBannerItem item : banner.getItems()) {
                            if (item != null) {
                                String gifUrl = item.getGifUrlFile();
                                String itemQuery = item.getQueryView();
                                // Only items that have both a gif file URL and a query are
                                // candidates.
                                if (gifUrl != null && !gifUrl.trim().isEmpty() && itemQuery != null && !itemQuery.trim().isEmpty()) {
                                    String normalizedQuery = normalizeQuery(query);
                                    String normalizedItemQuery = normalizeQuery(itemQuery);
                                    // A match is equality, or either string containing the other,
                                    // between the normalized forms; /shoes&map=c contains /shoes.
                                    if (!normalizedQuery.isEmpty() && !normalizedItemQuery.isEmpty()) {
                                        if (!normalizedQuery.equals(normalizedItemQuery) && !normalizedQuery.contains(normalizedItemQuery) && !normalizedItemQuery.contains(normalizedQuery)) {
                                            // Failing that, both raw strings have ?, &, _, - and =
                                            // turned into spaces and are compared the same way;
                                            // fq=H:123 and fq H:123 match this way but not in
                                            // normalized form.
                                            String plainQuery = query
                                                    .replaceAll("[?&_\\-=]", " ")
                                                    .toLowerCase(Locale.US)
                                                    .trim();
                                            String plainItemQuery = itemQuery
                                                    .replaceAll("[?&_\\-=]", " ")
                                                    .toLowerCase(Locale.US)
                                                    .trim();
                                            if (plainItemQuery.isEmpty() || !plainQuery.equals(plainItemQuery) && !plainQuery.contains(plainItemQuery) && !plainItemQuery.contains(plainQuery)) {
                                                continue;
                                            }
                                        }

                                        // The first matching item across all banners wins; with no
                                        // match, the header is set to null.
                                        selected = item;
                                        break search;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        ProductSliderAdapter adapter = this.productAdapter;
        adapter.searchHeader = selected;
        adapter.notifyDataSetChanged();
    }
}
