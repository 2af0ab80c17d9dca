/*
 * A singleton two-argument ErrorHandler whose accept always throws the exception
 * ErrorFactory.create builds for the target. Its static block also registers a ProtoRegistry
 * binding chain over Enum9, built from ProtoBuilder2(1) with indexes 2 and 3.
 */
package unnamed;

public final class UnsupportedSetter implements ErrorHandler {
    public static final UnsupportedSetter INSTANCE;

    @Override
    public final void accept(Object object, Object value) {
        throw ErrorFactory.create(object);
    }

    static {
        INSTANCE = new UnsupportedSetter();
        Class<Enum9> clazz = Enum9.class;
        Class<Enum9> clazz2 = Enum9.class;
        ProtoRegistry.register(ProtoRegistry.bind(Enum9.class, ProtoRegistry.withIndex(ProtoRegistry.bind(clazz2, ProtoRegistry.withIndex(ProtoRegistry.bind(clazz, new ProtoBuilder2(1)), 2)), 3)));
    }
}
