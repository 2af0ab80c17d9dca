/*
 * Gives every subclass an iterator that is a fresh ObjectCollectionIterator over the collection
 * itself.
 */
package unnamed;

import java.util.Iterator;

public abstract class ObjectIterable extends AbstractObjectCollection {
    private static final long serialVersionUID = 1L;

    @Override
    public final Iterator iterator() {
        return new ObjectCollectionIterator(this);
    }
}
