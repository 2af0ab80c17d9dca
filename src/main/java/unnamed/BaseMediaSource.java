/*
 * Base for a playable media source that records the callers that prepared it, which of those
 * callers are enabled, and the latest timeline. It also keeps two listener dispatchers for DRM and
 * source events. The first prepareSource call pins the current thread's looper and runs
 * prepareSourceInternal, and later callers receive the cached timeline at once. onEnabled runs
 * when the enabled set goes from empty to non-empty, and onDisabled runs when it goes back to
 * empty. When the last caller is released, all state is reset and releaseSourceInternal runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource implements PlayableSource {
    public Looper looper;
    public MediaTimeline timeline;
    public PlayerIdentity transferListener;
    /**
     * An ArrayList, so a caller that prepares twice is stored twice and needs two releases before
     * the source is torn down.
     */
    public final ArrayList callbacks = new ArrayList(1);
    public final HashSet enabledCallbacks = new HashSet(1);
    public final MultiTypeHolder drmEventDispatcher = new MultiTypeHolder(new CopyOnWriteArrayList(), 0, null, 6);
    public final SourceEventDispatcher eventDispatcher = new SourceEventDispatcher(new CopyOnWriteArrayList(), 0, null);

    @Override
    public final void addDrmEventListener(Handler handler, DrmEventListener eventListener) {
        // getClass() throws a NullPointerException on a null handler before any entry is stored.
        handler.getClass();
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) drmEventDispatcher.entries;
        DrmListenerEntry entry = new DrmListenerEntry();
        entry.handler = handler;
        entry.listener = eventListener;
        listeners.add(entry);
    }

    @Override
    public final void removeDrmEventListener(DrmEventListener eventListener) {
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) drmEventDispatcher.entries;
        // A CopyOnWriteArrayList iterates over a snapshot, so removing inside the loop does not
        // throw. Every entry holding this exact listener instance is removed, duplicates included.
        for (DrmListenerEntry entry : (CopyOnWriteArrayList<DrmListenerEntry>) copyOnWriteArrayList) {
            if (entry.listener == eventListener) {
                copyOnWriteArrayList.remove(entry);
            }
        }
    }

    @Override
    public final void addEventListener(Handler handler, SourceEventListener eventListener) {
        handler.getClass();
        CopyOnWriteArrayList listeners = eventDispatcher.listeners;
        SourceListenerEntry entry = new SourceListenerEntry();
        entry.handler = handler;
        entry.listener = eventListener;
        listeners.add(entry);
    }

    @Override
    public final void prepareSource(PlayableSource.EventListener emitter, MediaTransferListener cachingCondition, PlayerIdentity bandwidthMeter) {
        Looper looper = Looper.myLooper();
        Looper looper2 = this.looper;
        // Every prepare must come from the looper thread that first prepared the source. A null
        // looper means the source is unprepared or fully released, so any thread may start it.
        Checks.checkState(looper2 == null || looper2 == looper);
        this.transferListener = bandwidthMeter;
        MediaTimeline timeline = this.timeline;
        this.callbacks.add(emitter);
        if (this.looper == null) {
            this.looper = looper;
            this.enabledCallbacks.add(emitter);
            prepareSourceInternal(cachingCondition);
        } else if (timeline != null) {
            enableSource(emitter);
            emitter.onTimelineChanged(this, timeline);
        }
    }

    @Override
    public final void removeEventListener(SourceEventListener eventListener) {
        CopyOnWriteArrayList copyOnWriteArrayList = eventDispatcher.listeners;
        for (SourceListenerEntry entry : (CopyOnWriteArrayList<SourceListenerEntry>) copyOnWriteArrayList) {
            if (entry.listener == eventListener) {
                copyOnWriteArrayList.remove(entry);
            }
        }
    }

    @Override
    public final void disableSource(PlayableSource.EventListener emitter) {
        HashSet hashSet = this.enabledCallbacks;
        // Emptiness is read before the removal, so onDisabled fires only on a real transition from
        // some enabled callers to none. Removing a caller from an already empty set fires nothing.
        boolean isEmpty = hashSet.isEmpty();
        hashSet.remove(emitter);
        if (!isEmpty && hashSet.isEmpty()) {
            onDisabled();
        }
    }

    @Override
    public final void releaseSource(PlayableSource.EventListener emitter) {
        ArrayList arrayList = this.callbacks;
        arrayList.remove(emitter);
        // Releasing the last caller clears every field, so the next prepareSource starts fresh and
        // may use a new looper. Otherwise the caller is only disabled.
        if (arrayList.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.transferListener = null;
            this.enabledCallbacks.clear();
            releaseSourceInternal();
            return;
        }
        disableSource(emitter);
    }

    @Override
    public final void enableSource(PlayableSource.EventListener emitter) {
        Looper looper = this.looper;
        // Throws a NullPointerException if the source was never prepared or has been released,
        // because the looper is then null.
        looper.getClass();
        HashSet hashSet = this.enabledCallbacks;
        // onEnabled runs only for the first enabled caller. Adding a caller that is already
        // present does nothing more.
        boolean isEmpty = hashSet.isEmpty();
        hashSet.add(emitter);
        if (isEmpty) {
            onEnabled();
        }
    }

    public void onDisabled() {
    }

    public void onEnabled() {
    }

    public abstract void prepareSourceInternal(MediaTransferListener cachingCondition);

    public final void refreshSource(MediaTimeline source) {
        // The timeline is cached so callers that prepare later get it immediately in
        // prepareSource.
        this.timeline = source;
        for (PlayableSource.EventListener callback : (ArrayList<PlayableSource.EventListener>) this.callbacks) {
            callback.onTimelineChanged(this, source);
        }
    }

    public abstract void releaseSourceInternal();
}
