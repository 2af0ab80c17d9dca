/*
 * Singleton holding an immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
    public static final EmptyMapHolder instance = new EmptyMapHolder();
    public final Map map;

    public EmptyMapHolder() {
        this.map = Collections.emptyMap();
    }
}
