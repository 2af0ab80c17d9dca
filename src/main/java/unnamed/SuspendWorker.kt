/*
 * A single suspending function object that runs one of nine branches, chosen by mode: modes 0 to 7
 * plus a default. They cover channel-backed flow production, reading and updating a store, binding
 * a sessions service, registering a source, table invalidation, loading a value, completing a
 * deferred and registering the current activity. The constructors capture up to three untyped
 * values (scope, arg, handler), and each branch casts them to the types it expects. A mode must
 * therefore be paired with a constructor that fills the values it reads. The receiver passed to
 * invoke serves as the calling scope or as the sink, depending on the mode.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.os.Messenger
import android.view.InputEvent
import java.util.Collections
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicInteger

// Each mode runs a different suspending block over the captured values.
class SuspendWorker : suspend (Any?) -> Any? {

    /**
     * Any value outside 0 to 7 falls through to the activity-registration branch.
     */
    val mode: Int
    /**
     * Only the four-argument constructor sets this field, and only modes 3 and 4 read it, so those
     * modes need that constructor.
     */
    var scope: Any? = null
    var arg: Any? = null
    val handler: Any?

    constructor(arg: Any?, handler: Any?, mode: Int) {
        this.mode = mode
        this.arg = arg
        this.handler = handler
    }

    constructor(handler: StoreImpl) {
        this.mode = 1
        this.handler = handler
    }

    constructor(scope: Any?, arg: Any?, handler: Any?, mode: Int) {
        this.mode = mode
        this.scope = scope
        this.arg = arg
        this.handler = handler
    }

    override suspend fun invoke(receiver: Any?): Any? {
        when (mode) {
            0 -> {
                val caller = receiver as TaskScope
                val channel = arg as FlowSink
                val thisFlow = handler as ChannelSource
                val context = thisFlow.context
                val requested = thisFlow.capacity
                // -3 is mapped to -2 for the produced channel
                val capacity = if (requested == -3) -2 else requested
                val overflow = thisFlow.overflow
                val block = ChannelCollectBlock(thisFlow, null, 0)
                val buffer = ChannelFactory.create(capacity, overflow, 4)
                val producerContext = ScopeContexts.newContext(caller, context)
                val nowProducer = ProducerJob(producerContext, buffer)
                // The producer is started before emitAll forwards its channel into the sink, and
                // this branch returns only after emitAll finishes.
                nowProducer.start(StartMode.ATOMIC, nowProducer, block)
                ChannelEmitter.emitAll(channel, nowProducer, true)
                return Unit
            }
            1 -> {
                val helper = handler as StoreImpl
                val emitRequest = receiver as FlowSink
                // The current state is read on the runner's context, and its type decides whether
                // a first value is emitted before updates follow.
                val job = Tasks.withContext(helper.runner.context, StoreBlock(helper, null, 2)) as StoreState
                // A StoreData value is emitted at once. An uninitialised state throws, a read
                // failure rethrows its stored error, and a final state ends without emitting. Any
                // other state goes straight to the update chain.
                if (job is StoreData) {
                    emitRequest.emit(job.value)
                } else {
                    if (job is StoreUninitialized) {
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    }
                    if (job is StoreReadFailure) {
                        throw job.error
                    }
                    if (job is StoreFinal) {
                        return Unit
                    }
                }
                val stateFlow = helper.stateCache.stateFlow as StateFlowSource
                val dataFlow = FlowTransform(6, StoreBlock(helper, null, 0), stateFlow)
                val filtered = FlowOperator(dataFlow, StateFilterBlock(2, null, 0), 6, false)
                // The compare block is given the state read above, which ties later updates to
                // that snapshot.
                val changed = FlowTransform(7, filtered, StateCompareBlock(job, null, 0))
                val wrapped = FlowWrapper(19, changed)
                val updates = FlowOperator(wrapped, StoreCompletionBlock(helper, null), 4, false)
                // A ThrowingSink carries a stored error, which is thrown here before any update is
                // collected.
                if (emitRequest is ThrowingSink) {
                    throw emitRequest.error
                }
                updates.collect(emitRequest)
                return Unit
            }
            2 -> {
                val caller = receiver as TaskScope
                val output = arg as StoreImpl
                val result = DeferredFactory.create()
                val current = output.stateCache.currentState()
                val block = handler as suspend (Any?) -> Any?
                val context = caller.coroutineContext
                val emit = UpdateMessage(block, result, current, context)
                val actor = output.actor
                // trySend does not suspend. Its result is checked for closed first and then for
                // failed, and only a successful send reaches the counter.
                val sent = actor.queue.trySend(emit)
                if (sent is SendClosed) {
                    val cause = sent.cause
                    throw cause ?: ChannelClosedException("Channel was closed normally")
                }
                if (sent !is SendFailed) {
                    // Only a sender that finds the counter at 0 launches the consumer. For
                    // example, a sender that reads 2 launches nothing, and its message waits in
                    // the queue.
                    if ((actor.counter.value as AtomicInteger).getAndIncrement() == 0) {
                        Tasks.launch(actor.scope, null, ActorBlock(actor, null, 11), 3)
                    }
                    return result.await()
                }
                throw IllegalStateException("Check failed.")
            }
            3 -> {
                val queue = scope as SessionsComponent
                val iq = queue.settings
                val blockingQueue = (SubscriberRegistry.subscribers() as Map<*, *>).values
                // If no subscriber wants collection, settings are not refreshed and nothing is
                // bound.
                if (!blockingQueue.any { (it as SessionSubscriber).isCollectionEnabled() }) {
                    return Unit
                }
                iq.refresh()
                // The local setting wins, then the remote one, then true. For example, local null
                // and remote false give false, so no client is bound.
                val flag = iq.localSettings.sessionsEnabled() ?: iq.remoteSettings.sessionsEnabled() ?: true
                if (flag) {
                    val context = arg as TaskContext
                    val client = ServiceClient()
                    client.context = context
                    client.queue = LinkedBlockingDeque(20)
                    client.callback = ServiceCallback(1, client)
                    val binder = handler as ServiceBinder
                    binder.bind(Messenger(IncomingHandler(context)), client.callback as ServiceCallback)
                    // The client is published before the pending check, so a pending flag is
                    // cleared and answered with message 1 through this new client.
                    ServiceClients.current = client
                    if (ServiceClients.pending) {
                        ServiceClients.pending = false
                        client.sendMessage(1)
                    }
                    val app = queue.app
                    val hook = LifecycleHook(15)
                    app.checkNotDeleted()
                    app.listeners.add(hook)
                }
                return Unit
            }
            4 -> {
                val provider = scope as SourceRegistrar
                val uri = arg as Uri
                val event = handler as InputEvent
                provider.manager.registerSource(uri, event)
                return Unit
            }
            5 -> {
                val tracker = handler as TableTracker
                val tables = arg as Array<String>
                val set = setOf(*tables)
                tracker.invalidatedTables.emit(set)
                val registry = tracker.observerRegistry
                val lock = registry.lock
                lock.lock()
                // Observers are copied under the lock and notified only after it is released, so
                // no callback runs while the lock is held.
                val entries = try {
                    registry.observers.values.toList()
                } finally {
                    lock.unlock()
                }
                for (entry in entries) {
                    val observer = entry.observer
                    if (observer !is InternalObserver) {
                        val names = entry.tableNames
                        // Matching ignores case and yields the entry's own spelling. For example,
                        // tables {"USERS", "posts"} against names ["users", "comments"] give
                        // {"users"}. An entry with one name reuses its singleTableSet instead of
                        // building a new set.
                        val matched: Set<String> = when (names.size) {
                            0 -> emptySet()
                            1 -> if (set.any { it.equals(names[0], ignoreCase = true) }) entry.singleTableSet else emptySet()
                            else -> buildSet {
                                for (table in set) {
                                    for (name in names) {
                                        if (name.equals(table, ignoreCase = true)) {
                                            add(name)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        if (matched.isNotEmpty()) {
                            entry.observer.onInvalidated(matched)
                        }
                    }
                }
                return Unit
            }
            6 -> {
                val holder = arg as ValueHolder
                val source = handler as ValueSource
                holder.value = source.load()
                return Unit
            }
            7 -> {
                val caller = receiver as TaskScope
                val deferred: CompletableResult = arg as ResultDeferred
                val block = handler as suspend (TaskScope) -> Any?
                val result = runCatching { block(caller) }
                val error = result.exceptionOrNull()
                // A null value with no error still completes the deferred normally, with null.
                if (error == null) {
                    deferred.complete(result.getOrNull())
                } else {
                    deferred.completeExceptionally(error)
                }
                return Unit
            }
            else -> {
                val caller = receiver as TaskScope
                val activity = ActivityTracker.current() as Activity?
                if (activity == null) {
                    val logTarget = Logs.defaultTarget
                    val type = caller.javaClass
                    val data = Collections.singletonMap("currentActivity", "null")
                    LogDispatcher.log(StatusLog(type, "TransitionSafeCurrentActivityWatchdog#register", data, null))
                } else {
                    (arg as ActivityWatchdog).currentActivity.set(activity)
                    (handler as (Activity) -> Unit).invoke(activity)
                }
                return Unit
            }
        }
    }
}
