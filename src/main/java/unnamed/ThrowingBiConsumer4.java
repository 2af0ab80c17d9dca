/*
 * Singleton error handler whose accept throws the exception that ErrorFactory builds from the
 * first argument, ignoring the second. Loading the class also registers a ReflectTarget builder
 * with ProtoRegistry.
 */
package unnamed;

public final class ThrowingBiConsumer4 implements ErrorHandler {
    public static final ThrowingBiConsumer4 INSTANCE;

    static {
        ThrowingBiConsumer4 throwingBiConsumer4 = new ThrowingBiConsumer4();
        INSTANCE = throwingBiConsumer4;
        ProtoRegistry.register(ProtoRegistry.build(ReflectTarget.class, ProtoRegistry.wrap(ProtoRegistry.build(ReflectTarget.class, new ProtoBuilder2(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
