/*
 * Runs a four-step suspending state machine. It asks the worker whether to report, fetches a
 * name/value pair from the session parameters, loads the data collectors, then publishes a
 * SessionEvent built from these and the device session details. label records the step to resume
 * at, and each suspending call sets it first so that a resume carrying that call's result moves on
 * to the next step. fid is kept in a field because it must outlive the suspension while the
 * collectors load. Publishing comes last, and any RuntimeException it throws is swallowed, so the
 * run still ends with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class SessionReporter(
    private val worker: SessionWorker,
    private val deviceSource: SessionDetails,
    continuation: Continuation<Any?>?,
) : SuspendLambda2(2, continuation), SuspendBiFunction {

    // Resume point of the state machine.
    private var label = 0

    // Kept across the suspension that loads the data collectors.
    private lateinit var fid: NameValuePair

    @Suppress("UNCHECKED_CAST")
    public override fun create(
        scope: Any?,
        continuation: Continuation<*>,
    ): Continuation<Unit> {
        // Each invocation gets a fresh reporter starting at label 0 that shares the same worker
        // and deviceSource.
        return SessionReporter(this.worker, this.deviceSource, continuation as Continuation<Any?>)
    }

    public override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as Scoped?, continuation as Continuation<*>) as SessionReporter).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var outcome = result

        // Only labels 0 through 3 are ever set below, so any other value aborts.
        if (label !in 0..3) {
            Errors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // A failed result from the previous suspension is rethrown here, before any step
        // continues.
        ResultUtils.throwOnFailure(result)

        if (label == 0) {
            label = 1
            outcome = worker.shouldReport(this)
            if (outcome === suspended) {
                return suspended
            }
        }

        if (label == 1) {
            // A false answer from shouldReport ends the run with Unit, so nothing is fetched or
            // published.
            if (!(outcome as Boolean)) {
                return Unit
            }
            val sessionParams = this.worker.sessionParams
            label = 2
            outcome = NameValuePair.fetch(sessionParams, this)
            if (outcome === suspended) {
                return suspended
            }
        }

        if (label == 2) {
            fid = outcome as NameValuePair
            label = 3
            outcome = DataCollectorRegistry.load(this)
            if (outcome === suspended) {
                return suspended
            }
        }

        val sessionMeta = SessionMapper
        val configProvider = this.worker.configProvider
        val storage = this.worker.storage
        val sessionDetails = this.deviceSource

        val dataCollectionStatus2 = outcome as Map<Entry, DataCollector>
        // A missing map entry gives COLLECTION_SDK_NOT_INSTALLED, and otherwise isEnabled picks
        // ENABLED or DISABLED. For example, no PERFORMANCE key together with a disabled
        // CRASHLYTICS collector yields NOT_INSTALLED and DISABLED.
        val performance = dataCollectionStatus2[Entry.PERFORMANCE]
        val crashlytics = dataCollectionStatus2[Entry.CRASHLYTICS]
        val event = SessionEvent(
            SessionData(
                sessionDetails.sessionId,
                sessionDetails.firstSessionId,
                sessionDetails.sessionIndex,
                sessionDetails.sessionStartTimestampUs,
                CollectionConfig(
                    if (performance == null) {
                        DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                    } else if (performance.isEnabled()) {
                        DataCollectionState.COLLECTION_ENABLED
                    } else {
                        DataCollectionState.COLLECTION_DISABLED
                    },
                    if (crashlytics == null) {
                        DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                    } else if (crashlytics.isEnabled()) {
                        DataCollectionState.COLLECTION_ENABLED
                    } else {
                        DataCollectionState.COLLECTION_DISABLED
                    },
                    storage.loadValue()
                ),
                fid.name,
                fid.value
            ),
            sessionMeta.toPayload(configProvider)
        )

        try {
            this.worker.publisher.publish(event)
        } catch (e: RuntimeException) {
            // Publishing failures are ignored.
        }

        return Unit
    }
}
