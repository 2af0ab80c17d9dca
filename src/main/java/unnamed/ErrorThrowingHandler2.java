/*
 * Supplies a shared consumer whose accept call turns its first argument into an exception through
 * ErrorFactory and throws it.
 */
package unnamed;

public final class ErrorThrowingHandler2 implements ThrowingBiConsumer5 {
    public static final ErrorThrowingHandler2 instance;

    @Override
    public final void accept(final Object error, final Object unused) {
        // The second argument is ignored and the method never returns normally; an exception
        // raised inside create propagates instead.
        throw ErrorFactory.create(error);
    }

    static {
        instance = new ErrorThrowingHandler2();
        // The built value is discarded.
        ProtoRegistry.build(
                ProtoRegistry.annotate(
                        Enum9.class,
                        ProtoRegistry.withTag(
                                ProtoRegistry.annotate(
                                        Enum9.class,
                                        ProtoRegistry.withTag(ProtoRegistry.annotate(Enum9.class, new ProtoBuilder2(1)), 2)),
                                3)));
    }
}
