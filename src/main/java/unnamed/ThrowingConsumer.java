/*
 * Singleton pair consumer whose accept always throws what ErrorFactory.create returns for its
 * first argument, ignoring the second.
 */
package unnamed;

public final class ThrowingConsumer implements ValuePairConsumer {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }

    static {
        // At class load, registers nested TaggedSchemaType fields tagged 2 through 4.
        Class<TaggedSchemaType> type = TaggedSchemaType.class;
        ProtoRegistry.register(ProtoRegistry.field(type, ProtoRegistry.withTag(ProtoRegistry.field(type, ProtoRegistry.withTag(ProtoRegistry.field(type, ProtoRegistry.withTag(ProtoRegistry.field(type, new TaggedSchemaBuilder(1)), 2)), 3)), 4)));
    }
}
