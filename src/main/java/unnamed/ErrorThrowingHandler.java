/*
 * Singleton ThrowingBiConsumer5 whose accept always throws the error ErrorFactory builds from the
 * descriptor and ignores path. Its static initializer runs once when the class loads and registers
 * a chained ProtoRegistry mapping over Enum8.
 */
package unnamed;

public final class ErrorThrowingHandler implements ThrowingBiConsumer5 {
    @Override
    public final void accept(Object descriptor, Object path) {
        throw ErrorFactory.create(descriptor);
    }

    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    static {
        ProtoBuilder secondaryList = new ProtoBuilder(1);
        Class<Enum8> oldStart = Enum8.class;
        Class<Enum8> oldEnd = Enum8.class;

        // The calls nest: mapping(Enum8, builder), then tag 2, then mapping, then tag 3, then
        // mapping. Each step takes the previous result, and only the outermost mapping is
        // registered.
        ProtoMapping oldMapping = ProtoRegistry.mapping(oldStart, secondaryList);
        ProtoField oldField = ProtoRegistry.tag(oldMapping, 2);
        ProtoMapping newMapping = ProtoRegistry.mapping(oldEnd, oldField);
        ProtoField newField = ProtoRegistry.tag(newMapping, 3);
        ProtoMapping distin = ProtoRegistry.mapping(Enum8.class, newField);

        ProtoRegistry.register(distin);
    }
}
