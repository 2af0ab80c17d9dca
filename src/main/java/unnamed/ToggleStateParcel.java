/*
 * Parcelable pair of an int value and an enabled flag. Equality and hashing use both fields, and
 * writeToParcel stores them as two numbered fields inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ToggleStateParcel extends AbstractParcelable {
   public static final Parcelable.Creator<ToggleStateParcel> CREATOR = new ParcelCreator(3);
   public boolean enabled;
   public int value;

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ToggleStateParcel)) {
         return false;
      } else {
         ToggleStateParcel that = (ToggleStateParcel)other;
         // The value is compared first, and the flags only when values match. For example, value 5
         // with enabled true equals another value 5 with true, but not value 5 with false.
         return this.value != that.value ? false : Equality.same(this.enabled, that.enabled);
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same two fields that equals compares, so equal objects share a hash.
      return Arrays.hashCode(new Object[]{this.value, this.enabled});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginObject returns a position that finishObject needs to close the object, so all fields
      // are written between the two calls. Field 2 holds value, and field 3 holds enabled as 1 or
      // 0.
      int header = ParcelWriter.beginObject(parcel, 20293);
      int value = this.value;
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(value);
      boolean enabled = this.enabled;
      ParcelWriter.writeHeader(parcel, 3, 4);
      parcel.writeInt(enabled ? 1 : 0);
      ParcelWriter.finishObject(parcel, header);
   }
}
