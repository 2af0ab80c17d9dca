/*
 * Shared error handler whose accept always throws the error built from its first argument and
 * ignores the second.
 */
package unnamed;

public final class ThrowingConsumer5 implements ErrorHandler {
    public static final ThrowingConsumer5 INSTANCE = new ThrowingConsumer5();

    static {
        TypeBindings.install(TypeBindings.bind(BoundType.class, new BindingFactory(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.asError(obj);
    }
}
