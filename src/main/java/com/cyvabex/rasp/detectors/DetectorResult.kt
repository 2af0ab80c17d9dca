package com.cyvabex.rasp.detectors

import com.cyvabex.rasp.ThreatType

/**
 * Outcome of a single detector check.
 *
 * @property triggered whether this detector found evidence of the threat.
 * @property confidence 0.0 - 1.0, used by [com.cyvabex.rasp.core.CorrelationEngine] to combine
 *   independent signals.
 * @property details short reason string, or null.
 */
data class DetectorResult(
  val type: ThreatType,
  val triggered: Boolean,
  val confidence: Float,
  val details: String? = null,
)
