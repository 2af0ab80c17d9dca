/*
 * Generic interface with type parameters F and T and no members.
 */
package unnamed;

public interface Converter<F, T> {
}
