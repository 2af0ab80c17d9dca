/*
 * Builds the product search screen, which offers free-text search with live autocomplete, barcode
 * scanning, and browsing categories through a horizontal top-level selector above an expandable
 * list of subcategories. Categories load in stages: makeCallGetCategoryTreeHeader answers in
 * success, which stores the list in the activity-scoped SearchViewModel; the observer then calls
 * updateListHeader, which calls selectHeaderPosition, which fills the expandable list from the
 * selected category's children. Typing fires makeCallAutocomplete, whose answer reaches
 * updateAutoComplete. Every search path ends in search or searchBySKU, which navigate to the
 * result screen with a Bundle.
 */
package com.cyvabex.th.Main.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.emarsys.Emarsys;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import com.cyvabex.th.Services.API.Models.Products.Autocomplete.ItemsReturned;
import com.cyvabex.th.Services.API.Models.Products.Autocomplete.ResponseAutoComplete;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Response;

/**
 * Implements APIListener, so every request made here reports back through success, error or
 * failure, tagged with the methodName string passed to APIResponse.callRetrofit.
 */
public class SearchFragment extends Fragment implements APIListener , CategoryRecyclerViewAdapter.SelectItemAdapterInterface {

    NavigationActivity navigationActivity;
    ImageView backButton;
    /**
     * Top-level categories for the horizontal selector. The same instance is given to the adapter
     * and refilled in place by updateListHeader.
     */
    List<CategoryTree> mList = new ArrayList<>();
    /**
     * Latest autocomplete names. The suggestions adapter was built on a copy of this list, so
     * updateAutoComplete has to refill both.
     */
    List<String> suggestions = new ArrayList<>();

    SearchViewModel viewModel;
    AnalyticsManager analyticsManager;

    //region GlobalSelector
    GravitySnapHelper helper;
    TextView buttonStores;
    TextView Msj_Search;
    ImageButton arrowLeft, arrowRight;
    RecyclerView recyclerView;
    CategoryRecyclerViewAdapter mAdapter;
    int counterPosition = 1;
    SearchResultFragment searchResultFragment;
    LinearLayout fragContainer;
    private FragmentManager.OnBackStackChangedListener backStackListener;
    ConstraintLayout head,filter;
    ImageButton buttonFilters;


    /**
     * Index into mList of the selected top-level category. It is set by onItemSelect and read by
     * selectHeaderPosition and the child-click handler.
     */
    int counterPositionGS = 0;


    //endregion

    //region ExpandList
    AutoCompleteTextView searchBar;
    ArrayAdapter<String> suggestionsAdapter;
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<CategoryTree> listDataHeader;
    HashMap<CategoryTree, List<CategoryTree>> listDataChild;
    /**
     * Screen name sent with the screen_view analytics event in onCreateView.
     */
    String screen_name = "products_menu";
    /**
     * Reset to 0 by SearchFragmentFilterListener before it opens the filter screen.
     */
    int startItem = 0;
    ImageView qrButton, searchButton;

    //endregion

    String search = "";
    int items_category = 1;
    String text = "";

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,

            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        Context ctx = view.getContext();

        navigationActivity = (NavigationActivity) getActivity();
        analyticsManager = new AnalyticsManager(requireContext());
        // The ViewModel is scoped to the activity, not to this fragment, so its categories and
        // title stay alive while this view is destroyed and rebuilt.
        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);

        //region Intent extras
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            // The "" default keeps text non-null when the activity was started without this extra.
            text = bundle.getString("text", "");
        }
        //endregion

        if (GeneralManager.getInstance(getContext()).getUser() != null)
            analyticsManager.screen_view(screen_name, "logged");
        else
            analyticsManager.screen_view(screen_name, "not logged");

        // LiveData keeps its last value, so on view recreation this observer receives the stored
        // categories at once, before the new header request returns.
        viewModel.getmCategories().observe(getViewLifecycleOwner(), categories -> {
            if (categories != null)
                updateListHeader(categories);
        });

        buttonStores = view.findViewById(R.id.button_stores);
        buttonStores.setOnClickListener(v -> {
            navigationActivity.navController.navigate(R.id.action_navigation_dashboard_to_storesFragment);
        });

        head = view.findViewById(R.id.headers);
        filter = view.findViewById(R.id.container_filter);
        buttonFilters = view.findViewById(R.id.button_filters);

        backButton = view.findViewById(R.id.button_back);

        Msj_Search = view.findViewById(R.id.Aviso_Search);

        fragContainer = view.findViewById(R.id.llFragmentContainer);
        // Registered on the activity's fragment manager, which outlives this view, so
        // onDestroyView must remove it again.
        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Log.d("BACKSTACK", "OnBackStackChanged");
            }
        };
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        // region QR y Search

        qrButton = view.findViewById(R.id.icon_qr);
        searchButton = view.findViewById(R.id.icon_search);

        qrButton.setOnClickListener(v -> {
            Intent i = new Intent(getActivity(), com.cyvabex.th.Main.ui.search.BarCodeActivity.class);
            // Request code 10101 is the value onActivityResult checks to recognise the scanner's
            // answer.
            startActivityForResult(i, 10101);
        });

        //endregion

        //region AutoComplete

        suggestionsAdapter = new ArrayAdapter<String>(ctx, R.layout.fragment_autocomplete_item, new ArrayList<>(suggestions));
        searchBar = view.findViewById(R.id.tilSearchStore);
        searchBar.setAdapter(suggestionsAdapter);
        // Each edit, including clearing the field, sends a new autocomplete request, and the
        // responses are applied in the order they arrive.
        searchBar.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                makeCallAutocomplete(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });

        searchBar.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Only the search key is consumed; any other editor action returns false and gets
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    search(v.getText().toString(), "", "", "");
                    handled = true;
                }
                return handled;
            }
        });

        searchButton.setOnClickListener(v -> {
            search(searchBar.getText().toString(), "", "", "");
            // Unlike the keyboard search action, the search button also reports the term to
            // Emarsys Predict.
            Emarsys.getPredict().trackSearchTerm(searchBar.getText().toString());
        });

        //endregion

        //region Global Selector
        arrowLeft = view.findViewById(R.id.arrow_left);
        arrowRight = view.findViewById(R.id.arrow_right);
        recyclerView = view.findViewById(R.id.list);
        helper = new GravitySnapHelper(Gravity.CENTER);
        // Snapping centres the nearest item, but the empty onSnap below means snapping never
        // changes counterPositionGS; only a tap through onItemSelect does.
        helper.attachToRecyclerView(recyclerView);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(ctx);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(horizontalLayoutManager);

        mAdapter = new CategoryRecyclerViewAdapter(mList, ctx);
        recyclerView.setAdapter(mAdapter);
        // Item taps come back to onItemSelect.
        mAdapter.setListenerItemSelect(this);

        helper.setSnapListener(new GravitySnapHelper.SnapListener() {
            @Override
            public void onSnap(int position) {
            }
        });
        //endregion

        //region ExpandListView
        expListView = view.findViewById(R.id.lvExp);
        listDataHeader = new ArrayList<CategoryTree>();
        listDataChild = new HashMap<CategoryTree, List<CategoryTree>>();

        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false lets ExpandableListView expand or collapse the group itself.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collapsed listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                /* Busca por la categoria seleccionada en la barra superior, el grupo y el hijo pulsados */

                if (mList.size() > counterPositionGS && listDataHeader.size() > groupPosition
                        && listDataHeader.get(groupPosition).getChildren().size() > childPosition) {
                    // The subcategory rows come from mList.get(counterPositionGS).getChildren()
                    // (see selectHeaderPosition), so groupPosition indexes that category's
                    // children both in listDataHeader and in getChildren() below.
                    CategoryTree mainCategoryTitle = mList.get(counterPositionGS);
                    // The title is stored before navigating; search keeps it because path_title
                    // here is not empty.
                    viewModel.setMainCategoryTitle(mainCategoryTitle.getName());

                    // Example: header id 3 named "BEBIDAS", group id 12 named "JUGOS", child
                    // "Naranja" gives cat "/3/12/", the child's query as second_cat, and
                    // path_title "Bebidas/Jugos/Naranja".
                    search("",
                            "/" + mainCategoryTitle.getId()
                                    + "/" + listDataHeader.get(groupPosition).getId() + "/",
                            listDataHeader.get(groupPosition).getChildren().get(childPosition).getQuery(),
                            StringUtils.capitalize(mainCategoryTitle.getName().toLowerCase()) + "/" +
                                    StringUtils.capitalize(mainCategoryTitle.getChildren().get(groupPosition).getName().toLowerCase()) + "/"  +
                            listDataHeader.get(groupPosition).getChildren().get(childPosition).getName());
                }


                return false;
            }
        });

        //endregion

        /* Carga las categorias del header */
        makeCallGetCategoryTreeHeader();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives focus to the category selector each time the fragment resumes.
        recyclerView.requestFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (backStackListener != null) {
            getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
    }

    /**
     * Scrolls to and highlights the selected header, then shows its children as groups. The list
     * read uses the index modulo mList.size(): with 3 categories, index 5 reads entry 2.
     */
    public void selectHeaderPosition() {
        helper.smoothScrollToPosition(counterPositionGS);
        mAdapter.setSelection(counterPositionGS);
        updateList(mList.get(counterPositionGS % mList.size()).getChildren());
    }

    /**
     * The answer arrives tagged "getSearchAutoComplete"; error and failure ignore that tag, so
     * autocomplete problems show nothing to the user.
     */
    public void makeCallAutocomplete(String request) {
        APIResponse.callRetrofit(
                Controller.getInstance().mainAPI.getSearchAutoComplete(
                        GeneralManager.getInstance().getVersion(),
                        GeneralManager.getInstance().getStoreKey(),
                        "cyvabex",
                        request)
                , "mainAPI", "getSearchAutoComplete",
                getContext(), this);
    }

    /**
     * Uses the same endpoint as makeCallGetCategoryTree with level "2", but the tag
     * "getCategoryTreeByLevelHeader" makes success send the result to the ViewModel instead of to
     * updateList.
     */
    public void makeCallGetCategoryTreeHeader() {
        APIResponse.callRetrofit(
                Controller.getInstance().mainAPI.getCategoryTreeByLevel(
                        GeneralManager.getInstance().getVersion(),
                        GeneralManager.getInstance().getStoreKey(),
                        "vtex",
                        "2")
                , "mainAPI", "getCategoryTreeByLevelHeader",
                getContext(), this);
    }

    /**
     * The result goes straight to updateList under the tag "getCategoryTreeByLevel".
     */
    public void makeCallGetCategoryTree(Integer level) {
        APIResponse.callRetrofit(
                Controller.getInstance().mainAPI.getCategoryTreeByLevel(
                        GeneralManager.getInstance().getVersion(),
                        GeneralManager.getInstance().getStoreKey(),
                        "vtex",
                        level.toString())
                , "mainAPI", "getCategoryTreeByLevel",
                getContext(), this);
    }

    /**
     * Replaces the groups and rebuilds the adapter on every call. In the non-empty branch
     * listDataChild is not cleared, so entries for earlier groups stay in the map under their own
     * keys; only groups with children get an entry.
     */
    public void updateList(List<CategoryTree> categoryTrees) {
        if (categoryTrees != null && !categoryTrees.isEmpty()) {
            listDataHeader.clear();
            listDataHeader.addAll(categoryTrees);
            for (CategoryTree categoryTree : listDataHeader) {
                if (categoryTree.getHasChildren())
                    listDataChild.put(categoryTree, categoryTree.getChildren());
            }
            listAdapter = new ExpandableListAdapter(getContext(), listDataHeader, listDataChild);
            expListView.setAdapter(listAdapter);
        } else {
            listDataHeader.clear();
            listDataChild.clear();
            listAdapter = new ExpandableListAdapter(getContext(), listDataHeader, listDataChild);
            expListView.setAdapter(listAdapter);
        }
    }

    public void updateListHeader(List<CategoryTree> categoryTrees) {
        mList.clear();
        mList.addAll(categoryTrees);
        // counterPositionGS is not reset here, so after a reload the same index stays selected.
        mAdapter.notifyDataSetChanged();
        selectHeaderPosition();
    }

    public void updateAutoComplete(List<String> suggest) {
        suggestions.clear();
        // ArrayAdapter keeps its own copy, so clearing suggestions alone would not empty the
        // dropdown.
        suggestionsAdapter.clear();
        suggestions.addAll(suggest);
        suggestionsAdapter.addAll(suggestions);
        suggestionsAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void success(String service, String methodName, Object object) {
        // Each tag below implies a different body type, so the casts depend on the methodName
        // given at the call site.
        Response<Object> response = (Response<Object>) object;

        switch (methodName) {
            case "getCategoryTreeByLevelHeader": {
                List<CategoryTree> map = (List<CategoryTree>) response.body();
                // An empty header list is ignored, so the previously shown categories stay in
                // place.
                if (!map.isEmpty())
                    viewModel.setmCategories(map);
                break;
            }
            case "getCategoryTreeByLevel": {
                List<CategoryTree> map = (List<CategoryTree>) response.body();
                if (!map.isEmpty())
                    updateList(map);
                break;
            }
            case "getSearchAutoComplete": {
                ResponseAutoComplete categoryTrees = (ResponseAutoComplete) response.body();
                List<String> suggestions = new ArrayList<>();

                for (ItemsReturned item : categoryTrees.getItemsReturned()) {
                    // Entries with a null or empty name are dropped so the dropdown has no blank
                    // rows.
                    if (item.getName() != null && !item.getName().isEmpty())
                        suggestions.add(item.getName());
                }
                updateAutoComplete(suggestions);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void error(String service, String methodName, Object object, String aChar) {
        switch (methodName) {
            case "getSearchAutoComplete":
                break;
            default:
                // The callback can arrive after the fragment has detached, so it only shows the
                // toast and logs to analytics while an activity is attached.
                if (getActivity() != null) {
                    StyleableToast.makeText(getActivity(), "Ha ocurrido un error, por favor intente de nuevo más tarde", R.style.mytoast_error).show();
                    analyticsManager.logErrorMesage(aChar,"Buscar");
                }
                break;
        }
    }

    @Override
    public void failure(String service, String methodName, String aChar) {
        switch (methodName) {
            case "getSearchAutoComplete":
                break;
            default:
                // Same handling as error, except nothing is logged to analytics.
                if (getActivity() != null) {
                    StyleableToast.makeText(getActivity(), "Ha ocurrido un error, por favor intente de nuevo más tarde", R.style.mytoast_error).show();
                }
                break;
        }
    }

    //region Search Functions
    public void search(String text, String cat, String second_cat, String path_title) {
        // An empty path_title means a search not tied to a category, so any title left in the
        // shared ViewModel is cleared.
        if(path_title.isEmpty()) viewModel.setMainCategoryTitle("");

        // Only a trailing apostrophe triggers this, and then every apostrophe is removed: "kid's'"
        // becomes "kids".
        if(text.endsWith("'")) text = StringUtils.removeAll(text, "'");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("product_text",text);
            bundle.putString("category_text",cat);
            bundle.putString("other_text",second_cat);
            bundle.putString("path_title",path_title);
            bundle.putBoolean("isByFindSKU",false);
            // Any exception thrown by navigate is swallowed, so the tap simply has no effect.
            navigationActivity.navController.navigate(R.id.action_navigation_dashboard_to_searchResultFragment,bundle);
        } catch (Exception ex) {
            // Ignored
        }
    }

    /**
     * Same as search except that isByFindSKU is true; the barcode scan result arrives here.
     */
    public void searchBySKU(String text, String cat, String second_cat, String path_title) {
        if(path_title.isEmpty()) viewModel.setMainCategoryTitle("");

        if(text.endsWith("'")) text = StringUtils.removeAll(text, "'");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("product_text",text);
            bundle.putString("category_text",cat);
            bundle.putString("other_text",second_cat);
            bundle.putString("path_title",path_title);
            bundle.putBoolean("isByFindSKU",true);
            navigationActivity.navController.navigate(R.id.action_navigation_dashboard_to_searchResultFragment,bundle);
        } catch (Exception ex) {
            // Ignored
        }
    }
    //endregion

    //region QR Callback
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10101) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // Putting the code into searchBar also fires the TextWatcher and so an
                    // autocomplete request; the SKU search then reads the text back from the
                    // field.
                    searchBar.setText(bundle.getString("text", ""));
                    searchBySKU(searchBar.getText().toString(), "", "", "");
                }
            }
        }
    }
    //endregion

    //region Interface
    @Override
    public void onItemSelect(int position) {
        // Stores the tapped index before selectHeaderPosition reads it.
        counterPositionGS = position;
        selectHeaderPosition();
    }
    //endregion
}
