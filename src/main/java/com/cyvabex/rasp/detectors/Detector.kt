/*
 * Each detector declares its threat type and returns one check result.
 */
package com.cyvabex.rasp.detectors

import android.content.Context
import com.cyvabex.rasp.ThreatType

interface Detector {
  val type: ThreatType

  fun check(context: Context): DetectorResult
}
