/*
 * Describes an entity that can compare itself, expose items, resolve or filter with query
 * arguments, look up keys and give its data source.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface DescriptorSource extends BaseEntity {
    boolean isSameAs(DescriptorSource typeConstructorMarker);

    List getItems();

    ResultHolder2 resolve(QueryArgs typeArgumentListMarker);

    Object lookup(LookupKey typeParameterMarker);

    DataSource getDataSource();

    Collection query(QueryArgs typeArgumentListMarker, ItemFilter filter);
}
