/*
 * Comparator over Comparable values with two shared instances. Direction 0 compares in natural
 * order and any other value compares in reverse, and reversed() switches between the two
 * singletons.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrdering implements Comparator {
    public static final NaturalOrdering NATURAL_ORDER = new NaturalOrdering(0);
    public static final NaturalOrdering REVERSE_ORDER = new NaturalOrdering(1);
    public final int direction;

    public NaturalOrdering(int direction) {
        this.direction = direction;
    }

    @Override
    public final Comparator reversed() {
        switch (direction) {
            case 0:
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (direction) {
            case 0: {
                Comparable first = (Comparable) o1;
                Comparable second = (Comparable) o2;
                // getClass() makes a null second argument throw NullPointerException before the
                // comparison runs.
                second.getClass();
                return first.compareTo(second);
            }
            default: {
                Comparable first = (Comparable) o1;
                Comparable second = (Comparable) o2;
                // Here the first argument is null-checked and becomes the argument of
                // second.compareTo; comparing 1 with 2 gives a positive value, which puts 2 first.
                first.getClass();
                return second.compareTo(first);
            }
        }
    }
}
