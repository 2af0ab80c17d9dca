/*
 * Binder stub that receives a Status from a remote caller and completes the wrapped task source
 * with it. onTransact handles only transaction code 1: it reads a typed Status, requires the
 * parcel to be fully consumed, and then calls onResult. Any other code returns false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class StatusCallback extends BinderStub implements StatusListener {
    public final TaskSource callback;

    public StatusCallback(TaskSource callback) {
        super("com.google.android.gms.common.api.internal.IStatusCallback", 0);
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status) {
        TaskResults.complete(status, null, this.callback);
    }

    @Override
    public final boolean onTransact(int transactionCode, Parcel data, Parcel reply) {
        if (transactionCode == 1) {
            Status status = (Status) ParcelHelper.readTyped(data, Status.CREATOR);
            ParcelHelper.checkNoDataLeft(data);
            onResult(status);
            return true;
        }
        return false;
    }
}
