/*
 * Reads one protobuf wire-format field at a time into an UnknownFieldStore. Each value is kept
 * under a rebuilt tag: the field number shifted left three bits, ORed with the wire type. A group
 * recurses: a fresh store collects the nested fields up to the matching end-group tag, is made
 * immutable and is stored as one value. getMutableUnknownFields replaces a message's shared
 * default store before any write. Checked exceptions from the reader are rethrown without being
 * declared.
 */
package unnamed;

public final class ProtoUnknownFields {
    public static UnknownFieldStore getMutableUnknownFields(final Object message) {
        LiteMessage msg = (LiteMessage) message;
        UnknownFieldStore unknownFields = msg.unknownFields;
        // The default instance is shared, so a message gets its own new store on first write
        // instead of changing the shared one.
        if(unknownFields == UnknownFieldStore.DEFAULT_INSTANCE) {
            unknownFields = UnknownFieldStore.newInstance();
            msg.unknownFields = unknownFields;
        }

        return unknownFields;
    }

    public static boolean parseField(
            final int depth, final InputReader input, final Object writer) {
        try {
            final int tag = input.readTag();
            // Tag 26 (0x1A), for example, gives field 3 with wire type 2.
            final int fieldNumber = (tag >>> 3);
            // Wire types 0 varint, 1 fixed64, 2 length-delimited, 3 start group, 4 end group and 5
            // fixed32 are handled; 6 and 7 fall to the default and throw.
            switch(tag & 7) {
                case 0: {
                    long value = input.readVarint64();
                    UnknownFieldStore unknownFieldSet = (UnknownFieldStore) writer;
                    unknownFieldSet.addField(fieldNumber << 3, value);
                    return true;
                }
                case 1: {
                    long value = input.readFixed64();
                    UnknownFieldStore unknownFieldSet = (UnknownFieldStore) writer;
                    unknownFieldSet.addField(fieldNumber << 3 | 1, value);
                    return true;
                }
                case 2: {
                    ByteSequence value = input.readBytes();
                    UnknownFieldStore unknownFieldSet = (UnknownFieldStore) writer;
                    unknownFieldSet.addField(fieldNumber << 3 | 2, value);
                    return true;
                }
                case 3: {
                    UnknownFieldStore subFields = UnknownFieldStore.newInstance();
                    final int startTag = fieldNumber << 3;
                    final int endTag = startTag | 4;
                    final int nextDepth = depth + 1;
                    // Top-level fields use depth 0, so a group nested 100 levels deep throws here.
                    if(nextDepth >= 100) {
                        throw new InvalidMessageException(
                                "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    }

                    breakBlock:
                    {
                        do {
                            // The loop ends either when the reader reports Integer.MAX_VALUE bytes
                            // until its limit or when a nested call returns false at an end-group
                            // tag.
                            if(input.getBytesUntilLimit() == Integer.MAX_VALUE) {
                                break breakBlock;
                            }
                        } while(parseField(nextDepth, input, subFields));
                    }

                    // The nested call has already read the end-group tag.
                    if(endTag != input.getLastTag()) {
                        throw new InvalidMessageException(
                                "Protocol message end-group tag did not match expected tag.");
                    }
                    else {
                        if(subFields.mutable) {
                            // The group's store is made immutable before it is added to the
                            // enclosing store.
                            subFields.mutable = false;
                        }
                        UnknownFieldStore unknownFieldSet = (UnknownFieldStore) writer;
                        unknownFieldSet.addField(startTag | 3, subFields);
                        return true;
                    }
                }
                case 4: {
                    // An end-group tag is only valid inside a group.
                    if(depth == 0) {
                        throw new InvalidMessageException(
                                "Protocol message end-group tag did not match expected tag.");
                    }
                    // Returning false tells the enclosing group loop that its end tag was reached.
                    return false;
                }
                case 5: {
                    int value = input.readFixed32();
                    UnknownFieldStore unknownFieldSet = (UnknownFieldStore) writer;
                    unknownFieldSet.addField(5 | fieldNumber << 3, value);
                    return true;
                }
                default: {
                    throw InvalidMessageException.invalidWireType();
                }
            }
        } catch(Throwable thrown) {
            // sneakyThrow always throws, so this outer throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reader without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
