/*
 * Contract for a keyed store exposing its keys, a map view, and removal by id and value.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public interface KeyedStore {

    Set keySet();

    Map asMap();

    boolean removeEntry(Long id, Object value);
}
