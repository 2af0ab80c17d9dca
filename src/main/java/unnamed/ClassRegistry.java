/*
 * Holds one shared INSTANCE of a ThrowingBiConsumer5 whose accept never returns normally; it
 * throws whatever ErrorFactory.unsupported builds for the first argument.
 */
package unnamed;

public final class ClassRegistry implements ThrowingBiConsumer5 {
    public static final ClassRegistry INSTANCE = new ClassRegistry();

    static {
        // Runs once when the class loads. Starting from a ProtoBuilder2 built with 1, Enum9 is
        // registered seven times, with withIndex applying 2 through 7 between registrations, and
        // finish closes the chain.
        ProtoRegistry.finish(ProtoRegistry.register(Enum9.class, ProtoRegistry.withIndex(ProtoRegistry.register(Enum9.class, ProtoRegistry.withIndex(ProtoRegistry.register(Enum9.class, ProtoRegistry.withIndex(ProtoRegistry.register(Enum9.class, ProtoRegistry.withIndex(ProtoRegistry.register(Enum9.class, ProtoRegistry.withIndex(ProtoRegistry.register(Enum9.class, ProtoRegistry.withIndex(ProtoRegistry.register(Enum9.class, new ProtoBuilder2(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.unsupported(obj);
    }
}
