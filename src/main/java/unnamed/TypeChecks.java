/*
 * Decides whether a type is checkable from its classifier descriptor, recursing through
 * type-parameter upper bounds.
 */
package unnamed;

public abstract class TypeChecks {
    public static final boolean isCheckable(TypeBase type) {
        boolean checkable = true;
        Classifier typeDescriptor = type.getClassifier().getDescriptor();
        if (typeDescriptor == null || !ClassifierChecks.isWrapperClass(typeDescriptor) || DescriptorNames.fqNameOf(((EventContext) typeDescriptor)).equals(KnownNames.excludedName)) {
            typeDescriptor = type.getClassifier().getDescriptor();
            TypeParameter typeParameter = typeDescriptor instanceof TypeParameter ? (TypeParameter) typeDescriptor : null;
            // A wrapper class outside the excluded name is checkable. Otherwise only a type
            // parameter whose upper bound is checkable passes, so a null or other descriptor
            // yields false.
            if ((typeParameter == null) ? checkable : (!isCheckable(TypeParameterBounds.upperBound(typeParameter)))) {
                checkable = false;
            }
        }
        return checkable;
    }
}
