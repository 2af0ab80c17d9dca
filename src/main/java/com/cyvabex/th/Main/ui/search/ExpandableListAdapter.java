/*
 * Shows category groups and their children in an expandable list, taking group order from the
 * groups list and each group's children from childMap under that same CategoryTree key. Group and
 * child IDs are plain positions. Rows are inflated once and then reused when the list passes back
 * a recycled view. Category names are lowercased, recapitalized and have "guess" shown as "GUESS"
 * before display.
 */
package com.cyvabex.th.Main.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Category groups and their children for the search tab, using the category list layouts.
 * Lookups into groups and childMap are wrapped, so a bad position or missing key yields null or 0.
 * ExpandableListAdapterCategoriaGS is the variant on the subcategory item layout.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    public Context context;

    /**
     * The order of this list fixes the group positions used by every lookup below.
     */
    public List<CategoryTree> groups;

    /**
     * Keys must be the same objects (or equal under CategoryTree's equals and hashCode) as those
     * in groups, or the group has no children.
     */
    public HashMap<CategoryTree, List<CategoryTree>> childMap;

    public ExpandableListAdapter(Context context, List<CategoryTree> groups, HashMap<CategoryTree, List<CategoryTree>> childMap) {
        this.context = context;
        this.groups = groups;
        this.childMap = childMap;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        Object child = null;
        try {
            // If the group has no entry, the map returns null and the chained get throws; a
            // position past either list's end throws too.
            child = this.childMap.get(this.groups.get(groupPosition)).get(childPosition);
        } catch (Exception e) {
            // missing group or child: fall back to null
        }
        return child;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // IDs are only positions, so they change when the data changes, which is why hasStableIds
        // returns false.
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        CategoryTree categoryNode = (CategoryTree) getChild(groupPosition, childPosition);
        // Text is lowercased, the first letter of the whole string is capitalized, and "guess" is
        // uppercased; "MEN SHOES" becomes "men shoes" and then "Men shoes".
        if (view == null) {
            // Inflating with attachToRoot false leaves adding the row to the list itself.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_category_item, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.description_item)).setText(StringUtils.capitalize(WordUtils.uncapitalize(categoryNode.getName().toLowerCase()).replace("guess", "GUESS")).replaceFirst("guess", "GUESS"));
        return view;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        int count = 0;
        try {
            // A missing group or a group without a childMap entry counts as zero children.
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
            // A null groups list is reported as zero groups.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        CategoryTree categoryNode = (CategoryTree) getGroup(groupPosition);
        // Every word is capitalized here, so "guess kids" becomes "Guess Kids" and then "GUESS
        // Kids"; the first replace sees only lowercase text and changes nothing.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_category_group, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.description_header)).setText(WordUtils.capitalize(categoryNode.getName().toLowerCase().replace("Guess", "GUESS")).replace("Guess", "GUESS"));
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
