/*
 * A package-private interface with no members. K and V only parameterize it.
 */
package unnamed;

interface KeyValue<K, V> {
}
