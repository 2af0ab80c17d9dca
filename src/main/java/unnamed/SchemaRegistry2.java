/*
 * Builds and caches one schema object per message class. schemaFor checks the shared map first. On
 * a miss it asks the factory's listener for message info, then either wraps that info's default
 * instance in an ItemSchema or, for a ProtoRawInfo, parses its info string into a
 * RawMessageSchema. That parse reads a run of header counts and then one record per field, filling
 * a buffer of three ints per field, two object slots per field and an index array; along the way
 * it swaps some field-name strings in the info's objects array for resolved Field objects. The
 * finished schema is published with putIfAbsent, so concurrent builders all return one instance.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

import sun.misc.Unsafe;

public final class SchemaRegistry2 {

    /**
     * Single shared instance, so every caller that goes through it uses the same schemas map.
     */
    public static final SchemaRegistry2 INSTANCE = new SchemaRegistry2();
    /**
     * Keyed by message Class; values are read back as uda. Nothing in this class removes an entry,
     * so a class's schema is built once unless two threads race on the first lookup.
     */
    public final ConcurrentHashMap schemas = new ConcurrentHashMap<>();
    public final ActivityLauncher3 schemaFactory = new ActivityLauncher3(7);

    /**
     * Returns the cached schema for messageType and builds it on first use; a null messageType
     * skips the cache and goes to StandardTask.throwNull.
     */
    public final uda schemaFor(Class messageType) {
        Charset charset = ItemInfo.UTF_8;
        if (messageType != null) {
            ConcurrentHashMap schemas = this.schemas;
            uda schema = (uda) schemas.get(messageType);
            if (schema == null) {
                ValueKind defaultKind = Kinds.DEFAULT_KIND;
                h7a.class.isAssignableFrom(messageType);
                // The listener must be a TaggedWrapper; any other non-null type makes this cast
                // throw ClassCastException before anything is cached.
                paa messageInfo = ((TaggedWrapper) this.schemaFactory.listener).createMessage(messageType);
                uda messageSchema;
                // When zzb() is false the info is parsed into a RawMessageSchema; when it is true,
                // the else branch at the end wraps the info's default instance instead.
                if (!messageInfo.zzb()) {
                    int recordMeta = RecordMeta.TAG_A;
                    int defaultCapacity = FlagsHolder.DEFAULT_VALUE;
                    ValueKind protoSyntax = Kinds.DEFAULT_KIND;
                    // Presence is Holders.NONE unless b() returns 2, in which case null is passed
                    // on to the schema.
                    Presence presence = messageInfo.b() - 1 != 1 ? Holders.NONE : null;
                    int marker = Markers.MARKER;
                    int[] emptyInts = RawMessageSchema.EMPTY_INTS;
                    // Only ProtoRawInfo carries the info string and objects array parsed below;
                    // anything else goes to Factory2.fail and yields null with no cache entry.
                    if (!(messageInfo instanceof ProtoRawInfo)) {
                        Factory2.fail();
                        return null;
                    }
                    ProtoRawInfo rawInfo = (ProtoRawInfo) messageInfo;
                    String targetString = rawInfo.info;
                    int targetStringLen = targetString.length();
                    int mapCount = 0;
                    int start;
                    // Each value is a run of chars: a char >= 0xD800 holds 13 low bits and is followed by more.
                    if (targetString.charAt(0) >= '\ud800') {
                        // The first header value is skipped, not kept. This loop only walks past
                        // its continuation chars and leaves start one past its last char, so the
                        // chars 0xD801, 0xD802, 0x0005 give start 3.
                        int index = 1;
                        while (true) {
                            start = index + 1;
                            if (targetString.charAt(index) < '\ud800') {
                                break;
                            }
                            index = start;
                        }
                    } else {
                        // A first char below 0xD800 is a whole one-char value, so the next value
                        // begins at index 1.
                        start = 1;
                    }
                    int pos = start + 1;
                    // The first char and each further char at or above 0xD800 add their low 13
                    // bits at shifts 0, 13, 26 and so on, and the closing char below 0xD800 is
                    // added whole at the next shift. For example, 0xE005 then 0x0002 gives 5 | 2
                    // << 13 = 16389 and leaves pos past both chars.
                    int fieldCount = targetString.charAt(start);
                    if (fieldCount >= 55296) {
                        int result = fieldCount & 0x1fff;
                        int shift = 13;
                        int next;
                        char ch;
                        while (true) {
                            next = pos + 1;
                            ch = targetString.charAt(pos);
                            if (ch < '\ud800') {
                                break;
                            }
                            result |= (ch & 0x1fff) << shift;
                            shift += 13;
                            pos = next;
                        }
                        fieldCount = result | ch << shift;
                        pos = next;
                    }
                    int entryCount;
                    int oneofCount;
                    int objectIndex;
                    int minNumber;
                    int maxNumber;
                    int[] indices;
                    int checkedCount;
                    // With no fields every count is zero and indices is the shared empty array, so
                    // buffer and entryObjects below come out empty too.
                    if (fieldCount == 0) {
                        indices = RawMessageSchema.EMPTY_INTS;
                        minNumber = 0;
                        objectIndex = 0;
                        checkedCount = 0;
                        entryCount = 0;
                        oneofCount = 0;
                        maxNumber = 0;
                    } else {
                        // The remaining header values follow in a fixed order: oneof count,
                        // has-bits word count, minimum and maximum field number, entry count, map
                        // count, repeated count and checked count. Each block decodes one value
                        // the same way as above and hands its end position to the next, so a
                        // change to the encoding has to be made in every copy.
                        int hasBitsAt = pos + 1;
                        oneofCount = targetString.charAt(pos);
                        if (oneofCount >= 55296) {
                            int result = oneofCount & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = hasBitsAt + 1;
                                ch = targetString.charAt(hasBitsAt);
                                if (ch < '\ud800') {
                                    break;
                                }
                                result |= (ch & 0x1fff) << shift;
                                shift += 13;
                                hasBitsAt = next;
                            }
                            oneofCount = result | ch << shift;
                            hasBitsAt = next;
                        }
                        int minAt = hasBitsAt + 1;
                        int hasBitsCount = targetString.charAt(hasBitsAt);
                        if (hasBitsCount >= 55296) {
                            int result = hasBitsCount & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = minAt + 1;
                                ch = targetString.charAt(minAt);
                                if (ch < '\ud800') {
                                    break;
                                }
                                result |= (ch & 0x1fff) << shift;
                                shift += 13;
                                minAt = next;
                            }
                            hasBitsCount = result | ch << shift;
                            minAt = next;
                        }
                        int maxAt = minAt + 1;
                        minNumber = targetString.charAt(minAt);
                        if (minNumber >= 55296) {
                            int result = minNumber & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = maxAt + 1;
                                ch = targetString.charAt(maxAt);
                                if (ch < '\ud800') {
                                    break;
                                }
                                result |= (ch & 0x1fff) << shift;
                                shift += 13;
                                maxAt = next;
                            }
                            minNumber = result | ch << shift;
                            maxAt = next;
                        }
                        int entriesAt = maxAt + 1;
                        maxNumber = targetString.charAt(maxAt);
                        if (maxNumber >= 55296) {
                            int result = maxNumber & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = entriesAt + 1;
                                ch = targetString.charAt(entriesAt);
                                if (ch < '\ud800') {
                                    break;
                                }
                                result |= (ch & 0x1fff) << shift;
                                shift += 13;
                                entriesAt = next;
                            }
                            maxNumber = result | ch << shift;
                            entriesAt = next;
                        }
                        int entriesCursor = entriesAt + 1;
                        entryCount = targetString.charAt(entriesAt);
                        int mapsAt;
                        if (entryCount >= 55296) {
                            int result = entryCount & 0x1fff;
                            int shift = 13;
                            char ch;
                            while (true) {
                                mapsAt = entriesCursor + 1;
                                ch = targetString.charAt(entriesCursor);
                                if (ch < '\ud800') {
                                    break;
                                }
                                result |= (ch & 0x1fff) << shift;
                                shift += 13;
                                entriesCursor = mapsAt;
                            }
                            entryCount = result | ch << shift;
                        } else {
                            mapsAt = entriesCursor;
                        }
                        int mapsCursor = mapsAt + 1;
                        mapCount = targetString.charAt(mapsAt);
                        int repeatedAt;
                        if (mapCount >= 55296) {
                            int result = mapCount & 0x1fff;
                            int shift = 13;
                            char ch;
                            while (true) {
                                repeatedAt = mapsCursor + 1;
                                ch = targetString.charAt(mapsCursor);
                                if (ch < '\ud800') {
                                    break;
                                }
                                result |= (ch & 0x1fff) << shift;
                                shift += 13;
                                mapsCursor = repeatedAt;
                            }
                            mapCount = result | ch << shift;
                        } else {
                            repeatedAt = mapsCursor;
                        }
                        int repeatedCursor = repeatedAt + 1;
                        int repeatedCount = targetString.charAt(repeatedAt);
                        int checkedAt;
                        if (repeatedCount >= 55296) {
                            int result = repeatedCount & 0x1fff;
                            int shift = 13;
                            char ch;
                            while (true) {
                                checkedAt = repeatedCursor + 1;
                                ch = targetString.charAt(repeatedCursor);
                                if (ch < '\ud800') {
                                    break;
                                }
                                result |= (ch & 0x1fff) << shift;
                                shift += 13;
                                repeatedCursor = checkedAt;
                            }
                            repeatedCount = result | ch << shift;
                        } else {
                            checkedAt = repeatedCursor;
                        }
                        pos = checkedAt + 1;
                        checkedCount = targetString.charAt(checkedAt);
                        if (checkedCount >= 55296) {
                            int result = checkedCount & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = pos + 1;
                                ch = targetString.charAt(pos);
                                if (ch < '\ud800') {
                                    break;
                                }
                                result |= (ch & 0x1fff) << shift;
                                shift += 13;
                                pos = next;
                            }
                            checkedCount = result | ch << shift;
                            pos = next;
                        }
                        // Per-field objects start after two slots per oneof (value field, then
                        // case field) and one slot per has-bits word; with 1 oneof and 2 words,
                        // the first per-field object is at index 4.
                        objectIndex = oneofCount + oneofCount + hasBitsCount;
                        // indices holds three sections in order: buffer positions of checked
                        // entries, buffer positions of map entries, then field offsets of repeated
                        // entries, with the later sections starting at checkedCount and
                        // repeatedStart.
                        indices = new int[checkedCount + mapCount + repeatedCount];
                    }
                    Unsafe unsafe = RawMessageSchema.UNSAFE;
                    // Oneof and has-bits name strings in objects are replaced by their Field
                    // below, so the shared info is changed in place and entries sharing a oneof or
                    // has-bits word resolve each Field only once.
                    Object[] objects = rawInfo.objects;
                    Class messageClass = rawInfo.message.getClass();
                    int repeatedStart = checkedCount + mapCount;
                    // Each entry takes three ints in buffer and two slots in entryObjects;
                    // bufferIndex / 3 gives the entry number, so entry 4 uses buffer 12 to 14 and
                    // entryObjects 8 and 9.
                    int[] buffer = new int[entryCount * 3];
                    Object[] entryObjects = new Object[entryCount + entryCount];
                    int mapIndex = checkedCount;
                    int repeatedIndex = repeatedStart;
                    int checkedIndex = 0;
                    int bufferIndex = 0;
                    // Records run to the end of the string and must not outnumber entryCount,
                    // since buffer and entryObjects were sized from it. Each record is a field
                    // number and type flags, followed, depending on the type, by a oneof index or
                    // a has-bit index.
                    while (pos < targetStringLen) {
                        int cursor = pos + 1;
                        int fieldNumber = targetString.charAt(pos);
                        int typeAt;
                        if (fieldNumber >= 55296) {
                            int result = fieldNumber & 0x1fff;
                            int shift = 13;
                            char ch;
                            while (true) {
                                typeAt = cursor + 1;
                                ch = targetString.charAt(cursor);
                                if (ch < '\ud800') {
                                    break;
                                }
                                result |= (ch & 0x1fff) << shift;
                                shift += 13;
                                cursor = typeAt;
                            }
                            fieldNumber = result | ch << shift;
                        } else {
                            typeAt = cursor;
                        }
                        int typeCursor = typeAt + 1;
                        int typeFlags = targetString.charAt(typeAt);
                        if (typeFlags >= 55296) {
                            int result = typeFlags & 0x1fff;
                            int shift = 13;
                            char ch;
                            while (true) {
                                pos = typeCursor + 1;
                                ch = targetString.charAt(typeCursor);
                                if (ch < '\ud800') {
                                    break;
                                }
                                result |= (ch & 0x1fff) << shift;
                                shift += 13;
                                typeCursor = pos;
                            }
                            typeFlags = result | ch << shift;
                        } else {
                            pos = typeCursor;
                        }
                        // Entries with flag 0x400 have their buffer position appended to the
                        // checked section, in record order.
                        if ((typeFlags & 0x400) != 0) {
                            indices[checkedIndex] = bufferIndex;
                            checkedIndex++;
                        }
                        // The low byte is the field type; flag 0x800 is carried into the sign bit
                        // of the entry's second int.
                        int fieldType = typeFlags & 0xff;
                        int enforceFlag = typeFlags & 0x800;
                        int presenceShift;
                        int presenceOffset;
                        int fieldOffset;
                        // Types 51 and up are oneof members: the record carries a oneof index, and
                        // subtracting 51 gives the type whose extra-object rules apply.
                        if (fieldType >= 51) {
                            int oneofIndex = targetString.charAt(pos);
                            int oneofCursor = pos + 1;
                            if (oneofIndex >= 55296) {
                                int result = oneofIndex & 0x1fff;
                                int shift = 13;
                                char ch;
                                while (true) {
                                    pos = oneofCursor + 1;
                                    ch = targetString.charAt(oneofCursor);
                                    if (ch < '\ud800') {
                                        break;
                                    }
                                    result |= (ch & 0x1fff) << shift;
                                    shift += 13;
                                    oneofCursor = pos;
                                }
                                oneofIndex = result | ch << shift;
                            } else {
                                pos = oneofCursor;
                            }
                            int oneofType = fieldType - 51;
                            int nextObject;
                            // Oneof types 9 and 17 always take the next per-field object into the
                            // entry's second object slot; type 12 does so only when b() returns 1
                            // or flag 0x800 is set.
                            if (oneofType != 9 && oneofType != 17) {
                                if (oneofType == 12) {
                                    if (rawInfo.b() != 1 && enforceFlag == 0) {
                                        enforceFlag = 0;
                                    } else {
                                        nextObject = objectIndex + 1;
                                        int entryIndex = bufferIndex / 3;
                                        entryObjects[entryIndex + entryIndex + 1] = objects[objectIndex];
                                        objectIndex = nextObject;
                                    }
                                }
                            } else {
                                nextObject = objectIndex + 1;
                                int entryIndex = bufferIndex / 3;
                                entryObjects[entryIndex + entryIndex + 1] = objects[objectIndex];
                                objectIndex = nextObject;
                            }
                            // The oneof's value field and case field sit at slot 2 * oneofIndex
                            // and the slot after it; once resolved they are stored back, so other
                            // members of the same oneof skip findField.
                            int valueSlot = oneofIndex + oneofIndex;
                            Object valueRef = objects[valueSlot];
                            Field valueField;
                            if (valueRef instanceof Field) {
                                valueField = (Field) valueRef;
                            } else {
                                valueField = RawMessageSchema.findField(messageClass, (String) valueRef);
                                objects[valueSlot] = valueField;
                            }
                            // The value field's offset becomes the entry offset, and the case
                            // field's offset becomes the presence offset with shift 0.
                            fieldOffset = (int) unsafe.objectFieldOffset(valueField);
                            int caseSlot = valueSlot + 1;
                            Object caseRef = objects[caseSlot];
                            Field caseField;
                            if (caseRef instanceof Field) {
                                caseField = (Field) caseRef;
                            } else {
                                caseField = RawMessageSchema.findField(messageClass, (String) caseRef);
                                objects[caseSlot] = caseField;
                            }
                            presenceOffset = (int) unsafe.objectFieldOffset(caseField);
                            presenceShift = 0;
                        } else {
                            // A plain field's object must still be a name string here and is
                            // looked up fresh; only the oneof and has-bits slots are cached as
                            // Field objects.
                            Field field = RawMessageSchema.findField(messageClass, (String) objects[objectIndex]);
                            int nextObject = objectIndex + 1;
                            if (fieldType != 9 && fieldType != 17) {
                                int pairIndex;
                                if (fieldType != 27) {
                                    if (fieldType != 49) {
                                        if (fieldType != 12 && fieldType != 30 && fieldType != 44) {
                                            // Type 50 records its buffer position in the map
                                            // section and puts the next object in the entry's
                                            // first object slot; with flag 0x800 one more object
                                            // fills the second slot, so it consumes three objects
                                            // instead of two.
                                            if (fieldType == 50) {
                                                int extraObject = objectIndex + 2;
                                                int nextMapIndex = mapIndex + 1;
                                                indices[mapIndex] = bufferIndex;
                                                int entryIndex = bufferIndex / 3;
                                                Object mapDefault = objects[nextObject];
                                                int objectSlot = entryIndex + entryIndex;
                                                entryObjects[objectSlot] = mapDefault;
                                                if (enforceFlag != 0) {
                                                    objectSlot++;
                                                    objectIndex += 3;
                                                    entryObjects[objectSlot] = objects[extraObject];
                                                    mapIndex = nextMapIndex;
                                                } else {
                                                    objectIndex = extraObject;
                                                    mapIndex = nextMapIndex;
                                                    enforceFlag = 0;
                                                }
                                            } else {
                                                objectIndex = nextObject;
                                            }
                                        } else if (rawInfo.b() != 1 && enforceFlag == 0) {
                                            objectIndex = nextObject;
                                            enforceFlag = 0;
                                        } else {
                                            objectIndex += 2;
                                            int entryIndex = bufferIndex / 3;
                                            entryObjects[entryIndex + entryIndex + 1] = objects[nextObject];
                                        }
                                    } else {
                                        // Type 49, like type 27 below, always consumes two objects
                                        // and stores the second in the entry's second slot.
                                        objectIndex += 2;
                                        pairIndex = bufferIndex / 3;
                                        entryObjects[pairIndex + pairIndex + 1] = objects[nextObject];
                                    }
                                } else {
                                    objectIndex += 2;
                                    pairIndex = bufferIndex / 3;
                                    entryObjects[pairIndex + pairIndex + 1] = objects[nextObject];
                                }
                            } else {
                                // Types 9 and 17 need no extra object; the field's declared class
                                // is stored instead.
                                int pairIndex = bufferIndex / 3;
                                entryObjects[pairIndex + pairIndex + 1] = field.getType();
                                objectIndex = nextObject;
                            }
                            fieldOffset = (int) unsafe.objectFieldOffset(field);
                            // Kept when the field has no has-bit: 1048575 fills all 20 bits that
                            // the third int gives to the offset, alongside shift 0.
                            presenceOffset = 1048575;
                            // Only fields with flag 0x1000 and type 17 or below read a has-bit
                            // index; for example, index 37 selects the has-bits word at slot 2 *
                            // oneofCount + 1 with shift 5.
                            if ((typeFlags & 0x1000) != 0 && fieldType <= 17) {
                                int bitCursor = pos + 1;
                                int hasBitIndex = targetString.charAt(pos);
                                if (hasBitIndex >= 55296) {
                                    int result = hasBitIndex & 0x1fff;
                                    int shift = 13;
                                    char ch;
                                    while (true) {
                                        pos = bitCursor + 1;
                                        ch = targetString.charAt(bitCursor);
                                        if (ch < '\ud800') {
                                            break;
                                        }
                                        result |= (ch & 0x1fff) << shift;
                                        shift += 13;
                                        bitCursor = pos;
                                    }
                                    hasBitIndex = result | ch << shift;
                                } else {
                                    pos = bitCursor;
                                }
                                int hasBitsBase = oneofCount + oneofCount;
                                int bitsSlot = hasBitIndex / 32 + hasBitsBase;
                                Object bitsRef = objects[bitsSlot];
                                Field bitsField;
                                if (bitsRef instanceof Field) {
                                    bitsField = (Field) bitsRef;
                                } else {
                                    bitsField = RawMessageSchema.findField(messageClass, (String) bitsRef);
                                    objects[bitsSlot] = bitsField;
                                }
                                presenceOffset = (int) unsafe.objectFieldOffset(bitsField);
                                presenceShift = hasBitIndex % 32;
                            } else {
                                presenceShift = 0;
                            }
                            // Types 18 to 49 append their field offset, not their buffer position,
                            // to the repeated section.
                            if (fieldType >= 18 && fieldType <= 49) {
                                indices[repeatedIndex] = fieldOffset;
                                repeatedIndex++;
                            }
                        }
                        // The second int packs flag 0x200 into bit 29, 0x100 into bit 28, 0x800
                        // into bit 31, the type into bits 20 and up, and the offset below them.
                        // Type 9 with 0x200 at offset 16 gives 0x20900010, so offsets must stay
                        // under 2^20.
                        int secondSlot = bufferIndex + 1;
                        buffer[bufferIndex] = fieldNumber;
                        int thirdSlot = bufferIndex + 2;
                        buffer[secondSlot] = ((typeFlags & 0x200) != 0 ? 536870912 : 0) | ((typeFlags & 0x100) != 0 ? 268435456 : 0)
                                | (enforceFlag != 0 ? Integer.MIN_VALUE : 0) | fieldType << 20 | fieldOffset;
                        bufferIndex += 3;
                        // The third int is presenceShift << 20 | presenceOffset; shift 5 with
                        // offset 24 gives 0x500018.
                        buffer[thirdSlot] = presenceShift << 20 | presenceOffset;
                    }
                    // The header's minimum and maximum field numbers, the checked count and the
                    // repeated section start go to the schema together with the three arrays.
                    messageSchema = new RawMessageSchema(buffer, entryObjects, minNumber, maxNumber, rawInfo.message, indices, checkedCount, repeatedStart, protoSyntax, presence);
                } else {
                    ValueKind protoSyntax2 = Kinds.DEFAULT_KIND;
                    Presence isProto2 = Holders.NONE;
                    // Other info types get an ItemSchema around their default instance, and
                    // nothing is parsed.
                    zaa defaultInstance = messageInfo.zza();
                    messageSchema = new ItemSchema(protoSyntax2, defaultInstance);
                }
                Charset utf8 = ItemInfo.UTF_8;
                // putIfAbsent keeps the first schema stored for the class; a thread that loses the
                // race returns the winner's schema and drops its own.
                uda existing = (uda) schemas.putIfAbsent(messageType, messageSchema);
                if (existing == null) {
                    return messageSchema;
                }
                return existing;
            }
            return schema;
        }
        // Null input never touches the map; if throwNull returns, null is returned.
        StandardTask.throwNull("messageType");
        return null;
    }
}
