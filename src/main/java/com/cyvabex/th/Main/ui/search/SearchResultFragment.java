/*
 * Shows a paged product grid for a text search, barcode scan, category query or set of filters,
 * and sends the requests that fill it. Each entry point (arguments, search bar, gender buttons,
 * filter tags, scan result, resume) resets the paging window before or while calling makeCall.
 * makeCall sends either a barcode lookup or a search whose query string createQueryString builds
 * from the shared filter list, the text inputs and the window. Both replies come back through
 * success under one service name: a window starting at 0 replaces the list, and any later window
 * appends to it. Scroll pagination grows the window while no request is in flight and the total
 * from the resources header is not reached. Typing also fires autocomplete requests whose names
 * feed the search bar's suggestions.
 */
package com.cyvabex.th.Main.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.emarsys.Emarsys;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.gson.JsonObject;
import com.grzegorzojdana.spacingitemdecoration.Spacing;
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.comprar.ProductSearchRecyclerViewAdapter;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.Products.ColorsAdapter;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Categories.Filter;
import com.cyvabex.th.Services.API.Models.Products.Autocomplete.ItemsReturned;
import com.cyvabex.th.Services.API.Models.Products.Autocomplete.ResponseAutoComplete;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.Products.RequestSearch;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registers itself as the API callback for every request it sends, and as the callback of the
 * product and filter-tag adapters.
 */
public class SearchResultFragment extends Fragment implements APIListener, ProductSearchRecyclerViewAdapter.AdapterInterface,
        ColorsAdapter.ColorInterface, FilterTagRecyclerViewAdapter.AdapterInterface {

    /**
     * Argument keys are read in onCreate and again by initService, which restores the search from
     * them on every reload.
     */
    private static final String CATEGORY_TEXT = "category_text";
    private static final String QUERY_TEXT = "query_text";
    private static final String OTHER_TEXT = "other_text";
    private static final String PRODUCT_TEXT = "product_text";
    private static final String COLLECTION_TEXT = "collection_text";
    private static final String PATH_TITLE = "path_title";
    private static final String IS_BY_FIND_SKU = "isByFindSKU";
    private static final String BARCODE_TEXT = "product_text";

    public MyTools myTools;

    RecyclerView recyclerView;

    /**
     * Products currently shown. The product adapter is built on this same list, so it is changed
     * in place and followed by notifyDataSetChanged rather than replaced.
     */
    List<Product> mList = new ArrayList<>();
    /**
     * Latest autocomplete names. The suggestions adapter holds its own copy, so updateAutoComplete
     * refills both.
     */
    List<String> suggestions = new ArrayList<>();
    ProductSearchRecyclerViewAdapter mAdapter;

    NavigationActivity navigationActivity;
    ImageButton buttonFilters;
    TextView productPath;
    TextView number_item;
    public ProgressBar progressBar;

    /**
     * Search inputs. createQueryString gives productText (typed or scanned) priority; queryText
     * and then otherText are used only when it is empty.
     */
    String productText = "";
    String categoryText = "";
    String otherText = "";
    String collectionText = "";
    String queryText = "";
    String pathTitle = "";
    /**
     * When true, the next makeCall sends a barcode lookup instead of a search and clears the flag.
     */
    boolean isByFindSKU = false;
    TextView buttonStores;

    SearchViewModel viewModel;
    AnalyticsManager analyticsManager;

    int pageNum = 1;
    /**
     * Query string of the latest search request. It is handed to the filter screen and used for
     * the null-results log when no text was typed.
     */
    String search = "";
    /**
     * Filters shown as removable tags. This is a copy of the shared list kept by generalManager,
     * which is the list createQueryString actually reads.
     */
    List<Filter> mListFilter = new ArrayList<>();
    FilterTagRecyclerViewAdapter mAdapterFilter;
    AutoCompleteTextView searchBar;
    ArrayAdapter<String> suggestionsAdapter;
    RecyclerView recyclerViewFilters;
    LinearLayoutCompat linearLayoutCompat;
    ImageView qrButton;
    /**
     * Paging window sent as _from/_to. startItem == 0 marks a fresh first page, which success uses
     * to decide between replacing and appending the list.
     */
    int startItem = 0;
    int pageSize = 9;
    int numItems = pageSize;
    String screen_name = "PLP";
    /**
     * Total result count, as text, from the resources response header. It is empty until one
     * arrives and is left unchanged when a reply lacks the header.
     */
    String numItemsResponse = "";
    /**
     * True while a product request is out. makeCall sets it, and success, error and failure clear
     * it, so scrolling cannot stack requests.
     */
    private boolean loadingPage = false;

    ImageView backButton;
    ImageView searchButton;
    TextView total_item;

    Button btnMujerFiltro;
    Button btnHombreFiltro;
    Button btnKidsFiltro;
    Spinner spMujerFiltro;
    Spinner spHombreFiltro;
    Spinner spKidsFiltro;

    /**
     * Set when product detail is opened or a barcode result arrives, and checked once in onResume.
     */
    private boolean pdp = false;

    GridLayoutManager layoutManager = null;
    /**
     * Once any gender button is pressed this stays true, and searchQuery (the chosen gender
     * clause) is appended to every later query string.
     */
    private boolean gender = false;
    String searchQuery = "";

    /**
     * Dashes in the title become spaces before it is stored as the breadcrumb path. tittle and
     * isByFindSKU must not be null: the title is used directly and the Boolean is unboxed by
     * putBoolean.
     */
    public static SearchResultFragment newInstance(String productText, String categoryText,
                                                   String otherText, String collectionText,
                                                   String queryText, String tittle,
                                                   Boolean isByFindSKU) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(PATH_TITLE, tittle.replace("-", " "));
        args.putString(PRODUCT_TEXT, productText);
        args.putString(CATEGORY_TEXT, categoryText);
        args.putString(OTHER_TEXT, otherText);
        args.putString(COLLECTION_TEXT, collectionText);
        args.putString(QUERY_TEXT, queryText);
        args.putBoolean(IS_BY_FIND_SKU, isByFindSKU);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing keys fall back to empty strings and false, so the text fields are never null.
        if (getArguments() != null) {
            productText = getArguments().getString(PRODUCT_TEXT, "");
            categoryText = getArguments().getString(CATEGORY_TEXT, "");
            otherText = getArguments().getString(OTHER_TEXT, "");
            collectionText = getArguments().getString(COLLECTION_TEXT, "");
            queryText = getArguments().getString(QUERY_TEXT, "");
            pathTitle = getArguments().getString(PATH_TITLE, "");
            isByFindSKU = getArguments().getBoolean(IS_BY_FIND_SKU, false);
        }

        // Clears any pending deep link and notification held by the shared manager when this
        // screen is created.
        BaseActivity.generalManager.setDeeplink(null);
        BaseActivity.generalManager.setNotification(null);
    }

    /**
     * Pagination is triggered when a scroll settles, the list cannot scroll down any further, no
     * product request is in flight and the known total has not been reached.
     * The window then moves to start after the last one requested and grows by one page.
     */
    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false only when the list is at its bottom.
                if (!recyclerView.canScrollVertically(1) && !loadingPage && !allLoaded()) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Fires only when the last visible position lies inside the loaded list.
                    if (((mList.size()) > lastVisibleItemPosition)) {
                        // Example with pageSize 9: after the first page this gives startItem 10
                        // and numItems 18; the next scroll gives 19 and 27.
                        startItem = numItems + 1;
                        numItems += pageSize;
                        makeCall();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * True once the next window would start past the total of the last product search.
     */
    private boolean allLoaded() {
        try {
            // Example with a total of "20": numItems 9 and 18 give 10 and 19, so paging continues;
            // at 27 the check 28 >= 20 stops it. An unparsable header never stops paging.
            return !numItemsResponse.isEmpty() && numItems + 1 >= Double.parseDouble(numItemsResponse);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        analyticsManager = new AnalyticsManager(requireContext());

        recyclerView = view.findViewById(R.id.list);

        Context context = view.getContext();
        myTools = new MyTools();
        // The screen view is logged with the login state of the shared user.
        if (GeneralManager.getInstance(getContext()).getUser() != null) {
            analyticsManager.screen_view(screen_name, "logged");
        } else {
            analyticsManager.screen_view(screen_name, "not logged");
        }
        navigationActivity = (NavigationActivity) getActivity();
        // Every new view starts with an empty shared filter list, so filters from an earlier visit
        // are not applied.
        navigationActivity.generalManager.setmFilters(new ArrayList<Filter>());
        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);

        buttonFilters = view.findViewById(R.id.button_filters);
        productPath = view.findViewById(R.id.product_path);
        number_item = view.findViewById(R.id.number_item);
        total_item = view.findViewById(R.id.txtTotal_item);
        btnMujerFiltro = view.findViewById(R.id.btnMujerFiltro);
        btnHombreFiltro = view.findViewById(R.id.btnHombreFiltro);
        btnKidsFiltro = view.findViewById(R.id.btnKidsFiltro);

        linearLayoutCompat = view.findViewById(R.id.linearLayoutCompat);

        // Builds the breadcrumb. Each slash-separated segment is lower-cased, then capitalized
        // word by word, so "MUJER/VESTIDOS LARGOS" becomes "Mujer/Vestidos Largos". One fixed word
        // is then forced back to upper case.
        String fullpath = "";
        String[] achs = pathTitle.split("/");
        for (int i = 0; i < achs.length; i++) {
            if (i < achs.length - 1) {
                fullpath += WordUtils.capitalize(achs[i].toLowerCase(Locale.ROOT)) + "/";
            } else {
                fullpath += WordUtils.capitalize(achs[i].toLowerCase(Locale.ROOT));
            }
        }

        fullpath = fullpath.replace("Guess", "GUESS");
        productPath.setText(fullpath);

        // The category view is tracked with the raw title. Any exception from the tracking SDK is
        // only printed, so the screen still builds.
        try {
            Emarsys.getPredict().trackCategoryView(pathTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        backButton = view.findViewById(R.id.button_back);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        initScrollListener();

        // The adapter wraps mList itself, so later list changes need only a notify call.
        mAdapter = new ProductSearchRecyclerViewAdapter(mList, getActivity(),
                SearchResultFragment.this, this,
                navigationActivity.generalManager, false, requireActivity(), null);

        buttonStores = view.findViewById(R.id.button_stores);

        buttonStores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationActivity.navController.navigate(R.id.action_searchResultFragment_to_storesFragment);
            }
        });

        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(new Spacing(
                getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_horizontal),
                getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_vertical),
                new Rect(0, 10, 0, 0),
                new Rect(0, 10, 0, 0)
        ));
        recyclerView.addItemDecoration(spacingItemDecoration);


        int spanCountRecycler = 2;
        layoutManager = new GridLayoutManager(context, spanCountRecycler);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.getItemViewType(position);
                // view type 1 takes the full row
                if (type != 1) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        // Passing true to swapAdapter also removes and recycles the views already laid out.
        recyclerView.swapAdapter(mAdapter, true);

        progressBar = view.findViewById(R.id.progress);
        DoubleBounce doubleBounce = new DoubleBounce();
        progressBar.setIndeterminateDrawable(doubleBounce);

        qrButton = view.findViewById(R.id.icon_qr);
        searchButton = view.findViewById(R.id.icon_search);

        qrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BarCodeActivity.class);
                // The request code 10101 is matched in onActivityResult.
                startActivityForResult(intent, 10101);
            }
        });
        recyclerViewFilters = view.findViewById(R.id.filter_list);
        LinearLayoutManager layoutManagerFilters = new LinearLayoutManager(context);
        layoutManagerFilters.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewFilters.setLayoutManager(layoutManagerFilters);
        mAdapterFilter = new FilterTagRecyclerViewAdapter(mListFilter, getContext(), this);
        recyclerViewFilters.setAdapter(mAdapterFilter);

        // The adapter gets a copy of the suggestions list, so updateAutoComplete fills it
        // separately.
        suggestionsAdapter = new ArrayAdapter<>(context, R.layout.fragment_autocomplete_item, new ArrayList<>(suggestions));
        searchBar = view.findViewById(R.id.tilSearchStore);
        searchBar.setAdapter(suggestionsAdapter);
        searchBar.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty change sends an autocomplete request, whether typed or set by
                // code such as initService or a scan result.
                if (!s.toString().isEmpty()) {
                    makeCallAutocomplete(s.toString());
                }
            }
        });
        searchBar.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // A keyboard search starts over: shared filters, tags and the breadcrumb title are
                // cleared before the typed text is searched from the first page. Returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    navigationActivity.generalManager.setmFilters(new ArrayList<Filter>());
                    pathTitle = "";
                    mListFilter.clear();
                    mAdapterFilter.notifyDataSetChanged();
                    setProductText(v.getText().toString());
                    recyclerView.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });
        // Performs the same reset and search as the keyboard action.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationActivity.generalManager.setmFilters(new ArrayList<Filter>());
                pathTitle = "";
                mListFilter.clear();
                mAdapterFilter.notifyDataSetChanged();
                setProductText(searchBar.getText().toString());
                recyclerView.requestFocus();
            }
        });

        // Each gender button highlights itself and dims the other two. It then stores its filter
        // clause in searchQuery and reloads from the first page through initService, which also
        // clears the list.
        btnMujerFiltro.setOnClickListener(v -> {
            gender = true;
            btnMujerFiltro.setBackground(getResources().getDrawable(R.drawable.profile_btn_bg, null));
            btnMujerFiltro.setTextColor(getResources().getColor(R.color.genderText));
            btnHombreFiltro.setBackground(getResources().getDrawable(R.drawable.button_ck_darkmode_gender, null));
            btnKidsFiltro.setBackground(getResources().getDrawable(R.drawable.button_ck_darkmode_gender, null));
            btnKidsFiltro.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            btnHombreFiltro.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            searchQuery = "&fq=specificationFilter_21:Mujer";
            startItem = 0;
            numItems = pageSize;
            mAdapter.notifyDataSetChanged();
            initService();
        });
        btnHombreFiltro.setOnClickListener(v -> {
            gender = true;
            btnHombreFiltro.setBackground(getResources().getDrawable(R.drawable.profile_btn_bg, null));
            btnHombreFiltro.setTextColor(getResources().getColor(R.color.genderText));
            btnMujerFiltro.setBackground(getResources().getDrawable(R.drawable.button_ck_darkmode_gender, null));
            btnKidsFiltro.setBackground(getResources().getDrawable(R.drawable.button_ck_darkmode_gender, null));
            btnMujerFiltro.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            btnKidsFiltro.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            searchQuery = "&fq=specificationFilter_21:Hombre";
            startItem = 0;
            numItems = pageSize;
            mAdapter.notifyDataSetChanged();
            initService();
        });
        btnKidsFiltro.setOnClickListener(v -> {
            gender = true;
            btnKidsFiltro.setBackground(getResources().getDrawable(R.drawable.profile_btn_bg, null));
            btnKidsFiltro.setTextColor(getResources().getColor(R.color.genderText));
            btnMujerFiltro.setBackground(getResources().getDrawable(R.drawable.button_ck_darkmode_gender, null));
            btnHombreFiltro.setBackground(getResources().getDrawable(R.drawable.button_ck_darkmode_gender, null));
            btnMujerFiltro.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            btnHombreFiltro.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            // The kids option searches by full-text term instead of a specification filter.
            searchQuery = "&ft=KIDS";
            startItem = 0;
            numItems = pageSize;
            mAdapter.notifyDataSetChanged();
            initService();
        });

        // Only startItem is reset here, and the current query string is passed to
        // SearchFilterActivity. When that activity closes, onResume runs initService, which reads
        // the shared filter list again.
        buttonFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startItem = 0;
                Bundle bundle = new Bundle();
                bundle.putString("search", search);
                myTools.activity_to_activity_notFinished_bundle(navigationActivity,
                        SearchFilterActivity.class, bundle);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // validateFLow has an empty body. initService then clears the list and sends the first
        // request.
        validateFLow();
        initService();

        return view;
    }

    /**
     * 10101 matches the request code used when BarCodeActivity is started. The scanned code
     * arrives in the "text" extra and is sent through findByBarCode as a new first page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                productText = data.getExtras().getString("text", "");
                isByFindSKU = true;
                startItem = 0;
                numItems = pageSize;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                searchBar.setText(productText);
                // makeCall consumes isByFindSKU, so only this request is a barcode lookup; later
                // pages use the filtered search with productText.
                makeCall();
                // onActivityResult runs before onResume. Setting pdp here keeps onResume from
                // calling initService and restarting the search.
                pdp = true;
            }
        }
    }

    /**
     * Resets to the first page for the current inputs. productText is restored from the arguments
     * only when empty, so a typed or scanned term survives. The other inputs, including queryText,
     * pathTitle and isByFindSKU, are reset from the arguments. The tags are then synced with the
     * shared filter list before the request.
     */
    public void initService() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (productText.isEmpty()) {
                productText = bundle.getString(PRODUCT_TEXT, "");
            }
            if (queryText.isEmpty()) {
                queryText = bundle.getString(QUERY_TEXT, "");
            }
            categoryText = bundle.getString(CATEGORY_TEXT, "");
            otherText = bundle.getString(OTHER_TEXT, "");
            queryText = bundle.getString(QUERY_TEXT, "");
            pathTitle = bundle.getString(PATH_TITLE, "");
            isByFindSKU = bundle.getBoolean(IS_BY_FIND_SKU, false);
        }
        mList.clear();
        mAdapter.notifyDataSetChanged();
        startItem = 0;
        numItems = pageSize;
        if (!productText.isEmpty()) {
            // Setting the text also triggers the autocomplete watcher.
            searchBar.setText(productText);
        }
        recyclerView.requestFocus();
        updateListFilters(navigationActivity.generalManager.getmFilters());
        makeCall();
    }

    /**
     * Coming back from product detail (pdp set in onSelection) or from a scan keeps the loaded
     * pages and only redraws them. Any other resume reloads from the first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pdp) {
            pdp = false;
            mAdapter.notifyDataSetChanged();
        } else {
            initService();
        }
    }

    /**
     * Appends a later page. A product is kept only when its first item exists and that item's
     * first seller offers a price above zero and is available. The price is truncated by intValue,
     * so 0.50 counts as 0 and is dropped. The counter then shows the loaded count against the
     * header total, for example "18 de 40".
     */
    public void updateList(List<Product> listOfProducts) {
        List<Product> finalList = new ArrayList<>();
        for (Product product : listOfProducts) {
            if (product.getItems() != null && product.getItems().size() > 0 && product.getItems().get(0) != null
                    && product.getItems().get(0).getSellers().get(0).getCommertialOffer().getPrice().intValue() > 0
                    && product.getItems().get(0).getSellers().get(0).getCommertialOffer().getIsAvailable()) {
                finalList.add(product);
            }
        }
        mList.addAll(finalList);
        // This local shadows the numItems field; the paging window is not touched here.
        String numItems = numItemsResponse;
        int numItemsCurrent = mList.size();
        number_item.setText(numItemsCurrent + " de " + numItems);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the list with a first page, using the same product filter as updateList. The caller
     * sets the counter text.
     */
    public void updateListClearing(List<Product> listOfProducts) {
        mList.clear();
        List<Product> finalList = new ArrayList<>();
        for (Product product : listOfProducts) {
            if (product.getItems() != null && product.getItems().size() > 0 && product.getItems().get(0) != null
                    && product.getItems().get(0).getSellers().get(0).getCommertialOffer().getPrice().intValue() > 0
                    && product.getItems().get(0).getSellers().get(0).getCommertialOffer().getIsAvailable()) {
                finalList.add(product);
            }

        }
        mList.addAll(finalList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the shared filters into the tag list and resets the window to the first page; 9
     * matches the initial pageSize. No request is sent here.
     */
    public void updateListFilters(List<Filter> listOfFilters) {
        startItem = 0;
        numItems = 9;
        mListFilter.clear();
        mListFilter.addAll(listOfFilters);
        mAdapterFilter.notifyDataSetChanged();
    }

    /**
     * Shows the progress bar, marks a product request as in flight and hides the keyboard before
     * sending. The barcode lookup and the search are both registered under "getProductSearch", so
     * success handles their replies the same way.
     */
    public void makeCall() {
        myTools.showProgress(getActivity(), progressBar);
        loadingPage = true;
        MyTools.hideKeyboard(getActivity());
        Call callService;
        if (isByFindSKU) {
            // The flag is cleared before sending, so only this one request is a barcode lookup.
            isByFindSKU = false;
            JsonObject object = new JsonObject();
            object.addProperty("barCode", productText);
            callService = Controller.getInstance().mainAPI.findByBarCode("v1.2", BaseActivity.generalManager.getStoreKey(),
                    "vtex", object);
        } else {
            // The query string is kept in search for the filter screen and for logging.
            search = createQueryString();
            callService = Controller.getInstance().mainAPI.getProductSearchFiltered("v1.2", BaseActivity.generalManager.getStoreKey(),
                    "vtex", new RequestSearch(search));
        }
        APIResponse.callRetrofit(callService, "mainAPI", "getProductSearch", getContext(), this);
    }

    /**
     * Builds the search path and query from the shared filters, the text inputs, the paging window
     * and the gender clause. A filter with map "P" gives a price clause, maps containing
     * specificationFilter give &fq clauses, and every other filter becomes a path segment.
     */
    public String createQueryString() {
        boolean hasPath = false;
        boolean hasSpecification = false;
        boolean hasP = false;
        String map = "";
        String path = "/";
        String spec = "";
        String p = "";
        List<Filter> mFilters = navigationActivity.generalManager.getmFilters();
        if (mFilters != null && !mFilters.isEmpty()) {
            for (Filter filter : mFilters) {
                if (filter.getMap().equals("P")) {
                    hasP = true;
                } else if (filter.getMap().contains("specificationFilter")) {
                    hasSpecification = true;
                } else {
                    hasPath = true;
                    // Example: filters c=mujer and c=vestidos give the path "/mujer/vestidos/".
                    // Below, it is trimmed to "/mujer/vestidos" with map "map=c,c".
                    path += filter.getValue() + "/";
                }
            }
            if (hasPath) {
                path = path.substring(0, (path.length() - 1));
                map = "" + "map=";
                // The map list names every filter that has a path segment (neither a specification
                // filter nor the price), in the same order as the filters themselves.
                for (Filter filter : mFilters) {
                    if (!filter.getMap().contains("specificationFilter") && !filter.getMap().equals("P")) {
                        map += filter.getMap() + ",";
                    }
                }
                map = map.substring(0, (map.length() - 1));
            }

            //Create spec query
            for (Filter filter : mFilters) {
                if (filter.getMap().contains("specificationFilter")) {
                    // Several values for one specification share one clause. Each new value is
                    // inserted right after the colon, so Rojo then Azul gives
                    // "&fq=specificationFilter_5:Azul,Rojo". Values starting with "#" are replaced
                    // by the filter's name.
                    if (spec.contains("&fq=" + filter.getMap() + ":")) {
                        int index = spec.indexOf("&fq=" + filter.getMap() + ":") + ("&fq=" + filter.getMap() + ":").length();
                        if (filter.getValue().startsWith("#")) {
                            spec = new StringBuilder(spec).insert(index, filter.getName() + ",").toString();
                        } else {
                            spec = new StringBuilder(spec).insert(index, filter.getValue() + ",").toString();
                        }
                    } else {
                        if (filter.getValue().startsWith("#")) {
                            spec += "&fq=" + filter.getMap() + ":" + filter.getName();
                        } else {
                            spec += "&fq=" + filter.getMap() + ":" + filter.getValue();
                        }
                    }
                }
                // When several price filters are present, only the last is kept.
                if (hasP && filter.getMap().equals("P")) {
                    p = filter.getMap() + ":" + filter.getValue();
                }
            }
        }
        // The paging window goes from startItem to numItems, both inclusive. The first page is
        // _from=0&_to=9. After one scroll it becomes _from=10&_to=18.
        String itemIndex = "_from=" + startItem;
        String itemLimit = "_to=" + (numItems);
        String indexQuery = itemIndex + "&" + itemLimit;

        String searchQueryWithPage = "";
        // A non-empty productText always wins. The query is then the window plus "&ft=" and the
        // upper-cased text, for example "_from=0&_to=9&ft=ZAPATO".
        if (productText.isEmpty()) {
            if (!queryText.isEmpty()) {
                // queryText may already carry a query string. In that case the window is joined
                // with "&"; otherwise with "?".
                if (queryText.contains("?")) {
                    searchQueryWithPage = queryText + "&" + indexQuery;
                } else {
                    searchQueryWithPage = queryText + "?" + indexQuery;
                }
            } else {
                if (!productText.isEmpty()) {
                    searchQueryWithPage = indexQuery + "&ft=" + productText.toUpperCase();
                } else {
                    searchQueryWithPage = indexQuery;
                }
                // When otherText is set, it replaces the window-only query built just above. A
                // collection is then added as an &fq=H: clause.
                if (!otherText.isEmpty()) {
                    if (otherText.contains("?")) {
                        searchQueryWithPage = otherText + "&" + indexQuery;
                    } else {
                        searchQueryWithPage = otherText + "?" + indexQuery;
                    }
                }
                if (!collectionText.isEmpty()) {
                    searchQueryWithPage += "&fq=H:" + collectionText;
                }
            }
        } else {
            searchQueryWithPage = indexQuery + "&ft=" + productText.toUpperCase();
        }
        searchQueryWithPage.replace("?", "&");

        String finalQuery;
        // With path filters, the result is the path, the map, then the text query with every "?"
        // removed, for example "/mujer/vestidos?map=c,c&_from=0&_to=9&ft=ZAPATO". Without them, it
        // is "?" plus the text query.
        if (hasPath) {
            finalQuery = path + "?" + map + "&" + searchQueryWithPage.replace("?", "");
        } else {
            finalQuery = "?" + searchQueryWithPage;
        }

        // Specification, price and gender clauses are appended last, in that order.
        if (hasSpecification) {
            finalQuery += spec;
        }

        if (hasP) {
            finalQuery += "&fq=" + p;
        }

        if (gender) {
            finalQuery += searchQuery;
        }

        // A queryText starting with "?" yields "??" after the leading "?". This collapses it, so
        // "??fq=C:1&_from=0&_to=9" becomes "?fq=C:1&_from=0&_to=9".
        if (finalQuery.contains("??")) {
            finalQuery = finalQuery.replace("??", "?");
        }

        return finalQuery;
    }

    /**
     * Starts a new text search from the first page, clearing the shown list first. A trailing
     * apostrophe causes every apostrophe to be removed, so "d'or'" becomes "dor"; an apostrophe
     * only in the middle is kept.
     */
    public void setProductText(String query) {
        startItem = 0;
        numItems = pageSize;
        if (query.endsWith("'")) {
            query = query.replace("'", "");
        }
        mList.clear();
        mAdapter.notifyDataSetChanged();
        productText = query;
        makeCall();
    }

    /**
     * Unlike setProductText, neither this nor setOtherText resets the window or clears the list
     * before requesting.
     */
    public void setCategoryText(String query) {
        categoryText = query;
        makeCall();
    }

    public void setOtherText(String query) {
        otherText = query;
        makeCall();
    }

    /**
     * Refills both the backing list and the adapter, which holds its own copy.
     */
    public void updateAutoComplete(List<String> listOfProducts) {
        suggestions.clear();
        suggestionsAdapter.clear();
        suggestions.addAll(listOfProducts);
        suggestionsAdapter.addAll(suggestions);
        suggestionsAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches on the service name given to callRetrofit; other names pass through the switch
     * untouched.
     */
    @Override
    public void success(String api_name, String service_name, Object result) {
        Response response = (Response) result;
        switch (service_name) {
            case "getSearchAutoComplete":
                ResponseAutoComplete responseAutoComplete = (ResponseAutoComplete) response.body();
                List<String> resultContainer = new ArrayList<>();
                // Null or empty names are skipped.
                for (ItemsReturned item : responseAutoComplete.getItemsReturned()) {
                    if (item.getName() != null) {
                        if (!item.getName().isEmpty()) {
                            resultContainer.add(item.getName());
                        }
                    }
                }
                updateAutoComplete(resultContainer);
                break;
            case "getProductSearch":
                // Clearing loadingPage here lets the scroll listener request the next page.
                myTools.hideProgress(getActivity(), progressBar);
                loadingPage = false;
                List<Product> products = (List<Product>) response.body();
                // The total count comes from the resources header. Without it, the counters are
                // hidden and the previous total is kept.
                String numItem = response.raw().header("resources");
                if (numItem != null && !Objects.requireNonNull(response.raw().header("resources")).isEmpty()) {
                    number_item.setVisibility(View.VISIBLE);
                    total_item.setVisibility(View.VISIBLE);
                    numItemsResponse = response.raw().header("resources");
                } else {
                    number_item.setVisibility(View.GONE);
                    total_item.setVisibility(View.GONE);
                }
                // An empty reply counts as no results only when nothing is loaded yet; an empty
                // later page leaves the list as it is.
                if (!products.isEmpty()) {
                    if (products.get(0).getCategories() != null) {
                        if (!products.get(0).getCategories().isEmpty()) {
                            // When no breadcrumb title was given, one is built from the view
                            // model's main category prefix plus the first product's first
                            // category, with the same capitalization as in onCreateView.
                            if (pathTitle.isEmpty()) {
                                String fullpath = "";
                                String prefix = viewModel.getMainCategoryTitleValue();
                                String title = products.get(0).getCategories().get(0);
                                String[] achs = (prefix + title).split("/");
                                for (int i = 0; i < achs.length; i++) {
                                    if (i < achs.length - 1) {
                                        fullpath += WordUtils.capitalize(achs[i].toLowerCase(Locale.ROOT)) + "/";
                                    } else {
                                        fullpath += WordUtils.capitalize(achs[i].toLowerCase(Locale.ROOT));
                                    }
                                }
                                fullpath = fullpath.replace("Guess", "GUESS");
                                productPath.setText(fullpath);
                                Emarsys.getPredict().trackCategoryView(prefix + title);
                            }
                            validateFLow();
                        }
                    }
                    // startItem 0 means a fresh search, so the page replaces the list; any other
                    // window appends.
                    if (startItem == 0) {
                        updateListClearing(products);
                        int numItemsCurrent = mList.size();
                        Double searchResult;
                        // When no total has been received, the loaded count is used. A non-numeric
                        // header value throws NumberFormatException.
                        searchResult = numItemsResponse.isEmpty() ? (double) numItemsCurrent : Double.parseDouble(numItemsResponse);
                        number_item.setText(numItemsCurrent + " de " + numItemsResponse);
                        analyticsManager.logSearchResults(true, pathTitle, false, searchResult);
                        // The item-list event is logged only for queries carrying an fq clause
                        // right after "?".
                        if (queryText.contains("?fq")) {
                            analyticsManager.logViewItemList(true, pathTitle, searchResult, products);
                        }
                    } else {
                        updateList(products);
                    }
                    // Each successful reply with text in the search bar, including later pages,
                    // logs the term and the loaded count.
                    if (!searchBar.getText().toString().isEmpty()) {
                        Emarsys.getPredict().trackSearchTerm(searchBar.getText().toString());
                        analyticsManager.logSearch(searchBar.getText().toString(), searchBar.getText().length() >= 20);
                        Double searchResult = Double.parseDouble(String.valueOf(mList.size()));
                        analyticsManager.logSearchResults(true, searchBar.getText().toString(), searchBar.getText().length() >= 20, searchResult);
                    }
                } else if (mList.size() == 0) {
                    String messageNull = "No se encontraron resultados a tu búsqueda";
                    navigationActivity.showToast(messageNull);
                    // The null-results log uses the typed text in upper case, or the last query
                    // string when nothing was typed.
                    analyticsManager.logNullResults(productText.isEmpty() ? search : productText.toUpperCase());
                    // Without a breadcrumb title, the search text is shown in its place,
                    // lower-cased with a capital first letter.
                    if (pathTitle.isEmpty()) {
                        productPath.setText(StringUtils.capitalize(searchBar.getText().toString().toLowerCase()));
                        number_item.setText("0");
                    } else {
                        number_item.setText("0");
                    }
                    analyticsManager.logErrorMesage(messageNull, "Resultados de Busqueda");
                }
                MyTools.hideKeyboardFrom(getContext(), searchBar);
                break;
        }
    }

    /**
     * loadingPage is reset first, so paging is not blocked even when a 403 skips everything below.
     * response_message is cast to a Response to read the status code.
     */
    @Override
    public void error(String api_name, String service_name, Object response_message, String error_message) {
        if (service_name.equals("getProductSearch")) {
            loadingPage = false;
        }
        if (((Response) response_message).code() != 403) {
            switch (service_name) {
                case "getProductSearch":
                    if (getActivity() != null) {
                        myTools.hideProgress(getActivity(), progressBar);
                        // An empty message retries the same request with the current window.
                        if (response_message.equals("")) {
                            makeCall();
                        } else {
                            try {
                                // The no-results toast appears only when nothing is loaded, so a
                                // failed later page leaves the grid as it is.
                                if (mList.size() == 0) {
                                    StyleableToast.makeText(getActivity(),
                                            "\"No se encontraron resultados a tu búsqueda\"",
                                            R.style.mytoast_error).show();
                                }
                                analyticsManager.logErrorMesage(error_message, "Resultados de Busqueda");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                // Errors from other services, such as autocomplete, show the no-results toast
                // while an activity is attached.
                default:
                    if (getActivity() != null) {
                        String messageNull = "No se encontraron resultados a tu búsqueda";
                        StyleableToast.makeText(getActivity(), messageNull, R.style.mytoast_error).show();
                        analyticsManager.logErrorMesage(error_message, "Resultados de Busqueda");
                    }
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Only product requests are handled; a failed autocomplete request is ignored. The progress
     * bar and toast are touched only while an activity is attached.
     */
    @Override
    public void failure(String api_name, String service_name, String message) {
        switch (service_name) {
            case "getProductSearch":
                loadingPage = false;
                if (getActivity() != null) {
                    myTools.hideProgress(getActivity(), progressBar);
                    if (mList.size() == 0) {
                        StyleableToast.makeText(getActivity(),
                                "No se encontraron resultados a tu búsqueda",
                                R.style.mytoast_error).show();
                    }
                }
                break;
        }
    }

    /**
     * Opens product detail for the tapped product and sets pdp, so the return keeps the loaded
     * pages.
     */
    @Override
    public void onSelection(Product item) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", item.getProductId());
        myTools.activity_to_activity_notFinished_bundle(navigationActivity, ProductDetailActivity.class, bundle);
        pdp = true;
    }

    /**
     * Left empty; paging is driven by the scroll listener instead.
     */
    @Override
    public void loadNextPage() {

    }

    @Override
    public void onColorSelection(Integer colorSelected) {

    }

    /**
     * Sent on every non-empty text change. Each reply replaces the whole suggestion list.
     */
    public void makeCallAutocomplete(String searchToMake) {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.
                        getSearchAutoComplete(BaseActivity.generalManager.getVersion(),
                                BaseActivity.generalManager.getStoreKey(),
                                "cyvabex", searchToMake),
                "mainAPI", "getSearchAutoComplete", getContext(), this);
    }

    /**
     * Removes the tapped tag's filter from the shared list by position, so position must index
     * that list. The tags are then resynced, the window reset and the request sent. The list is
     * not cleared here, but the reply replaces it because startItem is 0.
     */
    @Override
    public void onSelectionFilter(Filter filter, int position) {
        navigationActivity.generalManager.getmFilters().remove(position);
        updateListFilters(navigationActivity.generalManager.getmFilters());
        makeCall();
    }

    /**
     * Empty body. It is called after the first view setup and after each reply whose first product
     * has categories.
     */
    public void validateFLow() {
    }

}
