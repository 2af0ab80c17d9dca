/*
 * Runs one of many small deferred jobs, chosen by an integer code, each casting its two untyped
 * arguments to the objects that job needs. A caller builds it with a code and two arguments and
 * hands it to a thread, executor or handler; run then reaches into event queues, retry buffers,
 * camera session objects, lazy holders or loggers. Some branches lock the objects they are given,
 * so other code touching those objects must use the same monitors. The analytics branches stop
 * early while their class is in ClassBlacklist.disabledClasses and pass any Throwable to
 * ClassBlacklist.handleThrowable.
 */
package unnamed

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.util.ArrayMap
import android.view.Surface
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.google.firebase.perf.metrics.AppStartTrace
import com.cyvabex.app.Main.ui.search.BarCodeScannerActivity
import java.lang.reflect.Proxy
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * type picks the branch in run. arg0 and arg1 must be of the classes that branch casts them to, or
 * the cast throws ClassCastException. Codes outside 0 to 28 fall to the last branch.
 */
class DispatchRunnable(val type: Int, val arg0: Any?, val arg1: Any?) : Runnable {

    /**
     * Used by code 26. Under the LazyCollection's lock the provider is queued in pending while
     * values is still null; otherwise its current value is added, so a task arriving before values
     * exists is kept rather than dropped.
     */
    private fun addToResults() {
        val context = arg0 as LazyCollection
        val task = arg1 as ValueProvider
        synchronized(context) {
            if (context.values == null) {
                context.pending.add(task)
            } else {
                context.values!!.add(task.get())
            }
        }
    }

    override fun run() {
        when (type) {
            0 -> {
                val connection = arg0 as ActivityCallbackQueue
                val listener = arg1 as ActivityTask
                val listeners = connection.pendingCallbacks
                // The listener is queued first. If no activity is current it stays in
                // pendingCallbacks for a later call that finds one. Once an activity exists, every
                // queued callback, older ones included, runs once and the list is cleared.
                listeners.add(listener)
                val activity = connection.activityHolder.currentActivity()
                if (activity != null && !listeners.isEmpty()) {
                    for (next in CollectionUtils.toList(listeners)) {
                        (next as ActivityCallback).onActivity(activity)
                    }
                    listeners.clear()
                }
                return
            }
            1 -> {
                val event = arg0 as AppEvent
                (arg1 as EventChannel.Sink).accept(event)
                return
            }
            2 -> {
                val queue = arg0 as TaskQueue
                val task = arg1 as Runnable
                // finally makes onTaskFinished run even when the task throws.
                try {
                    task.run()
                } finally {
                    queue.onTaskFinished()
                }
                return
            }
            3 -> {
                val connection = arg0 as JsonRequestHandler
                val msg = arg1 as RequestMessage
                connection.handle(msg.context as Context, msg.name as String, msg.payload as JSONObject)
                return
            }
            4 -> {
                val manager = arg0 as EventKey
                val attributes = arg1 as EventRecord
                if (ClassBlacklist.disabledClasses.contains(EventQueueManager::class.java)) {
                    return
                }
                try {
                    val store = EventQueueManager.eventStore
                    // The cache lookup and the add share the store's lock, so concurrent
                    // dispatches do not race on one key's cache. A null cache drops the record.
                    synchronized(store) {
                        val cache = store.getOrCreateCache(manager)
                        if (cache != null) {
                            cache.add(attributes)
                        }
                    }
                    // With flush mode 2, or 100 or fewer stored events, only a delayed flush 15
                    // seconds out is set up, and only if none is pending, so bursts share one
                    // timer. Otherwise, e.g. 101 events in another mode, flush(5) runs at once.
                    if (FlushSettings.getFlushMode() == 2 || EventQueueManager.eventStore.totalSize() <= 100) {
                        if (EventQueueManager.scheduledFlush == null) {
                            EventQueueManager.scheduledFlush = EventQueueManager.scheduler.schedule(
                                EventQueueManager.flushRunnable, 15L, TimeUnit.SECONDS
                            )
                        }
                    } else {
                        EventQueueManager.flush(5)
                    }
                } catch (th: Throwable) {
                    ClassBlacklist.handleThrowable(th, EventQueueManager::class.java)
                }
                return
            }
            5 -> {
                val key = arg0 as EventKey
                val attributes = arg1 as EventBucket
                if (ClassBlacklist.disabledClasses.contains(EventQueueManager::class.java)) {
                    return
                }
                try {
                    // Same guard and error routing as code 4, but the bucket is persisted for its
                    // key.
                    EventPersister.persist(key, attributes)
                } catch (th2: Throwable) {
                    ClassBlacklist.handleThrowable(th2, EventQueueManager::class.java)
                }
                return
            }
            6 -> {
                val queue = arg1 as List<Nothing>
                // arg0 is a result code and may be null. Items are re-queued only when the code is
                // in retryCodes and not in skippedCodes.
                val length2 = arg0 as Int?
                if (CollectionUtils.contains(EventRetryBuffer.skippedCodes, length2) ||
                    !CollectionUtils.contains(EventRetryBuffer.retryCodes, length2)
                ) {
                    return
                }
                // With retryCount 4 the items are re-added and the count becomes 5; the next
                // retriable code then clears the buffer and resets the count.
                if (EventRetryBuffer.retryCount >= 5) {
                    EventRetryBuffer.pendingItems().clear()
                    EventRetryBuffer.retryCount = 0
                    return
                }
                // Re-queued items go to the front, in their own order, ahead of anything added
                // since.
                EventRetryBuffer.pendingItems().addAll(0, queue)
                EventRetryBuffer.retryCount++
                return
            }
            7 -> {
                val context = arg0 as Context
                val store = arg1 as AppEventLogger
                val params = Bundle()
                // Each class name pairs with the parameter at the same index in providerParams.
                // Both arrays hold 11 entries to match 0..10, so a new entry needs both arrays and
                // the range extended.
                val providerClasses = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val providerParams = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                var kitsBitmask = 0
                for (i in 0..10) {
                    val className = providerClasses[i]
                    val paramName = providerParams[i]
                    try {
                        Class.forName(className)
                        params.putInt(paramName, 1)
                        // Bit i is set for each loadable class; e.g. only entries 0 and 9 present
                        // gives 1 or 512 = 513. A missing class leaves its bit clear and its
                        // parameter absent.
                        kitsBitmask = (1 shl i) or kitsBitmask
                    } catch (e: ClassNotFoundException) {
                    }
                }
                val sharedPref = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The event fires only when the mask differs from the stored one: on first run
                // with any class present and whenever the set changes. A mask of 0 with nothing
                // stored matches the default 0 and logs nothing.
                if (sharedPref.getInt("kitsBitmask", 0) != kitsBitmask) {
                    sharedPref.edit().putInt("kitsBitmask", kitsBitmask).apply()
                    store.logImplicitEvent(params, "fb_sdk_initialize")
                }
                return
            }
            8 -> {
                val impl = arg0 as AppStartHandler
                val eventService = arg1 as DualLooperDispatcher
                // The proxies and the app:start call run only while the context reference is live;
                // the LifecycleEvent below is posted either way.
                if (impl.contextRef.get() != null) {
                    val service = impl.eventService
                    val javaClass = service.javaClass
                    // Each proxy implements only the interfaces of its target's runtime class, so
                    // the casts to Dispatcher need that class to implement it. The first proxy
                    // wraps the service with ProxyInvocationHandler, the second wraps that proxy
                    // with DispatchInvocationHandler, so process passes through both.
                    val internalService =
                        Proxy.newProxyInstance(javaClass.getClassLoader(), javaClass.getInterfaces(), ProxyInvocationHandler(1, service))
                            ?: throw NullPointerException("null cannot be cast to non-null type com.emarsys.mobileengage.event.EventServiceInternal")
                    val cast = internalService as Dispatcher
                    val mainLooperService =
                        Proxy.newProxyInstance(cast.javaClass.getClassLoader(), cast.javaClass.getInterfaces(), DispatchInvocationHandler(cast, eventService))
                            ?: throw NullPointerException("null cannot be cast to non-null type com.emarsys.mobileengage.event.EventServiceInternal")
                    val mainThreadCast = mainLooperService as Dispatcher
                    mainThreadCast.process("app:start", null, null)
                }
                val logger = Logger2.instance
                EventBus.post(LifecycleEvent("app:start", null))
                return
            }
            9 -> {
                val trace = arg0 as AppStartTrace
                val appState = arg1 as MetricBuilder
                val startLogger = AppStartTrace.P0
                trace.X.log(appState.build() as MetricMessage, AppProcessState.FOREGROUND_BACKGROUND)
                return
            }
            10 -> {
                val session = arg0 as ActivityLauncher
                val id = arg1 as String
                val session2 = session.owner as SessionHolder
                val sdkVersion = AndroidVersion.sdkInt
                // The new id goes to the listener held by the owning session's parent.
                session2.parent.idListener.onIdChanged(id)
                return
            }
            11 -> {
                val activity = arg0 as BarCodeScannerActivity
                val cameraIdFuture = arg1 as ProviderFuture
                val cameraType = BarCodeScannerActivity.DEFAULT_SCAN_MODE
                try {
                    // If getting the provider throws InterruptedException or ExecutionException,
                    // nothing is bound and the task ends without error.
                    activity.bindUseCases(cameraIdFuture.get() as CameraProviderHandle)
                } catch (e2: InterruptedException) {
                } catch (e3: ExecutionException) {
                }
                return
            }
            12 -> {
                val impl = arg0 as CameraSessionManager
                val stopped = arg1 as ViewListenerBase
                // The listener is removed from both the set and the executor map, so no executor
                // stays registered for it.
                val mediaSession = impl.callbackRegistry
                (mediaSession.listeners as HashSet<Any?>).remove(stopped)
                (mediaSession.executors as ArrayMap<Any?, Any?>).remove(stopped)
                return
            }
            13 -> {
                val impl = arg0 as CameraSessionManager
                val completer = arg1 as CompleterState
                // A fresh completer and future are built, a waiter for the next session update id
                // is registered, and the future's outcome is forwarded to the caller's completer.
                val sessionId = impl.nextSessionUpdateId()
                val newCompleter = CompleterState()
                newCompleter.cancellationFuture = SettableResult()
                val future = CompleterFuture(newCompleter)
                newCompleter.future = future
                newCompleter.tag = ErrorFactory::class.java
                try {
                    impl.registerCallback(SessionUpdateWaiter(sessionId, newCompleter))
                    // The tag names the id only after registration succeeds. If registerCallback
                    // throws, the future fails with that exception, and propagate still passes the
                    // failure to completer.
                    newCompleter.tag = "waitForSessionUpdateId:" + sessionId
                } catch (e5: Exception) {
                    future.fail(e5)
                }
                FutureUtils.propagate(future, completer)
                return
            }
            14 -> {
                val impl = arg0 as CaptureResultListener
                val result = arg1 as TotalCaptureResult
                val captureCompletedCallbackSet = impl.callbacks as HashSet<CaptureResultMatcher>
                val finishedItems = HashSet<CaptureResultMatcher>()
                // Matches are gathered first and removed after the loop, because removing from a
                // HashSet while iterating it throws ConcurrentModificationException.
                for (item in captureCompletedCallbackSet) {
                    if (item.matches(result)) {
                        finishedItems.add(item)
                    }
                }
                if (!finishedItems.isEmpty()) {
                    captureCompletedCallbackSet.removeAll(finishedItems)
                }
                return
            }
            15 -> {
                (arg0 as ResultListener3).onResult(arg1 as TaskResult)
                return
            }
            16 -> {
                val surface = arg0 as Surface
                val surfaceTexture = arg1 as SurfaceTexture
                surface.release()
                surfaceTexture.release()
                return
            }
            17 -> {
                val impl = arg0 as CameraStateMachine
                val cameraId = arg1 as String
                impl.toString()
                val ongoingOperations = impl.registry.attachStates
                // The entry is marked inactive and removed only if it is also not attached. The
                // session is refreshed whether or not the id was known.
                if (ongoingOperations.containsKey(cameraId)) {
                    val operation = ongoingOperations.get(cameraId) as AttachState
                    operation.active = false
                    if (!operation.attached) {
                        ongoingOperations.remove(cameraId)
                    }
                }
                impl.refreshSession()
                return
            }
            18 -> {
                val reader = arg0 as CameraIdReader
                val completer = arg1 as CompleterState
                try {
                    val metadata = reader.cameraManager.compat.getCameraIdList()
                    // Each camera id becomes its own one-element group; e.g. ids 0 and 1 give two
                    // groups. The reader and the completer get the same list.
                    val processors = ArrayList<CameraIdGroup>(metadata.size)
                    for (params in metadata) {
                        processors.add(CameraIdGroup(Lists.arrayListOf(arrayOf(params)), null))
                    }
                    CollectionUtils.joinToString(processors, null, null, null, null, 63)
                    reader.updateResult(processors, null)
                    completer.set(processors)
                } catch (th3: CameraAccessError) {
                    // On CameraAccessError the reader gets a null list with the wrapped error, and
                    // the completer fails with that same error.
                    val error = CameraUnavailableException(th3)
                    reader.updateResult(null, error)
                    completer.setException(error)
                }
                return
            }
            19 -> {
                val session = arg0 as CameraSession
                val valueCallback = arg1 as ValueConsumer
                session.stateHolder().observable().submit(valueCallback)
                return
            }
            20 -> {
                val convertedSession = arg0 as ConvertedSession
                val streamStateListener = arg1 as ResultDispatcher2
                convertedSession.listenerHub().dispatch(streamStateListener)
                return
            }
            21 -> {
                val stream = arg0 as UseCounter
                val observer = arg1 as CameraSession
                // Removal and the empty check share stream.lock. When the last user leaves, the
                // release completer gets null and both release fields are cleared.
                // releaseCompleter must be set while users remain, or the !! throws.
                synchronized(stream.lock) {
                    stream.users.remove(observer)
                    if (stream.users.isEmpty()) {
                        stream.releaseCompleter!!.set(null)
                        stream.releaseCompleter = null
                        stream.releaseFuture = null
                    }
                }
                return
            }
            22 -> {
                val convertedSession = arg0 as CameraExecutorHolder
                val completer = arg1 as CompleterState
                // The background executor is always shut down. The sequential executor's delegate
                // and the handler thread are stopped only when a handler thread exists, and
                // completer is set in every path.
                convertedSession.backgroundExecutor.shutdown()
                if (convertedSession.handlerThread != null) {
                    val executor = convertedSession.executor
                    if (executor is SequentialExecutor) {
                        val executor = executor as SequentialExecutor
                        // The isShutdown check under the executor's lock keeps shutdown from being
                        // called again on a delegate that is already stopped.
                        synchronized(executor.lock) {
                            if (!executor.delegate.isShutdown()) {
                                executor.delegate.shutdown()
                            }
                        }
                    }
                    convertedSession.handlerThread!!.quit()
                }
                completer.set(null)
                return
            }
            23 -> {
                val eventName = arg0 as String
                val attributes = arg1 as Bundle
                if (ClassBlacklist.disabledClasses.contains(AppEventHelper::class.java)) {
                    return
                }
                try {
                    // A new logger is built from the application context for each event.
                    AppEventLogger(AppContextProvider.getContext(), null).logEvent(attributes, eventName)
                } catch (th4: Throwable) {
                    ClassBlacklist.handleThrowable(th4, AppEventHelper::class.java)
                }
                return
            }
            24 -> {
                val activity = arg0 as FragmentActivity
                val observer = arg1 as BackPressDispatcher
                ComponentActivity.`_access$addObserverForBackInvoker`(activity, observer)
                return
            }
            25 -> {
                val resolver = arg0 as LazyReference
                val task = arg1 as ValueProvider
                // While value is still EMPTY, the provider is stored and the pending handler is
                // taken and cleared under the lock, then called outside it. A pending handler must
                // exist, or the !! throws. A later call goes to Errors.illegalState.
                if (resolver.value == LazyReference.EMPTY) {
                    val initializer = synchronized(resolver) {
                        val pending = resolver.pendingHandler
                        resolver.pendingHandler = null
                        resolver.value = task
                        pending
                    }
                    initializer!!.handle(task)
                } else {
                    Errors.illegalState("provide() can be called only once.")
                }
                return
            }
            26 -> {
                addToResults()
                return
            }
            27 -> {
                val rawFlow = arg0 as FlowSource
                val singleCollector = arg1 as CollectorHandle
                // channel must be non-null when this runs.
                rawFlow.channel!!.delegate.offer(singleCollector)
                return
            }
            28 -> {
                val proxy = arg0 as DualLooperDispatcher
                val task = arg1 as Runnable
                // Defers the task to the primary side's handler instead of running it on this
                // thread.
                val handler = proxy.primary.handler as LooperHandler
                handler.post(task)
                return
            }
            else -> {
                // All other codes, negatives included, report the string with false.
                val reporter = arg0 as StatusReporter
                val event = arg1 as String
                reporter.report(false, event)
                return
            }
        }
    }
}
