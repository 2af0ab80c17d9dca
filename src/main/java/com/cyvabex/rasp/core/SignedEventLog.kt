package com.cyvabex.rasp.core

import java.util.concurrent.CopyOnWriteArrayList
import unnamed.SignedEventRecord

/**
 * A bounded ring buffer of recently signed threat events, holding at most [MAX_ENTRIES] entries.
 */
object SignedEventLog {

  private const val MAX_ENTRIES = 500

  private val log = CopyOnWriteArrayList<SignedEventRecord>()

  fun record(event: ThreatEvent, signature: String) {
    log.add(SignedEventRecord(event, signature))
    // Evicts the oldest entries first, so all() returns at most 500 records, oldest first.
    while (log.size > MAX_ENTRIES) {
      log.removeAt(0)
    }
  }

  fun all(): List<SignedEventRecord> = log.toList()
}
