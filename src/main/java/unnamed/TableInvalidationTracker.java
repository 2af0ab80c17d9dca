/*
 * Tracks which database tables each registered observer watches and keeps the per-table observer
 * counts inside TableTriggerTracker in step with registrations. addObserver and removeObserver
 * update observerMap under observerLock and update the counts under the counter's own lock. They
 * flag a trigger sync whenever a table's count moves between zero and one. Invalidations come back
 * from the internal tracker through a reference to notifyInvalidatedObservers. syncTriggers passes
 * trigger updates to the internal tracker while the database is usable.
 */
package unnamed;

import android.content.Intent;

import com.cyvabex.app.Main.ui.home.HomeBannerRoomDatabase_Impl;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Helper class that allows being aware of table invalidations in the database.
 */
public final class TableInvalidationTracker {

    public InvalidationClient callback;
    public Intent intent;
    public final String[] tableNames;
    public TableInvalidationTracker(HomeBannerRoomDatabase_Impl database, HashMap shadowTablesMap, HashMap viewTablesMap, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;

        // The internal tracker gets the temp-table setting from the database and a callback
        // reference to this tracker's notifyInvalidatedObservers(Set).
        this.internalTracker = new TableTriggerTracker(this.database,
                shadowTablesMap, viewTablesMap,
                tableNames,
                this.database.getUseTempTrackingTable$room_runtime_release(),
                new NotifyObserversReference(1, this, TableInvalidationTracker.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 0));

        this.observerMap = new LinkedHashMap<>();
        this.observerLock = new ReentrantLock();
        this.refreshRunnable = new TrackerRunnable(28, this);
        this.notifyRunnable = new TrackerRunnable(29, this);
        this.triggerTracker = new TaggedHolder2(this.database);
        this.lock = new Object();

        // Installed on the internal tracker only after all of this tracker's fields are assigned.
        this.internalTracker.refreshCallback = new TrackerCallback(6, this);
    }

    public final HomeBannerRoomDatabase_Impl database;

    public final TableTriggerTracker internalTracker;

    public final LinkedHashMap observerMap;

    public final ReentrantLock observerLock;

    public final TrackerRunnable refreshRunnable;

    public final TrackerRunnable notifyRunnable;

    public final TaggedHolder2 triggerTracker;

    public final Object lock;

    public final boolean addObserver(final TableObserver observer) {
        final Map observers = this.observerMap;
        // Resolve the observer's table names (views included) into tracked table ids.
        String[] resolvedTableNames = observer.tables;
        final TableTriggerTracker internalTracker = this.internalTracker;
        // Names are resolved before the lock is taken; the returned pair holds the resolved names
        // first and the matching table ids second.
        SignedEventRecord resolvedTables = internalTracker.resolveTableIds(resolvedTableNames);
        String[] resolvedTableNamesList = (String[]) resolvedTables.first;
        int[] tableIds = (int[]) resolvedTables.second;

        final ObserverWrapper wrapper = new ObserverWrapper(observer, tableIds, resolvedTableNamesList);

        ObserverWrapper currentObserver;
        ReentrantLock observerLock = this.observerLock;
        observerLock.lock();
        try {
            // An observer already present keeps its old wrapper; otherwise put returns null
            // because the key was absent.
            boolean containsKey = observers.containsKey(observer);
            if (containsKey) {
                currentObserver = (ObserverWrapper) MapSnapshots.getValue(observers, observer);
            } else {
                currentObserver = (ObserverWrapper) observers.put(observer, wrapper);
            }
        } finally {
            observerLock.unlock();
        }

        // Only a fresh registration changes counts, so adding the same observer twice returns
        // false the second time.
        if (currentObserver == null) {
            TableCounter counter = internalTracker.tableCounter;
            ReentrantLock counterLock = (ReentrantLock) counter.lock;
            counterLock.lock();
            boolean needsSync = false;
            try {
                // A table that gains its first observer needs its trigger synced.
                for (int tableId : tableIds) {
                    // Example: ids {2, 5} with counts 0 and 3 become 1 and 4; table 2 rose from
                    // zero, so pendingSync is set and true is returned for the caller to sync.
                    if (((long[]) counter.counts)[tableId]++ == 0L) {
                        counter.pendingSync = true;
                        needsSync = true;
                    }
                }
            } finally {
                counterLock.unlock();
            }
            if (needsSync) {
                return true;
            }
        }
        return false;
    }

    public final void removeObserver(final TableObserver observer) {
        // getClass throws NullPointerException for a null observer.
        observer.getClass();

        ReentrantLock observerLock = this.observerLock;
        ObserverWrapper physicalObserver;
        observerLock.lock();
        try {
            physicalObserver = (ObserverWrapper) this.observerMap.remove(observer);
        } finally {
            observerLock.unlock();
        }

        // Removing an observer that was never added changes nothing.
        if (physicalObserver != null) {
            int[] tableIds = physicalObserver.tableIds;
            TableCounter counter = this.internalTracker.tableCounter;
            ReentrantLock counterLock = (ReentrantLock) counter.lock;
            counterLock.lock();
            boolean needsSync = false;
            try {
                // A table that loses its last observer needs its trigger synced.
                for (int tableId : tableIds) {
                    if (((long[]) counter.counts)[tableId]-- == 1L) {
                        counter.pendingSync = true;
                        needsSync = true;
                    }
                }
            } finally {
                counterLock.unlock();
            }
            if (needsSync) {
                // Unlike addObserver, removal syncs the triggers itself, running the task through
                // CoroutineRunner.runBlocking on the calling thread.
                CoroutineRunner.runBlocking(new SyncTriggersTask(this, null, 1));
            }
        }
    }

    public final Object syncTriggers(final SuspendContinuation continuation) {

        final RoomDatabaseBase database = this.database;
        // Triggers are synced unless the database is in compatibility mode and not open; in that
        // case Unit is returned and nothing is done.
        if (!database.inCompatibilityMode$room_runtime_release() || database.isOpenInternal()) {
            Object result = internalTracker.syncTriggers(continuation);
            // The suspension marker is passed up so the caller's coroutine suspends; any other
            // result completes with Unit.
            if (result == CoroutineSuspendState.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return UnitValue.INSTANCE;
    }

}
