/*
 * Encoder whose accept always throws the error that ErrorFactory.create builds from the value, so
 * any attempt to encode with it fails. Its static block registers a description built for Enum8
 * once, when the class initializes.
 */
package unnamed;

public final class UnsupportedEncoder implements ThrowingBiConsumer5 {
    public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

    static {
        // Runs once at class initialization, before INSTANCE can be used.
        ProtoRegistry.register(
                ProtoRegistry.describe(
                        Enum8.class,
                        ProtoRegistry.tag(
                                ProtoRegistry.describe(
                                        Enum8.class,
                                        new ProtoBuilder(1)
                                ),
                                2
                        )
                )
        );
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
