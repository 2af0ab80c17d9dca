/*
 * Parcelable, iterable wrapper around a Bundle, with typed reads for the "value" and "currency"
 * keys. It is written to a parcel as field 2 carrying a copy of the bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class ValueBundle extends AbstractParcelable implements Iterable {
    public static final Parcelable.Creator<ValueBundle> CREATOR = new ParcelCreator(15);

    public final Bundle bundle;

    public ValueBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Object get(String key) {
        return this.bundle.get(key);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(dest, 20293);
        // Writes a copy rather than the held bundle itself.
        ParcelWriter.writeBundle(dest, 2, copyBundle());
        ParcelWriter.finishObjectHeader(dest, headerStart);
    }

    /**
     * A missing "value" key gives 0.0, the Bundle default for getDouble.
     */
    public final Double getValue() {
        return Double.valueOf(this.bundle.getDouble("value"));
    }

    /**
     * A missing "currency" key gives null.
     */
    public final String getCurrency() {
        return this.bundle.getString("currency");
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Iteration is delegated to a ValueBundleIterator built on this wrapper.
        return new ValueBundleIterator(this);
    }

    /**
     * Returns a new Bundle with the same mappings, so adding or removing keys in the copy leaves
     * the held bundle unchanged.
     */
    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    public final String toString() {
        return this.bundle.toString();
    }
}
