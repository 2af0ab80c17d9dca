package com.cyvabex.rasp.core

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs and verifies [ThreatEvent]s with HMAC-SHA256.
 *
 * Any edit to type/confidence/details/timestamp/nonce after signing will fail verification.
 */
internal object ThreatSigner {

  private const val ALGORITHM = "HmacSHA256"

  /**
   * A null details is signed as an empty string, so null and "" produce the same signature.
   */
  private fun canonicalPayload(event: ThreatEvent): String =
    "${event.type}|${event.confidence}|${event.details ?: ""}|${event.timestampMs}|${event.nonce}"

  /**
   * Compares two Base64 signature strings in *constant time* to avoid leaking, via response-timing,
   * how many leading characters of a forged signature match the real one.
   */
  private fun constantTimeEquals(a: String, b: String): Boolean {
    // A 32-byte HMAC always encodes to 44 Base64 characters, so genuine signatures never differ in
    // length.
    if (a.length != b.length) return false
    var diff = 0
    for (i in a.indices) {
      // OR-accumulates instead of returning early, so every character is compared wherever the
      // first mismatch lies.
      diff = diff or (a[i].code xor b[i].code)
    }
    return diff == 0
  }

  fun sign(event: ThreatEvent, buildKey: ByteArray): String {
    // A new Mac is created per call because Mac instances are not thread-safe.
    val mac = Mac.getInstance(ALGORITHM)
    mac.init(SecretKeySpec(buildKey, ALGORITHM))
    val digest = mac.doFinal(canonicalPayload(event).toByteArray(Charsets.UTF_8))
    return java.util.Base64.getEncoder().encodeToString(digest)
  }

  fun verify(event: ThreatEvent, signature: String, buildKey: ByteArray): Boolean =
    constantTimeEquals(sign(event, buildKey), signature)
}
