/*
 * Parcelable holding a version number and two result objects, written as one parcel object with
 * fields 1 to 3. CREATOR is an IndexedCreator constructed with 14.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedPair extends AbstractParcelable {
	public static final Parcelable.Creator<VersionedPair> CREATOR = new IndexedCreator(14);
	public final Result first;
	public final int version;
	public final ResultDetails second;

	public VersionedPair(int version, Result first, ResultDetails second) {
		this.version = version;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The position returned here must be passed to finishObject after every field is written.
		int start = ParcelWriter.beginObject(parcel, 20293);
		// Field 1 has a header with size 4, matching the single int written next.
		ParcelWriter.writeHeader(parcel, 1, 4);
		parcel.writeInt(this.version);
		ParcelWriter.writeParcelable(parcel, 2, this.first, flags);
		ParcelWriter.writeParcelable(parcel, 3, this.second, flags);
		ParcelWriter.finishObject(parcel, start);
	}
}
