package com.cyvabex.th.Main.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Sub-categories of one Comprar category as groups, with their own children as rows. Both levels
 * use the subcategory item layout; groups show an expand arrow. Lookups into groups and childMap
 * are wrapped, so a bad position or missing key yields null or 0.
 */
public final class ExpandableListAdapterCategoriaGS extends BaseExpandableListAdapter {
    public Context context;

    /**
     * Children are found in childMap keyed by the group object itself. Group keys must therefore
     * match the childMap keys under equals and hashCode.
     */
    public List<CategoryTree> groups;

    public HashMap<CategoryTree, List<CategoryTree>> childMap;

    public ExpandableListAdapterCategoriaGS(Context context, List<CategoryTree> groups, HashMap<CategoryTree, List<CategoryTree>> childMap) {
        this.context = context;
        this.groups = groups;
        this.childMap = childMap;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        Object child = null;
        try {
            child = this.childMap.get(this.groups.get(groupPosition)).get(childPosition);
        } catch (Exception e) {
            // missing group or child: fall back to null
        }
        return child;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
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
    public final int getChildrenCount(int groupPosition) {
        int count = 0;
        try {
            count = this.childMap.get(this.groups.get(groupPosition)).size();
        } catch (Exception e) {
            // missing group: no children
        }
        return count;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        try {
            return this.groups.get(groupPosition);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final int getGroupCount() {
        try {
            return this.groups.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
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

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
