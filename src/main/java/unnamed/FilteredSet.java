/*
 * Gives a live Set view of a backing collection that shows only the elements the predicate
 * accepts. Every read runs the filter again; nothing is cached. Writes go straight to the backing
 * collection, and adding an element the predicate refuses is rejected through UnsupportedOps.
 * Removal and clearing touch only visible elements, so filtered-out elements in the backing
 * collection survive. size and isEmpty walk the whole backing collection on each call.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set
{
    public final Collection unfiltered;
    public final ValuePredicate predicate;
    
    public FilteredSet(final Collection unfiltered, final ValuePredicate predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }
    
    @Override
    public final boolean add(final Object o) {
        // The false result is reached only if UnsupportedOps.reject returns normally.
        if (!this.predicate.apply(o)) {
            UnsupportedOps.reject();
            return false;
        }
        return this.unfiltered.add(o);
    }
    
    @Override
    public final boolean addAll(final Collection collection) {
        // Every element is checked before any is added, so one failing element leaves the backing
        // collection unchanged.
        for (final Object next : collection) {
            if (!this.predicate.apply(next)) {
                UnsupportedOps.reject();
                return false;
            }
        }
        return this.unfiltered.addAll(collection);
    }
    
    @Override
    public final void clear() {
        final Iterable unfiltered = this.unfiltered;
        // A random-access list is compacted in place instead of removing elements one by one,
        // which would shift the tail each time. For example, with [a, X, b, X] where the predicate
        // accepts X, a and b end at indices 0 and 1, to becomes 2, and subList(2, 4).clear()
        // leaves [a, b].
        if (unfiltered instanceof RandomAccess && unfiltered instanceof List) {
            final List list = (List)unfiltered;
            // Compact the kept elements to the front, then drop the tail.
            int to = 0;
            for (int from = 0; from < list.size(); ++from) {
                final Object value = list.get(from);
                if (!this.predicate.apply(value)) {
                    // When from equals to, the kept element is already in place, so no write is
                    // needed.
                    if (from > to) {
                        try {
                            list.set(to, value);
                        }
                        catch (UnsupportedOperationException | IllegalArgumentException ex) {
                            // If the list refuses set, the work is handed to
                            // FilterSupport.removeRemaining with the current to and from indexes,
                            // and this method stops.
                            FilterSupport.removeRemaining(list, this.predicate, to, from);
                            return;
                        }
                    }
                    ++to;
                }
            }
            list.subList(to, list.size()).clear();
            return;
        }
        // Any other collection has its matching elements removed through its own iterator.
        final Iterator iterator = unfiltered.iterator();
        while (iterator.hasNext()) {
            if (this.predicate.apply(iterator.next())) {
                iterator.remove();
            }
        }
    }
    
    @Override
    public final boolean contains(final Object o) {
        final Collection unfiltered = this.unfiltered;
        // A null backing collection fails at once with a NullPointerException.
        unfiltered.getClass();
        boolean b = false;
        try {
            b = unfiltered.contains(o);
        }
        catch (NullPointerException | ClassCastException ex) {
            b = false;
        }
        // The element must be both present in the backing collection and accepted by the predicate
        // to count as contained.
        return b && this.predicate.apply(o);
    }
    
    @Override
    public final boolean containsAll(final Collection collection) {
        final Iterator<Object> iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (!this.contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return SetSupport.setEquals(this, o);
    }
    
    @Override
    public final int hashCode() {
        return SetSupport.setHashCode(this);
    }
    
    @Override
    public final boolean isEmpty() {
        final Iterator<Object> iterator = this.unfiltered.iterator();
        while (iterator.hasNext()) {
            if (this.predicate.apply(iterator.next())) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final Iterator iterator() {
        final Iterator iterator = this.unfiltered.iterator();
        // A null iterator from the backing collection fails here rather than later inside
        // FilteredIterator.
        iterator.getClass();
        return new FilteredIterator(iterator, this.predicate);
    }
    
    @Override
    public final boolean remove(final Object o) {
        // Only elements visible in the view can be removed; a present element the predicate
        // refuses stays and the result is false.
        return this.contains(o) && this.unfiltered.remove(o);
    }
    
    @Override
    public final boolean removeAll(final Collection collection) {
        final Iterator iterator = this.unfiltered.iterator();
        boolean b = false;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            // Only elements that pass the predicate and appear in the argument are removed.
            if (this.predicate.apply(next) && collection.contains(next)) {
                iterator.remove();
                b = true;
            }
        }
        return b;
    }
    
    @Override
    public final boolean retainAll(final Collection collection) {
        final Iterator iterator = this.unfiltered.iterator();
        boolean b = false;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            // Elements the predicate refuses are kept even though they are absent from the
            // argument.
            if (this.predicate.apply(next) && !collection.contains(next)) {
                iterator.remove();
                b = true;
            }
        }
        return b;
    }
    
    @Override
    public final int size() {
        final Iterator<Object> iterator = this.unfiltered.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            if (!this.predicate.apply(iterator.next())) {
                continue;
            }
            ++n;
        }
        return n;
    }
    
    @Override
    public final Object[] toArray() {
        // Copies through the filtered iterator, so the array holds only visible elements, in
        // backing order.
        return IteratorLists.toList(this.iterator()).toArray();
    }
    
    @Override
    public final Object[] toArray(final Object[] array) {
        return IteratorLists.toList(this.iterator()).toArray(array);
    }
}
