/*
 * Constant expression holding a long value, typed as the built-in long and printed as 5.toLong()
 * for the value 5.
 */
package unnamed;

public final class LongLiteralExpression extends AbstractHolder {
    public LongLiteralExpression(long number) {
        super(Long.valueOf(number));
    }

    @Override // unnamed.AbstractHolder
    public final TypeBase resolveType(DescriptorSource descriptorSource) {
        descriptorSource.getClass();
        DataSource builtIns = descriptorSource.builtInTypes();
        builtIns.getClass();
        SimpleType longType = builtIns.primitiveType(PrimitiveClassInfo.LONG);
        if (longType != null) {
            return longType;
        }
        // A missing long type is reported with code 59, then throw null raises a
        // NullPointerException.
        DataSource.reportNull(59);
        throw null;
    }

    public final String toString() {
        return value + ".toLong()";
    }
}
