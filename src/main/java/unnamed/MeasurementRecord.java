/*
 * Protocol-buffer message with optional name, label, timestamp, size and ratio fields plus a
 * repeated items list. Each optional field's presence is one bit in presenceFlags: name 0x1, label
 * 0x2, timestamp 0x4, size 0x8 and ratio 0x10. Setters set the bit, and clear methods unset it and
 * restore the default. The static block creates DEFAULT_INSTANCE and registers it with
 * ProtoMessage; newBuilder and dispatch hand out that instance, a fresh message or a builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementRecord extends ProtoMessage implements ProtoMessageOrBuilder {
    /**
     * Shared default: newBuilder starts from it, clearLabel copies its label, and dispatch returns
     * it.
     */
    private static final MeasurementRecord DEFAULT_INSTANCE;

    private ItemList items;
    private int presenceFlags;
    private long timestamp;
    private float size;
    private double ratio;
    private String name;
    private String label;

    /**
     * Both strings start empty and items starts as ItemLists.EMPTY, which matches every presence
     * bit being unset.
     */
    public MeasurementRecord() {
        this.name = "";
        this.label = "";
        this.items = ItemLists.EMPTY;
    }

    static {
        MeasurementRecord instance = new MeasurementRecord();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.register(MeasurementRecord.class, instance);
    }

    public static MeasurementRecordBuilder newBuilder() {
        // The builder comes from the default instance's newMutableInstance, and the cast assumes
        // it is a MeasurementRecordBuilder.
        return (MeasurementRecordBuilder) DEFAULT_INSTANCE.newMutableInstance();
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final void setName(String value) {
        // value.getClass() throws NullPointerException for null, so a null name is rejected before
        // bit 0x1 is set.
        value.getClass();
        this.presenceFlags |= 0x1;
        this.name = value;
    }

    public final void setLabel(String value) {
        // The same null check as setName, done before bit 0x2 is set.
        value.getClass();
        this.presenceFlags |= 0x2;
        this.label = value;
    }

    public final void clearLabel() {
        this.presenceFlags &= ~0x2;
        // Restores the default instance's label, which is empty as constructed.
        this.label = DEFAULT_INSTANCE.label;
    }

    public final void setTimestamp(long value) {
        this.presenceFlags |= 0x4;
        this.timestamp = value;
    }

    public final void clearTimestamp() {
        this.presenceFlags &= ~0x4;
        this.timestamp = 0L;
    }

    public final void setRatio(double value) {
        this.presenceFlags |= 0x10;
        this.ratio = value;
    }

    public final void clearRatio() {
        this.presenceFlags &= ~0x10;
        this.ratio = 0.0D;
    }

    public final void addItems(MeasurementRecord value) {
        ItemList list = this.items;
        // A list that isn't mutable is first replaced by list.withCapacity(size + size), so 3
        // items pass 6 and an empty list passes 0.
        if (!list.isMutable()) {
            int size = list.size();
            this.items = list.withCapacity(size + size);
        }
        this.items.add(value);
    }

    public final void addAllItems(ArrayList values) {
        ItemList list = this.items;
        if (!list.isMutable()) {
            int size = list.size();
            this.items = list.withCapacity(size + size);
        }
        // AbstractMessageBase.addAll appends the values to the list, which is mutable by now.
        AbstractMessageBase.addAll(values, this.items);
    }

    public final void clearItems() {
        // Swaps in ItemLists.EMPTY instead of emptying the list in place, so a list returned
        // earlier by getItemsList keeps its contents.
        this.items = ItemLists.EMPTY;
    }

    @Override
    public final Object dispatch(int action) {
        // Action 1 returns byte 1, action 3 the message info, action 4 a new message, action 5 a
        // new builder and action 6 DEFAULT_INSTANCE. Action 2 and any other value throw
        // NullPointerException through throw null.
        int index = action - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                // Eight entries: seven empty strings, then this class.
                Object[] flags = new Object[8];
                flags[0] = "";
                flags[1] = "";
                flags[2] = "";
                flags[3] = "";
                flags[4] = "";
                flags[5] = "";
                flags[6] = "";
                flags[7] = MeasurementRecord.class;
                return new RawMessageInfo(DEFAULT_INSTANCE, "", flags);
            case 3:
                return new MeasurementRecord();
            case 4:
                return new MeasurementRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final boolean hasName() {
        int bit = this.presenceFlags & 0x1;
        return bit != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasLabel() {
        int bit = this.presenceFlags & 0x2;
        return bit != 0;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasTimestamp() {
        int bit = this.presenceFlags & 0x4;
        return bit != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasSize() {
        int bit = this.presenceFlags & 0x8;
        return bit != 0;
    }

    public final float getSize() {
        return this.size;
    }

    public final boolean hasRatio() {
        int bit = this.presenceFlags & 0x10;
        return bit != 0;
    }

    public final double getRatio() {
        return this.ratio;
    }

    /**
     * Returns the live list, not a copy, so later additions to a mutable list show through it.
     */
    public final List getItemsList() {
        return this.items;
    }
}
