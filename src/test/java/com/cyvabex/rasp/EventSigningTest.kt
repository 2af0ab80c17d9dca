/*
 * Checks that ThreatBus signs each published event with the key it was built with. It hands the
 * event and its signature both to subscribers and to SignedEventLog. ThreatSigner.verify accepts
 * the pair only under that same key and only while every field stays unchanged.
 */
package com.cyvabex.rasp

import com.cyvabex.rasp.core.SignedEventLog
import com.cyvabex.rasp.core.ThreatBus
import com.cyvabex.rasp.core.ThreatEvent
import com.cyvabex.rasp.core.ThreatSigner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EventSigningTest {

    private val key = "build-key".toByteArray()

    @Test
    fun publishedEventsCarryASignatureThatVerifiesOnlyUnchanged() {
        val bus = ThreatBus(key) { }
        val received = mutableListOf<Pair<ThreatEvent, String>>()
        bus.subscribe { event, signature -> received += Pair(event, signature) }

        val event = ThreatEvent(ThreatType.ROOT_JAILBREAK, 0.67f, "su-binary", 1_700_000_000_000L, "n-1")
        bus.publish(event)

        // single also asserts that exactly one delivery happened.
        val (delivered, signature) = received.single()
        assertEquals(Pair(delivered, signature), SignedEventLog.all().last())
        assertTrue(ThreatSigner.verify(delivered, signature, key))
        assertFalse(ThreatSigner.verify(delivered, signature, "other-key".toByteArray()))
        // Changing just one field (confidence, details, timestamp or nonce) must break
        // verification, which shows that each field is covered by the signature.
        assertFalse(ThreatSigner.verify(delivered.copy(confidence = 0.1f), signature, key))
        assertFalse(ThreatSigner.verify(delivered.copy(details = "none"), signature, key))
        assertFalse(ThreatSigner.verify(delivered.copy(timestampMs = 0L), signature, key))
        assertFalse(ThreatSigner.verify(delivered.copy(nonce = "n-2"), signature, key))
    }
}
