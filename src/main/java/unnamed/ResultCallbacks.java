/*
 * Binder interface that receives a Status together with either snapshot metadata or a result
 * buffer.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface ResultCallbacks extends IInterface {
    void onSnapshotResult(Status status, SnapshotInfo snapshotMetadata);

    void onBufferResult(Status status, ResultBuffer buffer);

}
