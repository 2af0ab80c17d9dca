/*
 * Gathers layout widgets into ChainGroup lists per orientation, merging groups when a widget
 * already belongs to another one and recording each widget's group id. It also answers a yes/no
 * question from four integer codes.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ConstraintSolver {
    // Finds or creates the group of the widget for the orientation and adds the widget and its dependents to it
    public static ChainGroup resolveGroup(LayoutWidget widget, int orientation, ArrayList<ChainGroup> groups, ChainGroup group) {
        LayoutWidget child;
        int i;
        // Orientation 0 reads, and later writes, the horizontal group id; any other value uses the
        // vertical one.
        if (orientation == 0) {
            i = widget.horizontalGroupId;
        } else {
            i = widget.verticalGroupId;
        }
        // When the widget belongs to a group other than the current one, that group is looked up
        // by id. If a current group exists, mergeInto is called on it with the found group and it
        // is removed from groups, then the found group is used. If the id is not in the list,
        // group keeps its passed value.
        if (i != -1 && (group == null || i != group.id)) {
            for (int i3 = 0; i3 < groups.size(); i3++) {
                ChainGroup candidate = groups.get(i3);
                if (candidate.id == i) {
                    if (group != null) {
                        group.mergeInto(orientation, candidate);
                        groups.remove(group);
                    }
                    group = candidate;
                    break;
                }
            }
        } else {
            // A widget already marked with the current group's id returns that group at once.
            if (i != -1) {
                return group;
            }
        }
        if (group == null) {
            // A container with no group adopts the group of its first child that has one for this
            // orientation.
            if (widget instanceof ReferencingWidget) {
                ReferencingWidget container = (ReferencingWidget) widget;
                int childGroupId = -1;
                int i4 = 0;
                while (true) {
                    if (i4 >= container.widgetCount) {
                        break;
                    }
                    LayoutWidget child2 = container.widgets[i4];
                    if (orientation == 0 && child2.horizontalGroupId != -1) {
                        childGroupId = child2.horizontalGroupId;
                        break;
                    }
                    if (orientation == 1 && child2.verticalGroupId != -1) {
                        childGroupId = child2.verticalGroupId;
                        break;
                    }
                    i4++;
                }
                if (childGroupId != -1) {
                    int i7 = 0;
                    while (true) {
                        if (i7 >= groups.size()) {
                            break;
                        }
                        ChainGroup candidate2 = groups.get(i7);
                        if (candidate2.id == childGroupId) {
                            group = candidate2;
                            break;
                        }
                        i7++;
                    }
                }
            }
            if (group == null) {
                // Otherwise a fresh group takes the static counter nextId as its id and bumps it,
                // so ids grow across calls.
                ChainGroup createGroup = new ChainGroup();
                createGroup.widgets = new ArrayList<>();
                createGroup.results = null;
                createGroup.redirectId = -1;
                int i8 = ChainGroup.nextId;
                ChainGroup.nextId = i8 + 1;
                createGroup.id = i8;
                createGroup.orientation = orientation;
                group = createGroup;
            }
            // Only groups reached through a child or newly made are added here; a group found in
            // the list by id is not added twice.
            groups.add(group);
        }
        ArrayList<LayoutWidget> widgets = group.widgets;
        // A widget reached again returns here without walking its anchors a second time.
        if (widgets.contains(widget)) {
            return group;
        }
        widgets.add(widget);
        if (widget instanceof BarrierWidget) {
            BarrierWidget barrier = (BarrierWidget) widget;
            // A barrier's anchor is walked in the orientation opposite to the barrier's own.
            barrier.anchor.collectDependents(barrier.orientation == 0 ? 1 : 0, group, groups);
        }
        // Horizontal walks follow the left and right anchors, vertical walks follow top, baseline
        // and bottom, and the center anchor is walked in both.
        int i10 = group.id;
        if (orientation == 0) {
            widget.horizontalGroupId = i10;
            child = widget;
            child.left.collectDependents(orientation, group, groups);
            widget.right.collectDependents(orientation, group, groups);
        } else {
            child = widget;
            child.verticalGroupId = i10;
            child.top.collectDependents(orientation, group, groups);
            widget.baseline.collectDependents(orientation, group, groups);
            widget.bottom.collectDependents(orientation, group, groups);
        }
        child.center.collectDependents(orientation, group, groups);
        return group;
    }

    /**
     * Pairs i with i3 and i2 with i4. z is true for i3 of 1 or 2, or for i3 of 4 when i is not 2.
     * Then i4 of 1 or 2 returns true, i4 of 4 returns z or (i2 not 2), and any other i4 returns z.
     * Example: (2, 2, 4, 4) gives false, while (0, 2, 4, 3) gives true.
     */
    public static boolean needsSolving(int i, int i2, int i3, int i4) {
        boolean z;
        switch (i3) {
            case 1:
            case 2:
                z = true;
                break;
            case 3:
            default:
                z = false;
                break;
            case 4:
                z = i != 2;
                break;
        }
        switch (i4) {
            case 1:
            case 2:
                return true;
            case 3:
            default:
                return z;
            case 4:
                return z || i2 != 2;
        }
    }
}
