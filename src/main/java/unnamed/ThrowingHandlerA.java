/*
 * Singleton pair consumer whose accept always throws the error that ErrorFactory builds from the
 * first argument. Loading the class also registers a builder annotated with Enum8 and tag 2.
 */
package unnamed;

public final class ThrowingHandlerA implements PairConsumer {
    public static final ThrowingHandlerA INSTANCE;

    public ThrowingHandlerA() {
    }

    static {
        INSTANCE = new ThrowingHandlerA();
        ProtoRegistry.register(ProtoRegistry.annotate(Enum8.class, ProtoRegistry.withTag(ProtoRegistry.annotate(Enum8.class, new ProtoBuilder(1)), 2)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        throw ErrorFactory.forValue(object);
    }
}
