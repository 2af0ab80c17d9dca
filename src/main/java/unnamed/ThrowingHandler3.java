/*
 * Handler that always throws ErrorFactory's exception for the value, ignoring extra; loading the
 * class registers a HandledType binding.
 */
package unnamed;

public final class ThrowingHandler3 implements ErrorHandler {

    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    static {
        Registrations.register(Registrations.of(HandledType.class, new TypeBinding(1)));
    }

    @Override
    public final void accept(Object value, Object extra) {
        throw ErrorFactory.create(value);
    }
}
