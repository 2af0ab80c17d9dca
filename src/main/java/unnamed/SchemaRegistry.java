/*
 * Process-wide cache that maps protobuf message classes to their Schema objects. getSchema first
 * checks the concurrent cache. On a miss, it checks that the class extends a supported base, asks
 * the factory held in the DispatchHolder for message info, and builds a schema for the full or
 * lite runtime, either directly from that info or through MessageSchemaFactory. Concurrent misses
 * may each build a schema, but putIfAbsent makes every caller end up with the one stored first.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final DispatchHolder factory;
    public final ConcurrentHashMap schemaCache;

    public SchemaRegistry() {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        this.schemaCache = concurrentHashMap;
        this.factory = new DispatchHolder(4);
    }

    public final Schema getSchema(Class<?> cls) {
        LiteExtensionSchema liteExtensionSchema;
        ExtensionSchema extensionSchema;
        // A null class is rejected before the lookup, because ConcurrentHashMap.get would also
        // refuse a null key.
        ByteStrings.requireNonNull("messageType", cls);
        ConcurrentHashMap concurrentHashMap = this.schemaCache;
        Schema schema = (Schema) concurrentHashMap.get(cls);
        if (schema == null) {
            Class generatedClass = RuntimeSupport.generatedMessageClass;
            // A class that is neither a GeneratedMessage nor assignable to the lite base fails;
            // when the lite base class is null, this check is skipped.
            if (!GeneratedMessage.class.isAssignableFrom(cls)) {
                Class<?> liteBaseClass = RuntimeSupport.generatedMessageClass;
                if (liteBaseClass != null && !liteBaseClass.isAssignableFrom(cls)) {
                    Checks2.fail("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }
            MessageInfoSource infoSource = ((MessageFactories) this.factory.delegate).messageInfoFor(cls);
            // Supported message info gives a MessageSchema built directly; otherwise
            // MessageSchemaFactory assembles the schema from field readers and map field types.
            if (infoSource.isSupported()) {
                if (GeneratedMessage.class.isAssignableFrom(cls)) {
                    schema = new MessageSchema(RuntimeSupport.fullPlugin, ExtensionSchemas.FULL, infoSource.getMessageInfo());
                } else {
                    SchemaPlugin litePlugin = RuntimeSupport.litePlugin;
                    liteExtensionSchema = ExtensionSchemas.LITE;
                    // The lite extension schema is null when the lite runtime is not loaded, so
                    // building stops rather than using a missing extension schema.
                    if (liteExtensionSchema == null) {
                        Assertions.fail("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    schema = new MessageSchema(litePlugin, liteExtensionSchema, infoSource.getMessageInfo());
                }
            } else if (GeneratedMessage.class.isAssignableFrom(cls)) {
                FieldReaderType fieldReaders = FieldReaders.FULL;
                MapFieldType mapFieldType = MapFields.FULL;
                SchemaPlugin fullPlugin = RuntimeSupport.fullPlugin;
                // Extension support is attached only when the syntax value is not 1; with syntax
                // 1, the extension schema passed in is null.
                if (SyntaxOf.syntaxOf(infoSource.getSyntax()) != 1) {
                    extensionSchema = ExtensionSchemas.FULL;
                } else {
                    extensionSchema = null;
                }
                schema = MessageSchemaFactory.create(infoSource, fieldReaders, mapFieldType, fullPlugin, extensionSchema, SchemaHints.FULL);
            } else {
                FieldReaderType liteFieldReaders = FieldReaders.FULL;
                MapFieldType liteMapFieldType = MapFields.FULL;
                SchemaPlugin litePlugin = RuntimeSupport.litePlugin;
                if (SyntaxOf.syntaxOf(infoSource.getSyntax()) != 1) {
                    liteExtensionSchema = ExtensionSchemas.LITE;
                    if (liteExtensionSchema == null) {
                        Assertions.fail("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                } else {
                    liteExtensionSchema = null;
                }
                schema = MessageSchemaFactory.create(infoSource, liteFieldReaders, liteMapFieldType, litePlugin, liteExtensionSchema, SchemaHints.LITE);
            }
            // If another thread stored a schema for this class first, that one is returned and the
            // one built here is dropped, so every caller shares one instance per class.
            Schema existing = (Schema) concurrentHashMap.putIfAbsent(cls, schema);
            return existing != null ? existing : schema;
        }
        return schema;
    }
}
