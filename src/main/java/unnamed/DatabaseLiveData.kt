// inCompatibilityMode is internal to Room
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.cyvabex.app.Main.ui.home.HomeBannerRoomDatabase_Impl
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

/**
 * [LiveData2] which observes changes in tables.
 */
class DatabaseLiveData<T>(
    val database: HomeBannerRoomDatabase_Impl,
    val liveDataRegistry: LiveDataRegistry,
    tableNames: Array<String>,
    val dispatcher: Function1<Continuation<T?>, Any?>
) : LiveData2<T>() {

    /**
     * The observer holds this instance, so invalidations of the given tables can reach it.
     */
    val tableObserver: TableObserver = TableObserver(tableNames, this)

    /**
     * Starts true so the first compute after activation runs a query even with no table change.
     */
    val pendingRefresh: AtomicBoolean = AtomicBoolean(true)
    val isComputing: AtomicBoolean = AtomicBoolean(false)
    val observerRegistered: AtomicBoolean = AtomicBoolean(false)
    val queryContext: CoroutineContext = if (database.inCompatibilityMode()) {
        database.getQueryContext()
    } else {
        EmptyCoroutineContext
    }

    override fun onActive() {
        (liveDataRegistry.liveDataSet as MutableSet<Any>).add(this)
        // Each activation launches a compute on the database scope, in the query context only in
        // compatibility mode.
        database.coroutineScope.launch(queryContext) { compute() }
    }

    override fun onInactive() {
        (liveDataRegistry.liveDataSet as MutableSet<Any>).remove(this)
    }

    public suspend fun compute() {

        // Registers with the invalidation tracker at most once per instance, on the first compute.
        if (observerRegistered.compareAndSet(false, true)) {
            val invalidationTracker = database.invalidationTracker
            // register a weak wrapper of the observer and sync triggers when it was newly added
            if (invalidationTracker.a(WeakTableObserver(invalidationTracker, tableObserver))) {
                runBlockingTask(TrackerSyncTask(invalidationTracker, null, 0))
            }
        }
        // Loops again after releasing the lock, because an invalidation that arrives after the
        // last pass would find the lock taken and would not be handled otherwise.
        do {
            var computed = false
            // Only one coroutine runs the query loop at a time; one that loses this race returns
            // and leaves the refresh to the holder.
            if (isComputing.compareAndSet(/* expect = */ false, /* update = */ true)) {
                var value: T? = null
                // as long as it is invalidated, keep computing.
                try {
                    // Clears the flag before querying, so an invalidation during the query sets it
                    // again and forces another pass.
                    while (pendingRefresh.compareAndSet(true, false)) {
                        computed = true
                        try {
                            value = performQuery(database, true, dispatcher)
                        } catch (e: Exception) {
                            throw RuntimeException("Exception while computing database live data.", e)
                        }
                    }
                    if (computed) {
                        // Only the last value from the loop is posted; earlier results are
                        // dropped.
                        postValue(value)
                    }
                } finally {
                    // release compute lock
                    isComputing.set(false)
                }
            }
        } while (computed && pendingRefresh.get())
        // either nobody is running (if cas failed, we could be running) or we don't have anything new
        // to compute.
    }
}
