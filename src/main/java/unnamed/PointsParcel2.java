/*
 * Immutable parcelable record carrying a version, a name, a label, a raw payload, an array of
 * Points, integer flags, and nine nullable-typed sections from EmailInfo through
 * DriverLicenseInfo. writeToParcel serializes them as numbered fields between
 * ParcelWriter.beginObject and finishObject. Field ids run 1 through 15 in declaration order, so
 * reordering or renumbering the writes changes the wire layout. Reading back goes through the
 * CREATOR assigned in the static block.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class PointsParcel2 extends AbstractParcelable {
    /**
     * Assigned in the static initializer below rather than at the declaration.
     */
    public static final Parcelable.Creator<PointsParcel2> CREATOR;

    public final int version;
    public final String name;
    public final String label;
    public final byte[] payload;
    public final Point[] points;
    public final int flags;
    public final EmailInfo sectionA;
    public final PhoneInfo sectionB;
    public final SmsInfo sectionC;
    public final WifiInfo sectionD;
    public final UrlBookmarkInfo sectionE;
    public final GeoPointInfo sectionF;
    public final CalendarEventInfo sectionG;
    public final ContactInfo sectionH;
    public final DriverLicenseInfo sectionI;

    public PointsParcel2(
        int version,
        String name,
        String label,
        byte[] payload,
        Point[] points,
        int flags,
        EmailInfo sectionA,
        PhoneInfo sectionB,
        SmsInfo sectionC,
        WifiInfo sectionD,
        UrlBookmarkInfo sectionE,
        GeoPointInfo sectionF,
        CalendarEventInfo sectionG,
        ContactInfo sectionH,
        DriverLicenseInfo sectionI
    ) {
        this.version = version;
        this.name = name;
        this.label = label;
        this.payload = payload;
        this.points = points;
        this.flags = flags;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.sectionD = sectionD;
        this.sectionE = sectionE;
        this.sectionF = sectionF;
        this.sectionG = sectionG;
        this.sectionH = sectionH;
        this.sectionI = sectionI;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must reach finishObject after every field is written so
        // the object is closed. The constant is passed through unchanged.
        int start = ParcelWriter.beginObject(parcel, 20293);

        // Int fields (ids 1 and 6) are written as a header with a size of 4 followed by the raw
        // int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeString(parcel, this.name, 2);
        ParcelWriter.writeString(parcel, this.label, 3);
        ParcelWriter.writeByteArray(parcel, 4, this.payload);
        // The method's flags parameter, not the field this.flags, is forwarded to the nested
        // writers.
        ParcelWriter.writeTypedArray(parcel, 5, this.points, flags);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeParcelable(parcel, 7, this.sectionA, flags);
        ParcelWriter.writeParcelable(parcel, 8, this.sectionB, flags);
        ParcelWriter.writeParcelable(parcel, 9, this.sectionC, flags);
        ParcelWriter.writeParcelable(parcel, 10, this.sectionD, flags);
        ParcelWriter.writeParcelable(parcel, 11, this.sectionE, flags);
        ParcelWriter.writeParcelable(parcel, 12, this.sectionF, flags);
        ParcelWriter.writeParcelable(parcel, 13, this.sectionG, flags);
        ParcelWriter.writeParcelable(parcel, 14, this.sectionH, flags);
        ParcelWriter.writeParcelable(parcel, 15, this.sectionI, flags);

        ParcelWriter.finishObject(parcel, start);
    }

    static {
        CREATOR = new ParcelCreator(9);
    }
}
