/*
 * A parcelable wrapper for a float array, written as an outer header section that holds the array
 * as field 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatArrayParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<FloatArrayParcelable> CREATOR = new ParcelCreator(25);
    public final float[] values;

    public FloatArrayParcelable(float[] values) {
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // 20293 marks the start of the object header
        int objectStart = ParcelWriter.beginSection(parcel, 20293);
        float[] array = this.values;
        // A null array writes no field section, so the outer section is left empty.
        if (array != null) {
            int fieldStart = ParcelWriter.beginSection(parcel, 1);
            parcel.writeFloatArray(array);
            ParcelWriter.endSection(parcel, fieldStart);
        }
        // The outer section is closed after the field, so it covers the field's bytes.
        ParcelWriter.endSection(parcel, objectStart);
    }
}
