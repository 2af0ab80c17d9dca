/*
 * Drives the search tab: a search input with autocomplete, a horizontal carousel of categories
 * above an expandable list of their subcategories, and a horizontal strip of popular products.
 * onCreateView gets a SearchViewModel scoped to the host activity and starts two requests: the
 * category tree tagged "getCategoryTreeByLevelHeader" and a product search tagged
 * "getProductSearch". Every API reply comes back through success, error and failure, which branch
 * on the tag. Header categories are published to searchViewModel.headerCategories, which a
 * ResultDispatcher observes, while subcategories reach the expandable list through showCategories.
 * Typed searches, category taps and results returned with request code 10101 all navigate to the
 * search-result destination with the same bundle keys.
 */
package com.cyvabex.app.Main.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.grzegorzojdana.spacingitemdecoration.Spacing;
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiCaller;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AnalyticsEvents;
import unnamed.AutoCompleteResponse;
import unnamed.CategoryCarouselAdapter;
import unnamed.CategoryClickListener;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import com.cyvabex.th.Main.ui.search.ExpandableListAdapter;
import unnamed.Checks2;
import unnamed.ChildClickListener;
import unnamed.ClassReferences;
import unnamed.CollapseGroupListener;
import unnamed.CollectionItem;
import unnamed.CreationExtras;
import unnamed.EditorActionListener;
import unnamed.ExpandGroupListener;
import unnamed.ExpandableGroupClickListener;
import unnamed.FragmentLifecycleListener;
import unnamed.ItemClickListener;
import unnamed.KClassRef;
import unnamed.MessageToaster;
import unnamed.MessagingPrefs;
import unnamed.PositionScroller;
import unnamed.ProductCallbacks;
import unnamed.ProductItem;
import unnamed.ProductOffer;
import unnamed.ProductSearchRequest;
import unnamed.ProductSliderAdapter2;
import unnamed.ResultDispatcher;
import unnamed.ScreenCallbacks;
import unnamed.SearchActionListener;
import unnamed.SearchCallbacks;
import unnamed.SearchViewModel;
import unnamed.SessionManager2;
import unnamed.SnapHelperAttacher;
import unnamed.SnapPositionListener;
import com.cyvabex.th.Services.API.API;
import unnamed.TextWatcherDispatcher;
import unnamed.UserProfile2;
import unnamed.VariantPrice;
import unnamed.ViewAttachListener;
import unnamed.ViewModelDefaults;
import unnamed.ViewModelFactory;
import unnamed.ViewModelStore;
import unnamed.co7;

public class SearchFragment extends Fragment implements ApiCallback, CategoryClickListener, ViewAttachListener, ProductCallbacks, ItemClickListener, SearchCallbacks, ScreenCallbacks {
    /**
     * Built over a copy of autoCompleteItems, so the adapter holds its own list; success clears
     * and refills both of them.
     */
    public ArrayAdapter<String> autoCompleteAdapter;
    /**
     * Backs the category carousel adapter; advanceCarousel reads the children of the entry at
     * currentIndex taken modulo this list's size.
     */
    public final ArrayList<CategoryTree> categories = new ArrayList<>();
    public SnapHelperAttacher snapHelper;
    public CategoryCarouselAdapter categoryAdapter;
    public ExpandableListView categoryList;
    public ArrayList<CategoryTree> categoryGroups;
    /**
     * Maps each group to its child categories for the ExpandableListAdapter; only groups that
     * report children get an entry.
     */
    public HashMap<CategoryTree, List<CategoryTree>> selectedCategories;
    public RecyclerView carouselList, popularList;
    public final ArrayList<String> autoCompleteItems = new ArrayList<>();
    /**
     * Registered on the activity's fragment manager in onCreateView and removed in onDestroyView,
     * so each view creation adds exactly one listener.
     */
    private FragmentLifecycleListener fragmentLifecycleListener;

    public NavigationActivity navActivity;
    public AutoCompleteTextView searchInput;
    public ImageView searchIcon, qrIcon;


    public SearchViewModel searchViewModel;

    // --- ANALYTICS ---
    public AnalyticsEvents analytics;

    public SearchFragment() {
    }

    public ProductSliderAdapter2 popularAdapter;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search, container, false);
        Context context = root.getContext();

        // The cast requires the host to be a NavigationActivity; navigation and product detail
        // both go through it.
        navActivity = (NavigationActivity)getActivity();
        analytics = new AnalyticsEvents(requireContext());

        FragmentActivity activity = getActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelFactory viewModelFactory = activity.getDefaultViewModelProviderFactory();
        // The creation extras, the store and the factory all come from the activity, so the
        // SearchViewModel is shared with the activity and outlives this fragment's view.
        CreationExtras creationExtras = ViewModelDefaults.creationExtras(activity, viewModelStore, viewModelFactory);
        co7 viewModelProvider = new co7(viewModelStore, viewModelFactory, creationExtras);
        KClassRef modelClass = ClassReferences.factory.getOrCreateKotlinClass(SearchViewModel.class);
        String canonicalName = modelClass.getQualifiedName();
        // A class without a qualified name cannot be keyed; the view is not created, and null is
        // returned.
        if (canonicalName == null) {
            Checks2.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        searchViewModel = (SearchViewModel) viewModelProvider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        MessagingPrefs.initialized = Boolean.FALSE;
        Bundle extras = getActivity().getIntent().getExtras();
        String value = "";
        if (extras != null) {
            value = extras.getString("text", "");
        }

        // --- ANALYTICS ---
        UserProfile2 user = SessionManager2.getOrCreate(getContext()).userObject;
        // The screen view is labelled "logged" or "not logged" depending on whether the session
        // holds a user object.
        if(user != null) {
            analytics.trackScreenView(screenName, "logged");
        } else {
            analytics.trackScreenView(screenName, "not logged");
        }

        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed
        // even though the view model lives on.
        searchViewModel.headerCategories.e(getViewLifecycleOwner(), new ResultDispatcher(13, this));


        TextView btnNearbyStores = root.findViewById(R.id.button_stores);
        // The same SearchActionListener type serves the stores button, the QR icon and the search
        // icon, told apart by the second argument.
        btnNearbyStores.setOnClickListener(new SearchActionListener(this, 0));

        ConstraintLayout header = root.findViewById(R.id.headers);
        ConstraintLayout container_filter = root.findViewById(R.id.container_filter);

        ImageButton filterButton = root.findViewById(R.id.button_filters);
        ImageView backButton = root.findViewById(R.id.button_back);
        TextView textAviso = root.findViewById(R.id.Aviso_Search);
        LinearLayout llFragmentContainer = root.findViewById(R.id.llFragmentContainer);
        FragmentManager fm = this.getActivity().getSupportFragmentManager();

        fragmentLifecycleListener = new FragmentLifecycleListener();
        fm.o.add(fragmentLifecycleListener);

        qrIcon = root.findViewById(R.id.icon_qr);
        searchIcon = root.findViewById(R.id.icon_search);

        qrIcon.setOnClickListener(new SearchActionListener(this, 1));

        // A fresh copy of the list is passed, so later changes to autoCompleteItems reach the
        // dropdown only through the adapter's own clear and addAll calls.
        autoCompleteAdapter = new ArrayAdapter<>(context, R.layout.fragment_autocomplete_item, new ArrayList<>(autoCompleteItems));
        searchInput = root.findViewById(R.id.tilSearchStore);
        searchInput.setAdapter(autoCompleteAdapter);
        searchInput.addTextChangedListener(new TextWatcherDispatcher(4, this));
        // The keyboard shows a search action, which the EditorActionListener receives.
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener(new EditorActionListener(this, 0));

        searchIcon.setOnClickListener(new SearchActionListener(this, 2));

        ImageButton arrowLeft = root.findViewById(R.id.arrow_left);
        ImageButton arrowRight = root.findViewById(R.id.arrow_right);

        //Category
        carouselList = root.findViewById(R.id.list);
        RecyclerView categoryList2 = root.findViewById(R.id.lvExp1);

        // Configura el SnapHelper del carrusel
        snapHelper = new SnapHelperAttacher();
        // The snap helper is attached before the layout manager and adapter are set on the
        // carousel.
        snapHelper.attachTo(carouselList);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.o1(RecyclerView.HORIZONTAL);
        carouselList.setLayoutManager(manager);

        categoryAdapter = new CategoryCarouselAdapter(context, categories);
        carouselList.setAdapter(categoryAdapter);
        // The callback is set after the adapter is created so that category taps come back to this
        // fragment.
        categoryAdapter.callback = this;

        // Set up SnapListener for position changes
        snapHelper.snapListener = new SnapPositionListener(19);


        categoryList = root.findViewById(R.id.lvExp);

        categoryGroups = new ArrayList<>();
        selectedCategories = new HashMap<>();
        categoryList.setOnGroupClickListener(new ExpandableGroupClickListener());
        categoryList.setOnGroupExpandListener(new ExpandGroupListener());
        categoryList.setOnGroupCollapseListener(new CollapseGroupListener());
        // Group clicks, expands and collapses use stateless listeners; only the child-click
        // listener gets this fragment, so it is the only one that can call back here.
        categoryList.setOnChildClickListener(new ChildClickListener(this));

        ApiCall<List<CategoryTree>> headerCall = ((API) ApiClient.getInstance().storeApi).getCategoryTree(
                SessionManager2.getInstance2().apiVersion,  // apiVersion
                SessionManager2.getInstance2().loginType,   // loginType
                "vtex",                                     // tenant
                "2"
        );

        // The reply comes back to success under this tag, which publishes the non-empty list to
        // headerCategories.
        ApiCaller.call(headerCall, "mainAPI", "getCategoryTreeByLevelHeader", this);


        popularList = root.findViewById(R.id.list_popular);

        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        manager2.o1(RecyclerView.HORIZONTAL);
        popularList.setLayoutManager(manager2);

        // popularProducts is declared further down, but field initializers run at construction, so
        // the list already exists when the adapter wraps it.
        popularAdapter = new ProductSliderAdapter2(popularProducts, context, this, this, BaseActivity.appState, this, requireActivity(),null);
        popularList.setAdapter(popularAdapter);
        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_horizontal);
        int verticalSpacing = getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_vertical);

        Spacing cardSpacing = new Spacing(horizontalSpacing, verticalSpacing, new Rect(0, 0, 10, 0), new Rect(0, 0, 10, 0));
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(cardSpacing);

        // Attaches the spacing decoration through i on the newly inflated list.
        popularList.i(spacingItemDecoration);


        // The default query asks for items 0 to 4 ordered by top sales; a non-empty
        // appState.sessionState replaces it entirely.
        String itemsParams = "?_from=0&_to=4&O=OrderByTopSaleDESC";
        if(BaseActivity.appState.sessionState != null && !BaseActivity.appState.sessionState.isEmpty()){
            itemsParams = BaseActivity.appState.sessionState;
        }
        // The progress bar shown here is hidden in success, error and failure when the tag is
        // "getProductSearch", so every outcome clears it.
        BaseActivity.activityHelper.showProgress(BaseActivity.loadingBar);
        ApiCall<List<Product>> call3 = ((API) ApiClient.getInstance().storeApi).searchProductsWithFilters(
                "v1.2",  // apiVersion
                BaseActivity.appState.loginType,  // loginType
                "vtex",  // tenant
                new ProductSearchRequest(itemsParams)
        );

        ApiCaller.call(call3, "mainAPI", "getProductSearch", this);

        return root;
    }


    /**
     * @param type     The type of response.
     * @param tag      A tag associated with the API call.
     * @param response The response from the API.
     */

    @Override
    public void success(String type, String tag, Object response) {
        ApiResponse<?> apiResponse = (ApiResponse<?>) response;
        switch (tag) {
            case "getSearchAutoComplete":
                AutoCompleteResponse rsp = (AutoCompleteResponse) apiResponse.data;

                List<String> autocomplete = new ArrayList<>();
                // Suggestions with a null or empty name are skipped; the remaining names replace
                // the previous items in both lists.
                for (CollectionItem x : rsp.getSuggestions()) {
                    if (x.getName() != null && !x.getName().isEmpty()) {
                        autocomplete.add(x.getName());
                    }
                }
                autoCompleteItems.clear();
                autoCompleteAdapter.clear();
                autoCompleteItems.addAll(autocomplete);
                autoCompleteAdapter.addAll(autoCompleteItems);
                autoCompleteAdapter.notifyDataSetChanged();
                break;
            case "getCategoryTreeByLevel":
                // The local name hides the field of the same name; showCategories still fills the
                // field's expandable list, and an empty reply leaves the current list untouched.
                List<CategoryTree> categoryList = (List<CategoryTree>) apiResponse.data;
                if(!categoryList.isEmpty()) {
                    showCategories(categoryList);
                }
                break;
            case "getCategoryTreeByLevelHeader":
                List<CategoryTree> allCategories = (List<CategoryTree>) apiResponse.data;
                if(!allCategories.isEmpty()) {
                    searchViewModel.headerCategories.k(allCategories);
                }
                break;
            case "getProductSearch":
                // The progress bar is hidden before the empty check so that it also goes away when
                // no products come back.
                BaseActivity.activityHelper.hideProgress(BaseActivity.loadingBar);
                List<Product> productList = (List<Product>) apiResponse.data;
                if(!productList.isEmpty()) {
                    popularProducts.clear();
                    List<Product> filteredProducts = new ArrayList<>();
                    // A product is kept when any of its items has a first variant whose offer is
                    // available with a positive price; for example items [no variants, price 0,
                    // price 1200 available] keep the product on the third item.
                    for (Product product : productList) {
                        if (product == null || product.getItems() == null) {
                            continue;
                        }
                        for (ProductItem productItem : product.getItems()) {
                            if (productItem == null || productItem.getVariants() == null || productItem.getVariants().isEmpty()) {
                                continue;
                            }
                            VariantPrice variant = productItem.getVariants().get(0);

                            ProductOffer offer = variant.getOffer();
                            if (offer == null || offer.getPrice() == null || offer.getPrice() <= 0 || !offer.isAvailable()) {
                                continue;
                            }
                            filteredProducts.add(product);
                            // Stops at the first qualifying item so that each product is added at
                            // most once.
                            break;
                        }
                    }
                    // Only a non-empty reply replaces the strip; an empty one leaves the previous
                    // popular products showing.
                    popularProducts.addAll(filteredProducts);
                    popularAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void error(String type, String tag, Object response, String code_error) {
        // Autocomplete errors are silent, and product-search errors hide the progress bar and are
        // tracked under "Favoritos". Any other tag shows an error toast and is tracked only while
        // the fragment is attached.
        if(tag.equals("getSearchAutoComplete")) {
            // do nothing
        } else if(tag.equals("getProductSearch")) {
            BaseActivity.activityHelper.hideProgress(BaseActivity.loadingBar);
            analytics.trackError(code_error, "Favoritos");
        }
        else {
            if (getActivity() != null) {
                MessageToaster.create(R.style.mytoast_error,getActivity(),"Ha ocurrido un error, por favor intente de nuevo más tarde").show();
                analytics.trackError(code_error, "Buscar");
            }
        }

    }

    @Override
    public void failure(String type, String tag, String code_error) {
        // Mirrors error without analytics: product-search failures only hide the progress bar, and
        // other tags toast when attached.
        if(tag.equals("getSearchAutoComplete")) {
            // do nothing
        } else if (tag.equals("getProductSearch")){
            BaseActivity.activityHelper.hideProgress(BaseActivity.loadingBar);
        }
        else {
            if (getActivity() != null) {
                MessageToaster.create(R.style.mytoast_error,getActivity(),"Ha ocurrido un error, por favor intente de nuevo más tarde").show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        carouselList.requestFocus();

    }

    @Override
    public void onDestroyView() {
        // The listener is removed only while an activity is attached, but the field is cleared
        // either way so that a later call does not try again.
        if (fragmentLifecycleListener != null && getActivity() != null) {
            getActivity().getSupportFragmentManager().o.remove(fragmentLifecycleListener);
        }
        fragmentLifecycleListener = null;
        super.onDestroyView();
    }

    @Override
    public void onPageSelected(Integer position) {
    }

    @Override
    public void onItemClick(Product product) {
        // Abre el detalle del producto
        Bundle extra = new Bundle();
        // Opens the product detail screen through the host activity, passing only the product id.
        extra.putString("productId", product.getProductId());
        BaseActivity.activityHelper.startActivityWithExtras(navActivity, ProductDetailActivity.class, extra);
    }
    public final String screenName = "products_menu";

    public final ArrayList<Product> popularProducts = new ArrayList<>();

    /**
     * Carousel position used by advanceCarousel; it is reduced modulo the list sizes there rather
     * than kept in range here.
     */
    public int currentIndex = 0;

    /**
     * Scrolls the carousel to currentIndex, moves the selection highlight and shows that
     * category's children. Both categoryAdapter.items and categories must be non-empty because
     * positions are taken modulo their sizes.
     */
    public final void advanceCarousel() {
        // The scroll is skipped when currentIndex is NO_POSITION, the layout manager is missing or
        // no scroller can be created; the highlight is still updated below.
        if (currentIndex != RecyclerView.NO_POSITION && snapHelper.recyclerView.getLayoutManager() != null) {
            PositionScroller scroller = snapHelper.createScroller(snapHelper.recyclerView.getLayoutManager());
            if (scroller != null) {
                scroller.targetPosition = currentIndex;
                snapHelper.recyclerView.getLayoutManager().K0(scroller);
            }
        }
        // Actualiza el elemento seleccionado
        int previousIndex = categoryAdapter.selectedIndex;
        // With 4 items, a previous selection of 2 and currentIndex 5, the selection becomes 1, and
        // rows 2 and 1 are redrawn.
        categoryAdapter.selectedIndex = currentIndex % categoryAdapter.items.size();
        categoryAdapter.notifyItemChanged(previousIndex % categoryAdapter.items.size());
        categoryAdapter.notifyItemChanged(currentIndex % categoryAdapter.items.size());

        // Mostrar las subcategorías en el ExpandableListView
        showCategories(categories.get(currentIndex % categories.size()).getChildren());
    }

    public final void openSearchResults(String searchText, String categoryObjectName, String id, String campaignTitle) {
        // The view model's search text is cleared only when no campaign title is given;
        // campaignTitle must not be null.
        if(campaignTitle.isEmpty()) {
            searchViewModel.setSearchText("");
        }
        // A trailing apostrophe triggers removal of every apostrophe, not just the last one, so
        // "it's'" becomes "its".
        if (searchText.endsWith("'")) {
            searchText = searchText.replace("'", "");
        }
        try {
            Bundle args = new Bundle();
            args.putString("product_text", searchText);
            args.putString("category_text", categoryObjectName);
            args.putString("other_text", id);
            args.putString("path_title", campaignTitle);
            args.putBoolean("isByFindSKU", false);
            // isByFindSKU is false on this path; any exception from navigation is swallowed, which
            // leaves the user on this screen.
            navActivity.navController.d(R.id.action_navigation_dashboard_to_searchResultFragment, args, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Rebuilds the expandable list with a fresh adapter on every call; null or empty input empties
     * both the groups and the child map.
     */
    public final void showCategories(List<CategoryTree> lista) {
        if (lista != null && !lista.isEmpty()) {
            categoryGroups.clear();
            categoryGroups.addAll(lista);

            for (CategoryTree x : categoryGroups) {
                // Only groups with children are added to the map; the map is cleared only in the
                // empty branch, so earlier entries stay while the adapter uses the current groups.
                if (x.getHasChildren()) {
                    selectedCategories.put(x, x.getChildren());
                }
            }

            ExpandableListAdapter adp = new ExpandableListAdapter(categoryGroups,selectedCategories);
            categoryList.setAdapter(adp);

        } else {
            // Si la lista está vacía, limpiar las categorías
            categoryGroups.clear();
            selectedCategories.clear();
            ExpandableListAdapter adp = new ExpandableListAdapter(categoryGroups,selectedCategories);
            categoryList.setAdapter(adp);
        }
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 10101 with RESULT_OK and data present; the returned "text"
        // extra fills the input and is then read back.
        if(requestCode == 10101
                && resultCode == Activity.RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            searchInput.setText(extras.getString("text", ""));
            String search = searchInput.getText().toString();
            // The search text is always cleared here, unlike openSearchResults, which clears it
            // only when no campaign title is given.
            searchViewModel.setSearchText("");

            if (search.endsWith("'")) {
                search = search.replace("'", "");
            }
            try {
                Bundle args = new Bundle();
                args.putString("product_text", search);
                args.putString("category_text", "");
                args.putString("other_text", "");
                args.putString("path_title", "");
                // isByFindSKU is true on this path, the only difference from openSearchResults
                // besides the empty category, id and title values.
                args.putBoolean("isByFindSKU", true);
                navActivity.navController.d(R.id.action_navigation_dashboard_to_searchResultFragment, args, null);
            } catch (Exception ignored) {
            }
        }
    }
}
