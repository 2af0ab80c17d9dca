/*
 * Declares a single query for whether an implementing object holds nothing.
 */
package unnamed;

public interface Emptiable {
    boolean isEmpty();
}
