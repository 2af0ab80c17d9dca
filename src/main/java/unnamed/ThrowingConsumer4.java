/*
 * Error handler whose accept always throws an exception built from its first argument and ignores
 * the second; loading the class registers an Enum8 entry.
 */
package unnamed;

public final class ThrowingConsumer4 implements ErrorHandler {
    public static final ThrowingConsumer4 INSTANCE = new ThrowingConsumer4();

    static {
        Registry.register(Registry.keyed(Enum8.class, Registry.withPriority(Registry.keyed(Enum8.class, new ProtoBuilder(1)), 2)));
    }

    @Override // unnamed.ErrorHandler
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.errorFor(obj);
    }
}
