/*
 * Implements ThrowingBiConsumer5 with an accept that always throws, using the exception
 * ErrorFactory.unsupported builds from its first argument, and exposes one shared INSTANCE. Class
 * initialization also runs ProtoRegistry.build over a deeply nested chain of Enum9 entries.
 */
package unnamed;

public final class ThrowingSerializer implements ThrowingBiConsumer5 {

    /**
     * Assigned before the static block below runs, since static initializers execute in textual
     * order.
     */
    public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

    @Override
    public final void accept(Object synthesisTask, Object arg) {
        // The second argument is ignored, and because the result is thrown, accept never returns
        // normally.
        throw ErrorFactory.unsupported(synthesisTask);
    }

    static {
        // The chain is built from the inside out: an Enum9 entry around ProtoBuilder2(1) is
        // wrapped by withTag 2, then entry and withTag alternate for tags 3 through 9, ending with
        // an outer entry, for nine entry calls and eight withTag calls in all. The value build
        // returns is not stored.
        ProtoRegistry.build(
            ProtoRegistry.entry(Enum9.class,
                ProtoRegistry.withTag(
                    ProtoRegistry.entry(Enum9.class,
                        ProtoRegistry.withTag(
                            ProtoRegistry.entry(Enum9.class,
                                ProtoRegistry.withTag(
                                    ProtoRegistry.entry(Enum9.class,
                                        ProtoRegistry.withTag(
                                            ProtoRegistry.entry(Enum9.class,
                                                ProtoRegistry.withTag(
                                                    ProtoRegistry.entry(Enum9.class,
                                                        ProtoRegistry.withTag(
                                                            ProtoRegistry.entry(Enum9.class,
                                                                ProtoRegistry.withTag(
                                                                    ProtoRegistry.entry(Enum9.class,
                                                                        ProtoRegistry.withTag(
                                                                            ProtoRegistry.entry(Enum9.class, new ProtoBuilder2(1)),
                                                                            2
                                                                        )
                                                                    ),
                                                                    3
                                                                )
                                                            ),
                                                            4
                                                        )
                                                    ),
                                                    5
                                                )
                                            ),
                                            6
                                        )
                                    ),
                                    7
                                )
                            ),
                            8
                        )
                    ),
                    9
                )
            )
        );
    }
}
