/*
 * A singleton callback whose accept always throws the unexpected-value error built from its first
 * argument; loading the class also registers ProtoSchemaType bindings in ProtoRegistry.
 */
package unnamed;

public final class ThrowingCallback implements ThrowingBiConsumer5 {
    public static final ThrowingCallback INSTANCE;

    static {
        INSTANCE = new ThrowingCallback();
        Class<ProtoSchemaType> schemaType = ProtoSchemaType.class;
        ProtoRegistry.finish(ProtoRegistry.bind(ProtoSchemaType.class,
                ProtoRegistry.withTag(ProtoRegistry.bind(schemaType, new ProtoBuilder2(1)), 2)));
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        throw ErrorFactory.unexpectedValue(o);
    }
}
