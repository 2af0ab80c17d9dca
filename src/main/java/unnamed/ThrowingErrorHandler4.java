/*
 * Singleton consumer whose accept always throws the error that ErrorFactory builds from its first
 * argument. Loading the class also registers Enum9 in ProtoRegistry.
 */
package unnamed;

public final class ThrowingErrorHandler4 implements ThrowingBiConsumer5 {
    public static final ThrowingErrorHandler4 instance = new ThrowingErrorHandler4();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }

    static {
        ProtoRegistry.register(ProtoRegistry.entry(Enum9.class, new ProtoBuilder2(1)));
    }
}
