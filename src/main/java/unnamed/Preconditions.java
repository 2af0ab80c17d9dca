/*
 * Utility that checks the first count array entries and throws NullPointerException naming the
 * first null index.
 */
package unnamed;

public abstract class Preconditions {

    public static void requireNoNulls(int count, Object[] values) {
        for (int index = 0; index < count; ++index) {
            if (values[index] == null) {
                throw new NullPointerException("at index " + index);
            }
        }
    }
}
