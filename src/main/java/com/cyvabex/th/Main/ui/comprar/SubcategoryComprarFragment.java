/*
 * Shows one category inside a top-level master category: its first image, a label leading back, a
 * "Comprar <master>" button and a list of its children. Both CategoryTree objects arrive as JSON
 * strings in the arguments, which onCreate parses with Gson before onViewCreated uses them. The
 * button, the list rows, the back label (when clickable) and a pending deeplink all end in
 * onSelection. onSelection logs analytics and navigates to search results with a query and a
 * three-part path title.
 */
package com.cyvabex.th.Main.ui.comprar;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.search.SearchViewModel;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import com.cyvabex.th.Services.Utils.Utils;
import com.cyvabex.th.Tools.AnalyticsManager;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class SubcategoryComprarFragment extends Fragment implements SubcategoryComprarAdapter.AdapterInterface {

  /**
   * Argument keys whose values are JSON strings parsed with Gson in onCreate.
   */
  private static final String CATEGORY = "CATEGORY";
  private static final String CATEGORYMASTER = "CATEGORYMASTER";
  SearchViewModel viewModel;
  String TAG = SubcategoryComprarFragment.class.getSimpleName();
  /**
   * Read from the "isClickable" argument and false when that argument is absent; it decides what a
   * tap on the back label does.
   */
  Boolean clickable = false;
  ImageView ivBeforeCategory;
  TextView tvBeforeCategory;
  ShapeableImageView image;
  Button button;
  RecyclerView list;
  CategoryTree categoryMaster;
  CategoryTree categoryTree;
  NavigationActivity navigationActivity;
  AnalyticsManager analyticsManager;
  public SubcategoryComprarFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onViewCreated reads both trees without null checks, so callers must supply both JSON
    // arguments.
    if (getArguments() != null) {
      String categoryJson = getArguments().getString(CATEGORY);
      categoryTree = Utils.getGsonParser().fromJson(categoryJson, CategoryTree.class);

      String categoryMasterJson = getArguments().getString(CATEGORYMASTER);
      categoryMaster = Utils.getGsonParser().fromJson(categoryMasterJson, CategoryTree.class);

      clickable = getArguments().getBoolean("isClickable", false);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_subcategory_comprar, container, false);

    image = view.findViewById(R.id.image);
    button = view.findViewById(R.id.button);
    ivBeforeCategory = view.findViewById(R.id.ivBeforeCategory);
    tvBeforeCategory = view.findViewById(R.id.tvBeforeCategory);
    list = view.findViewById(R.id.list);

    analyticsManager = new AnalyticsManager(requireContext());

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
    navigationActivity = (NavigationActivity) getActivity();

    ivBeforeCategory.setOnClickListener(v -> {
      getActivity().onBackPressed();
    });

    // The label only reacts when the category has children. If clickable, it opens search results
    // for this category itself; otherwise it acts as back.
    tvBeforeCategory.setOnClickListener(v -> {
      if (categoryTree.getChildren().size() > 0) {
        if (this.clickable == true) {
          onSelection(categoryTree);
        } else {
          getActivity().onBackPressed();
        }
      }
    });

    // Example: a master name of "MUJER" gives the button text "Comprar Mujer".
    button.setText("Comprar " + WordUtils.capitalizeFully(categoryMaster.getName().toLowerCase()));

    // Only the first letter is raised before "Guess" is uppercased, e.g. "GUESS JEANS" becomes
    // "guess jeans", then "Guess jeans", then "GUESS jeans".
    tvBeforeCategory.setText(org.apache.commons.lang3.StringUtils.capitalize(categoryTree.getName().toLowerCase()).
            replace("Guess", "GUESS"));

    button.setOnClickListener(v -> {
      onSelection(categoryTree);
    });

    // Glide loads only the first image, centre-cropped and faded in. A missing or empty image list
    // throws here; the error is printed and the image view is left as it is.
    try {
      Glide.with(getContext())
              .load(categoryTree.getImages().get(0).getFileUrl())
              .centerCrop()
              .transition(DrawableTransitionOptions.withCrossFade())
              .into(image);

    } catch (Exception exception) {
      exception.printStackTrace();
    }

    SubcategoryComprarAdapter mAdapter = new SubcategoryComprarAdapter(getContext(), categoryTree.getChildren(), this);
    list.setAdapter(mAdapter);

    if (GeneralManager.getInstance().getDeeplink() != null) {
      for (CategoryTree categoryTree : categoryTree.getChildren()) {
        Log.e(TAG, categoryTree.getName());
        if (categoryTree.getName().equalsIgnoreCase("VER TODO")) {
          onSelection(categoryTree);
        }
      }
      GeneralManager.getInstance().setDeeplink(null);
    }

    // A view-content event is logged only for a category with a non-empty name.
    if (categoryTree != null && categoryTree.getName() != null && !categoryTree.getName().isEmpty()) {
      BaseActivity.analyticsManager.logViewContent(categoryMaster.getName(), categoryTree.getName(), categoryTree.getName(), categoryMaster.getName());
    }
  }

  /**
   * The parameter is the chosen child, while this.categoryTree is the screen's own category. For
   * master "MUJER", category "ROPA" and child "Vestidos", the path title is "Mujer/Ropa/Vestidos";
   * from the button, the child is the category itself, giving "Mujer/Ropa/ROPA". Failures while
   * filling the bundle or logging are printed, and navigation still proceeds.
   */
  @Override
  public void onSelection(CategoryTree categoryTree) {
    Bundle bundle = new Bundle();

    try {
      bundle.putString("other_text", categoryTree.getQuery());
      bundle.putString("path_title", StringUtils.capitalize(categoryMaster.getName().toLowerCase()) + "/" + StringUtils.capitalize(this.categoryTree.getName().toLowerCase()) + "/" + categoryTree.getName());
      BaseActivity.analyticsManager.logSelectContent(this.categoryTree.getName(), categoryTree.getName(), this.categoryTree.getName(), categoryMaster.getName());
      BaseActivity.analyticsManager.logMenuSecondaryClick(categoryMaster.getName(), this.categoryTree.getName(), categoryTree.getName());
    } catch (Exception e) {
      e.printStackTrace();
    }

    navigationActivity.navController.navigate(R.id.action_subcategoryComprarFragment_to_searchResultFragment, bundle);
  }
}
