/*
 * Interface carrying a marker annotation that extends MapBase without adding members.
 */
package unnamed;

@MarkerAnnotation3
public interface ObservableMap<K, V> extends MapBase<K, V> {
}
