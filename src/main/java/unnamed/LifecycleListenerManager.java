/*
 * Keeps a set of Track objects in step with a lifecycle. The constructor registers itself through
 * lifecycle.onBegin, and the annotated ON_START, ON_STOP and ON_DESTROY handlers pass start, stop
 * or destroy to every track in the set. onTrackRemoved adds a track and immediately brings it to
 * the current lifecycle state, while onTrackAdded drops it from the set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleListenerManager implements TrackListener, TaskEvent {

    public final EventListener3 lifecycle;
    public final HashSet listeners;

    public LifecycleListenerManager(EventListener3 lifecycle) {
        this.listeners = new HashSet();
        this.lifecycle = lifecycle;
        // Both fields are assigned before this is handed to onBegin, so any callback made during
        // registration finds them ready.
        lifecycle.onBegin(this);
    }

    @Override
    public final void onTrackAdded(Track track) {
        this.listeners.remove(track);
    }

    @Override
    public final void onTrackRemoved(Track track) {
        this.listeners.add(track);
        // DESTROYED destroys the track, any state at or after STARTED in enum order starts it, and
        // every earlier state stops it.
        LifecycleState lifecycleState = ((lw4) this.lifecycle).b;
        if (lifecycleState == LifecycleState.DESTROYED) {
            track.destroy();
        } else if (lifecycleState.compareTo(LifecycleState.STARTED) >= 0) {
            track.start();
        } else {
            track.stop();
        }
    }

    @c26(LifecycleEvent.ON_DESTROY)
    public void onDestroy(DialogContent owner) {
        // Iterating a copy keeps the loop valid even if a track's callback changes the set while
        // it runs.
        Iterator it = ((ArrayList) CollectionUtils.copy(this.listeners)).iterator();
        while (it.hasNext()) {
            ((Track) it.next()).destroy();
        }
        // Unregistering after the tracks are destroyed stops further events; the set itself is not
        // cleared.
        owner.getLifecycle().removeObserver(this);
    }

    @c26(LifecycleEvent.ON_START)
    public void onStart(DialogContent owner) {
        Iterator it = ((ArrayList) CollectionUtils.copy(this.listeners)).iterator();
        while (it.hasNext()) {
            ((Track) it.next()).start();
        }
    }

    @c26(LifecycleEvent.ON_STOP)
    public void onStop(DialogContent owner) {
        Iterator it = ((ArrayList) CollectionUtils.copy(this.listeners)).iterator();
        while (it.hasNext()) {
            ((Track) it.next()).stop();
        }
    }
}
