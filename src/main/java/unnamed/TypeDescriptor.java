/*
 * Gives TypedEntry implementations value semantics. Equality compares the enabled flag, index and
 * type, and the hash mixes the index with either a constant or the type's hash. toString renders
 * "*", the bare type, or an index label plus the type.
 */
package unnamed;

public abstract class TypeDescriptor implements TypedEntry {
    @Override public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Any TypedEntry can compare equal, not just subclasses of this class.
        if ((o instanceof TypedEntry) == false) {
            return false;
        }
        final TypedEntry that = (TypedEntry) o;
        return this.isEnabled() == that.isEnabled()
            && this.getIndex() == that.getIndex()
            && this.getType().equals(that.getType());
    }

    @Override public final int hashCode() {
        final int result = IntHashes.hashOf(getIndex());
        // Types with a fixed hash add the constant 19, and enabled entries add 17 in place of the
        // type's hash, so in those cases only the index varies the result.
        if (TypeUtils.hasFixedHash(getType())) {
            return result * 31 + 19;
        }
        return result * 31 + (isEnabled()
            ? 17
            : getType().hashCode());
    }

    /**
     * Public API method returning a string suitable for debugging purposes.
     *
     * @return a {@code String} representation of the {@code TypeDescriptor}
     */
    @Override public final String toString() {
        if (isEnabled()) {
            return "*";
        } else if (getIndex() == 1) {
            return getType().toString();
        }
        // For index 1 only the type prints; any other index is prefixed with its label and a
        // space.
        StringBuilder stringBuilder = new StringBuilder(ProtoRegistry.labelOf(getIndex()));
        stringBuilder.append(" ").append(getType());
        return stringBuilder.toString();
    }
}
