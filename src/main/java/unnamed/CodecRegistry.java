/*
 * Builds a shared registry once, at class load, that maps this class and RegisteredValue to the
 * same default handler and wraps it with tag 2.
 */
package unnamed;

public abstract class CodecRegistry {
    public static final TaggedHolder3 registry;

    static {
        TypeRegistryBuilder builder = new TypeRegistryBuilder();
        builder.register(CodecRegistry.class, DefaultHandler.INSTANCE);
        builder.register(RegisteredValue.class, DefaultHandler.INSTANCE);
        registry = new TaggedHolder3(2, builder);
    }
}
