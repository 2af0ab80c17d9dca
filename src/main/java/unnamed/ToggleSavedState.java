/*
 * Saved-state parcel that appends one toggled flag after the superclass's data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ToggleSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ToggleSavedState> CREATOR = new ParcelCreatorFactory(6);
    public boolean toggled;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(toggled ? 1 : 0);
    }

    public ToggleSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null) {
            ToggleSavedState.class.getClassLoader();
        }
        // Read after the superclass's fields to match writeToParcel's order. The flag travels as
        // an int: 1 means true and anything else false.
        this.toggled = source.readInt() == 1;
    }

    public ToggleSavedState(Parcelable superState) {
        super(superState);
    }
}
