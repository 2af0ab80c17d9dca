/*
 * Stateless handler whose accept always throws what ErrorFactory.newException builds from the
 * first argument and ignores the second. Loading the class runs a ProtoRegistry build over Enum9
 * bindings.
 */
package unnamed;

public final class ThrowingErrorHandler2 implements ThrowingBiConsumer5
{
    public static final ThrowingErrorHandler2 INSTANCE = new ThrowingErrorHandler2();

    static
    {
        ProtoRegistry.build(ProtoRegistry.bind(Enum9.class, ProtoRegistry.withTag(
                ProtoRegistry.bind(Enum9.class, new ProtoBuilder2(1)), 2)));
    }

    @Override
    public final void accept(Object keyOrName, Object errorMessageContainer)
    {
        throw ErrorFactory.newException(keyOrName);
    }
}
