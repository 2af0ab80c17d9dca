package unnamed;

/**
 * Implements a message schema that works only on a message's unknown fields. It hashes, compares,
 * merges and sizes the UnknownFieldSet of a LiteMessage, and builds new instances from a default
 * prototype. isInitialized, writeTo, makeImmutable and mergeFromBuffer end by throwing what
 * ErrorFactory.create returns for the object. getSerializedSize stores its total in the field set
 * itself.
 */
public final class GeneratedMessageSchema implements MessageSchema {
    public final ExtensionSupport extensionSchema;
    public final MessagePrototype defaultInstance;

    public GeneratedMessageSchema(ExtensionSupport extensionSupport, MessagePrototype prototype) {
        super();
        SchemaConfig config = SchemaDefaults.GLOBAL;
        this.extensionSchema = extensionSupport;
        this.defaultInstance = prototype;
    }

    @Override
    public final boolean isInitialized(Object object) {
        throw ErrorFactory.create(object);
    }

    @Override
    public final int unknownFieldsHashCode(LiteMessage message) {
        return message.unknownFields.hashCode();
    }

    @Override
    public final void writeTo(Object object, FieldWriter writer) {
        throw ErrorFactory.create(object);
    }

    @Override
    public final void mergeFrom(Object object, Object other) {
        UnknownFieldMerger.merge(object, other);
    }

    @Override
    public final void makeImmutable(Object object) {
        this.extensionSchema.getClass();
        UnknownFieldSet fields = ((LiteMessage) object).unknownFields;
        // The unknown fields are frozen before the throw, so the set stays immutable even though
        // the call does not return normally.
        if (fields.isMutable) {
            fields.isMutable = false;
        }
        SchemaConfig config = SchemaDefaults.GLOBAL;
        throw ErrorFactory.create(object);
    }

    @Override
    public final int getSerializedSize(MessageBase object) {
        UnknownFieldSet fields = ((LiteMessage) object).unknownFields;
        int size = fields.memoizedSize;
        // -1 marks a size not yet computed. The first call sums and stores the total, and later
        // calls return the stored value.
        if (size == -1) {
            int total = 0;
            for (int index = 0; index < fields.count; index++) {
                // Dropping the low three bits of a tag gives the field number; for example, tag 42
                // gives 42 >>> 3 = 5.
                int fieldNumber = fields.tags[index] >>> 3;
                ByteSequence value = (ByteSequence) fields.values[index];
                int groupTagSize = VarintSizes.sizeOf(8);
                int typeIdTagSize = VarintSizes.sizeOf(16);
                int typeIdSize = VarintSizes.sizeOf(fieldNumber) + typeIdTagSize;
                int messageTagSize = VarintSizes.sizeOf(24);
                int valueSize = value.size();
                // Each entry adds groupTagSize twice, plus the field number's varint size with the
                // second tag size, plus what SizeMath.combine returns for the value length and the
                // third tag size.
                total += groupTagSize + groupTagSize + typeIdSize + SizeMath.combine(valueSize, valueSize, messageTagSize);
            }
            fields.memoizedSize = total;
            return total;
        }
        return size;
    }

    @Override
    public final boolean unknownFieldsEquals(LiteMessage first, LiteMessage second) {
        return first.unknownFields.equals(second.unknownFields);
    }

    @Override
    public final void mergeFromBuffer(Object object, byte[] bytes, int offset, int limit, ParseContext context) {
        LiteMessage message = (LiteMessage) object;
        // The shared EMPTY set is replaced by a fresh set first, so later writes never reach the
        // instance other messages share.
        if (message.unknownFields == UnknownFieldSet.EMPTY) {
            message.unknownFields = UnknownFieldSet.create();
        }
        throw ErrorFactory.create(object);
    }

    @Override
    public final Object newInstance() {
        MessagePrototype prototype = this.defaultInstance;
        // A LiteMessage prototype produces the new object through dynamicMethod(4); any other
        // prototype goes through its builder.
        if (prototype instanceof LiteMessage) {
            return (LiteMessage) ((LiteMessage) prototype).dynamicMethod(4);
        }
        MessageBuilder builder = prototype.newBuilder();
        boolean mutable = builder.instance.isMutable();
        LiteMessage message = builder.instance;
        // A builder instance that is already immutable is returned as it is. Otherwise its schema
        // from SchemaRegistry freezes it, and markImmutable records that before it is returned.
        if (!mutable) {
            return message;
        }
        SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
        message.markImmutable();
        return builder.instance;
    }
}
