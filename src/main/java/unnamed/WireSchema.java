/*
 * Lists the operations a message schema provides: equality, hashing, size, initialization checks,
 * freezing, merging from another message or a byte range, creating instances and writing.
 */
package unnamed;

interface WireSchema<T> {
    boolean equals(ProtoMessage first, ProtoMessage second);

    int getSerializedSize(SerializableMessage message);

    int hashCode(ProtoMessage message);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    void mergeFrom(Object message, byte[] bArr, int i, int i2, DecoderState decoderState) throws InvalidDataException;

    Object newInstance();

    void writeTo(Object message, OutputWriter writer) throws WriteException;
}
