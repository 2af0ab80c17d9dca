/*
 * Lookup contract for per-class VersionedMetadata and a presence test.
 */
package unnamed;

@InternalApi
interface AdapterRegistry {
    VersionedMetadata getAdapter(Class type);

    boolean hasAdapter(Class type);
}
