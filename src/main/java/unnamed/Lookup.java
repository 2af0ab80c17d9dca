/*
 * Generic interface over K and V, marked with ApiMarker, declaring no methods.
 */
package unnamed;

@ApiMarker
public interface Lookup<K, V> {
}
