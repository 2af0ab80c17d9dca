/*
 * Parcelable pair of an int code and a string label. It is written as a field-numbered object,
 * with field 1 holding the code and field 2 the label.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TypedLabel extends AbstractParcelable {
    public static final Parcelable.Creator<TypedLabel> CREATOR = new ParcelCreatorSet(3);

    public final int code;
    public final String label;

    public TypedLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position is passed to finishObjectHeader to close the object; every
        // write in between forms its body.
        int headerStart = ParcelWriter.beginObjectHeader(dest, 20293);
        // Declares field 1 with a size of 4 before the raw int is written.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.code);
        ParcelWriter.writeString(dest, this.label, 2);
        ParcelWriter.finishObjectHeader(dest, headerStart);
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TypedLabel)) {
            return false;
        }
        TypedLabel typedLabel = (TypedLabel) o;
        return typedLabel.code == this.code && ObjectUtils.equal(typedLabel.label, this.label);
    }

    /**
     * Hashes only the code, which agrees with equals because equal objects need equal codes.
     * Labels that differ under the same code share a hash.
     */
    public final int hashCode() {
        return this.code;
    }

    public final String toString() {
        // Code 3 with label "x" prints as "3:x".
        return this.code + ":" + this.label;
    }
}
