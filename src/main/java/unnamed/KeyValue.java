package unnamed;

/**
 * Marker interface with no members; K and V appear in no signature.
 */
@Marker
interface KeyValue<K, V> {
}
