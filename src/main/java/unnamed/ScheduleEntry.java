/*
 * Parcelable record with start and end times in milliseconds, an enabled flag, a Bundle of extras
 * and a label.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ScheduleEntry
        extends AbstractParcelable {
    public static final Parcelable.Creator<ScheduleEntry> CREATOR;
    static {
        // Creator that rebuilds instances from a parcel; it must read the field ids written below.
        CREATOR = new ParcelCreatorFactory(4);
    }

    public final long startMillis;
    public final long endMillis;

    public final boolean enabled;

    public final Bundle extras;

    public final String label;
    public ScheduleEntry(long startMillis, long endMillis, boolean enabled, Bundle bundle, String str) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.enabled = enabled;
        this.extras = bundle;
        this.label = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // Each field is written under a numeric id: ids 1 and 2 are 8-byte longs, id 3 is a 4-byte
        // int holding 1 or 0, and ids 7 and 8 hold the bundle and label. The position returned
        // here lets finishObject fill in the total length.
        int n2 = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.startMillis);
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.endMillis);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeBundle(parcel, 7, this.extras);
        ParcelWriter.writeString(parcel, this.label, 8);
        ParcelWriter.finishObject(parcel, n2);
    }
}
