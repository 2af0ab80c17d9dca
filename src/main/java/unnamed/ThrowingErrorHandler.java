/*
 * Shared consumer whose accept always throws the exception that ErrorFactory.unsupported builds
 * from the first argument.
 */
package unnamed;

public final class ThrowingErrorHandler implements ThrowingBiConsumer5 {
    public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

    static {
        // At class load, registers a ProtoBuilder2(1) wrapped alternately in withType(Enum9) and
        // withIndex with 2, 3 and 4.
        ProtoMessageRegistry.register(ProtoMessageRegistry.withType(Enum9.class, ProtoMessageRegistry.withIndex(ProtoMessageRegistry.withType(Enum9.class, ProtoMessageRegistry.withIndex(ProtoMessageRegistry.withType(Enum9.class, ProtoMessageRegistry.withIndex(ProtoMessageRegistry.withType(Enum9.class, new ProtoBuilder2(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.unsupported(obj);
    }
}
