/*
 * Combines two TypeTransform instances into one that applies first and then second. Each
 * approximation flag is true if either part reports it. Metadata and types pass through first, and
 * first's output goes into second. get returns first's entry unless that entry is null, in which
 * case it asks second.
 */
package unnamed;

public final class ChainedFilter extends TypeTransform {
    public final TypeTransform first;
    public final TypeTransform second;

    public ChainedFilter(TypeTransform first, TypeTransform second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean approximatesCaptured() {
        return this.first.approximatesCaptured() || this.second.approximatesCaptured();
    }

    @Override
    public final boolean approximatesContravariant() {
        return this.first.approximatesContravariant() || this.second.approximatesContravariant();
    }

    @Override
    public final ElementMetadata filterMetadata(ElementMetadata metadata) {
        // Throws NullPointerException on null metadata before either filter runs.
        metadata.getClass();
        return this.second.filterMetadata(this.first.filterMetadata(metadata));
    }

    @Override
    public final TypedEntry get(TypeBase typeBase) {
        TypedEntry entry = this.first.get(typeBase);
        return entry == null ? this.second.get(typeBase) : entry;
    }

    @Override
    public final TypeBase prepareType(int i, TypeBase typeBase) {
        typeBase.getClass();
        // Zero is rejected: throw null raises a NullPointerException, so callers must pass a
        // nonzero i.
        if (i == 0) {
            throw null;
        }
        return this.second.prepareType(i, this.first.prepareType(i, typeBase));
    }
}
