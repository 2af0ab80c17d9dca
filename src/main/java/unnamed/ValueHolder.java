/*
 * Generic interface with type parameter V and no members of its own.
 */
package unnamed;

public interface ValueHolder<V> {
}
