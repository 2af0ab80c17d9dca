/*
 * Fixes ProviderBinding's provider type to ValueProvider2 of the same T.
 */
package unnamed;

interface Provider4<T> extends ProviderBinding<ValueProvider2<T>, T> {
}
