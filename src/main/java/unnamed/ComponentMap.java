/*
 * Collects module components into a HashMap, all under the single key Key2.class; the no-argument
 * constructor leaves the map empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ComponentMap {
    public final HashMap components;

    public ComponentMap(Set set) {
        HashMap hashMap = new HashMap();
        this.components = hashMap;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Module module = (Module) it.next();
            // getClass() throws NullPointerException for a null set element.
            module.getClass();
            hashMap.put(Key2.class, module.component);
        }
    }

    public ComponentMap() {
        new HashMap();
        this.components = new HashMap();
    }
}
