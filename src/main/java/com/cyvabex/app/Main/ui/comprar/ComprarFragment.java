/*
 * Shows the top-level shopping categories in a horizontal list with a snap helper and left/right
 * buttons, and it can jump straight to search results for a stored pending category path.
 * onCreateView gets ComprarViewModel from the hosting activity's view-model store, wires the list
 * and buttons, observes viewModel.categories, and enqueues a category-tree request with the
 * argument "2". success() writes a non-empty result into viewModel.categories, so the list fills
 * after the view has already been returned. openSearch() builds the navigation bundle for a chosen
 * category.
 */
package com.cyvabex.app.Main.ui.comprar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ApiCallback;
import unnamed.ApiCall;
import unnamed.ApiClientFactory;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.AnalyticsTracker;
import unnamed.AppState;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import unnamed.Checks2;
import unnamed.ClassReferences;
import unnamed.CreationExtras;
import unnamed.ErrorFactory;
import unnamed.InputValidator;
import unnamed.ViewModelFactory;
import unnamed.KClassRef;
import unnamed.ViewModelStore;
import unnamed.ResultDispatcher;
import unnamed.ShopItemsAdapter;
import unnamed.SnapHelperAttacher;
import unnamed.PageNavClickListener;
import unnamed.PageScrollListener;
import unnamed.MessagingPrefs;
import unnamed.TextUtils2;
import unnamed.ToastBuilder;
import unnamed.ApiCallHandler;
import unnamed.ComprarViewModel;
import unnamed.EmptyChecker;
import unnamed.UserProfile2;
import unnamed.ComprarListener;
import unnamed.co7;

public class ComprarFragment extends Fragment implements ComprarListener, ApiCallback {

    public ComprarViewModel viewModel;
    public NavigationActivity navigationActivity;

    public RecyclerView recyclerView;
    public ShopItemsAdapter adapter;
    public ImageButton leftButton, rightButton;
    /**
     * Passed by reference to ShopItemsAdapter. Results are not added to this list here but are
     * routed through viewModel.categories.
     */
    public final ArrayList<CategoryTree> categories = new ArrayList<>();

    public AnalyticsTracker analytics;
    /**
     * Sent as the screen name in both trackScreen calls, for logged and not-logged users alike.
     */
    public final String screenName = "news";

    /**
     * Shows one generic Spanish retry message rather than the server text and tracks the raw error
     * under "Comprar". Both steps are skipped once the fragment is detached, because getActivity()
     * then returns null.
     */
    @Override
    public final void error(String apiCall, String requestName, Object requestTag, String error) {
        if (getActivity() != null) {
            ToastBuilder.make(R.style.mytoast_error, getActivity(), "Ha ocurrido un error, por favor intente de nuevo más tarde")
                    .show();
            BaseActivity.analytics.trackError(error, "Comprar");
        }
    }

    /**
     * Same guard and message as error(), but nothing is tracked.
     */
    @Override
    public final void failure(String apiCall, String requestName, String error) {
        if (getActivity() != null) {
            ToastBuilder.make(R.style.mytoast_error, getActivity(), "Ha ocurrido un error, por favor intente de nuevo más tarde")
                    .show();
        }
    }

    @Override
    public final android.view.View onCreateView(
            android.view.LayoutInflater inflater, android.view.ViewGroup container,
            android.os.Bundle savedInstanceState) {


        android.view.View inflate = inflater.inflate(R.layout.fragment_comprar, container, false);
        inflate.getContext();

        // The view model is looked up in the activity's store, not the fragment's, under a key
        // made of a fixed prefix plus the class's qualified name. ComprarHeaderFragment and
        // SubcategoryComprarFragment build the same store and the same key.
        FragmentActivity activity = getActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelFactory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = Checks2.defaultCreationExtras(activity, viewModelStore, defaultViewModelProviderFactory);
        co7 provider = new co7(viewModelStore, defaultViewModelProviderFactory, creationExtras);
        KClassRef modelClass = ClassReferences.factory.getOrCreateKotlinClass(ComprarViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // If the class has no qualified name, ErrorFactory.fail is called and onCreateView returns
        // null without building any of the screen.
        if (qualifiedName == null) {
            ErrorFactory.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        viewModel = (ComprarViewModel) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        analytics = new AnalyticsTracker(this.requireContext());
        // Reset to false every time this view is created.
        MessagingPrefs.active = false;

        navigationActivity = (NavigationActivity) getActivity();

        recyclerView = inflate.findViewById(R.id.list);

        // 1. Create horizontal LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        SnapHelperAttacher snapHelper = new SnapHelperAttacher();

        snapHelper.attachToRecyclerView(recyclerView);


        adapter = new ShopItemsAdapter(categories, getActivity(), this);
        recyclerView.setAdapter(adapter);

        leftButton = inflate.findViewById(R.id.btn_left);
        rightButton = inflate.findViewById(R.id.btn_right);

        // The left button starts invisible because the list opens at its first item. Later
        // visibility is up to the listeners created below, which receive this fragment and the
        // same layout manager.
        leftButton.setVisibility(View.INVISIBLE);

        recyclerView.j(new PageScrollListener(this, layoutManager));

        // Both buttons share PageNavClickListener: index 0 is the left button and 1 is the right,
        // and both read positions from the list's layout manager.
        leftButton.setOnClickListener(new PageNavClickListener(this, layoutManager, 0));

        rightButton.setOnClickListener(new PageNavClickListener(this, layoutManager, 1));


        // Registered before the request is sent and tied to the view's lifecycle owner rather than
        // the fragment itself; ResultDispatcher is created with code 2 and this fragment.
        viewModel.categories.observe(getViewLifecycleOwner(), new ResultDispatcher(2, this));

        ApiCall<List<CategoryTree>> call =
                ((ApiService) ApiClientFactory.getInstance().service).getCategoryTreeByLevel(
                        AppState.current().accountName,
                        AppState.current().environment,
                        "vtex",
                        "2"
                );

        getContext();
        // "getCategoryTreeByLevel" is the request name that success() switches on.
        ApiCallHandler.enqueue(call,
                "mainAPI",
                "getCategoryTreeByLevel",
                this
        );


        // A null user from AppState.from(getContext()) is reported to analytics as "not logged".
        UserProfile2 user = AppState.from(getContext()).user;

        if (user != null) {
            analytics.trackScreen(screenName, "logged");
        } else {

            analytics.trackScreen(screenName, "not logged");
        }


        // Takes the second segment of the pending path after splitting on "/", lowercased and
        // trimmed. For example, "/Mujer/Ropa" splits into "", "Mujer", "Ropa", giving "mujer". A
        // path without a slash leaves the category empty.
        if (AppState.current().pendingCategoryPath != null) {

            String[] cat = AppState.current().pendingCategoryPath.split("/");

            String category = "";

            if (cat.length > 1) {
                category = cat[1].toLowerCase().trim();
            }


            // Only these four section names trigger automatic navigation; any other value,
            // including the empty string, just clears the pending path below.
            Set<String> categoryList = new HashSet<String>(Arrays.asList(
                    "mujer", "hombre", "nino", "nina"));

            if (categoryList.contains(category)) {
                List<EmptyChecker> list = BaseActivity.appState.categoryPaths;

                // Finds the first entry in appState.categoryPaths whose own second path segment,
                // normalised the same way, equals the category. Entries with a null or empty path
                // are skipped.
                for (EmptyChecker categoryEntry : list) {
                    String path = categoryEntry.getPath();

                    if (path != null) {
                        if (!path.isEmpty()) {
                            String[] categoryPath = path.split("/");

                            String categoryPathChild = "";
                            if (categoryPath.length > 1) {
                                categoryPathChild = categoryPath[1].toLowerCase().trim();
                            }

                            if (categoryPathChild.equals(category)) {
                                String categoryName = "";
                                if (categoryEntry.getName() != null) {
                                    categoryName = categoryEntry.getName().replace("\t", "").trim();
                                }

                                // category_text gets the segment passed through
                                // InputValidator.concat between two "/" arguments, and path_title
                                // gets the segment run through capitalizeWords. other_text is the
                                // entry's name with tabs removed, or empty when the name is null.
                                String item_title = InputValidator.concat("/", categoryPathChild, "/");
                                String text_title = TextUtils2.capitalizeWords(categoryPathChild);

                                try {

                                    Bundle bundle = new Bundle();
                                    bundle.putString("product_text", "");
                                    bundle.putString("category_text", item_title);
                                    bundle.putString("other_text", categoryName);
                                    bundle.putString("path_title", text_title);
                                    bundle.putBoolean("isByFindSKU", false);
                                    bundle.putSerializable("listChild", null);
                                    bundle.putString("categoryName", categoryPathChild);

                                    // A navigation failure is swallowed, and the loop stops after
                                    // the first match whether or not navigate succeeded.
                                    this.navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle, null);
                                } catch (Exception ignored) {

                                }
                                break;
                            }
                        }
                    }
                }
            }
            // Cleared even when no entry matched or navigation failed, so a pending path is acted
            // on at most once.
            AppState.current().pendingCategoryPath = null;
        }

        return inflate;
    }

    /**
     * Only getCategoryTreeByLevel is handled. An empty list leaves the view model's previous value
     * unchanged, so an empty response never blanks an already filled carousel.
     */
    @Override
    public final void success(String apiCall, String requestName, Object requestTag) {
        ApiResponse<?> response = (ApiResponse<?>) requestTag;

        switch (requestName) {
            case "getCategoryTreeByLevel":
                List<CategoryTree> categories = (List<CategoryTree>) response.body;
                if (!categories.isEmpty()) {

                    this.viewModel.categories.setValue(categories);
                }
                break;
        }
    }

    /**
     * An empty titlePath also clears viewModel.title, the same field ComprarHeaderFragment
     * observes. Unlike the pending-path bundle, this one carries no listChild or categoryName
     * keys, and navigation errors are caught and ignored.
     */
    public final void openSearch(String category, String categories, String titlePath) {

        if (titlePath.isEmpty()) {
            this.viewModel.setTitle("");
        }

        try {

            Bundle bundle = new Bundle();
            bundle.putString("product_text", "");
            bundle.putString("category_text", category);
            bundle.putString("other_text", categories);
            bundle.putString("path_title", titlePath);
            bundle.putBoolean("isByFindSKU", false);
            this.navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle, null);
        } catch (Exception e) {

            e.getMessage();

        }
    }
}
