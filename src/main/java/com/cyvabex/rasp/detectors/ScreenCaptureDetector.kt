package com.cyvabex.rasp.detectors

import android.app.Activity
import android.content.Context
import android.os.Build
import com.cyvabex.rasp.ThreatType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Detects screen-capture activity while the app is in the foreground.
 *
 * Strategy: register a [Activity.ScreenCaptureCallback] (API 34+) which sets a flag when
 * the system reports a capture. [check] returns the flag state and clears it,
 * so each poll interval reflects a “capture seen since last check” signal.
 */
class ScreenCaptureDetector(
    private val activity: Activity,
) : Detector {
    override val type = ThreatType.SCREEN_CAPTURE

    private val capturedSinceLastCheck = AtomicBoolean(false)

    /** Call once to start listening. No-op below API 34. */
    fun register() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The callback runs on the main executor while check may run elsewhere, hence the
            // AtomicBoolean.
            activity.registerScreenCaptureCallback(activity.mainExecutor) {
                capturedSinceLastCheck.set(true)
            }
        }
    }

    override fun check(context: Context): DetectorResult {
        // Reading and clearing happen in one atomic step, so a capture arriving in between is not
        // lost. Several captures between polls still report once.
        val detected = capturedSinceLastCheck.getAndSet(false)
        // Below API 34 this is always false because no callback is registered.
        return DetectorResult(type, detected, if (detected) 0.5f else 0f)
    }
}
