/*
 * Handler that always throws the exception ErrorFactory builds from the value, ignoring extra.
 * Loading the class registers a NestedHandledType binding wrapped three times, with level 4
 * applied after the inner wrap and level 5 after the middle one.
 */
package unnamed;

public final class TypedRejectingHandler implements ErrorHandler {

    public static final TypedRejectingHandler INSTANCE = new TypedRejectingHandler();

    static {
        Class<NestedHandledType> innerType = NestedHandledType.class;
        Class<NestedHandledType> middleType = NestedHandledType.class;
        Registrations.register(Registrations.wrap(NestedHandledType.class, Registrations.withLevel(Registrations.wrap(middleType, Registrations.withLevel(Registrations.wrap(innerType, new NestedBinding(3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object extra) {
        throw ErrorFactory.create(value);
    }
}
