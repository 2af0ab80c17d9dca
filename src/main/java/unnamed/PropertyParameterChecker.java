/*
 * Provides two reusable conditions on function descriptors, chosen by kind. Kind 0 requires the
 * second value parameter to accept KProperty<*>, and any other kind rejects varargs and parameters
 * with default values. accepts runs the check, getDescription gives the matching message, and
 * describeFor passes both kinds to Conditions.describe.
 */
package unnamed;

import java.util.List;

public final class PropertyParameterChecker implements DescribedCondition {
    /**
     * These are the kind 0 and kind 1 instances; accepts and getDescription treat every non-zero
     * kind like kind 1.
     */
    public static final PropertyParameterChecker SECOND_PARAMETER_PROPERTY = new PropertyParameterChecker(0);
    public static final PropertyParameterChecker VARARGS_DEFAULTS = new PropertyParameterChecker(1);
    public final int kind;

    public PropertyParameterChecker(int i) {
        this.kind = i;
    }

    @Override
    public final boolean accepts(FunctionInfo functionDescriptor) {
        switch (this.kind) {
            case 0: {
                // Index 1 is the second parameter, so the descriptor needs at least two value
                // parameters or List.get throws.
                VariableInfo secondParameter = (ValueParameterInfo) functionDescriptor.getValueParameters().get(1);
                KPropertyTypes kPropertyTypes = KPropertyTypesHolder.INSTANCE;
                int flags = DescriptorChecks.DEFAULT_FLAGS;
                ModuleInfo module = DescriptorModules.getModule(secondParameter);
                ClassInfo kPropertyClass = ClassLookup.findClass(module, BuiltinNames.KPROPERTY);
                SimpleTypeInfo kPropertyType = null;
                // If the parameter's module has no KProperty class, no type can be built and the
                // check returns false.
                if (kPropertyClass != null) {
                    TypeAttributes attributes = TypeAttributes.EMPTY;
                    List parameters = kPropertyClass.getTypeConstructor().getParameters();
                    TypeParameterInfo typeParameter = (TypeParameterInfo) CollectionUtils.single(parameters);
                    // KProperty<*> built from its single type parameter
                    kPropertyType = TypeFactory.simpleNotNullType(attributes, kPropertyClass, ListUtils.listOf(new StarProjection(typeParameter)));
                }
                if (kPropertyType != null) {
                    TypeInfo type = secondParameter.getType();
                    // Passes when KProperty<*> is a subtype of the parameter type made non-null,
                    // that is when the parameter is KProperty<*> or a supertype. A nullable
                    // KProperty<*>? parameter also passes, because nullability is dropped first.
                    return TypeChecker.DEFAULT.isSubtypeOf(kPropertyType, TypeUtils.withNullability(type, false));
                }
                return false;
            }
            default: {
                List parameters = functionDescriptor.getValueParameters();
                // An empty list skips the loop and returns true; the first parameter with a
                // default value or a vararg element type returns false.
                if (!parameters.isEmpty()) {
                    for (ValueParameterInfo parameter : (List<ValueParameterInfo>) parameters) {
                        if (DescriptorChecks.hasDefaultValue(parameter) || parameter.getVarargElementType() != null) {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
    }

    @Override
    public final String describeFor(FunctionInfo functionDescriptor) {
        switch (this.kind) {
            case 0:
                return Conditions.describe(this, functionDescriptor);
            default:
                return Conditions.describe(this, functionDescriptor);
        }
    }

    @Override
    public final String getDescription() {
        switch (this.kind) {
            case 0:
                return "second parameter must be of type KProperty<*> or its supertype";
            default:
                return "should not have varargs or parameters with default values";
        }
    }
}
