/*
 * Parcelable snapshot of a scroll anchor as a position and a pixel offset, written as two ints.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AnchorSavedState implements Parcelable {
    public static final Creator<AnchorSavedState> CREATOR = new ParcelableCreatorFactory(28);
    public int anchorOffset;
    public int anchorPosition;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "SavedState{mAnchorPosition=" + this.anchorPosition + ", mAnchorOffset=" + this.anchorOffset + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Position is written before offset, so whatever reads the parcel must read the two ints
        // in that same order.
        parcel.writeInt(this.anchorPosition);
        parcel.writeInt(this.anchorOffset);
    }
}
