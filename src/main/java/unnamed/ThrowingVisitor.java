/*
 * Stateless singleton whose accept ignores its second argument and throws what ErrorFactory.create
 * builds from the first.
 */
package unnamed;

public final class ThrowingVisitor implements ThrowingBiConsumer5 {
    public static final ThrowingVisitor INSTANCE = new ThrowingVisitor();

    @Override
    public final void accept(Object t, Object u) {
        throw ErrorFactory.create(t);
    }

    static {
        ProtoRegistry.register(ProtoRegistry.build(ProtoType.class, new ProtoBuilder2(1)));
    }
}
