/*
 * Fans each view-listener event out to a fixed set of listeners, in the order they appeared in the
 * list given to the constructor. The constructor copies the list into its own ArrayList and drops
 * SkipListener entries, so those never receive events. Each override passes its arguments
 * unchanged to every kept listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeListener3 extends ViewListenerBase {

    public final ArrayList listeners = new ArrayList();

    public CompositeListener3(List list) {
        // Every element must be a ViewListenerBase, or the loop throws ClassCastException; for
        // example, [A, skip, B] keeps [A, B].
        for (ViewListenerBase listener : (List<ViewListenerBase>) list) {
            if (!(listener instanceof SkipListener)) {
                this.listeners.add(listener);
            }
        }
    }

    @Override // unnamed.ViewListenerBase
    public final void onPageSelected(int i) {
        // A listener that adds to or removes from this list during the loop makes the iterator
        // throw ConcurrentModificationException.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ViewListenerBase listener = (ViewListenerBase) it.next();
            listener.onPageSelected(i);
        }
    }

    @Override // unnamed.ViewListenerBase
    public final void onItemBound(int i, ItemInfo info) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ViewListenerBase listener = (ViewListenerBase) it.next();
            listener.onItemBound(i, info);
        }
    }

    @Override // unnamed.ViewListenerBase
    public final void onItemStateChanged(int i, AppEventsHelper helper) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ViewListenerBase listener = (ViewListenerBase) it.next();
            listener.onItemStateChanged(i, helper);
        }
    }

    @Override // unnamed.ViewListenerBase
    public final void onItemRemoved(int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ViewListenerBase listener = (ViewListenerBase) it.next();
            listener.onItemRemoved(i);
        }
    }
}
