package com.cyvabex.rasp.core

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A bounded ring buffer of recently signed threat events, holding at most [MAX_ENTRIES] entries.
 */
object SignedEventLog {

  private const val MAX_ENTRIES = 500

  private val log = CopyOnWriteArrayList<Pair<ThreatEvent, String>>()

  fun record(event: ThreatEvent, signature: String) {
    log.add(Pair(event, signature))
    // Evicts the oldest entries first, so all() returns at most 500 records, oldest first.
    while (log.size > MAX_ENTRIES) {
      log.removeAt(0)
    }
  }

  fun all(): List<Pair<ThreatEvent, String>> = log.toList()
}
