package unnamed

import java.io.Serializable

/**
 * The holder constructor takes its mode from type. The predicate constructor always uses mode 1.
 */
class InterceptedBaseContinuation : ValueCollector {
    val type: Int
    val payload: Serializable
    val target: Any?

    constructor(target: Any?, holder: ObjectHolder, type: Int) {
        this.type = type
        this.target = target
        this.payload = holder
    }

    constructor(predicate: SuspendPredicate, downstream: ValueCollector) {
        this.type = 1
        this.payload = predicate
        this.target = downstream
    }

    // 0: forwards the value and records a failure of the downstream collector,
    // 1: forwards the value while the predicate holds,
    // otherwise: stores the first matching value and stops the collection.
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                try {
                    (target as ValueCollector).emit(value)
                } catch (e: Throwable) {
                    (payload as ObjectHolder).value = e
                    // Rethrowing after recording lets the downstream failure still end collection.
                    throw e
                }
            }
            1 -> {
                if (!((payload as SuspendPredicate).invoke(value) as Boolean)) {
                    // The first value failing the predicate ends collection, and that value is not
                    // forwarded.
                    throw CollectionAbortedException(this)
                }
                (target as ValueCollector).emit(value)
            }
            else -> {
                if ((target as SuspendCondition).invoke(value) as Boolean) {
                    (payload as ObjectHolder).value = value
                    // Only the first matching value is stored, because collection stops right
                    // after.
                    throw CollectionAbortedException(this)
                }
            }
        }
    }
}
