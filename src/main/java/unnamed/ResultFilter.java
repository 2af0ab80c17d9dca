/*
 * Turns a DescriptorSource into a TypeBase by applying the wrapped ValueFunction, and passes its
 * annotation list up to ValueWrapper. adapt rejects a null source with NullPointerException and
 * returns the function's result cast to TypeBase, so a result of another type fails with
 * ClassCastException.
 */
package unnamed;

import java.util.List;

public class ResultFilter extends ValueWrapper {
    public final ValueFunction function;

    public ResultFilter(List annotations, ValueFunction function) {
        super(annotations);
        this.function = function;
    }

    @Override
    public final TypeBase adapt(DescriptorSource descriptorSource) {
        descriptorSource.getClass();
        TypeBase type = (TypeBase) this.function.invoke(descriptorSource);
        if (!DataSource.isBasicType(type) && !DataSource.isDynamicType(type)) {
            if (!DataSource.isType(type, PrimitiveTypes.FIRST.id()) && !DataSource.isType(type, PrimitiveTypes.SECOND.id()) && !DataSource.isType(
                    type,
                    PrimitiveTypes.THIRD.id()
            ) && !DataSource.isType(type, PrimitiveTypes.FOURTH.id())) {
                ;
            }
        }

        return type;
    }
}
