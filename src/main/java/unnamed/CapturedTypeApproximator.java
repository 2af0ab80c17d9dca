/*
 * Recursively replaces a type with a representative type. A type parameter becomes its
 * representative upper bound and an inline class becomes its underlying type, with nullability
 * carried over from the original. The visited set keeps every type constructor already seen during
 * the walk, so meeting one again returns null and cycles end. Null also comes back when an
 * underlying type or bound cannot be obtained or expanded.
 */
package unnamed;

import java.util.HashSet;

public abstract class CapturedTypeApproximator {
    public static final TypeNode approximate(TypeNode type, HashSet visited) {
        TypeOperations typeContext = TypeOperations.INSTANCE;
        TypeConstructorNode typeConstructor = typeContext.typeConstructor(type);
        // add returns false for a constructor already seen, which ends the recursion with null.
        if (visited.add(typeConstructor)) {
            TypeParameterNode typeParameter = TypeChecks.typeParameterOf(typeConstructor);
            // When the type is not a type parameter, only inline classes are expanded; any other
            // type is returned unchanged.
            if (typeParameter == null) {
                if (TypeChecks.isInlineClass(typeConstructor)) {
                    ExpandedType underlying;
                    if (type instanceof TypeModel) {
                        underlying = InlineClasses.underlyingType((TypeModel) type);
                    } else {
                        StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(type).append(", ");
                        Class typeClass = type.getClass();
                        TypeErrors.raise(ProtoMessageRegistry.describeClass(ClassNamer.INSTANCE, typeClass, builder));
                        underlying = null;
                    }
                    if (underlying == null) {
                        return null;
                    }
                    TypeNode expanded = approximate(underlying, visited);
                    if (expanded == null) {
                        return null;
                    }
                    // A non-nullable inline type yields its expansion directly.
                    if (!TypeChecks.isMarkedNullable(type)) {
                        return expanded;
                    }
                    // For a nullable inline type, the expansion is made nullable unless it is
                    // already nullable or is primitive; in those two cases the original type is
                    // returned.
                    if (!TypeChecks.isMarkedNullable(expanded) && (!(expanded instanceof SimpleTypeNode) || !TypeChecks.isPrimitiveType((SimpleTypeNode) expanded))) {
                        type = typeContext.makeNullable(expanded);
                    }
                }
                return type;
            }
            TypeModel upperBound;
            if (typeParameter instanceof TypeParameterNode) {
                upperBound = TypeParameters.representativeUpperBound((TypeParameterNode) typeParameter);
            } else {
                StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(typeParameter)
                        .append(", ");
                Class parameterClass = typeParameter.getClass();
                TypeErrors.raise(ProtoMessageRegistry.describeClass(ClassNamer.INSTANCE, parameterClass, builder));
                upperBound = null;
            }
            // The bound is expanded recursively with the same visited set; a null expansion falls
            // through to return null.
            TypeNode expanded = approximate(upperBound, visited);
            if (expanded != null) {
                int boundIsPrimitiveOrInline = !TypeChecks.isInlineClass(typeContext.typeConstructor(upperBound)) && (!(upperBound instanceof SimpleTypeNode) || !TypeChecks.isPrimitiveType((SimpleTypeNode) upperBound)) ? 0 : 1;
                // A nullable parameter whose bound is primitive or an inline class, and whose
                // expansion is primitive, yields the nullable bound instead of the expansion.
                if (expanded instanceof SimpleTypeNode && TypeChecks.isPrimitiveType((SimpleTypeNode) expanded) && TypeChecks.isMarkedNullable(type) && boundIsPrimitiveOrInline != 0) {
                    return typeContext.makeNullable(upperBound);
                }
                // Otherwise a nullable simple type forces nullability onto an expansion that is
                // not already nullable.
                if (!TypeChecks.isMarkedNullable(expanded) && type instanceof SimpleTypeNode && TypeChecks.isNullableSimple((SimpleTypeNode) type)) {
                    return typeContext.makeNullable(expanded);
                }
                return expanded;
            }
        }
        return null;
    }
}
