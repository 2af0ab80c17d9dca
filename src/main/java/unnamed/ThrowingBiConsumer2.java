/*
 * A shared consumer whose accept always throws the exception that UnmodifiableMapException builds
 * for the element. Its static block registers a builder with ProtoRegistry, bound to Enum9 three
 * times and wrapped with 2 and then 3.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements ThrowingBiConsumer5 {
    public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

    @Override
    public final void accept(Object element, Object fieldId) {
        throw UnmodifiableMapException.create(element);
    }

    static {
        Class<Enum9> type = Enum9.class;
        Class<Enum9> ft = Enum9.class;
        Class<Enum9> winding = Enum9.class;
        ProtoRegistry.register(ProtoRegistry.bind(winding, ProtoRegistry.wrap(ProtoRegistry.bind(ft, ProtoRegistry.wrap(ProtoRegistry.bind(type, new ProtoBuilder2(1)), 2)), 3)));
    }
}
