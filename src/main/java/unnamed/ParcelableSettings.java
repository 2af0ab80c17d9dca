/*
 * Immutable settings written to a Parcel as a header-framed object with fields 1 to 4: enabled,
 * label, type and priority. The constructor stores type and priority as the values from their code
 * tables minus one. CREATOR comes from a parcel creator factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends AbstractParcelable {
  public final boolean enabled;
  public final String label;
  public final int type;
  public final int priority;

  public ParcelableSettings(int type, int priority, String label, boolean enabled) {
    this.enabled = enabled;
    this.label = label;
    // Stores the looked-up code minus one; a code of 3 is stored as 2.
    this.type = TypeCodes.toCode(type) - 1;
    this.priority = PriorityCodes.toCode(priority) - 1;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The token returned here is passed to endObjectHeader after all fields are written.
    int token = ParcelWriter.beginObjectHeader(dest, 20293);
    // Field 1 gets a 4-byte header, followed by the flag written as 1 or 0.
    ParcelWriter.writeHeader(dest, 1, 4);
    dest.writeInt(enabled ? 1 : 0);

    // Field 2 is written by the helper, which is given the field id.
    ParcelWriter.writeString(dest, label, 2);

    ParcelWriter.writeHeader(dest, 3, 4);
    dest.writeInt(type);

    ParcelWriter.writeHeader(dest, 4, 4);
    dest.writeInt(priority);

    ParcelWriter.endObjectHeader(dest, token);
  }

  /**
   * The Parcelable contract requires a static CREATOR; this one comes from the factory with
   * selector 27.
   */
  public static final Parcelable.Creator<ParcelableSettings> CREATOR =
      new ParcelCreatorFactory(27);

}
