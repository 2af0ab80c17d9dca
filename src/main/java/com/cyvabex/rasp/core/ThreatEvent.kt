package com.cyvabex.rasp.core

import com.cyvabex.rasp.ThreatType

/**
 * A single threat event published on the bus.
 *
 * [ThreatSigner] signs it with HMAC-SHA256 over [type], [confidence], [details], [timestampMs],
 * and [nonce] using a per-build key.
 */
data class ThreatEvent(
  val type: ThreatType,
  val confidence: Float,
  val details: String?,
  val timestampMs: Long,
  val nonce: String,
)
