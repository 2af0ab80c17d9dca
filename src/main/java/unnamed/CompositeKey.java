/*
 * Immutable key made of a name, a KeyCategory and a KeyScope; equals and hashCode both use all
 * three fields, so it can serve as a hash map or set key.
 */
package unnamed;

public final class CompositeKey {
    public final KeyScope right;
    public final KeyCategory left;
    public final String name;

    public CompositeKey(final String name, final KeyCategory left, final KeyScope right) {
        this.name = name;
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && CompositeKey.class.equals(o.getClass())) {
            final CompositeKey compositeKey = (CompositeKey)o;
            // The name is compared by content but left and right by reference, so keys match only
            // when they hold the very same category and scope objects.
            if (this.name.equals(compositeKey.name) && this.left == compositeKey.left && this.right == compositeKey.right) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes with a multiplier of 31: name hash 5, left 2 and right 3 give
        // (5*31+2)*31+3 = 4870.
        return (this.name.hashCode() * 31 + this.left.hashCode()) * 31 + this.right.hashCode();
    }
}
