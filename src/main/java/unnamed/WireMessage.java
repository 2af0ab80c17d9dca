/*
 * A protocol-buffer-style message with scalar fields and nested messages numbered 1 to 14, a
 * repeated entry list as field 2, extensions, and raw unknown fields. A field's presence is a bit
 * in bitField0, and the bits are not in field-number order. The parsing constructor reads tagged
 * values into the fields, and writeTo and getSerializedSize walk them in field-number order.
 * Serialized size and the initialization check are cached in memo fields. Unknown fields are kept
 * as bytes and written back unchanged.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WireMessage extends ExtensibleMessage implements WireMessageOrBuilder
{
    /**
     * Presence bits: 0x1 flag (field 3), 0x2 secondValue (4), 0x4 firstNested (5), 0x8 fourthValue
     * (8), 0x10 fifthValue (6), 0x20 seventhValue (7), 0x40 eighthValue (9), 0x80 sixthValue (12),
     * 0x100 secondNested (10), 0x200 ninthValue (11), 0x400 thirdNested (13), 0x800 nestedValue
     * (14), 0x1000 firstValue (1). The repeated items field has no bit.
     */
    public int bitField0;
    /**
     * Repeated field 2 of EntryMessage values. After clear it is an empty immutable list, and
     * after parsing it is wrapped as unmodifiable.
     */
    public List items;
    public boolean flag;
    public int eighthValue;
    public int fifthValue;
    public int firstValue;
    public WireMessage firstNested;
    public int fourthValue;
    public WireMessage secondNested;
    public int ninthValue;
    public WireMessage thirdNested;
    public int secondValue;
    public int nestedValue;
    public int seventhValue;
    public int sixthValue;
    public final ByteSequence unknownFields;
    /**
     * -1 means not yet computed, 0 means not initialized, and 1 means initialized.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSize;
    public static final MessageParser PARSER;
    public static final WireMessage DEFAULT_INSTANCE;

    /**
     * Leaves the scalar fields at Java defaults with no unknown fields; the static initializer
     * calls clear on the default instance built here.
     */
    public WireMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteSequence.EMPTY;
    }

    /**
     * Takes the unknown fields from the builder; everything else is set by the superclass
     * constructor.
     */
    public WireMessage(final MessageBuilder2 messageBuilder2) {
        super(messageBuilder2);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = messageBuilder2.unknownFields;
    }

    public WireMessage(final WireInput input, final ExtensionLookup extensions) throws WireFormatException {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        // Clearing first means any field absent from the input keeps its default, with nested
        // messages set to DEFAULT_INSTANCE.
        this.clear();
        final ByteSequenceOutput output = new ByteSequenceOutput();
        // Tags this message does not recognise are copied into this buffer so that they can be
        // written back later.
        final WireOutput unknownFieldsOutput = WireOutput.newInstance(output, 1);
        boolean done = false;
        // The first tag-18 entry replaces the shared empty list with a fresh ArrayList; later
        // entries append to it.
        boolean itemsMutable = false;
        try {
            while (!done) {
                // Each tag is the field number shifted left by 3, ORed with the wire type. For
                // example, 32 is field 4 as a varint (4<<3|0), and 18 is field 2 length-delimited
                // (2<<3|2).
                final int tag = input.readTag();
                MessageBuilder2 toBuilder = null;
                switch (tag) {
                    case 32: {
                        this.bitField0 |= 0x2;
                        this.secondValue = input.readInt();
                        break;
                    }
                    case 24: {
                        this.bitField0 |= 0x1;
                        this.flag = (input.readLong() != 0L);
                        break;
                    }
                    case 18: {
                        if (!itemsMutable) {
                            this.items = new ArrayList();
                            itemsMutable = true;
                        }
                        this.items.add(input.readMessage(EntryMessage.PARSER, extensions));
                        break;
                    }
                    case 8: {
                        this.bitField0 |= 4096;
                        this.firstValue = input.readInt();
                        break;
                    }
                    default: {
                        // Unrecognised tags go to parseUnknownField, and a false result ends the
                        // loop.
                        if (!this.parseUnknownField(input, unknownFieldsOutput, extensions, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 88: {
                        this.bitField0 |= 512;
                        this.ninthValue = input.readInt();
                        break;
                    }
                    case 82: {
                        // If field 10 was already read, the new value is merged into the earlier
                        // one instead of replacing it, as the protocol-buffer rules require for a
                        // repeated singular message field. The same pattern is used for fields 13
                        // and 5.
                        if ((this.bitField0 & 0x100) == 0x100) {
                            toBuilder = newBuilder(this.secondNested);
                        }
                        this.secondNested = (WireMessage) input.readMessage(WireMessage.PARSER, extensions);
                        if (toBuilder != null) {
                            toBuilder.mergeFrom(this.secondNested);
                            this.secondNested = toBuilder.buildPartial();
                        }
                        this.bitField0 |= 256;
                        break;
                    }
                    case 72: {
                        this.bitField0 |= 64;
                        this.eighthValue = input.readInt();
                        break;
                    }
                    case 64: {
                        this.bitField0 |= 8;
                        this.fourthValue = input.readInt();
                        break;
                    }
                    case 106: {
                        if ((this.bitField0 & 0x400) == 0x400) {
                            toBuilder = newBuilder(this.thirdNested);
                        }
                        this.thirdNested = (WireMessage) input.readMessage(WireMessage.PARSER, extensions);
                        if (toBuilder != null) {
                            toBuilder.mergeFrom(this.thirdNested);
                            this.thirdNested = toBuilder.buildPartial();
                        }
                        this.bitField0 |= 1024;
                        break;
                    }
                    case 56: {
                        this.bitField0 |= 32;
                        this.seventhValue = input.readInt();
                        break;
                    }
                    case 96: {
                        this.bitField0 |= 128;
                        this.sixthValue = input.readInt();
                        break;
                    }
                    case 48: {
                        this.bitField0 |= 16;
                        this.fifthValue = input.readInt();
                        break;
                    }
                    case 112: {
                        this.bitField0 |= 2048;
                        this.nestedValue = input.readInt();
                        break;
                    }
                    case 42: {
                        if ((this.bitField0 & 0x4) == 0x4) {
                            toBuilder = newBuilder(this.firstNested);
                        }
                        this.firstNested = (WireMessage) input.readMessage(WireMessage.PARSER, extensions);
                        if (toBuilder != null) {
                            toBuilder.mergeFrom(this.firstNested);
                            this.firstNested = toBuilder.buildPartial();
                        }
                        this.bitField0 |= 4;
                        break;
                    }
                    // Tag 0 marks the end of the input.
                    case 0: {
                        done = true;
                        break;
                    }
                }
            }
        }
        catch (final WireFormatException e) {
            // The partly filled message travels with the exception so that callers can inspect
            // what was read.
            e.unfinishedMessage = this;
            throw e;
        }
        catch (final IOException e) {
            // Plain I/O errors are rewrapped as WireFormatException, again carrying the partial
            // message.
            final WireFormatException wrapped = new WireFormatException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
        }
        finally {
            // The finally block runs on success and on failure, so items always ends unmodifiable
            // and unknown fields are always captured.
            if (itemsMutable) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                unknownFieldsOutput.flush();
            }
            catch (IOException ex) {}
            finally {
                // Unknown fields are taken from the buffer even if flushing failed, keeping
                // whatever was written.
                this.unknownFields = output.toByteSequence();
            }
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Returns a new builder holding a copy of the given message's fields.
     */
    public static MessageBuilder2 newBuilder(final WireMessage wireMessage) {
        final MessageBuilder2 builder = MessageBuilder2.create();
        builder.mergeFrom(wireMessage);
        return builder;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return WireMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        // The cached value is not reset if public fields change after the first call.
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int compute_BytesSize = 0;
        // Fields are measured in field-number order with the same bit checks as writeTo, so the
        // size matches what is written.
        if ((this.bitField0 & 0x1000) == 0x1000) {
            compute_BytesSize = WireOutput.computeIntSize(1, this.firstValue);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            compute_BytesSize += WireOutput.computeMessageSize(2, (ProtoMessage) this.items.get(i));
        }
        if ((this.bitField0 & 0x1) == 0x1) {
            // A bool is a one-byte varint, so field 3 costs its tag size plus 1.
            compute_BytesSize += WireOutput.computeTagSize(3) + 1;
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            compute_BytesSize += WireOutput.computeIntSize(4, this.secondValue);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            compute_BytesSize += WireOutput.computeMessageSize(5, this.firstNested);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            compute_BytesSize += WireOutput.computeIntSize(6, this.fifthValue);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            compute_BytesSize += WireOutput.computeIntSize(7, this.seventhValue);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            compute_BytesSize += WireOutput.computeIntSize(8, this.fourthValue);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            compute_BytesSize += WireOutput.computeIntSize(9, this.eighthValue);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            compute_BytesSize += WireOutput.computeMessageSize(10, this.secondNested);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            compute_BytesSize += WireOutput.computeIntSize(11, this.ninthValue);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            compute_BytesSize += WireOutput.computeIntSize(12, this.sixthValue);
        }
        if ((this.bitField0 & 0x400) == 0x400) {
            compute_BytesSize += WireOutput.computeMessageSize(13, this.thirdNested);
        }
        if ((this.bitField0 & 0x800) == 0x800) {
            compute_BytesSize += WireOutput.computeIntSize(14, this.nestedValue);
        }
        final int compute_MEssageSetExtensionSize = compute_BytesSize + this.extensionsSerializedSize();
        // The total adds the extension bytes and the raw unknown-field bytes to the regular
        // fields.
        final int memoizedSize2 = compute_MEssageSetExtensionSize + this.unknownFields.size();
        return this.memoizedSize = memoizedSize2;
    }

    @Override
    public final ProtoMessage.Builder newBuilderForType() {
        return MessageBuilder2.create();
    }

    @Override
    public final ProtoMessage.Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final void writeTo(final WireOutput output) {
        // Computing the size first fills the size memo before any bytes are written.
        this.getSerializedSize();
        final ExtensionWriter extensionWriter = new ExtensionWriter(this);
        if ((this.bitField0 & 0x1000) == 0x1000) {
            output.writeInt(1, this.firstValue);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            output.writeMessage(2, (ProtoMessage) this.items.get(i));
        }
        if ((this.bitField0 & 0x1) == 0x1) {
            final boolean flag = this.flag;
            output.writeTag(3, 0);
            // The bool is written by hand as tag 3 with wire type 0, followed by the varint 1 or
            // 0.
            output.writeVarint(flag ? 1 : 0);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeInt(4, this.secondValue);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.writeMessage(5, this.firstNested);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            output.writeInt(6, this.fifthValue);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            output.writeInt(7, this.seventhValue);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            output.writeInt(8, this.fourthValue);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            output.writeInt(9, this.eighthValue);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            output.writeMessage(10, this.secondNested);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            output.writeInt(11, this.ninthValue);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            output.writeInt(12, this.sixthValue);
        }
        if ((this.bitField0 & 0x400) == 0x400) {
            output.writeMessage(13, this.thirdNested);
        }
        if ((this.bitField0 & 0x800) == 0x800) {
            output.writeInt(14, this.nestedValue);
        }
        // Extensions are written after field 14 and before the unknown fields, using the limit
        // 200.
        extensionWriter.writeUntil(200, output);
        // Unknown fields are appended verbatim, so unknown data read by the parser is written
        // back.
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // Uses the cached answer when there is one; otherwise it checks and caches the result.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // Every entry is checked, and nested messages only when their presence bit is set, then
        // the extensions.
        for (int i = 0; i < this.items.size(); ++i) {
            if (!((EntryMessage) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if ((this.bitField0 & 0x4) == 0x4 && !this.firstNested.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField0 & 0x100) == 0x100 && !this.secondNested.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField0 & 0x400) == 0x400 && !this.thirdNested.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * True when field 6 was set; it reads bit 0x10.
     */
    public final boolean hasFifthValue() {
        return (this.bitField0 & 0x10) == 0x10;
    }

    /**
     * Resets every value to its default but does not change bitField0 or unknownFields.
     */
    public final void clear() {
        this.items = Collections.emptyList();
        this.flag = false;
        this.secondValue = 0;
        this.firstNested = WireMessage.DEFAULT_INSTANCE;
        this.fourthValue = 0;
        this.fifthValue = 0;
        this.seventhValue = 0;
        this.eighthValue = 0;
        this.sixthValue = 0;
        this.secondNested = WireMessage.DEFAULT_INSTANCE;
        this.ninthValue = 0;
        this.thirdNested = WireMessage.DEFAULT_INSTANCE;
        this.nestedValue = 0;
        this.firstValue = 0;
    }

    static {
        // The assignment to DEFAULT_INSTANCE happens before clear runs, so the default instance's
        // nested fields end up pointing to itself.
        PARSER = new MessageParser(21);
        (DEFAULT_INSTANCE = new WireMessage()).clear();
    }
}
