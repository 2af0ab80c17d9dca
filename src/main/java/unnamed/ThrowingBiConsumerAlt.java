/*
 * Singleton error handler whose accept throws the exception ErrorFactory creates from its first
 * argument; the second argument is ignored. Class loading also registers a ReflectTarget builder
 * with ProtoRegistry.
 */
package unnamed;

public final class ThrowingBiConsumerAlt implements ErrorHandler {
    public static final ThrowingBiConsumerAlt INSTANCE;

    static {
        ThrowingBiConsumerAlt throwingBiConsumerAlt = new ThrowingBiConsumerAlt();
        INSTANCE = throwingBiConsumerAlt;
        ProtoRegistry.register(ProtoRegistry.build(ReflectTarget.class, ProtoRegistry.wrap(ProtoRegistry.build(ReflectTarget.class, new ProtoBuilder2(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
