/*
 * Reports USB debugging as a threat signal, read from the global ADB setting, with a missing
 * setting treated as off.
 */
package com.cyvabex.rasp.detectors

import android.content.Context
import android.provider.Settings
import com.cyvabex.rasp.ThreatType

class AdbDetector : Detector {
  override val type = ThreatType.ADB_ENABLED

  override fun check(context: Context): DetectorResult {
    val enabled = Settings.Global.getInt(
      context.contentResolver,
      Settings.Global.ADB_ENABLED,
      0,
    ) == 1
    // 0.4 stays below the correlation engine's 0.5 threshold, so this signal alone never counts
    // toward a hard reaction.
    return DetectorResult(type, enabled, if (enabled) 0.4f else 0f)
  }
}
