/*
 * These tests pin down when CorrelationEngine reacts hard. It reacts only when enough distinct
 * threat types are triggered at confidence 0.5 or more, and CorrelationPolicy sets how many. A
 * later untriggered result for a type withdraws that type's signal.
 */
package com.cyvabex.rasp

import com.cyvabex.rasp.core.CorrelationEngine
import com.cyvabex.rasp.detectors.DetectorResult
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CorrelationPolicyTest {

    @Test
    fun hardReactionNeedsEnoughSignalsAtHalfConfidence() {
        // The policy needs two counted types, so a lone APP_INTEGRITY at 1.0 is not enough.
        val engine = CorrelationEngine(CorrelationPolicy(2))

        engine.record(DetectorResult(ThreatType.APP_INTEGRITY, true, 1.0f))
        assertFalse(engine.shouldReactHard())

        // 0.4 (ADB, developer mode) stays below the 0.5 threshold and never counts
        engine.record(DetectorResult(ThreatType.ADB_ENABLED, true, 0.4f))
        assertFalse(engine.shouldReactHard())

        engine.record(DetectorResult(ThreatType.UNOFFICIAL_INSTALL, true, 0.5f))
        // The count is now two types, because 0.5 counts: APP_INTEGRITY at 1.0 and
        // UNOFFICIAL_INSTALL at 0.5.
        assertTrue(engine.shouldReactHard())

        // an untriggered result clears its type's signal
        engine.record(DetectorResult(ThreatType.UNOFFICIAL_INSTALL, false, 0f))
        assertFalse(engine.shouldReactHard())
    }

    @Test
    fun aRepeatedTypeCountsOnce() {
        val engine = CorrelationEngine(CorrelationPolicy(2))
        engine.record(DetectorResult(ThreatType.ROOT_JAILBREAK, true, 0.67f))
        engine.record(DetectorResult(ThreatType.ROOT_JAILBREAK, true, 1.0f))
        assertFalse(engine.shouldReactHard())

        // A policy of 1 makes the same single type enough, which shows that the earlier false came
        // from the count.
        assertTrue(CorrelationEngine(CorrelationPolicy(1)).apply {
            record(DetectorResult(ThreatType.ROOT_JAILBREAK, true, 1.0f))
        }.shouldReactHard())
    }
}
