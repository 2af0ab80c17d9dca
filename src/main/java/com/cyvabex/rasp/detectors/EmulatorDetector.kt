/*
 * Scores how emulator-like the device looks by counting independent hints from build properties
 * and the telephony operator name. Each hint that matches adds one named signal to the result.
 */
package com.cyvabex.rasp.detectors

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.cyvabex.rasp.ThreatType

class EmulatorDetector : Detector {
  override val type = ThreatType.EMULATOR

  private fun isTelephonyEmulatorLike(context: Context): Boolean {
    return try {
      // A missing telephony service or operator name yields false, and a SecurityException is also
      // treated as no signal.
      val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
      val operator = tm?.networkOperatorName
      // Emulators often report the generic "Android" operator name.
      operator != null && operator.equals("Android", ignoreCase = true)
    } catch (e: SecurityException) {
      false
    }
  }

  override fun check(context: Context): DetectorResult {
    val signals = mutableListOf<String>()

    if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")) {
      signals += "fingerprint"
    }
    if (Build.MODEL.contains("google_sdk") ||
      Build.MODEL.contains("Emulator") ||
      Build.MODEL.contains("Android SDK built for")) {
      signals += "model"
    }
    if (Build.MANUFACTURER.contains("Genymotion", ignoreCase = true)) {
      signals += "manufacturer"
    }
    if (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")) {
      signals += "hardware"
    }
    if (Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("google_sdk")) {
      signals += "product"
    }
    if (isTelephonyEmulatorLike(context)) {
      signals += "telephony"
    }

    val triggered = signals.isNotEmpty()
    // Confidence grows by a third per signal and is capped at 1: one hint gives about 0.33, two
    // about 0.67, and three or more give 1.0. At least two hints are therefore needed to reach the
    // engine's 0.5 threshold.
    return DetectorResult(
      type = type,
      triggered = triggered,
      confidence = (signals.size / 3f).coerceAtMost(1f),
      details = signals.joinToString(",").ifEmpty { null },
    )
  }
}
