/*
 * Answers queries over a fixed list of items by comparing each item's key() with the query args
 * through null-safe equality. matching returns a new list of the hits, noneMatch reports whether
 * there are none, and collectMatching appends the hits to a caller's list. matchingCollection
 * builds the result through a filtering sequence. Each method first null-checks queryArgs with
 * getClass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MatchingItemCollection implements ItemMatcher {
    public final ArrayList entries;

    public MatchingItemCollection(ArrayList entries) {
        this.entries = entries;
    }

    @Override
    public List matching(QueryArgs queryArgs) {
        queryArgs.getClass();
        // A new list per call, keeping the order of entries.
        ArrayList acc = new ArrayList();
        java.util.Iterator it = this.entries.iterator();
        do {
            if (!it.hasNext()) return acc;
            Object item = it.next();
            // Every entry must be an Item, or the cast throws ClassCastException.
            if (NullSafeEquality.areEqual(((Item) item).key(), queryArgs)) {
                acc.add(item);
            }
        } while (true);
    }

    @Override
    public boolean noneMatch(QueryArgs queryArgs) {
        queryArgs.getClass();
        boolean result;
        java.util.Iterator it;
        // An empty list is true at once, without creating an iterator.
        if (!this.entries.isEmpty()) {
            it = this.entries.iterator();
            do {
                if (!it.hasNext()) {
                    return true;
                }

                Object item = it.next();
                // Stops at the first match instead of scanning the rest.
                if (NullSafeEquality.areEqual(((Item) item).key(), queryArgs)) {
                    result = false;
                    break;
                }
            } while (true);
            return result;
        }
        return true;
    }

    @Override
    public void collectMatching(QueryArgs queryArgs, ArrayList acc) {
        queryArgs.getClass();
        java.util.Iterator it = this.entries.iterator();
        do {
            if (!it.hasNext()) {
                return;
            }

            Object item = it.next();
            if (NullSafeEquality.areEqual(((Item) item).key(), queryArgs)) {
                // acc is not cleared, so repeated calls keep adding to it.
                acc.add(item);
            }
        } while (true);
    }

   @Override
   public Collection matchingCollection(QueryArgs queryArgs, UnaryFunction instantiator) {
      queryArgs.getClass();
      // The entries are wrapped as a stream, filtered by a DualModeFunction built from queryArgs,
      // and turned into a list by toList.
      CollectionStream source = new CollectionStream(1, this.entries);
      FunctionDispatcher dispatcher = FunctionDispatcher.INSTANCE;
      InnerStream stream = new InnerStream(source, dispatcher);
      DualModeFunction predicate = new DualModeFunction(queryArgs, 1);
      return Sequences.toList(new FilteringSequence(stream, true, predicate));
   }
}
