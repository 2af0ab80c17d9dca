/*
 * Empty generic interface with type parameter V, annotated ApiMarker.
 */
package unnamed;

@ApiMarker
public interface ValueHolder2<V> {}
