/*
 * Supplies a shared consumer whose accept ignores key and always throws what ErrorFactory.create
 * builds from obj. Loading the class also runs a registration.
 */
package unnamed;

public final class ThrowingTypeChainHandler
        implements ThrowingBiConsumer {

    public static final  ThrowingTypeChainHandler
            INSTANCE = new  ThrowingTypeChainHandler();

    public ThrowingTypeChainHandler() {
    }

    @Override
    public void accept(Object obj, Object key) {
        throw ErrorFactory.create(obj);
    }

    static {
        // Runs once at class initialization, after INSTANCE is set. It registers eight nested
        // ChainedRegisteredType entries joined by typedChain levels 2 to 8, with the innermost
        // wrapping ProtoBuilder(1).
        ProtoRegistry.register(ProtoRegistry.typedEntry(ChainedRegisteredType.class, ProtoRegistry.typedChain(ProtoRegistry.typedEntry(ChainedRegisteredType.class, ProtoRegistry.typedChain(ProtoRegistry.typedEntry(ChainedRegisteredType.class, ProtoRegistry.typedChain(ProtoRegistry.typedEntry(ChainedRegisteredType.class, ProtoRegistry.typedChain(ProtoRegistry.typedEntry(ChainedRegisteredType.class, ProtoRegistry.typedChain(ProtoRegistry.typedEntry(ChainedRegisteredType.class, ProtoRegistry.typedChain(ProtoRegistry.typedEntry(ChainedRegisteredType.class, ProtoRegistry.typedChain(ProtoRegistry.typedEntry(ChainedRegisteredType.class, new ProtoBuilder(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }
}
