/*
 * Parcelable pair of strings, written as a header-framed block with first under field id 1 and
 * second under field id 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new ParcelCreatorFactory(0);
    public final String first;
    public final String second;

    public StringPairParcelable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here must be passed to endHeader once both fields are written, so
        // the block is closed correctly.
        int headerPosition = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, this.first, 1);
        ParcelWriter.writeString(out, this.second, 2);
        ParcelWriter.endHeader(out, headerPosition);
    }
}
