/*
 * Singleton whose static initializer registers a three-level wrapped descriptor for Enum9 with
 * ProtoRegistry, and whose accept rejects every call.
 */
package unnamed;

/**
 * Builds the descriptor chain for {@link Enum9} when the class is loaded; encoding is not
 * supported.
 */
public final class EnumRegistrar
        implements ThrowingBiConsumer5 {
    public final static EnumRegistrar INSTANCE;

    static {
        INSTANCE = new EnumRegistrar();
        // The chain is built inside-out: ProtoBuilder2(1) is wrapped for Enum9, tagged 2, wrapped
        // again, tagged 3, wrapped a third time and then built.
        ProtoRegistry.build(
                ProtoRegistry.wrap(
                        Enum9.class,
                        ProtoRegistry.tag(
                                ProtoRegistry.wrap(
                                        Enum9.class,
                                        ProtoRegistry.tag(
                                                ProtoRegistry.wrap(
                                                        Enum9.class, new ProtoBuilder2(1)
                                                ),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );
    }

    @Override
    public final void accept(
            final Object p0,
            final Object p1
    ) {
        // Always throws the error that ErrorFactory makes from the first argument; the second
        // argument is ignored.
        throw ErrorFactory.newError(p0);
    }
}
