/*
 * Removes a buffered entry from an owner's ring buffer when the waiter that created it is
 * dismissed. The index check and the slot clearing both run under the owner's lock, so they act on
 * one consistent view of the buffer.
 */
package unnamed;

public final class CacheEntryRemover implements Dismissible {
    public final CoroutineOwner cache;
    public final long callback;
    public final Object sequence;
    public final PendingContinuation value;

    public CacheEntryRemover(CoroutineOwner cache, long callback, Object sequence, PendingContinuation value) {
        this.cache = cache;
        this.callback = callback;
        this.sequence = sequence;
        this.value = value;
    }

    @Override
    public final void dismiss() {
        CoroutineOwner owner = this.cache;
        synchronized (owner) {
            // Indices below the owner's head are not touched.
            if (this.callback >= owner.getHead()) {
                Object[] buffer = owner.buffer;
                // The absolute index is masked with length minus one to find its slot, which
                // relies on a power-of-two length; for example, index 10 in a buffer of length 8
                // maps to slot 2.
                long index = this.callback;
                // only clear the slot if it still holds this entry
                if (buffer[((int) index) & (buffer.length - 1)] == this) {
                    FlowBuffers.setBufferAt(buffer, index, FlowBuffers.NO_VALUE);
                    owner.cleanupTail();
                }
            }
        }
    }
}
