/*
 * Consumer that always throws the exception ErrorFactory builds from its first argument and
 * ignores the second. Loading the class registers a converter entry for RegisteredMessage.
 */
package unnamed;

public final class ThrowingHandler2 implements BiValueConsumer {
    public static final ThrowingHandler2 instance;

    static {
        ThrowingHandler2 throwingHandler2 = new ThrowingHandler2();
        instance = throwingHandler2;
        ConverterEntry entry = ProtoRegistry.create(
                RegisteredMessage.class, new ProtoBuilder2(1));
        ProtoRegistry.register(entry);
    }

    @Override
    public final void accept(Object input, Object eventPool) {
        throw (ErrorFactory.create(input) );
    }
}
