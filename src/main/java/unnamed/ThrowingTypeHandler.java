/*
 * Shares one consumer whose accept ignores key and always throws ErrorFactory.create(obj). Class
 * initialization registers five nested RegisteredType entries joined by chain levels 2 to 5, with
 * the innermost wrapping RegisteredTypeBuilder(1).
 */
package unnamed;

public final class ThrowingTypeHandler
        implements ThrowingBiConsumer {

    public static final  ThrowingTypeHandler
            INSTANCE = new  ThrowingTypeHandler();

    public ThrowingTypeHandler() {
    }

    @Override
    public void accept(Object obj, Object key) {
        throw ErrorFactory.create(obj);
    }

    static {
        ProtoRegistry.register(
                ProtoRegistry.entry(RegisteredType.class,
                ProtoRegistry.chain(ProtoRegistry.entry(RegisteredType.class,
                ProtoRegistry.chain(ProtoRegistry.entry(RegisteredType.class,
                ProtoRegistry.chain(ProtoRegistry.entry(RegisteredType.class,
                ProtoRegistry.chain(ProtoRegistry.entry(RegisteredType.class,
                new RegisteredTypeBuilder(1)), 2)), 3)), 4)), 5)));
    }
}
