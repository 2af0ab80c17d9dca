/*
 * Reads KeyguardManager.isDeviceSecure and triggers NO_PASSCODE when it is false, with a fixed 0.3
 * confidence; a secured device gives an untriggered result at zero confidence.
 */
package com.cyvabex.rasp.detectors

import android.app.KeyguardManager
import android.content.Context
import com.cyvabex.rasp.ThreatType

/** Detects a missing device credential (PIN/pattern/password). */
class PasscodeDetector : Detector {
    override val type = ThreatType.NO_PASSCODE

    override fun check(context: Context): DetectorResult {
        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val secure = keyguard.isDeviceSecure
        return DetectorResult(
            type = type,
            triggered = !secure,
            confidence = if (!secure) 0.3f else 0f,
        )
    }
}
