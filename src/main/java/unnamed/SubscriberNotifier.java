/*
 * Forwards a state change to every RegisteredInstance held in InstanceRegistry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscriberNotifier implements StateChangeListener {
    public static final AtomicReference listenerRef = new AtomicReference();

    @Override // unnamed.StateChangeListener
    public final void notifyListeners(boolean state) {
        Random random = InstanceRegistry.random;
        // Holding the class lock while iterating keeps code that also locks InstanceRegistry.class
        // from changing instances mid-loop; callbacks run with the lock held.
        synchronized (InstanceRegistry.class) {
            Iterator it = InstanceRegistry.instances.values().iterator();
            while (it.hasNext()) {
                ((RegisteredInstance) it.next()).onStateChanged(state);
            }
        }
    }
}
