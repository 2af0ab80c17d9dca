/*
 * Singleton pair consumer whose accept always throws what ErrorFactory.create builds from its
 * first argument, ignoring the second.
 */
package unnamed;

public final class ThrowingBiConsumer implements ValuePairConsumer {
    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }

    static {
        // Runs once at class load, registering a nested chain of repeated IndexedSchemaType fields
        // indexed 2 through 6 around a builder created with 1.
        Class<IndexedSchemaType> type = IndexedSchemaType.class;
        ProtoRegistry.register(ProtoRegistry.repeatedField(type, ProtoRegistry.withIndex(ProtoRegistry.repeatedField(type, ProtoRegistry.withIndex(ProtoRegistry.repeatedField(type, ProtoRegistry.withIndex(ProtoRegistry.repeatedField(type, ProtoRegistry.withIndex(ProtoRegistry.repeatedField(type, ProtoRegistry.withIndex(ProtoRegistry.repeatedField(type, new IndexedSchemaBuilder(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
