/*
 * Shared instance whose accept always throws the error that ErrorHelpers builds from the value.
 * Loading the class first runs a ProtoRegistry build over Enum9.
 */
package unnamed;

public final class ThrowingConsumer3 implements ThrowingBiConsumer5 {
    public static final ThrowingConsumer3 INSTANCE = new ThrowingConsumer3();

    static {
        Class<Enum9> cls = Enum9.class;
        ProtoRegistry.build(ProtoRegistry.register(cls, ProtoRegistry.tagged(ProtoRegistry.register(cls, ProtoRegistry.tagged(ProtoRegistry.register(Enum9.class, new ProtoBuilder2(1)), 2)), 3)));
    }

    @Override // unnamed.ThrowingBiConsumer5
    public final void accept(Object value, Object target) {
        throw ErrorHelpers.create(value);
    }
}
