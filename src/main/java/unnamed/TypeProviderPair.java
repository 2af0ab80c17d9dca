/*
 * Immutable pairing of a raw Class with an IndexedSource2 provider, both fixed at construction.
 */
package unnamed;

public final class TypeProviderPair {
    public final IndexedSource2 provider;
    public final Class type;

    public TypeProviderPair(Class rawType, IndexedSource2 provider) {
        this.type = rawType;
        this.provider = provider;
    }
}
