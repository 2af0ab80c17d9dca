/*
 * Subclasses handle attach and replace; addAll by default passes the whole collection to
 * parent.addChildren.
 */
package unnamed;

import java.util.Collection;

public abstract class ListEditor {
    public abstract void onAttach(EventData eventData);

    public abstract void onReplace(EventData eventData, EventData replacement);

    public void addAll(EventData parent, Collection<? extends EventData> c) {
        parent.addChildren(c);
    }
}
