/*
 * Gives sets value equality. Two sets are equal when they have the same size and this set contains
 * all of the other's elements. A NullPointerException or ClassCastException from that check counts
 * as unequal. The hash sums the elements' hashes, with null counting as zero, so equal sets hash
 * alike whatever their order.
 */
package unnamed;

import java.util.Set;

/**
 * Equality helper for sets.
 */
public abstract class SetEqualityBase extends BaseCollection implements Set {
  public transient ElementsView elementsView;

  @Override
  public final boolean equals(final Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof Set) {
      final Set set = (Set) other;
      try {
        return size() == set.size() && containsAll(set);
      } catch (final NullPointerException ignored) {
        return false;
      } catch (final ClassCastException ignored) {
        return false;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = 0;
    for (final Object element : this) {
      hash += element != null ? element.hashCode() : 0;
    }
    return hash;
  }
}
