package com.cyvabex.rasp.core

/**
 * Snapshots the identity of the [ThreatBus] listener registry (via reflection on its private
 * field) and re-checks it before every publish. A changed registry is reported as a failed
 * verification.
 *
 * All reflective access is isolated in this single class.
 */
@Suppress("DiscouragedPrivateApi")
internal class IntegritySelfCheck(private val bus: ThreatBus) {

  @Volatile
  private var expectedFingerprint: Int = UNINITIALIZED

  private fun computeFingerprint(): Int? {
    return try {
      val field = ThreatBus::class.java.getDeclaredField("listeners")
      // The field is private; without this, get() throws IllegalAccessException, which is caught
      // below and reported as null.
      field.isAccessible = true
      val list = field.get(bus) as List<*>
      // Combine the list's size and each element's identity hash; changes if the list is
      // replaced or mutated.
      var result = list.size
      for (listener in list) {
        // The order of listeners matters and Int overflow wraps. For example, one listener with
        // identity hash h gives 31 * 1 + h.
        result = 31 * result + System.identityHashCode(listener)
      }
      result
    } catch (@Suppress("TooGenericExceptionCaught", "SwallowedException") e: ReflectiveOperationException) {
      // If reflection itself fails, integrity cannot be proven — signal that as null rather than
      // faking a passing fingerprint.
      null
    }
  }

  fun snapshot() {
    // If reflection fails, the sentinel stays, so verify() passes until a later snapshot succeeds.
    expectedFingerprint = computeFingerprint() ?: UNINITIALIZED
  }

  /**
   * Returns true if nothing has been swapped out since [snapshot] was last called, or if no
   * snapshot has been taken yet.
   */
  fun verify(): Boolean {
    if (expectedFingerprint == UNINITIALIZED) return true
    val current = computeFingerprint() ?: return false
    return current == expectedFingerprint
  }

  private companion object {
    const val UNINITIALIZED = Int.MIN_VALUE
  }
}
