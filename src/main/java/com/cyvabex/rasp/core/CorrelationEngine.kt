package com.cyvabex.rasp.core

import com.cyvabex.rasp.CorrelationPolicy
import com.cyvabex.rasp.ThreatType
import com.cyvabex.rasp.detectors.DetectorResult
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks the live set of active threat signals and decides when to escalate to hard reactions.
 *
 * A hard reaction is due once at least [CorrelationPolicy.minSignalsForHardReaction] active
 * signals reach [CONFIDENCE_THRESHOLD].
 */
class CorrelationEngine(private val policy: CorrelationPolicy) {

  /**
   * Holds at most one confidence per threat type; a repeated trigger overwrites the previous
   * value.
   */
  private val activeSignals = ConcurrentHashMap<ThreatType, Float>()

  fun record(result: DetectorResult) {
    if (result.triggered) {
      activeSignals[result.type] = result.confidence
    } else {
      activeSignals.remove(result.type)
    }
  }

  fun shouldReactHard(): Boolean {
    // Signals below 0.5 stay recorded but are not counted, so a 0.4 signal never adds to the
    // total.
    val triggeredCount = activeSignals.values.count { it >= CONFIDENCE_THRESHOLD }
    return triggeredCount >= policy.minSignalsForHardReaction
  }

  fun snapshot(): Map<ThreatType, Float> = activeSignals.toMap()

  private companion object {
    const val CONFIDENCE_THRESHOLD = 0.5f
  }
}
