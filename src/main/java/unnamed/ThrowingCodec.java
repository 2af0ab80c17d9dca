/*
 * Singleton consumer whose accept throws the error that ErrorFactory builds from the first
 * argument. Its static block registers nested Enum9 entries, wrapped with ids 2 through 6 around a
 * base ProtoBuilder2.
 */
package unnamed;

public final class ThrowingCodec implements ThrowingBiConsumer5 {
    public static final ThrowingCodec INSTANCE = new ThrowingCodec();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.createError(obj);
    }

    static {
        Class<Enum9> cls = Enum9.class;
        ProtoRegistry.register(ProtoRegistry.entry(Enum9.class, ProtoRegistry.withId(ProtoRegistry.entry(cls, ProtoRegistry.withId(ProtoRegistry.entry(cls, ProtoRegistry.withId(ProtoRegistry.entry(cls, ProtoRegistry.withId(ProtoRegistry.entry(cls, ProtoRegistry.withId(ProtoRegistry.entry(cls, new ProtoBuilder2(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
