/*
 * Reports the developer options toggle as a threat signal, read from global settings with a
 * missing value treated as off.
 */
package com.cyvabex.rasp.detectors

import android.content.Context
import android.provider.Settings
import com.cyvabex.rasp.ThreatType

class DeveloperModeDetector : Detector {
  override val type = ThreatType.DEVELOPER_MODE

  override fun check(context: Context): DetectorResult {
    val enabled = Settings.Global.getInt(
      context.contentResolver,
      Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
      0,
    ) == 1
    // At 0.4 this stays under the correlation threshold of 0.5.
    return DetectorResult(type, enabled, if (enabled) 0.4f else 0f)
  }
}
