package com.cyvabex.app.Main.ui.comprar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.List;

import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import unnamed.CategoryJsonMapper;
import unnamed.Checks2;
import unnamed.ClassReferences;
import unnamed.ComprarViewModel;
import unnamed.CreationExtras;
import unnamed.ErrorFactory;
import unnamed.ViewModelFactory;
import unnamed.ViewModelStore;
import unnamed.KClassRef;
import unnamed.ImageRequest;
import unnamed.ImageItem;
import unnamed.TextFormatter;
import unnamed.TextUtils2;
import unnamed.TypeRef;
import unnamed.MultiTypeAdapter;
import unnamed.SubcategoryListener;
import unnamed.CappedSet;
import unnamed.SubcategoryClickListener;
import unnamed.AppState;
import unnamed.co7;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class SubcategoryComprarFragment extends Fragment implements SubcategoryListener {

    public NavigationActivity navigationActivity;

    public Button actionButton;
    public ShapeableImageView image;
    public RecyclerView subcategoryList;
    public ImageView beforeCategoryIcon;
    public TextView beforeCategoryText;

    /**
     * category is the node shown here, and categoryMaster is its top-level node. onViewCreated
     * reads both names without null checks, so the arguments must carry both.
     */
    public CategoryTree category;
    public CategoryTree categoryMaster;
    public Boolean isClickable = false;

    public SubcategoryComprarFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, both categories stay null and isClickable keeps false.
        if (getArguments() != null) {


            // Both argument strings go through the same mapper call with a TypeRef for
            // CategoryTree, so each must hold CategoryTree data in the form that mapper reads.
            category = (CategoryTree) CategoryJsonMapper.gson()
                    .b(getArguments()
                                    .getString("CATEGORY"),
                            new TypeRef<>(CategoryTree.class));

            categoryMaster = (CategoryTree) CategoryJsonMapper.gson()
                    .b(getArguments()
                                    .getString("CATEGORYMASTER"),
                            new TypeRef<>(CategoryTree.class));

            isClickable = getArguments().getBoolean("isClickable",false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_subcategory_comprar, container, false);

        this.image = view.findViewById(R.id.image);
        this.actionButton = view.findViewById(R.id.button);
        this.beforeCategoryIcon = view.findViewById(R.id.ivBeforeCategory);
        this.beforeCategoryText = view.findViewById(R.id.tvBeforeCategory);
        this.subcategoryList = view.findViewById(R.id.list);

        this.requireContext();

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Same activity-scoped view-model lookup as in the other comprar fragments; a missing
        // qualified name ends onViewCreated before any view is bound.
        FragmentActivity activity = getActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelFactory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = Checks2.defaultCreationExtras(activity, viewModelStore, defaultViewModelProviderFactory);
        co7 provider = new co7(viewModelStore, defaultViewModelProviderFactory, creationExtras);
        KClassRef modelClass = ClassReferences.factory.getOrCreateKotlinClass(ComprarViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            ErrorFactory.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        ComprarViewModel viewModel = (ComprarViewModel) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        this.navigationActivity = (NavigationActivity) getActivity();

        // Indexes 0 and 1 give the back icon and its text separate listener cases, and index 2
        // below is the action button.
        this.beforeCategoryIcon.setOnClickListener(new SubcategoryClickListener(this,0));
        this.beforeCategoryText.setOnClickListener(new SubcategoryClickListener(this,1));

        // The button reads "Comprar " plus the master name lowercased and passed to
        // TextFormatter.capitalize. The label is the category name capitalised word by word, with
        // one fixed word then replaced by its upper-case form.
        actionButton.setText("Comprar " + TextFormatter.capitalize(this.categoryMaster.getName().toLowerCase()));
        beforeCategoryText.setText(
                TextUtils2
                        .capitalizeWords(this.category.getName().toLowerCase())
                        .replace("Guess", "GUESS")
        );

        actionButton.setOnClickListener(new SubcategoryClickListener(this,2));


        // Only the first entry of the category's images is loaded. An empty image list, or any
        // failure while loading, is caught and printed, so the rest of the screen still binds.
        try {
            ((ImageRequest) com.bumptech.glide.a.d(getContext())
                    .r(((ImageItem) this.category.getImages().get(0)).getUrl())
                    .c())
                    .apply(CappedSet.options())
                    .into(image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RecyclerView list = this.subcategoryList;

        getContext();


        // The adapter gets the children list itself and this fragment as host.
        final List<?> items = this.category.getChildren();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.items = items;
        adapter.host = this;
        list.setAdapter(adapter);

        if (AppState.current().pendingCategoryPath != null) {
            for (CategoryTree child : (List<CategoryTree>) this.category.getChildren()) {

                if (child.getName().equalsIgnoreCase("VER TODO")) {
                    this.openSubcategory(child);
                }
            }
            AppState.current().pendingCategoryPath = null;

        }

        //Analytics

        if (this.category != null) {

            if (this.category.getName() != null) {

                if (!this.category.getName().isEmpty()) {

                    // content_group and content_id both carry the master name, while content_name
                    // and content_type carry the category name. The event is only built when the
                    // category name is non-empty.
                    String content_group = this.categoryMaster.getName();
                    String content_name = this.category.getName();

                    //region Firebase
                    String content_id = this.categoryMaster.getName();
                    String content_type = this.category.getName();
                    // The FirebaseAnalytics instance comes from the context held by the shared
                    // BaseActivity tracker, and the bundle is passed with the event name
                    // "view_content".
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BaseActivity.analytics.context);
                    Bundle bundle = new Bundle();
                    bundle.putString("content_group", content_group);
                    bundle.putString("content_name", content_name);
                    bundle.putString("content_type", content_type);
                    bundle.putString("content_id", content_id);
                    mFirebaseAnalytics.a(bundle, "view_content");
                    //endregion
                }
            }
        }
    }

    /**
     * path_title joins the master and category names, each lowercased before capitalizeWords, with
     * the child's name unchanged. For example, master "MUJER", category "ROPA" and child
     * "Vestidos" give the capitalised forms of "mujer" and "ropa" followed by "/Vestidos".
     */
    public final void openSubcategory(CategoryTree node) {

        Bundle bundle = new Bundle();
        try {

            bundle.putString("other_text", node.getLink());
            bundle.putString("path_title", TextUtils2.capitalizeWords(this.categoryMaster.getName().toLowerCase()) + "/" + TextUtils2.capitalizeWords(this.category.getName().toLowerCase()) + "/" + node.getName());

            String content_group = this.categoryMaster.getName();
            String content_name = this.category.getName();
            String content_type = content_name;
            String content_id = node.getName();
            // trackSelectContent receives the category name, child name, category name again as
            // type, and master name as group. trackSecondaryMenuClick receives master, category
            // and child in that order.
            BaseActivity.analytics.trackSelectContent(
                    this.category.getName(),
                    node.getName(),
                    content_type,
                    content_group
            );

            BaseActivity.analytics.trackSecondaryMenuClick(
                    this.categoryMaster.getName(),
                    this.category.getName(),
                    node.getName()
            );

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when filling the bundle or tracking threw, so navigation can happen with a
        // partial bundle.
        this.navigationActivity.navController.navigate(R.id.action_subcategoryComprarFragment_to_searchResultFragment, bundle, null);
    }
}
