/*
 * Phantom reference that is put on the given queue once its CleanupTarget becomes unreachable,
 * holding the registry set it belongs to.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupPhantomReference extends PhantomReference implements Cleanable {
    public final Set registry;

    public CleanupPhantomReference(CleanupTarget target, ReferenceQueue referenceQueue, Set set, CleanupCallback callback) {
        super(target, referenceQueue);
        this.registry = set;
    }
}
