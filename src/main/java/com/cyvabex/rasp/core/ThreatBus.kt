package com.cyvabex.rasp.core

import com.cyvabex.rasp.ThreatType
import java.util.concurrent.CopyOnWriteArrayList

/**
 * In-process pub/sub coordinating every detector and the response engine.
 *
 * The [IntegritySelfCheck] fingerprints the listener registry before every publish and reports a
 * changed registry as a [ThreatType.CHANNEL_TAMPERED] event to the integrity failure handler.
 */
class ThreatBus(
  private val buildKey: ByteArray,
  private val onIntegrityFailure: (ThreatEvent) -> Unit,
) {

  private val listeners = CopyOnWriteArrayList<(ThreatEvent, String) -> Unit>()
  /**
   * Declared after listeners, so the field already holds a list; the check reads it only in
   * snapshot() and verify().
   */
  private val selfCheck = IntegritySelfCheck(this)

  @Synchronized
  fun subscribe(listener: (ThreatEvent, String) -> Unit) {
    listeners.add(listener)
    // Re-snapshot after every subscribe so legitimate registrations don't trip the integrity
    // check; only a mutation made outside subscribe() will.
    selfCheck.snapshot()
  }

  fun publish(event: ThreatEvent) {
    // Verify the listener registry is unchanged before handing anything outward.
    if (!synchronized(this) { selfCheck.verify() }) {
      // The handler receives a copy retyped as CHANNEL_TAMPERED. The original event is never
      // signed, logged or delivered. Before the first subscribe, verify() always passes.
      onIntegrityFailure(
        event.copy(
          type = ThreatType.CHANNEL_TAMPERED,
          details = "listener-registry-fingerprint-mismatch",
        )
      )
      return
    }

    val signature = ThreatSigner.sign(event, buildKey)
    // Logged before delivery, so a listener that throws leaves the event logged, but later
    // listeners never receive it.
    SignedEventLog.record(event, signature)
    for (listener in listeners) {
      listener(event, signature)
    }
  }
}
