/*
 * Shared handler whose accept always throws, with a class initializer that registers a nested
 * ProtoRegistry description when the class is first initialised.
 */
package unnamed;

public final class ThrowingHandler implements ThrowingBiConsumer5 {
    public static final ThrowingHandler instance = new ThrowingHandler();

    static {
        Class<Enum8> first = Enum8.class;
        Class<Enum8> second = Enum8.class;
        Class<Enum8> third = Enum8.class;
        Class<Enum8> fourth = Enum8.class;
        // Built inside out: ProtoBuilder(1) is wrapped with Enum8 then fields 2 through 5, each
        // with Enum8 again.
        ProtoRegistry.register(ProtoRegistry.withType(Enum8.class,
                ProtoRegistry.withField(ProtoRegistry.withType(fourth, ProtoRegistry.withField(ProtoRegistry.withType(third,
                        ProtoRegistry.withField(ProtoRegistry.withType(second, ProtoRegistry.withField(
                                ProtoRegistry.withType(first, new ProtoBuilder(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.ThrowingBiConsumer5
    public final void accept(Object target, Object value) {
        throw ErrorFactory.unsupported(target);
    }
}
