/*
 * Singleton PairConsumer whose accept always throws the error ErrorFactory builds from its first
 * argument. Loading the class also registers Enum9 with ProtoRegistry.
 */
package unnamed;

public final class ThrowingHandler4 implements PairConsumer {
    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    static {
        Class<Enum9> modifiedType = Enum9.class;
        ProtoRegistry.build(ProtoRegistry.bind(Enum9.class, ProtoRegistry.withFlag(ProtoRegistry.bind(modifiedType, new ProtoBuilder2(1)), 2)));
    }

    @Override // unnamed.PairConsumer
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.forValue(obj);
    }
}
