/*
 * Singleton consumer registered by name when the class loads; accept never returns normally and
 * throws whatever ErrorFactory.create builds from its first argument.
 */
package unnamed;

public final class MessagingClientEventExtension implements ThrowingBiConsumer5 {
    public static final MessagingClientEventExtension INSTANCE = new MessagingClientEventExtension();

    static {
        ExtensionRegistry.register("messagingClientEventExtension");
    }

    @Override // unnamed.ThrowingBiConsumer5
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
