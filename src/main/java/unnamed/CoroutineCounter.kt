/*
 * Counter built from a lock, a ValueBox read as an AtomicInteger, and a flow holder. withLock
 * suspends in acquire and releases in finally, so a throwing block still frees the lock;
 * withLockAndCheck makes one attempt without waiting instead.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class CoroutineCounter(name: String) : CounterApi {
    @JvmField
    val mutex: LockImpl = Locks.newLock()

    @JvmField
    val counter: ValueBox = ValueBox(10)

    @JvmField
    val source: FlowHolder = FlowHolder(9, CounterLambda(2, null))

    override suspend fun withLock(block: suspend () -> Any?): Any? {
        mutex.acquire()
        try {
            return block()
        } finally {
            mutex.release(null)
        }
    }

    override fun increment(): Int {
        // The box's value is cast to AtomicInteger, so concurrent increments are atomic and lose
        // no updates.
        return (counter.value as AtomicInteger).incrementAndGet()
    }

    override fun source(): FlowHolder = source

    override fun current(): Int = (counter.value as AtomicInteger).get()

    // Runs the block with the result of a non-blocking lock attempt; unlocks only if the lock was taken.
    override suspend fun withLockAndCheck(block: suspend (Boolean) -> Any?): Any? {
        val locked = mutex.tryAcquire()
        try {
            return block(locked)
        } finally {
            if (locked) {
                mutex.release(null)
            }
        }
    }
}
