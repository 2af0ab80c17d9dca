/*
 * Parcelable event record whose values are written as numbered fields inside one block, which
 * beginHeader opens and finishHeader closes using the handle it returned; CREATOR supplies the
 * reading side.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventRecord extends AbstractParcelable {
    public static final Parcelable.Creator<EventRecord> CREATOR = new ParcelCreatorFactory(20);
    public final Bundle extras;
    public final String tag;
    public final int priority;
    public final long timeMillis;
    public final long expiryMillis;
    /**
     * payload and name are not final, so they can be replaced after construction; the other fields
     * are fixed once set.
     */
    public byte[] payload;
    public String name;

    public EventRecord(long timeMillis, byte[] payload, String tag, Bundle extras, int priority, long expiryMillis, String name) {
        this.timeMillis = timeMillis;
        this.payload = payload;
        this.tag = tag;
        this.extras = extras;
        this.priority = priority;
        this.expiryMillis = expiryMillis;
        this.name = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Primitives get an explicit field header with their byte size (8 for a long, 4 for an
        // int) before the raw value, while the array, string and bundle helpers take the field
        // number themselves. The numbers 1 to 7 identify each value in the parcel, so renumbering
        // or reordering them changes the written format.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 8);
        parcel.writeLong(this.timeMillis);
        ParcelWriter.writeByteArray(parcel, 2, this.payload);
        ParcelWriter.writeString(parcel, this.tag, 3);
        ParcelWriter.writeBundle(parcel, 4, this.extras);
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.writeFieldHeader(parcel, 6, 8);
        parcel.writeLong(this.expiryMillis);
        ParcelWriter.writeString(parcel, this.name, 7);
        ParcelWriter.finishHeader(parcel, header);
    }
}
