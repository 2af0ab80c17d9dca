/*
 * Singleton pair consumer whose accept always throws the error that ErrorFactory builds from the
 * first argument. Loading the class also registers a builder annotated with Enum9 four times,
 * wrapped with numbers 2, 3 and 4 in turn.
 */
package unnamed;

public final class ThrowingHandlerB implements PairConsumer {
    public static final ThrowingHandlerB INSTANCE;

    public ThrowingHandlerB() {
    }

    static {
        INSTANCE = new ThrowingHandlerB();
        ProtoRegistry.register(ProtoRegistry.annotateField(Enum9.class, ProtoRegistry.withNumber(ProtoRegistry.annotateField(Enum9.class, ProtoRegistry.withNumber(ProtoRegistry.annotateField(Enum9.class, ProtoRegistry.withNumber(ProtoRegistry.annotateField(Enum9.class, new ProtoBuilder2(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        throw ErrorFactory.forValue(object);
    }
}
