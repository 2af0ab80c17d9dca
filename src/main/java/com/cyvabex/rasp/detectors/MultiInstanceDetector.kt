package com.cyvabex.rasp.detectors

import android.content.Context
import android.os.UserManager
import com.cyvabex.rasp.ThreatType

/**
 * Detects running multiple instances of the protected app.
 *
 * It counts the user profiles on the device (Android/Multi‑User via
 * [UserManager] profiles). More than one profile lets the device create
 * several instances/clones of the same app (e.g. one instance per user or work
 * profile).
 *
 * Limitation: a single profile does not by itself prove only one instance is
 * running; this is a heuristic.
 */
class MultiInstanceDetector : Detector {
    override val type = ThreatType.MULTI_INSTANCE

    override fun check(context: Context): DetectorResult {
        val userManager = context.getSystemService(Context.USER_SERVICE) as? UserManager
        // With no UserManager or a null profile list, one profile is assumed, so nothing is
        // detected.
        val profileCount = userManager?.userProfiles?.size ?: 1
        val multiple = profileCount > 1
        // Low 0.3 confidence because extra profiles only make clones possible.
        return DetectorResult(
            type = type,
            triggered = multiple,
            confidence = if (multiple) 0.3f else 0f,
        )
    }
}
