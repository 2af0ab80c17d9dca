/*
 * Value type pairing an element type with an array nesting depth, compared and hashed on both
 * fields and printed in Kotlin array notation.
 */
package unnamed;

public final class JavaTypeInfo {
    public final KotlinType elementType;
    public final int dimensions;

    public JavaTypeInfo(KotlinType elementType, int i) {
        this.elementType = elementType;
        this.dimensions = i;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JavaTypeInfo)) {
            return false;
        }
        return this.elementType.equals(((JavaTypeInfo) other).elementType) && this.dimensions == ((JavaTypeInfo) other).dimensions;
    }

    /**
     * Computes 31 times the element hash plus the dimensions, so equal instances hash alike.
     */
    public final int hashCode() {
        return Integer.hashCode(this.dimensions) + (this.elementType.hashCode() * 31);
    }

    /**
     * Wraps the element type once per dimension, so dimensions 2 over element E prints
     * kotlin/Array<kotlin/Array<E>>, and 0 prints E alone.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < this.dimensions) {
            sb.append("kotlin/Array<");
            i++;
        }
        sb.append(this.elementType);
        int i2 = this.dimensions;
        for (int i3 = 0; i3 < i2; i3++) {
            sb.append(">");
        }
        return sb.toString();
    }
}
