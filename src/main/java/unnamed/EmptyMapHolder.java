package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
    public static final EmptyMapHolder instance = new EmptyMapHolder();
    public final Map map;

    public EmptyMapHolder() {
        Map<Object, Object> emptyMap = Collections.emptyMap();

        this.map = emptyMap;
    }
}
