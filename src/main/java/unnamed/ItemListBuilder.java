/*
 * Wraps the message kept in the inherited listener field as an ItemListMessage, and reads title,
 * times and items straight from it. Each add goes through ensureMutable before it appends to that
 * message.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends DslList implements ReadableMessage {

    public final List getItems() {
        // Callers get a read-only view, so adding items must go through addItem.
        return Collections.unmodifiableList(((ItemListMessage) this.listener).itemList());
    }

    public final MeasurementRecord getItem(int index) {
        return ((ItemListMessage) this.listener).itemAt(index);
    }

    public final void addItem(MeasurementRecord item) {
        ensureMutable();
        ((ItemListMessage) this.listener).appendItem(item);
    }

    public final void addItem(MeasurementRecordBuilder entry) {
        // The builder is built into a record first, so the message only ever holds built records.
        ensureMutable();
        ((ItemListMessage) this.listener).appendItem((MeasurementRecord) entry.build());
    }

    public final String getTitle() {
        return ((ItemListMessage) this.listener).title();
    }

    public final long getStartTime() {
        return ((ItemListMessage) this.listener).startTime();
    }

    public final long getEndTime() {
        return ((ItemListMessage) this.listener).endTime();
    }

    public ItemListBuilder(MessageBase parent) {
        super(parent);
    }
}
