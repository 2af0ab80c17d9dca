/*
 * Wraps a camera capture-session callback as a ViewListenerBase and accepts it only when it is
 * non-null.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackWrapper extends ViewListenerBase {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureCallback != null) {
            this.captureCallback = captureCallback;
        } else {
            // A null callback is reported here; if fail returns, throw null raises
            // NullPointerException.
            Checks.fail("captureCallback is null");
            throw null;
        }
    }
}
