/*
 * Carries a status code, two strings, a byte payload, an array of points, a count and nine nested
 * sections through a Parcel. writeToParcel writes every field under its own id from 1 to 15, in
 * constructor order, inside one header that is opened first and closed last. The shared CREATOR
 * supplies the reading side.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class PointsParcel extends AbstractParcelable {
   public static final Parcelable.Creator<PointsParcel> CREATOR = new ParcelCreators(5);
   public final int statusCode;
   public final String message;
   public final String detail;
   public final byte[] payload;
   public final Point[] points;
   public final int count;
   public final SectionA sectionA;
   public final SectionB sectionB;
   public final SectionC sectionC;
   public final SectionD sectionD;
   public final SectionE sectionE;
   public final SectionF sectionF;
   public final SectionG sectionG;
   public final SectionH sectionH;
   public final SectionI sectionI;

   public PointsParcel(int statusCode, String message, String detail, byte[] payload, Point[] points, int count, SectionA sectionA, SectionB sectionB, SectionC sectionC, SectionD sectionD, SectionE sectionE, SectionF sectionF, SectionG sectionG, SectionH sectionH, SectionI sectionI) {
      this.statusCode = statusCode;
      this.message = message;
      this.detail = detail;
      this.payload = payload;
      this.points = points;
      this.count = count;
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
      // beginHeader returns a position that finishHeader takes at the end, so every field write
      // must fall between these two calls.
      int header = ParcelWriter.beginHeader(parcel, 20293);
      // Int fields get an explicit header with their id and a size of 4 bytes before the raw
      // writeInt: id 1 here for statusCode and id 6 below for count.
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.statusCode);
      ParcelWriter.writeString(parcel, this.message, 2);
      ParcelWriter.writeString(parcel, this.detail, 3);
      ParcelWriter.writeBytes(parcel, 4, this.payload);
      // flags are passed on to the array and nested writes so the elements are written with the
      // same flags.
      ParcelWriter.writeArray(parcel, 5, this.points, flags);
      ParcelWriter.writeHeader(parcel, 6, 4);
      parcel.writeInt(this.count);
      ParcelWriter.writeParcelable(parcel, 7, this.sectionA, flags);
      ParcelWriter.writeParcelable(parcel, 8, this.sectionB, flags);
      ParcelWriter.writeParcelable(parcel, 9, this.sectionC, flags);
      ParcelWriter.writeParcelable(parcel, 10, this.sectionD, flags);
      ParcelWriter.writeParcelable(parcel, 11, this.sectionE, flags);
      ParcelWriter.writeParcelable(parcel, 12, this.sectionF, flags);
      ParcelWriter.writeParcelable(parcel, 13, this.sectionG, flags);
      ParcelWriter.writeParcelable(parcel, 14, this.sectionH, flags);
      ParcelWriter.writeParcelable(parcel, 15, this.sectionI, flags);
      ParcelWriter.finishHeader(parcel, header);
   }
}
