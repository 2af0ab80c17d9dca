/*
 * Singleton two-argument consumer whose accept throws the error ErrorFactory builds from the first
 * argument. Class loading also builds an Enum9 entry through ProtoRegistry from four chained
 * appends, seeded with ProtoBuilder2(1), and discards the result.
 */
package unnamed;

public final class ThrowingConsumer2 implements ThrowingBiConsumer5 {
    public static final ThrowingConsumer2 INSTANCE;

    static {
        INSTANCE = new ThrowingConsumer2();
        ProtoRegistry.build(ProtoRegistry.append(Enum9.class, ProtoRegistry.withIndex(ProtoRegistry.append(Enum9.class, ProtoRegistry.withIndex(ProtoRegistry.append(Enum9.class, ProtoRegistry.withIndex(ProtoRegistry.append(Enum9.class, new ProtoBuilder2(1)), 2)), 3)), 4)));
    }
    
    @Override
    public final void accept(final Object first, final Object second) {
        throw ErrorFactory.createError(first);
    }
}
