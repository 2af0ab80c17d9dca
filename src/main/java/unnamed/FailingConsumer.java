/*
 * Consumer whose accept always throws the error ErrorFactory builds from its first argument,
 * ignoring the second. The shared instance is created once when the class loads, and a registry
 * description is built during that load.
 */
package unnamed;

public final class FailingConsumer implements ThrowingBiConsumer5 {
    public static final FailingConsumer INSTANCE;

    static {
        FailingConsumer instance = new FailingConsumer();
        INSTANCE = instance;
        ProtoRegistry.build(ProtoRegistry.withType(RegisteredType.class, ProtoRegistry.withIndex(ProtoRegistry.withType(RegisteredType.class, ProtoRegistry.withIndex(ProtoRegistry.withType(RegisteredType.class, new ProtoBuilder(1)), 2)), 3)));
    }

    @Override // unnamed.ThrowingBiConsumer5
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.forValue(obj);
    }
}
