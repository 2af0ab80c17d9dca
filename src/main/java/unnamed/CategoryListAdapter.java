package unnamed;

import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Type 0 comes from the two-argument constructor and uses the category list layouts. Type 1 uses
 * the subcategory item layout for both levels and shows an expand arrow. Lookups into groups and
 * childMap are wrapped, so a bad position or missing key yields null or 0.
 */
public final class CategoryListAdapter extends BaseExpandableListAdapter {
    public final int type;

    /**
     * Children are found in childMap keyed by the group object itself. Group keys must therefore
     * match the childMap keys under equals and hashCode.
     */
    public List groups;

    public HashMap childMap;

    public CategoryListAdapter(ArrayList groups, HashMap childMap) {
        this.type = 0;
        this.groups = groups;
        this.childMap = childMap;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        switch (this.type) {
            case 0: {
                Object child = null;
                try {
                    child = ((List) this.childMap.get(this.groups.get(groupPosition))).get(childPosition);
                } catch (Exception e) {
                    // missing group or child: fall back to null
                }
                return child;
            }
            default: {
                Object child = null;
                try {
                    child = ((List) this.childMap.get(this.groups.get(groupPosition))).get(childPosition);
                } catch (Exception e) {
                    // missing group or child: fall back to null
                }
                return child;
            }
        }
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        switch (this.type) {
            case 0:
                // Ids are plain positions, which is why hasStableIds reports false.
                return (long) childPosition;
            default:
                return (long) childPosition;
        }
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        switch (this.type) {
            case 0: {
                CategoryTree categoryNode = (CategoryTree) getChild(groupPosition, childPosition);
                // A passed-in view is reused as is; only a null one is inflated.
                if (view == null) {
                    view = EmptyChecker.inflate(viewGroup, R.layout.list_category_item, viewGroup, false);
                }
                ((TextView) view.findViewById(R.id.description_item)).setText(TextUtils2.normalize(NameFormatter.formatItemName(categoryNode.getName().toLowerCase()).replace("guess", "GUESS")).replaceFirst("guess", "GUESS"));
                break;
            }
            default: {
                CategoryTree categoryNode = (CategoryTree) getChild(groupPosition, childPosition);
                if (view == null) {
                    view = EmptyChecker.inflate(viewGroup, R.layout.fragment_subcategory_item, viewGroup, false);
                }
                TextView textView = (TextView) view.findViewById(R.id.text);
                ((ImageView) view.findViewById(R.id.image_cat)).setVisibility(8);
                textView.setText(TextUtils2.normalize(NameFormatter.formatItemName(categoryNode.getName().toLowerCase()).replace("guess", "GUESS")).replaceFirst("guess", "GUESS"));
            }
        }
        return view;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        switch (this.type) {
            case 0: {
                int count = 0;
                try {
                    count = ((List) this.childMap.get(this.groups.get(groupPosition))).size();
                } catch (Exception e) {
                    // missing group: no children
                }
                return count;
            }
            default: {
                int count = 0;
                try {
                    count = ((List) this.childMap.get(this.groups.get(groupPosition))).size();
                } catch (Exception e) {
                    // missing group: no children
                }
                return count;
            }
        }
    }

    @Override
    public final Object getGroup(int groupPosition) {
        switch (this.type) {
            case 0:
                try {
                    return this.groups.get(groupPosition);
                } catch (Exception e) {
                    return null;
                }
            default:
                try {
                    return this.groups.get(groupPosition);
                } catch (Exception e) {
                    return null;
                }
        }
    }

    @Override
    public final int getGroupCount() {
        switch (this.type) {
            case 0:
                try {
                    return this.groups.size();
                } catch (Exception e) {
                    return 0;
                }
            default:
                try {
                    return this.groups.size();
                } catch (Exception e) {
                    return 0;
                }
        }
    }

    @Override
    public final long getGroupId(int groupPosition) {
        switch (this.type) {
            case 0:
                return (long) groupPosition;
            default:
                return (long) groupPosition;
        }
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        switch (this.type) {
            case 0: {
                CategoryTree categoryNode = (CategoryTree) getGroup(groupPosition);
                if (view == null) {
                    view = EmptyChecker.inflate(viewGroup, R.layout.list_category_group, viewGroup, false);
                }
                ((TextView) view.findViewById(R.id.description_header)).setText(NameFormatter.formatGroupName(categoryNode.getName().toLowerCase().replace("Guess", "GUESS")).replace("Guess", "GUESS"));
                break;
            }
            default: {
                CategoryTree categoryNode = (CategoryTree) getGroup(groupPosition);
                if (view == null) {
                    view = EmptyChecker.inflate(viewGroup, R.layout.fragment_subcategory_item, viewGroup, false);
                }
                TextView textView = (TextView) view.findViewById(R.id.text);
                ImageView imageView = (ImageView) view.findViewById(R.id.image_cat);
                // Arrow visibility follows the node's own children list, not childMap. Exactly one
                // child hides it (GONE); any other count, zero included, shows it (VISIBLE).
                if ((((CategoryTree) this.groups.get(groupPosition)).getChildren().size() == 1)) {
                    imageView.setVisibility(8);
                } else {
                    imageView.setVisibility(0);
                }
                if (isExpanded) {
                    // The arrow is turned 180 degrees while the group is expanded and back to 0
                    // when collapsed.
                    imageView.setRotation(180.0f);
                } else {
                    imageView.setRotation(0.0f);
                }
                textView.setText(NameFormatter.formatGroupName(categoryNode.getName().toLowerCase().replace("Guess", "GUESS")).replace("Guess", "GUESS"));
            }
        }
        return view;
    }

    @Override
    public final boolean hasStableIds() {
        switch (this.type) {
            case 0:
                // False because ids are positions and change when the lists change.
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        switch (this.type) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    /**
     * groups and childMap stay null here. getGroupCount and getChildrenCount return 0 through
     * their catch blocks until the fields are assigned.
     */
    public CategoryListAdapter() {
        this.type = 1;
    }
}
