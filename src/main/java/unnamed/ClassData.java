/*
 * Immutable value holding a class proto together with its name resolver, metadata version and
 * source element. It provides field-by-field equals, hashCode and toString.
 */
package unnamed;

public final class ClassData {
    public final zq5 nameResolver;
    public final ClassProto classProto;
    public final e80 metadataVersion;
    public final dz7 sourceElement;

    public ClassData(zq5 nameResolver, ClassProto classProto, e80 binaryVersion, dz7 sourceElement) {
        // Each getClass call throws NullPointerException at once when a required argument is null;
        // binaryVersion is not checked here, yet equals and hashCode call methods on it.
        nameResolver.getClass();
        classProto.getClass();
        sourceElement.getClass();
        this.nameResolver = nameResolver;
        this.classProto = classProto;
        this.metadataVersion = binaryVersion;
        this.sourceElement = sourceElement;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ClassData)) {
                return false;
            }
            ClassData classData = (ClassData) obj;
            // Three fields are compared with the null-safe helper, while metadataVersion uses its
            // own equals; the first mismatch returns false.
            if (!NullSafeEquality.equal(this.nameResolver, classData.nameResolver) || !NullSafeEquality.equal(this.classProto, classData.classProto) || !this.metadataVersion.equals(classData.metadataVersion) || !NullSafeEquality.equal(this.sourceElement, classData.sourceElement)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the field hashes with multiplier 31 in the order nameResolver, classProto,
        // metadataVersion, sourceElement; with hashes 1, 2, 3, 4 the result is
        // ((1*31+2)*31+3)*31+4 = 31810.
        return this.sourceElement.hashCode() + ((this.metadataVersion.hashCode() + ((this.classProto.hashCode() + (this.nameResolver.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        zq5 nameResolver = this.nameResolver;
        ClassProto classProto = this.classProto;
        e80 binaryVersion = this.metadataVersion;
        dz7 sourceElement = this.sourceElement;
        StringBuilder sb = new StringBuilder("ClassData(nameResolver=");
        sb.append(nameResolver);
        sb.append(", classProto=");
        sb.append(classProto);
        sb.append(", metadataVersion=");
        sb.append(binaryVersion);
        sb.append(", sourceElement=");
        sb.append(sourceElement);
        sb.append(")");
        return sb.toString();
    }
}
