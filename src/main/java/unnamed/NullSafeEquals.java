/*
 * Null-tolerant equality: same reference, or a.equals(b) when a isn't null.
 */
package unnamed;

public abstract class NullSafeEquals {

    public static boolean equalsNullable(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
