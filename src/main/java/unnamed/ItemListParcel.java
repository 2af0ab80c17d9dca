/*
 * Writes a list of items into a parcel as field 1 inside a header-bracketed block. beginHeader
 * returns a start position that finishHeader needs to close that block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ItemListParcel extends AbstractParcelable {
    public final List items;
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ParcelCreatorFactory(22);

    public ItemListParcel(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeList(dest, 1, this.items);
        ParcelWriter.finishHeader(dest, begin);
    }
}
