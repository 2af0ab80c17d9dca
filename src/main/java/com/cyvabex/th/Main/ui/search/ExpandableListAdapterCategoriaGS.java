package com.cyvabex.th.Main.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Sub-categories of one Comprar category as groups, with their own children as rows: the same
 * lists as ExpandableListAdapter, with both levels on the subcategory item layout and an expand
 * arrow on the groups.
 */
public final class ExpandableListAdapterCategoriaGS extends ExpandableListAdapter {

    public ExpandableListAdapterCategoriaGS(Context context, List<CategoryTree> groups, HashMap<CategoryTree, List<CategoryTree>> childMap) {
        super(context, groups, childMap);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        CategoryTree categoryNode = (CategoryTree) getChild(groupPosition, childPosition);
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_subcategory_item, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.text);
        ((ImageView) view.findViewById(R.id.image_cat)).setVisibility(View.GONE);
        textView.setText(StringUtils.capitalize(WordUtils.uncapitalize(categoryNode.getName().toLowerCase()).replace("guess", "GUESS")).replaceFirst("guess", "GUESS"));
        return view;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        CategoryTree categoryNode = (CategoryTree) getGroup(groupPosition);
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_subcategory_item, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.text);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_cat);
        // Arrow visibility follows the node's own children list, not childMap. Exactly one
        // child hides it, since such a group searches its child instead of expanding; any
        // other count, zero included, shows it.
        if (this.groups.get(groupPosition).getChildren().size() == 1) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        if (isExpanded) {
            // The arrow is turned 180 degrees while the group is expanded and back to 0
            // when collapsed.
            imageView.setRotation(180.0f);
        } else {
            imageView.setRotation(0.0f);
        }
        textView.setText(WordUtils.capitalize(categoryNode.getName().toLowerCase().replace("Guess", "GUESS")).replace("Guess", "GUESS"));
        return view;
    }
}
