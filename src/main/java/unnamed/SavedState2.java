/*
 * A parcelable snapshot of a back stack entry: its UUID, destination id, extras, and the state its
 * controller saves into a new bundle. The parcel constructor reads the fields in the same order
 * that writeToParcel writes them, and the two must stay in step.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public final class SavedState2 implements Parcelable {
    public static final Parcelable.Creator<SavedState2> CREATOR = new IndexedCreator(28);
    public final Bundle data;
    public final Bundle extras;
    public final int flags;
    public final UUID uuid;

    public SavedState2(BackStackEntry entry) {
        this.uuid = entry.uuid;
        this.flags = entry.destination.id;
        this.extras = entry.extras;
        Bundle bundle = new Bundle();
        this.data = bundle;
        // The controller writes into the bundle that is already held in data.
        entry.stateController.save(bundle);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The UUID is written as its string form and parsed back when read.
        parcel.writeString(this.uuid.toString());
        parcel.writeInt(this.flags);
        parcel.writeBundle(this.extras);
        parcel.writeBundle(this.data);
    }

    public SavedState2(Parcel parcel) {
        this.uuid = UUID.fromString(parcel.readString());
        this.flags = parcel.readInt();
        // Both bundles are read with this class's loader, so any custom parcelables they hold can
        // be rebuilt.
        this.extras = parcel.readBundle(SavedState2.class.getClassLoader());
        this.data = parcel.readBundle(SavedState2.class.getClassLoader());
    }
}
