/*
 * Sorts a list in place with the given comparator, and skips the sort call for empty or
 * single-element lists.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SortUtils extends CollectionHelpers {
    public static void sortList(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
