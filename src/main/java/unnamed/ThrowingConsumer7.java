/*
 * Single-instance consumer whose accept always throws the error that ErrorFactory.unsupported
 * builds for the first argument. Loading the class also registers a binding of Enum9 to a
 * ProtoBuilder2.
 */
package unnamed;

public final class ThrowingConsumer7 implements ThrowingBiConsumer5 {

    public static final ThrowingConsumer7 INSTANCE = new ThrowingConsumer7();

    static {
        ProtoBuilder2 protobuilder2 = new ProtoBuilder2(1);
        ProtoRegistry.register(ProtoRegistry.bind(Enum9.class, protobuilder2));
    }

    @Override
    public final void accept(Object obj, Object obj1) {
        throw ErrorFactory.unsupported(obj);
    }
}
