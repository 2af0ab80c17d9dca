/*
 * Wraps a class-literal constant and turns it into a KCLASS-typed constant value. The two-argument
 * constructor packs a KotlinType and an array depth into a JavaClassValue. adapt turns the wrapped
 * value into a type argument: a KotlinClassValue supplies its type directly, while a
 * JavaClassValue is resolved by ClassResolver and then wrapped in arrayOf once per dimension. The
 * result pairs empty annotations with the KCLASS class found through the source's DataSource.
 */
package unnamed;

public final class KClassValueConverter extends ValueWrapper {

    public KClassValueConverter(KotlinType classId, int depth) {
        this(new JavaClassValue(new ArrayTypeName(classId, depth)));
    }

    public KClassValueConverter(Object value) {super(value);}

    @Override
    public final TypeBase adapt(DescriptorSource descriptorSource) {
        Annotations kclassAnnotations = Annotations.EMPTY;

        DataSource dataSource = descriptorSource.getDataSource();
        EventContext primitiveType = dataSource.findClass(PrimitiveTypes.KCLASS.defaultType());

        TypeBase adaptedArgument;

        // value must be a ClassValueBase; any other object fails this cast with
        // ClassCastException.
        ClassValueBase kClassValue = (ClassValueBase) this.value;
        if (kClassValue instanceof KotlinClassValue) {
            adaptedArgument = ((KotlinClassValue) kClassValue).type;
        } else if (kClassValue instanceof JavaClassValue) {
            ArrayTypeName info = ((JavaClassValue) kClassValue).info;
            KotlinType arrayTypeClassId = info.elementType;
            int arrayTypeDepth = info.dimensions;

            EventContext typeDescriptor = ClassResolver.resolve(descriptorSource, arrayTypeClassId);
            // An element class that can't be resolved yields an error type carrying the class text
            // and the depth, so adapt still returns a constant rather than null.
            if (typeDescriptor == null) {
                adaptedArgument = ErrorTypes.createErrorTypeWithMessage(ErrorKind.UNRESOLVED_KCLASS_CONSTANT_VALUE,
                        arrayTypeClassId.toString(),
                        String.valueOf(arrayTypeDepth));
            } else {
                AbstractType type = TypeUtils.toAbstractType(typeDescriptor.getDefaultType());
                // Depth 2 over Int gives arrayOf(arrayOf(Int)), and depth 0 keeps the plain
                // default type.
                for (int i = 0; i < arrayTypeDepth; i++) {
                    type = descriptorSource.getDataSource().arrayOf(type);
                }
                adaptedArgument = type;
            }
        } else {
            // Any other ClassValueBase subtype goes to Logger3.fail, and adapt then returns null.
            Logger3.fail();
            return null;
        }
        return ConstantValues.create(
                kclassAnnotations,
                primitiveType,
                Lists.singletonList(new TypedValue(adaptedArgument))
        );
    }
}
