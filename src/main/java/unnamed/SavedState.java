/*
 * Saves a view's state and restores it through a Parcel, adding three ints after the superclass
 * state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedState extends View.BaseSavedState {

	/**
	 * Parcelable needs this static creator to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator(7);

	public int selectedIndex;
	public int firstValue;
	public int secondValue;

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// The write order here must match the read order in the Parcel constructor: selectedIndex,
		// then firstValue, then secondValue.
		out.writeInt(this.selectedIndex);
		out.writeInt(this.firstValue);
		out.writeInt(this.secondValue);
	}

	public SavedState(Parcel source) {
		super(source);
		this.selectedIndex = source.readInt();
		this.firstValue = source.readInt();
		this.secondValue = source.readInt();
	}

	/**
	 * Used when saving; the three ints stay 0 until the caller assigns them.
	 */
	public SavedState(Parcelable superState) {
		super(superState);
	}
}
