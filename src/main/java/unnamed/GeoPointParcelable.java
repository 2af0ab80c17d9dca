/*
 * Parcelable latitude and longitude pair, written as a framed object whose two double fields carry
 * their own headers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoPointParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<GeoPointParcelable> CREATOR = new IndexedCreator(24);
    public double latitude;
    public double longitude;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed to endObject.
        int headerPos = ParcelWriter.beginObject(parcel, 20293);
        // Field 2 holds latitude and field 3 longitude, each 8 bytes for one double.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeDouble(this.latitude);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeDouble(this.longitude);
        ParcelWriter.endObject(parcel, headerPos);
    }
}
