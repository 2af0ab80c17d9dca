/*
 * ID3 frame that holds raw bytes under a frame id. Equality and hash cover both the id and the
 * byte contents. A parcel stores the id string and then the byte array, and the Parcel constructor
 * reads them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BinaryFrame extends Id3Frame {
    public static final Parcelable.Creator<BinaryFrame> CREATOR = new ParcelableCreatorFactory(13);
    public final byte[] data;

    public BinaryFrame(byte[] bArr, String str) {
        super(str);
        this.data = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            // Requires the exact same class, so a subclass instance never compares equal, and
            // compares the arrays by content rather than by reference.
            if (BinaryFrame.class == cls) {
                BinaryFrame binaryFrame = (BinaryFrame) obj;
                return this.id.equals(binaryFrame.id) && Arrays.equals(this.data, binaryFrame.data);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data) + EmptyChecker.combineHash(527, this.id, 31);
    }

    /**
     * Reads must follow the order writeToParcel uses: the id first, then the byte array.
     */
    public BinaryFrame(Parcel parcel) {
        super(parcel.readString());
        this.data = parcel.createByteArray();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeByteArray(this.data);
    }
}
