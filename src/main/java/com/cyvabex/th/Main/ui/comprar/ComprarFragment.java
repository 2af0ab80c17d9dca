/*
 * Shows the top-level shopping categories in a horizontal list that snaps items to the center, and
 * routes taps to a search-results screen or a subcategory screen. On view creation it observes the
 * activity-scoped SearchViewModel's category list and then requests the level-2 category tree
 * through APIResponse.callRetrofit. A successful response with items is stored in the view model,
 * whose observer calls updateList to refill the list the adapter reads. updateList also consumes a
 * pending deep link held by GeneralManager. The adapter reports taps through onSelection,
 * onChildSelection, onChildSearch and onFinishTree, and each builds a Bundle before navigating
 * with the host activity's NavController.
 */
package com.cyvabex.th.Main.ui.comprar;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.search.SearchViewModel;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Services.Utils.Utils;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

import retrofit2.Response;

public class ComprarFragment extends Fragment implements APIListener, ComprarCategoryRecyclerViewAdapter.AdapterInterface {
    /**
     * Argument keys for the Bundle passed on navigation; the strings, not the constant names, are
     * what the destination receives.
     */
    private static final String CATEGORY_TEXT = "category_text";
    private static final String BARCODE_TEXT = "product_text";
    private static final String COLLECTION_TEXT = "collection_text";
    private static final String PRODUCT_TEXT = "product_text";
    private static final String OTHER_TEXT = "other_text";
    private static final String QUERY_TEXT = "query_text";
    private static final String PATH_TITLE = "path_title";
    private static final String IS_BY_FIND_SKU = "isByFindSKU";

    RecyclerView recyclerView;
    NavigationActivity navigationActivity;
    ComprarCategoryRecyclerViewAdapter mAdapter;
    CategoryTree categoryTree;
    SearchViewModel viewModel;
    String TAG = ComprarFragment.class.getSimpleName();
    AnalyticsManager analyticsManager;
    /**
     * Backing list handed to the adapter by reference; updateList changes its contents in place so
     * the adapter keeps seeing the same list, and assigning a new list here would leave the
     * adapter on the old one.
     */
    List<CategoryTree> mList = new ArrayList<>();
    /**
     * Screen name reported with the analytics screen view in onCreateView.
     */
    String screen_name = "news";

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_comprar, container, false);
        Context context = view.getContext();
        // Scoped to the activity rather than the fragment, so the category list outlives this view
        // and is shared with any fragment of the same activity that asks for SearchViewModel.
        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        // Bound to the view lifecycle so updates stop when the view is destroyed; if the view
        // model already holds a list, the new observer receives it, so the list can fill before
        // the network call below returns.
        viewModel.getmCategories().observe(getViewLifecycleOwner(), new Observer<List<CategoryTree>>() {
            @Override
            public void onChanged(List<CategoryTree> categoryTrees) {
                if(categoryTrees != null) updateList(categoryTrees);
            }
        });

        analyticsManager = new AnalyticsManager(requireContext());
        // The host must be a NavigationActivity, because every navigation here goes through its
        // navController.
        navigationActivity = (NavigationActivity) getActivity();
        recyclerView = (RecyclerView ) view.findViewById(R.id.list);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Centers the nearest card when scrolling stops, so one category rests in the middle of
        // the horizontal list.
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.CENTER);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives mList itself, which is why updateList only needs
        // notifyDataSetChanged after refilling it.
        mAdapter = new ComprarCategoryRecyclerViewAdapter(mList,getActivity(), this);
        recyclerView.setAdapter(mAdapter);

        // The screen view is tagged "logged" or "not logged" depending on whether GeneralManager
        // currently holds a user.
        if (GeneralManager.getInstance(getContext()).getUser()!=null){
            analyticsManager.screen_view(screen_name, "logged");
        }else {
            analyticsManager.screen_view(screen_name, "not logged");
        }

        // Asks for level 2 of the category tree; the answer arrives later in success, error or
        // failure.
        makeCallGetCategoryTree(2);
        return view;
    }

    /**
     * Builds the Retrofit call from the stored version and store key, a fixed platform string and
     * the level as text (2 becomes "2"); callRetrofit reports back to this listener with method
     * name "getCategoryTreeByLevel", which success switches on.
     */
    public void makeCallGetCategoryTree(Integer integer){
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getCategoryTreeByLevel(
                GeneralManager.getInstance().getVersion(),
                GeneralManager.getInstance().getStoreKey(),
                "vtex",
                integer.toString()), "mainAPI", "getCategoryTreeByLevel", getContext(), this);
    }

    /**
     * Replaces the shown categories and, if a deep link is pending, opens the category it names.
     */
    public void updateList(List<CategoryTree> list){
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // The deep link is handled only once a non-empty list arrives; with an empty list it stays
        // stored and is tried again on the next update.
        if (GeneralManager.getInstance().getDeeplink()!=null) {
            if(!mList.isEmpty()) {
                // Each case navigates only for the item whose name equals the uppercase word
                // exactly, e.g. "/mujer" opens the item named "MUJER", and every other item is
                // passed over.
                mList.forEach((item) -> {
                    switch (GeneralManager.getInstance().getDeeplink()) {
                        case "/bolsas-guess/todo":
                            if (item.getName().equals("BOLSAS")) {
                                Bundle bundle = new Bundle();
                                // If reading the query throws, the Bundle simply has no OTHER_TEXT
                                // entry and navigation still happens.
                                try {
                                    bundle.putString(OTHER_TEXT, item.getQuery());
                                } catch (Exception e) {

                                }
                                // Title and selected category are stored before navigating so the
                                // results screen can read them from the shared view model.
                                viewModel.setMainCategoryTitle(item.getName());
                                viewModel.setSelectedCategory(item);
                                navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle);
                            }
                            break;
                        case "/originals":
                            if (item.getName().equals("ORIGINALS")) {
                                Bundle bundle = new Bundle();
                                try {
                                    bundle.putString(OTHER_TEXT, item.getQuery());
                                } catch (Exception e) {

                                }
                                viewModel.setMainCategoryTitle(item.getName());
                                viewModel.setSelectedCategory(item);
                                navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle);
                            }
                            break;

                        case "/colecciones/marciano":
                            if (item.getName().equals("MARCIANO")) {
                                Bundle bundle = new Bundle();
                                try {
                                    bundle.putString(OTHER_TEXT, item.getQuery());
                                } catch (Exception e) {

                                }
                                viewModel.setMainCategoryTitle(item.getName());
                                viewModel.setSelectedCategory(item);
                                navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle);
                            }
                            break;

                        case "/activewear":
                            if (item.getName().equals("ACTIVEWEAR")) {
                                Bundle bundle = new Bundle();
                                try {
                                    bundle.putString(OTHER_TEXT, item.getQuery());
                                } catch (Exception e) {

                                }
                                viewModel.setMainCategoryTitle(item.getName());
                                viewModel.setSelectedCategory(item);
                                navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle);
                            }
                            break;

                        case "/hombre":
                            if (item.getName().equals("HOMBRE")) {
                                Bundle bundle = new Bundle();
                                try {
                                    bundle.putString(OTHER_TEXT, item.getQuery());
                                } catch (Exception e) {

                                }
                                viewModel.setMainCategoryTitle(item.getName());
                                viewModel.setSelectedCategory(item);
                                navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle);
                            }
                            break;

                        case "/mujer":
                            if (item.getName().equals("MUJER")) {
                                Bundle bundle = new Bundle();
                                try {
                                    bundle.putString(OTHER_TEXT, item.getQuery());
                                } catch (Exception e) {

                                }
                                viewModel.setMainCategoryTitle(item.getName());
                                viewModel.setSelectedCategory(item);
                                navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle);
                            }
                            break;

                        case "/jeans":
                            if (item.getName().equals("JEANS")) {
                                Bundle bundle = new Bundle();
                                try {
                                    bundle.putString(OTHER_TEXT, item.getQuery());
                                } catch (Exception e) {

                                }
                                viewModel.setMainCategoryTitle(item.getName());
                                viewModel.setSelectedCategory(item);
                                navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle);
                            }
                            break;

                        case "/kids":
                            if (item.getName().equals("KIDS")) {
                                Bundle bundle = new Bundle();
                                try {
                                    bundle.putString(OTHER_TEXT, item.getQuery());
                                } catch (Exception e) {

                                }
                                viewModel.setMainCategoryTitle(item.getName());
                                viewModel.setSelectedCategory(item);
                                navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle);
                            }
                            break;
                    }

                });
                // Cleared after the loop whether or not any item matched, so a link is acted on at
                // most once and an unmatched link is dropped.
                GeneralManager.getInstance().setDeeplink(null);
            }
        }
    }

    /**
     * Both the response and its body are cast without checks; only "getCategoryTreeByLevel" is
     * handled.
     */
    @Override
    public void success(String service, String method, Object resp) {
        Response response = (Response) resp;
        switch (method) {
            case "getCategoryTreeByLevel":
                List<CategoryTree> categoryTrees = (List<CategoryTree>) response.body();
                // An empty list is ignored and keeps the categories already shown; a non-empty one
                // goes to the view model, which triggers the observer and updateList.
                if(!categoryTrees.isEmpty()) viewModel.setmCategories(categoryTrees);
                break;

        }
    }

    @Override
    public void error(String service, String method, Object resp, String error) {
        // The callback can arrive after the fragment has left its activity, so the toast and the
        // logging run only while an activity is attached.
        if (getActivity() != null) {
            StyleableToast.makeText(getActivity(), "Ha ocurrido un error, por favor intente de nuevo más tarde", R.style.mytoast_error).show();
            // Logs the error text through the analytics manager shared on BaseActivity, tagged
            // with the screen "Comprar".
            BaseActivity.analyticsManager.logErrorMesage(error, "Comprar");
        }
    }

    @Override
    public void failure(String service, String method, String s) {
        // Same attached check and message as error, without analytics logging.
        if (getActivity() != null) {
            StyleableToast.makeText(getActivity(), "Ha ocurrido un error, por favor intente de nuevo más tarde", R.style.mytoast_error).show();
        }
    }

    /**
     * Tap on a top-level card: the category query becomes OTHER_TEXT, the category becomes the
     * view model's title and selection, and search results open.
     */
    @Override
    public void onSelection(CategoryTree item) {
        Bundle bundle = new Bundle();
        try {
            bundle.putString(OTHER_TEXT, item.getQuery());
        }catch (Exception e){

        }
        viewModel.setMainCategoryTitle(item.getName());
        viewModel.setSelectedCategory(item);
        navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle);
    }

    /**
     * image.first is the index of the tapped child within item's children, e.g. 1 selects the
     * second child.
     */
    @Override
    public void onChildSelection(CategoryTree item, Pair<Integer, String> image) {
        Bundle bundle = new Bundle();
        try {
            // A child with exactly one grandchild goes straight to search results using the
            // child's own query; any other child goes to the subcategory screen or shows a toast.
            if(item.getChildren().get(image.first).getChildren().size() == 1){
                try {
                    bundle.putString(OTHER_TEXT, item.getChildren().get(image.first).getQuery());
                    String seccion = item.getName();
                    String category = item.getChildren().get(image.first).getName();
                    String sub_category = item.getChildren().get(image.first).getChildren().get(0).getName();
                    // Analytics receives the parent as section, the child as category and the
                    // single grandchild as subcategory.
                    BaseActivity.analyticsManager.logSelectContent(category, sub_category, category, seccion);
                    BaseActivity.analyticsManager.logMenuSecondaryClick(seccion, category, sub_category);
                }catch (Exception e){

                }
                viewModel.setMainCategoryTitle(item.getChildren().get(image.first).getName());
                // The title is the child's name, but the stored selection is the parent item.
                viewModel.setSelectedCategory(item);
                navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle);
            }else {
                // Only children flagged as having children lead to the subcategory screen, and
                // only when the child's query is non-null; otherwise nothing happens.
                if (item.getChildren().get(image.first).isHasChildren()){
                    if (item.getChildren().get(image.first) != null){
                        if (item.getChildren().get(image.first).getQuery() != null) {
                            // Child and parent trees travel as JSON strings built by the shared
                            // Gson parser under "CATEGORY" and "CATEGORYMASTER".
                            bundle.putString("CATEGORY", Utils.getGsonParser().toJson(item.getChildren().get(image.first)));
                            bundle.putString("CATEGORYMASTER", Utils.getGsonParser().toJson(item));
                            // "isClickable" is put only when the parent's flag is non-null, so the
                            // receiver sees no key at all in that case.
                            if (item.getClickable() != null){
                                bundle.putBoolean("isClickable", item.getClickable());
                            }
                            viewModel.setMainCategoryTitle(item.getName());
                            navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_subcategoryComprarFragment, bundle);
                        }
                    }
                }else {
                    Toast.makeText(getContext(), "No tiene subcategorias", Toast.LENGTH_SHORT).show();
                }

            }
        }catch (Exception v){
            // Errors such as an index outside the children list end here, and the tap then does
            // nothing but print the trace.
            v.printStackTrace();
        }

    }

    @Override
    public void onChildSearch(String product, String category, String other, String title) {
        // An empty title clears the shared title; a non-empty title leaves the previous shared
        // title in place and travels only in PATH_TITLE.
        if(title.isEmpty()){
            viewModel.setMainCategoryTitle("");
        }

            // The check is on a trailing apostrophe, but replace removes every apostrophe, e.g.
            // "men's'" becomes "mens".
            if (product.endsWith("'")) {
                product = product.replace("'", "");
            }
            try {
                Bundle bundle = new Bundle();
                bundle.putString(PRODUCT_TEXT, product);
                bundle.putString(CATEGORY_TEXT, category);
                bundle.putString(OTHER_TEXT, other);
                bundle.putString(PATH_TITLE, title);
                // false marks the search as a text or category search.
                bundle.putBoolean(IS_BY_FIND_SKU, false);
                navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }

    }

    /**
     * Handles "see all" under a child: the query comes from the child's first grandchild, and the
     * child is chosen by image.first as in onChildSelection.
     */
    @Override
    public void onFinishTree(CategoryTree categoryTree, Pair<Integer, String> image) {
        Bundle bundle = new Bundle();
        // Product, other and collection are set to empty strings rather than left out.
        bundle.putString(PRODUCT_TEXT, "");
        bundle.putString(CATEGORY_TEXT, categoryTree.getName());
        bundle.putString(OTHER_TEXT, "");
        bundle.putString(COLLECTION_TEXT, "");
        bundle.putString(QUERY_TEXT, categoryTree.getChildren().get(image.first).getChildren().get(0).getQuery());
        bundle.putString(PATH_TITLE, WordUtils.capitalize(categoryTree.getName().toLowerCase()) +"/"+categoryTree.getChildren().get(image.first).getName() + "/Ver todo");
        bundle.putBoolean(IS_BY_FIND_SKU, false);
        navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle);
    }

}
