/*
 * Builds a screen with a search bar that offers autocomplete, a snapping horizontal strip of
 * top-level categories and an expandable list of the chosen category's subcategories, and sends
 * the user to search results from either. On view creation it requests a two-level category tree;
 * a successful reply is posted to the activity-scoped SearchViewModel, whose observer refills the
 * strip and calls selectHeaderPosition to fill the expandable list. Each text change in the search
 * bar fires an autocomplete request whose reply replaces the suggestion list. All API replies come
 * back through success, error or failure and are routed by the service name string given at call
 * time. The header list mList and the selected index counterPosition are shared by the strip
 * adapter, the child-click handler and selectHeaderPosition.
 */
package com.cyvabex.th.Main.ui.config;

import android.content.Context;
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
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.perfil.PerfilViewModel;
import com.cyvabex.th.Main.ui.perfil.StringRecyclerViewAdapter;
import com.cyvabex.th.Main.ui.search.CategoryRecyclerViewAdapter;
import com.cyvabex.th.Main.ui.search.ExpandableListAdapter;
import com.cyvabex.th.Main.ui.search.SearchResultFragment;
import com.cyvabex.th.Main.ui.search.SearchViewModel;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import com.cyvabex.th.Services.API.Models.Products.Autocomplete.ItemsReturned;
import com.cyvabex.th.Services.API.Models.Products.Autocomplete.ResponseAutoComplete;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.Tools.RecyclerViewDisabler;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Response;

public class ConfigFragment extends Fragment implements APIListener, CategoryRecyclerViewAdapter.SelectItemAdapterInterface {

    private String TAG = ConfigFragment.class.getSimpleName();


    /**
     * Inflates the layout and wires every view, adapter and listener, then starts the header
     * category request; the returned view is what the observer and all later updates act on.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_config, container, false);
        Context context = view.getContext();

        // The host is cast to NavigationActivity because search() navigates through its
        // navController.
        navigationActivity = (NavigationActivity) getActivity();
        analyticsManager = new AnalyticsManager(requireContext());

        // The ViewModel is taken from the activity, so other fragments asking the same activity
        // for SearchViewModel see the same category list; the observer is tied to the view
        // lifecycle, so it stops delivering once this view is destroyed.
        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        viewModel.getmCategories()
                .observe(getViewLifecycleOwner(), new Observer<List<CategoryTree>>() {
                    @Override
                    public void onChanged(@Nullable List<CategoryTree> updatedCategories) {
                        if (updatedCategories != null) {
                            updateListHeader(updatedCategories);
                        }
                    }
                });

        fragContainer = (LinearLayout) view.findViewById(R.id.llFragmentContainer);

        // The listener only logs; it is kept in a field so onDestroyView can unregister it and a
        // new one is not stacked up each time the view is recreated.
        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Log.d("BACKSTACK", "OnBackStackChanged");
            }
        };
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        // The adapter is given its own copy of suggestions, which is why updateAutoComplete clears
        // and refills both lists.
        suggestionsAdapter = new ArrayAdapter<String>(context, R.layout.fragment_autocomplete_item, new ArrayList<>(suggestions));
        searchBar = (AutoCompleteTextView) view.findViewById(R.id.tilSearchStore);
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
                // Every change, including one made by picking a suggestion, sends a new request;
                // there is no delay or minimum length.
                String query = s.toString();

                makeCallAutocomplete(query);
            }
        });


        searchBar.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Submitting from the keyboard searches by free text only: category, filter and
                // path title are empty, so search() also clears the main category title.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.getText().toString(), "", "", "");
                    handled = true;
                }
                return handled;
            }
        });

        arrowLeft = (ImageButton) view.findViewById(R.id.arrow_left);

        arrowRight = (ImageButton) view.findViewById(R.id.arrow_right);

        recyclerView = view.findViewById(R.id.list);

        // Centre gravity makes the strip settle with one category in the middle;
        // selectHeaderPosition scrolls through this helper.
        helper = new GravitySnapHelper(Gravity.CENTER);
        helper.attachToRecyclerView(recyclerView);


        final LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(llm);

        new RecyclerViewDisabler();

        helper.setSnapListener(new GravitySnapHelper.SnapListener() {
            @Override
            public void onSnap(int position) {
            }
        });

        // The adapter is handed mList itself, so updateListHeader changes that list in place and
        // only notifies rather than building a new adapter.
        mAdapter = new CategoryRecyclerViewAdapter(mList, context);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListenerItemSelect(this);

        expListView = view.findViewById(R.id.lvExp);
        // preparing list data
        listDataHeader = new ArrayList<>();
        // Both collections are created once and passed by reference to each new
        // ExpandableListAdapter built in updateList.
        listDataChild = new HashMap<>();

        // Listview group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false leaves the list's default expand and collapse behaviour in
                // place.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collasped listener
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
                // Builds the search from the selected header, the clicked group and child.
                // Example: header named "SHOES" with id 4, group id 9 named "MEN", child with
                // query "c=1" and name "Boots" gives category_text "/4/9/", other_text "c=1" and
                // path_title "Shoes/Men/Boots"; the header and group names are lower-cased then
                // capitalised, the child name is used as is. The group name comes from the
                // header's own children, which matches listDataHeader because updateList filled it
                // from that header.
                CategoryTree categoryTemp = mList.get(counterPosition);
                viewModel.setMainCategoryTitle(categoryTemp.getName());
                search("",
                        "/"
                                + categoryTemp.getId()
                                + "/"
                                + listDataHeader.get(groupPosition).getId()
                                + "/",
                        listDataHeader.get(groupPosition)
                                .getChildren()
                                .get(childPosition)
                                .getQuery(),
                        StringUtils.capitalize(categoryTemp.getName().toLowerCase())
                                + "/"
                                + StringUtils.capitalize(categoryTemp.getChildren()
                                .get(groupPosition)
                                .getName()
                                .toLowerCase())
                                + "/"
                                + listDataHeader.get(groupPosition)
                                .getChildren()
                                .get(childPosition)
                                .getName());
                String categoryName = categoryTemp.getName();
                String subCategory = listDataHeader.get(groupPosition).getName();
                String payload = listDataHeader.get(groupPosition).getChildren().get(childPosition).getName();

                // The same names are sent to three analytics events: content selection, secondary
                // menu click and content view.
                BaseActivity.analyticsManager.logSelectContent(subCategory, payload, subCategory, categoryName);

                BaseActivity.analyticsManager.logMenuSecondaryClick(categoryName, subCategory, payload);

                BaseActivity.analyticsManager.logViewContent(categoryName, subCategory, subCategory, categoryName);
                // Returning false reports the click as not consumed.
                return false;
            }
        });

        makeCallGetCategoryTreeHeader();

        return view;
    }

    /**
     * Returns early unless a deeplink is pending and the header list holds data; otherwise the
     * stored deeplink is reset to null, so it is acted on at most once after categories arrive.
     */
    private void validFlow() {
        if (mList == null || GeneralManager.getInstance().getDeeplink() == null || mList.isEmpty()) {
            return;
        }
        mList.forEach(categoryHeader -> {
        });
        GeneralManager.getInstance().setDeeplink(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Gives the category strip focus each time the fragment resumes.
        recyclerView.requestFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check together with clearing the field means the removal runs once per
        // registration.
        if (backStackListener != null) {
            getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
    }

    /**
     * Scrolls the strip to the selected index, marks it selected in the adapter and loads that
     * header's children into the expandable list. The list lookup wraps with the modulo, e.g.
     * counterPosition 7 with 5 headers reads index 2.
     */
    public void selectHeaderPosition() {
        helper.smoothScrollToPosition(counterPosition);

        mAdapter.setSelection(counterPosition);

        updateList(mList.get(counterPosition % mList.size()).getChildren());
    }

    /**
     * The last argument routes the reply to this fragment's success, error or failure, where the
     * "getSearchAutoComplete" tag selects the handling.
     */
    public void makeCallAutocomplete(String textSearch){
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getSearchAutoComplete(
                GeneralManager.getInstance().getVersion(),
                GeneralManager.getInstance().getStoreKey(),
                "cyvabex",
                textSearch
        ), "mainAPI", "getSearchAutoComplete", getContext(), this);
    }

    /**
     * Requests two levels of the tree; the "Header" tag makes success post the result to the
     * ViewModel instead of filling the expandable list, although the endpoint is the same as in
     * makeCallGetCategoryTree.
     */
    public void makeCallGetCategoryTreeHeader(){
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getCategoryTreeByLevel(
                GeneralManager.getInstance().getVersion(),
                GeneralManager.getInstance().getStoreKey(),
                "vtex",
                "2"
        ), "mainAPI", "getCategoryTreeByLevelHeader", getContext(), this);
    }

    /**
     * The level count is sent as a string; the reply goes straight into the expandable list.
     */
    public void makeCallGetCategoryTree(Integer levels) {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getCategoryTreeByLevel(
                GeneralManager.getInstance().getVersion(),
                GeneralManager.getInstance().getStoreKey(),
                "vtex",
                levels.toString()
        ), "mainAPI", "getCategoryTreeByLevel", getContext(), this);
    }

    /**
     * A non-empty list replaces the groups and maps each group that has children to its child
     * list; a null or empty list clears groups and children. Either way a fresh adapter is set,
     * and validFlow then checks for a pending deeplink.
     */
    public void updateList(List<CategoryTree> listTree) {
        if (listTree != null && !listTree.isEmpty()) {
            listDataHeader.clear();
            listDataHeader.addAll(listTree);
            for (CategoryTree item : listDataHeader) {
                if (item.getHasChildren()) {
                    listDataChild.put(item, item.getChildren());
                }
            }
            listAdapter = new ExpandableListAdapter(getContext(), listDataHeader, listDataChild);
            expListView.setAdapter(listAdapter);
        } else {
            listDataHeader.clear();
            listDataChild.clear();
            listAdapter = new ExpandableListAdapter(getContext(), listDataHeader, listDataChild);
            expListView.setAdapter(listAdapter);
        }
        validFlow();
    }

    /**
     * Keeps counterPosition as it is, so after a refresh the header at the same index is
     * reselected and its children reloaded.
     */
    public void updateListHeader(List<CategoryTree> listTree) {
        mList.clear();
        mList.addAll(listTree);
        mAdapter.notifyDataSetChanged();
        selectHeaderPosition();
    }

    /**
     * Clears and refills both the backing list and the adapter's copy before notifying, so old
     * suggestions do not linger in the dropdown.
     */
    public void updateAutoComplete(List<String> listSuggestion) {
        suggestions.clear();
        suggestionsAdapter.clear();
        suggestions.addAll(listSuggestion);
        suggestionsAdapter.addAll(suggestions);
        suggestionsAdapter.notifyDataSetChanged();
    }

    //Este metodo se llama cuando la API obtiene la respuesta correctamente
    @Override
    public void success(String api, String service_name, Object response) {
        // The reply is a Retrofit Response; its body is cast to the model that matches the service
        // tag.
        Response<?> responser = (Response<?>) response;
        switch (service_name){
            case "getSearchAutoComplete":
                ResponseAutoComplete responseAuto = (ResponseAutoComplete) responser.body();
                List<String> listSuggest = new ArrayList<>();
                // Items with a null or empty name are skipped, so only usable text reaches the
                // dropdown.
                for (ItemsReturned iteming: responseAuto.getItemsReturned()) {
                    if (iteming.getName() != null && !iteming.getName().isEmpty()) {
                        listSuggest.add(iteming.getName());
                    }
                }
                updateAutoComplete(listSuggest);
                break;
            case "getCategoryTreeByLevel":
                List<CategoryTree> categories = (List<CategoryTree>) responser.body();
                // An empty reply is ignored and the current subcategory list stays on screen.
                if(!categories.isEmpty()) {
                    updateList(categories);
                }
                break;
            case "getCategoryTreeByLevelHeader":
                List<CategoryTree> categoriesHeader = (List<CategoryTree>) responser.body();
                if(!categoriesHeader.isEmpty()) {
                    // Posting to the ViewModel triggers the observer set in onCreateView, which
                    // calls updateListHeader; an empty reply changes nothing.
                    viewModel.setmCategories(categoriesHeader);
                }
                break;
        }
    }

    //Este metodo se llama cuando la API retorna un error (Error de servidor u otro)
    @Override
    public void error(String api, String service_name, Object response, String service_name_debug) {
        // Autocomplete errors are only logged, so typing never raises a toast; other services show
        // a toast and log only while the fragment is attached to an activity.
        switch (service_name){
            case "getSearchAutoComplete":
                BaseActivity.analyticsManager.logErrorMesage(service_name_debug, "Configuración");
                break;
            default:
                if(getActivity() != null){
                    StyleableToast.makeText(getActivity(), "Ha ocurrido un error, por favor intente de nuevo más tarde", R.style.mytoast_error).show();
                    BaseActivity.analyticsManager.logErrorMesage(service_name_debug, "Configuración");
                }
                break;
        }
    }

    @Override
    public void failure(String api, String service_name, String service_name_debug) {
        // Autocomplete failures are silent; any other failure shows a toast when an activity is
        // attached, without an analytics log.
        switch (service_name){
            case "getSearchAutoComplete":

                break;
            default:
                if(getActivity() != null){
                    StyleableToast.makeText(getActivity(), "Ha ocurrido un error, por favor intente de nuevo más tarde", R.style.mytoast_error).show();
                }
                break;
        }
    }

    /**
     * Packs the search terms into a Bundle and navigates to the search screen. An empty pathTitle
     * clears the main category title so a free-text search shows no stale category.
     */
    public void search(String text, String textCategory, String filterText, String pathTitle) {
        if (pathTitle.isEmpty()) {
            viewModel.setMainCategoryTitle("");
        }

        // replace drops every apostrophe in the string, not only trailing ones: "it's'" becomes
        // "its" on the first pass, and the loop then stops.
        while (text.endsWith("'")) {
            text = text.replace("'", "");
        }

        try {
            Bundle args = new Bundle();
            args.putString("product_text", text);
            args.putString("category_text", textCategory);
            args.putString("other_text", filterText);
            args.putString("path_title", pathTitle);
            args.putBoolean("isByFindSKU", false);

            // Each navigate call throws if its action is not available from the current
            // destination. The Comprar tab's action is tried on its own, so where it is missing the
            // search still goes on to the results.
            try {
                navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchFragment, args);
            } catch (Exception e) {
            }
            // An exception from this call is caught by the outer handler, so when neither action
            // is available the user stays on this screen with no message.
            navigationActivity.navController.navigate(R.id.action_navigation_dashboard_to_searchResultFragment, args);

        }
        catch (Exception e){

        }

    }

    /**
     * Called by the strip adapter when a header is tapped; stores the index and reselects so the
     * expandable list shows that header's children.
     */
    @Override
    public void onItemSelect(int position) {
        counterPosition = position;
        selectHeaderPosition();
    }

    LinearLayout fragContainer;
    private FragmentManager.OnBackStackChangedListener backStackListener;
    SearchResultFragment searchResultFragment;
    AutoCompleteTextView searchBar;
    ImageView searchButton;

    ArrayAdapter<String> suggestionsAdapter;
    GravitySnapHelper helper;
    ImageButton arrowLeft;
    ImageButton arrowRight;

    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * Groups shown in the expandable list, i.e. the children of the selected header.
     */
    List<CategoryTree> listDataHeader;
    AnalyticsManager analyticsManager;

    /**
     * Maps a group to its children for the expandable list adapter; entries are added only for
     * groups that report children.
     */
    HashMap<CategoryTree, List<CategoryTree>> listDataChild;

    /**
     * Top-level categories shown in the strip; created here so it is never null and can be shared
     * with mAdapter.
     */
    List<CategoryTree> mList = new ArrayList<>();
    /**
     * Current suggestion texts; suggestionsAdapter holds a separate copy kept in step by
     * updateAutoComplete.
     */
    List<String> suggestions = new ArrayList<>();
    /**
     * Index of the selected header; starting at 0 makes the first category's children load when
     * the header list first arrives.
     */
    int counterPosition = 0;
    private PerfilViewModel perfilViewModel;
    RecyclerView recyclerView;
    CategoryRecyclerViewAdapter mAdapter;

    TextView buttonStores;
    ImageView qrButton;

    ImageView icon_instagram, icon_facebook, icon_pinterest, icon_twitter, icon_youtube;
    Button button2;

    ConstraintLayout configLayout;

    /**
     * Set in onCreateView and used by search() for navigation.
     */
    NavigationActivity navigationActivity;

    /**
     * Holds the category list shared through the activity and the main category title set by the
     * child click and search().
     */
    SearchViewModel viewModel;

    CategoryTree categoryTree, categoryMaster;

    private RecyclerView myAccountRecyclerView;
    private List<Pair<Integer, String>> myAccountList;
    private StringRecyclerViewAdapter myAccountAdapter;

    private RecyclerView supportRecyclerView;
    private List<Pair<Integer, String>> supportList;
    private StringRecyclerViewAdapter supportAdapter;

    private RecyclerView legalRecyclerView;
    private List<Pair<Integer, String>> legalList;
    private StringRecyclerViewAdapter legalAdapter;
}
