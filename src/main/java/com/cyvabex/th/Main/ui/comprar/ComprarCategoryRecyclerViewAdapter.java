/*
 * Lists top-level shopping categories as cards, each with an image, a button for the whole
 * category and an expandable list of its subcategories and their children. onBindViewHolder builds
 * the expandable list from the category's children and grandchildren. Taps on that list go to
 * AdapterInterface.onChildSearch with a search path, query and display name built from the tapped
 * level, and two analytics events are logged. A flat list of child names is also bound but kept
 * hidden, and its taps go to onChildSelection. Before each search the category title is stored in
 * a SearchViewModel scoped to the context that created the adapter.
 */
package com.cyvabex.th.Main.ui.comprar;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Main.ui.search.ExpandableListAdapterCategoriaGS;
import com.cyvabex.th.Main.ui.search.SearchViewModel;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class ComprarCategoryRecyclerViewAdapter extends RecyclerView.Adapter<ComprarCategoryRecyclerViewAdapter.ViewHolder> {

    private final List<CategoryTree> mValues;
    Context context;
    AdapterInterface selectionInterface;
    ExpandableListAdapterCategoriaGS GSlistAdapter;
    SearchViewModel viewModel;

    public ComprarCategoryRecyclerViewAdapter(List<CategoryTree> items, Context context, AdapterInterface selectionInterface) {
        mValues = items;
        this.context = context;
        this.selectionInterface = selectionInterface;

        // The context must be a ViewModelStoreOwner, such as an activity, or this cast throws;
        // other code using the same owner gets the same SearchViewModel instance.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(SearchViewModel.class);
    }

    @Override
    public ComprarCategoryRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_category_comprar, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);

        try {
            // A category with no images, or any other load error, lands in the catch below.
            Glide.with(context).load(holder.mItem.getImages().get(0).getFileUrl())
                    .centerCrop()
                    .placeholder(R.color.colorPrimary)
                    .into(holder.image);
        }
        catch (Exception e){
            Log.w("CATEGORIA", "No image for category", e);
            // Clearing the target stops a recycled holder from keeping the previous category's
            // image.
            Glide.with(context).clear(holder.image);
        }



        // The listener reads holder.mItem at tap time, so it reports whatever category the holder
        // shows at that moment.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionInterface.onSelection(holder.mItem);
            }
        });

        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The flat list is hidden and the expandable list is shown, so the expandable list is the
        // one the user taps.
        holder.recyclerView.setVisibility(View.GONE);
        holder.expandableListViewGS.setVisibility(View.VISIBLE);

        // Lowercasing and then WordUtils.capitalize uppercases the first letter of each word, so
        // NEW ARRIVALS becomes Comprar New Arrivals.
        holder.button.setText("Comprar " + WordUtils.capitalize(holder.mItem.getName().toLowerCase()));


        // Builds (index, name) pairs for the hidden flat list, in child order starting at 0.
        int counter = 0;
        List<Pair<Integer, String>> strings = new ArrayList<>();
        for (CategoryTree t : holder.mItem.getChildren()){
            Pair p = new Pair(counter, t.getName());
            strings.add(p);
            counter ++;
        }

        holder.listDataHeader = new ArrayList<CategoryTree>();
        holder.listDataChild = new HashMap<CategoryTree, List<CategoryTree>>();

        // Maps each child, which is a group, to its own children; holder.mItem and
        // mValues.get(position) are the same object here, so both sides read the same child list.
        for (int i = 0; i < holder.mItem.getChildren().size(); i++) {

            holder.listDataChild.put(
                    holder.mItem.getChildren().get(i),
                    mValues.get(position).getChildren().get(i).getChildren()

            );

        }
        // This field is shared by all holders and holds the adapter from the most recent bind,
        // while each expandable list keeps its own adapter through setAdapter.
        GSlistAdapter = new ExpandableListAdapterCategoriaGS(context, mValues.get(position).getChildren(), holder.listDataChild);

        holder.expandableListViewGS.setAdapter(GSlistAdapter);
        // position is fixed at bind time and these listeners index mValues with it, so the list
        // must not change under a bound row unless that row is bound again.
        holder.expandableListViewGS.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // A group with a single child searches that child directly
                if (mValues.get(position).getChildren().size() > groupPosition
                        && mValues.get(position).getChildren().get(groupPosition).getChildren().size() == 1) {

                    // The true returned below consumes the click, so a group with one child
                    // searches instead of expanding, while other groups return false and expand or
                    // collapse as usual.
                    CategoryTree categoryTree = holder.mItem;

                    viewModel.setMainCategoryTitle(categoryTree.getName());

                    // Example: category HOMBRE with id 10, group CAMISAS with id 25 and only child
                    // Polo give the path /10/25/, the child's query and the name
                    // Hombre/Camisas/Polo; only the first two parts are case-normalized.
                    selectionInterface.onChildSearch("",
                            "/" + categoryTree.getId() + "/"
                                    + mValues.get(position).getChildren().get(groupPosition).getId() + "/",
                            mValues.get(position).getChildren().get(groupPosition).getChildren().get(0).getQuery(),
                            StringUtils.capitalize(categoryTree.getName().toLowerCase()) + "/" + StringUtils.capitalize(categoryTree.getChildren().get(groupPosition).getName().toLowerCase())+ "/"+
                                    mValues.get(position).getChildren().get(groupPosition).getChildren().get(0).getName()
                    );

                    String category = holder.mItem.getName();
                    String subCategory = categoryTree.getChildren().get(groupPosition).getName();
                    // The value logged as queryParam is the child's name, not its query.
                    String queryParam = mValues.get(position).getChildren().get(groupPosition).getChildren().get(0).getName();
                    BaseActivity.analyticsManager.logSelectContent(subCategory, queryParam, subCategory, category);
                    BaseActivity.analyticsManager.logMenuSecondaryClick(category, subCategory, queryParam);

                    return true;
                } else {
                    return false;
                }

            }
        });

        holder.expandableListViewGS.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Both indices are range-checked first; a tap out of range skips the search but is
                // still logged below.
                if (mValues.get(position).getChildren().size() > groupPosition
                        && mValues.get(position).getChildren().get(groupPosition).getChildren().size() > childPosition) {

                    CategoryTree categoryTree = holder.mItem;

                    viewModel.setMainCategoryTitle(categoryTree.getName());

                    // Uses the same path and name format as the group case, built from the tapped
                    // child.
                    selectionInterface.onChildSearch("",
                            "/" + categoryTree.getId() + "/"
                                    + mValues.get(position).getChildren().get(groupPosition).getId() + "/",
                            mValues.get(position).getChildren().get(groupPosition).getChildren().get(childPosition).getQuery(),
                            StringUtils.capitalize(categoryTree.getName().toLowerCase()) + "/" + StringUtils.capitalize(categoryTree.getChildren().get(groupPosition).getName().toLowerCase())+ "/"+
                                    mValues.get(position).getChildren().get(groupPosition).getChildren().get(childPosition).getName()
                    );

                    String category = holder.mItem.getName();
                    String subCategory = categoryTree.getChildren().get(groupPosition).getName();
                    String queryParam = mValues.get(position).getChildren().get(groupPosition).getChildren().get(childPosition).getName();
                    BaseActivity.analyticsManager.logSelectContent(subCategory, queryParam, subCategory, category);
                    BaseActivity.analyticsManager.logMenuSecondaryClick(category, subCategory, queryParam);

                }

                Log.e("CATEGORIA", groupPosition +"-"+childPosition);

                // Returning false tells ExpandableListView the click was not handled, even when a
                // search was started above.
                return false;
            }
        });



        // Taps in the hidden flat list pass the parent category and the (index, name) pair on to
        // onChildSelection.
        ComprarStringRecyclerViewAdapter adapter = new ComprarStringRecyclerViewAdapter(strings, new ComprarStringRecyclerViewAdapter.AdapterInterface() {
            @Override
            public void onSelection(Pair<Integer, String> value) {
                selectionInterface.onChildSelection(holder.mItem, value);
            }
        });
        holder.recyclerView.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        ImageView image;
        public Button button;
        RecyclerView recyclerView;
        ExpandableListView expandableListViewGS;
        public final TextView description;

        HashMap<CategoryTree, List<CategoryTree>> listDataChild;
        List<CategoryTree> listDataHeader;

        public CategoryTree mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            image = view.findViewById(R.id.image);
            button = view.findViewById(R.id.button);
            recyclerView = view.findViewById(R.id.list);
            expandableListViewGS = view.findViewById(R.id.listGS);
            description = view.findViewById(R.id.description);
        }

        @Override
        public String toString() {
            return super.toString() + " '";
        }
    }

    /**
     * Callbacks the owner implements; onChildSearch receives an id (always empty from this
     * adapter), the /category/group/ path, the query and a display name.
     */
    public interface AdapterInterface {
        void onSelection(CategoryTree category);
        void onFinishTree(CategoryTree category, Pair<Integer, String> value);
        void onChildSelection(CategoryTree category, Pair<Integer, String> value);
        void onChildSearch(String id, String pathMap, String query, String name_landing);
    }
}
