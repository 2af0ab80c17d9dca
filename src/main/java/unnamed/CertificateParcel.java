/*
 * Parcelable record of a package name, optional certificate data and two boolean flags. One
 * constructor takes the certificate directly. The other pulls the certificate bytes across a
 * binder through the ICertData interface, and leaves the certificate null if the binder is null,
 * the call fails or no bytes come back. writeToParcel writes the four values as numbered fields 1
 * to 4 inside one header block.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class CertificateParcel extends AbstractParcelable {


    public static final Parcelable.Creator<CertificateParcel> CREATOR = new ParcelCreatorFactory(29);


    public final String packageName;
    public final CertificateData certificate;

    public final boolean allowTestKeys;
    public final boolean allowNonGoogle;

    public CertificateParcel(String packageName, CertificateData certData, boolean allowTestKeys, boolean allowNonGoogle) {
        this.packageName = packageName;
        this.certificate = certData;
        this.allowTestKeys = allowTestKeys;
        this.allowNonGoogle = allowNonGoogle;
    }

    public CertificateParcel(String packageName, IBinder certBinder, boolean allowTestKeys, boolean allowNonGoogle) {
        this.packageName = packageName;
        CertificateData certData = null;
        if (certBinder != null) {
            ObjectWrapper wrapper;
            try {
                int version = Versions.VERSION;
                IInterface localInterface = certBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
                // Uses the in-process stub when the binder is local, otherwise a proxy over the
                // same descriptor, so both paths reach getWrappedBytes.
                ICertDataStub stub = localInterface instanceof ICertDataStub ? (ICertDataStub) localInterface : new CertDataProxy(certBinder, "com.google.android.gms.common.internal.ICertData", 3);
                wrapper = stub.getWrappedBytes();
            } catch (RemoteException e) {
                this.certificate = certData;
                this.allowTestKeys = allowTestKeys;
                this.allowNonGoogle = allowNonGoogle;
                return;
            }
            byte[] bytes = wrapper == null ? null : (byte[]) Wrappers.unwrap(wrapper);
            if (bytes != null) {
                certData = new CertificateData(bytes);
            }
        }
        this.certificate = certData;
        this.allowTestKeys = allowTestKeys;
        this.allowNonGoogle = allowNonGoogle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // endHeader needs the position returned here to close the block.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, this.packageName, 1);
        CertificateData certificateData = this.certificate;
        ParcelWriter.writeParcelable(parcel, 2, certificateData == null ? null : certificateData);
        // Each boolean goes out as a four-byte int under its own field header, 1 for true and 0
        // for false.
        ParcelWriter.writeInt32Header(parcel, 3, 4);
        parcel.writeInt(this.allowTestKeys ? 1 : 0);
        ParcelWriter.writeInt32Header(parcel, 4, 4);
        parcel.writeInt(this.allowNonGoogle ? 1 : 0);
        ParcelWriter.endHeader(parcel, headerStart);
    }
}
