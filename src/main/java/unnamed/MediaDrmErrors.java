/*
 * Helpers that test for platform DRM state errors and turn their diagnostic info into an error
 * code.
 */
package unnamed;

import android.media.MediaDrm;

public abstract class MediaDrmErrors {
    public static boolean isMediaDrmStateException(Throwable th) {
        return th instanceof MediaDrm.MediaDrmStateException;
    }

    /**
     * The throwable must be a MediaDrmStateException, checked first with isMediaDrmStateException;
     * any other type fails the cast.
     */
    public static int getDiagnosticCode(Throwable th) {
        return Util.getErrorCodeForMediaDrmErrorCode(Util.getErrorCodeFromPlatformDiagnosticsInfo(((MediaDrm.MediaDrmStateException) th).getDiagnosticInfo()));
    }
}
