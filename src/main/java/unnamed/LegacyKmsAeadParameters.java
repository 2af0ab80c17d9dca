/*
 * Value object pairing a key URI with a LookupKey variant, with equals, hashCode and toString all
 * built from both. hasVariant is true for any variant except LookupKey.NONE.
 */
package unnamed;

import java.util.Objects;

public final class LegacyKmsAeadParameters extends KeyParameters {
    public final String keyUri;
    public final LookupKey variant;

    public LegacyKmsAeadParameters(String keyUri, LookupKey variant) {
        this.keyUri = keyUri;
        this.variant = variant;
    }

    @Override
    public final boolean hasVariant() {
        return this.variant != LookupKey.NONE;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LegacyKmsAeadParameters) {
            LegacyKmsAeadParameters params = (LegacyKmsAeadParameters) other;
            // keyUri is compared by equals and variant by identity. If the other object's keyUri
            // is null, this throws NullPointerException.
            if (params.keyUri.equals(this.keyUri)) {
                return params.variant == this.variant;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes; the
        // class literal is added as a third input.
        return Objects.hash(LegacyKmsAeadParameters.class, this.keyUri, this.variant);
    }

    @Override
    public final String toString() {
        String format = "LegacyKmsAead Parameters (keyUri: ";
        String keyUri = this.keyUri;
        String str = ", variant: ";
        String str3 = ")";
        String variant2 = String.valueOf(this.variant);
        return Registry.concat(format, keyUri, str, variant2, str3);
    }
}
