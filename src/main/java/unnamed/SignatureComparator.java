/*
 * Decides whether a function and a constructor descriptor differ in which parameters map to
 * primitive types. hasDifferentErasure pairs their parameters by position and returns true at the
 * first pair where exactly one side maps to a PrimitiveMappedType. resolveReturnType maps a
 * parameter's Kotlin type through TypeMapper with the default config and mode. It maps the
 * nullable form of the type instead in two single-parameter cases. The first is an int-parameter
 * "remove" whose super method, owned by REMOVE_OWNER, takes java/lang/Object. The second is a
 * member whose argument class has the same member scope as its declaring class, where the
 * declaring class has a super class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class SignatureComparator {
    public static final boolean hasDifferentErasure(Selector paramDescriptor1, Selector paramDescriptor2) {
        // Only a FunctionDescriptor first argument with a ConstructorDescriptor second argument is
        // compared; every other combination returns false.
        boolean applicable = paramDescriptor2 instanceof ConstructorDescriptor &&
                paramDescriptor1 instanceof FunctionDescriptor;
        if (!applicable) {
            return false;
        }
        ConstructorDescriptor other = (ConstructorDescriptor) paramDescriptor2;
        other.getValueParameters().size();
        FunctionDescriptor function = (FunctionDescriptor) paramDescriptor1;
        function.getValueParameters().size();
        List otherParameters = other.getParameterList().getValueParameters();
        List parameters = function.getParameterList().getValueParameters();
        // Each pair has the function's parameter on the left and the constructor's parameter on
        // the right.
        for (SignedEventRecord pair : (ArrayList<SignedEventRecord>) CollectionUtils.zip(parameters, otherParameters)) {
            TrackNode parameter = (TrackNode) pair.leftNode;
            TrackNode otherParameter = (TrackNode) pair.rightNode;
            boolean found = resolveReturnType(function, parameter) instanceof PrimitiveMappedType;
            MappedType secondType = resolveReturnType((FunctionDescriptor) paramDescriptor2, otherParameter);
            // Example: the function side maps to primitive int and the constructor side to an
            // object type, so found is true and the other side is false, and the method returns
            // true at once.
            if (found != secondType instanceof PrimitiveMappedType) {
                return true;
            }
        }
        return false;
    }

    public static final MappedType resolveReturnType(FunctionDescriptor paramDescriptor, TrackNode paramValueParameterDescriptor) {
        // The remove case needs the name "remove", exactly one value parameter, an unwrapped
        // source that is not a SpecialContainerDescriptor, and a descriptor that is not
        // overridable.
        boolean isRemove = NullSafeEquality.areEqual(paramDescriptor.getName().asString(), "remove");
        TypeMappingMode mode = TypeMappingMode.DEFAULT;
        // Stays null unless the first parameter's classifier turns out to be a ClassDescriptor.
        ClassDescriptor otherClass = null;
        if (isRemove
                && paramDescriptor.getValueParameters().size() == 1
                && !(DescriptorUtilsKt.unwrapFakeType(paramDescriptor).getSource() instanceof SpecialContainerDescriptor)
                && !DataSource.isOverridable(paramDescriptor)) {
            List valueParameters = paramDescriptor.getParameterList().getValueParameters();
            KotlinType kotlinType = ((TrackNode) CollectionUtils.first(valueParameters)).getType();
            TypeMappingConfig config = TypeMappingConfig.DEFAULT;
            MappedType result = (MappedType) TypeMapper.mapType(kotlinType, config, mode);
            PrimitiveMappedType ktType;
            if (result instanceof PrimitiveMappedType) {
                ktType = (PrimitiveMappedType) result;
            } else {
                ktType = null;
            }

            // Goes on only when the single parameter maps to a primitive whose id is ClassIds.INT.
            if ((ktType != null ? ktType.primitive : null) == ClassIds.INT) {
                FunctionDescriptor overridden = OverrideResolver.findSuperMethod(paramDescriptor);
                if (overridden != null) {
                    List overriddenParameters = overridden.getParameterList().getValueParameters();
                    KotlinType overriddenType = ((TrackNode) CollectionUtils.first(overriddenParameters)).getType();
                    MappedType javaType = (MappedType) TypeMapper.mapType(overriddenType, config, mode);
                    FqName fqname = FqNameUtils.fqNameOf(overridden.getSource());
                    // When the super method's owner is REMOVE_OWNER and its parameter maps to
                    // java/lang/Object, the given parameter's type is made nullable before it is
                    // mapped.
                    if (fqname.equals(PrimitiveTypes.REMOVE_OWNER.toFqName()) && javaType instanceof ObjectMappedType
                            && ((ObjectMappedType) javaType).internalName.equals("java/lang/Object")) {
                        KotlinType nullableType = TypeUtils.makeNullable(paramValueParameterDescriptor.getType(), true);
                        return (MappedType) TypeMapper.mapType(nullableType, TypeMappingConfig.DEFAULT, mode);
                    }
                }
            }
        }

        // Descriptors with any number of parameters other than one map the given parameter's type
        // unchanged.
        if (paramDescriptor.getValueParameters().size() != 1) {
            KotlinType kotlinType = paramValueParameterDescriptor.getType();
            return (MappedType) TypeMapper.mapType(kotlinType, TypeMappingConfig.DEFAULT, mode);
        }
        Object receiver = paramDescriptor.getSource();
        ClassDescriptor thisClass;
        if (receiver instanceof ClassDescriptor) {
            thisClass = (ClassDescriptor) receiver;
        } else {
            thisClass = null;
        }

        // Without a ClassDescriptor source there is no declaring class to compare against, so the
        // plain type is mapped.
        if (thisClass == null) {
            KotlinType kotlinType = paramValueParameterDescriptor.getType();
            return (MappedType) TypeMapper.mapType(kotlinType, TypeMappingConfig.DEFAULT, mode);
        }
        List valueParameters = paramDescriptor.getValueParameters();
        Object classifier = ((TrackNode) CollectionUtils.first(valueParameters)).getType()
                .getClassifier()
                .getDeclarationDescriptor();
        if (classifier instanceof ClassDescriptor) {
            otherClass = (ClassDescriptor) classifier;
        }

        // The nullable mapping needs all three conditions: the argument's classifier is a class,
        // the declaring class has a super class, and both classes have equal member scopes.
        if (otherClass == null || DataSource.getSuperClassOf(thisClass) == null
                || !DescriptorUtilsKt.getMemberScopeOf(thisClass).equals(DescriptorUtilsKt.getMemberScopeOf(otherClass))) {
            KotlinType kotlinType = paramValueParameterDescriptor.getType();
            return (MappedType) TypeMapper.mapType(kotlinType, TypeMappingConfig.DEFAULT, mode);
        }
        KotlinType nullableType = TypeUtils.makeNullable(paramValueParameterDescriptor.getType(), true);
        return (MappedType) TypeMapper.mapType(nullableType, TypeMappingConfig.DEFAULT, mode);
    }
}
