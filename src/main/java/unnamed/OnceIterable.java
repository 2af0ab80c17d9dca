/*
 * Wraps a sequence so that it can be iterated only once. getAndSet(null) hands the sequence to
 * exactly one iterator call, even across threads, and every later call reaches Assertions.fail.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceIterable implements ValueSequence {

    public final AtomicReference pending;

    public OnceIterable(ValueSequence sequence) {
        this.pending = new AtomicReference(sequence);
    }

    @Override
    public final Iterator iterator() {
        ValueSequence sequence = (ValueSequence)this.pending.getAndSet(null);
        if(sequence != null) {
            return sequence.iterator();
        } else {
            Assertions.fail("This sequence can be consumed only once.");
            return null;
        }
    }
}
