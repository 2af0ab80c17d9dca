/*
 * Implements ThrowingBiConsumer5 so that accept always throws the exception
 * ErrorFactory.unsupported builds from its first argument, through a shared INSTANCE.
 */
package unnamed;

public final class ThrowingDeserializer implements ThrowingBiConsumer5 {
    public static final ThrowingDeserializer INSTANCE = new ThrowingDeserializer();

    @Override
    public final void accept(Object synthesisTask, Object arg) {
        throw ErrorFactory.unsupported(synthesisTask);
    }

    static {
        // Nests one withTag 2 between two Enum9 entries; the value build returns is not stored.
        ProtoRegistry.build(
            ProtoRegistry.entry(Enum9.class,
                ProtoRegistry.withTag(
                    ProtoRegistry.entry(Enum9.class,
                        new ProtoBuilder2(1)
                    ),
                    2
                )
            )
        );
    }
}
