/*
 * Declares a single factory operation that takes surface, settings, list, mode and flag inputs and
 * returns a StreamSpecQueryResult.
 */
package unnamed

import android.util.Range

import java.util.ArrayList

internal interface CaptureSessionFactory {
    fun createSession(surfaceSet: Int, captureConfig: CaptureSettings, deferrableSurfaces: ArrayList<*>, sessionConfigs: ArrayList<*>, cameraOperatingMode: OperatingMode, captureSessionType: Range<*>, isConcurrentCameraModeOn: Boolean): StreamSpecQueryResult
}
