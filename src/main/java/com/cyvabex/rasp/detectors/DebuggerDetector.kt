/*
 * Flags a debugger or tracer attached to this process, merging three independent checks into one
 * result.
 */
package com.cyvabex.rasp.detectors

import android.content.Context
import android.os.Debug
import com.cyvabex.rasp.ThreatType
import java.io.File

class DebuggerDetector : Detector {
  override val type = ThreatType.DEBUGGER

  private fun isBeingTraced(): Boolean {
    // A missing TracerPid line or an unparsable value counts as 0, and any read failure returns
    // false, so both mean untraced.
    return try {
      // A non-zero TracerPid in /proc/self/status means a tracer is attached.
      val lines = File("/proc/self/status").readLines()
      val tracerLine = lines.firstOrNull { it.startsWith("TracerPid:") }
      val tracerPid = tracerLine?.substringAfter(":")?.trim()?.toIntOrNull()
      (tracerPid ?: 0) != 0
    } catch (e: Exception) {
      false
    }
  }

  override fun check(context: Context): DetectorResult {
    val triggers = mutableListOf<String>()

    if (Debug.isDebuggerConnected()) triggers += "debugger-connected"
    if (Debug.waitingForDebugger()) triggers += "waiting-for-debugger"
    if (isBeingTraced()) triggers += "tracer-pid-set"

    val triggered = triggers.isNotEmpty()
    // Confidence is a flat 0.8 however many checks fire; details joins their tags, such as
    // "debugger-connected,tracer-pid-set", or is null when none fired.
    return DetectorResult(
      type = type,
      triggered = triggered,
      confidence = if (triggered) 0.8f else 0f,
      details = triggers.joinToString(",").ifEmpty { null },
    )
  }
}
