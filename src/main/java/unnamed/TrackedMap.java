/*
 * Wraps a given map in a final field, next to a static AtomicLong counter shared across the class.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class TrackedMap {

    public static final AtomicLong nextId = new AtomicLong();

    public final Map map;

    public TrackedMap(Map from) {
        this.map = from;
    }
}
