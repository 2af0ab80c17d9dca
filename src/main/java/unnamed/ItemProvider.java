/*
 * Declares item fetching for a query, with and without an ItemFilter.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface ItemProvider {
    List fetchItems(QueryArgs query);
    Collection fetchItemsWithFilter(QueryArgs query, ItemFilter filter);
}
