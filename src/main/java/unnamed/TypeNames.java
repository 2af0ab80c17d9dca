/*
 * Builds a dotted name from a namespace and a simple name, e.g. namespace "a.b" and name "C" give
 * "a.b.C".
 */
package unnamed;

public abstract class TypeNames {
    public static final String qualifiedName(EventContext context, String name) {
        String mappingName = ClassIdMapper.NAME;
        QualifiedName containerName = DescriptorUtilsKt.getContainer(context).getQualifiedName();
        ClassId classId = ClassIdMapper.mapToClassId(containerName);
        String namespace;

        // Uses the class id mapped from the container's qualified name, or a fallback name when no
        // mapping exists.
        if (classId != null) {
            namespace = ClassNames.fqNameOf(classId).asString();
        } else {
            namespace = NameFallbacks.fallbackName(context, Factory.FALLBACK_STYLE);
        }
        return namespace + '.' + name;
    }
}
