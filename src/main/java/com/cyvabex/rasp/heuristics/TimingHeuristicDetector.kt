package com.cyvabex.rasp.heuristics

import android.content.Context
import com.cyvabex.rasp.ThreatType
import com.cyvabex.rasp.detectors.Detector
import com.cyvabex.rasp.detectors.DetectorResult

/**
 * Timing Heuristic Detector.
 *
 * Measures the per-iteration latency of a deterministic arithmetic probe and compares
 * it with a baseline latency. Triggers an anomaly if the ratio reaches the threshold
 * multiplier (3× by default).
 */
internal class TimingHeuristicDetector(
    private val thresholdMultiplier: Double = DEFAULT_THRESHOLD_MULTIPLIER,
    private val baselineNanos: Long = calibrate(),
) : Detector {

    override val type = ThreatType.TIMING_ANOMALY

    override fun check(context: Context): DetectorResult {
        val currentLatency = measure()
        // The baseline is floored at 1, so a zero or negative value passed to the constructor
        // cannot divide by zero. For example, 30 ns against a 10 ns baseline gives a ratio of 3.0,
        // which triggers at the default 3×.
        val ratio = currentLatency.toDouble() / baselineNanos.coerceAtLeast(1L)
        val triggered = ratio >= thresholdMultiplier

        // The score is ratio / 10, so a ratio of 3.0 scores 0.3 and any ratio of 10 or more scores
        // 1.0. Untriggered results always score 0.
        return DetectorResult(
            type = type,
            triggered = triggered,
            // Map the ratio to a score clamped to [0,1]
            confidence = if (triggered) (ratio / 10.0).toFloat().coerceIn(0f, 1f) else 0.0f,
            details = "ratio=%.2f".format(ratio),
        )
    }

    private fun measure(): Long {
        val start = System.nanoTime()
        var sink = 0
        repeat(ITERATIONS) { sink = probeFunction(sink) }
        // Prevent dead-code elimination
        return if (sink == Int.MIN_VALUE) -1 else (System.nanoTime() - start) / ITERATIONS
    }

    private fun probeFunction(seed: Int): Int {
        // Simple arithmetic — no allocation, no I/O, constant time on any device
        return (seed * MULTIPLIER) xor seed
    }

    private companion object {
        const val DEFAULT_THRESHOLD_MULTIPLIER = 3.0

        // Knuth's multiplicative hash constant
        const val MULTIPLIER = 0x9E3779B1.toInt()
        const val ITERATIONS = 10_000

        /** Establish baseline: time ITERATIONS iterations of the arithmetic probe. */
        fun calibrate(): Long {
            val start = System.nanoTime()
            var sink = 0
            repeat(ITERATIONS) { sink = (sink * MULTIPLIER) xor sink }
            val elapsed = System.nanoTime() - start
            // Prevent dead-code elimination
            if (sink == Int.MIN_VALUE) return 1L
            // Integer division truncates, so a loop faster than 1 ns per iteration would give 0.
            // The floor keeps the baseline at least 1.
            return (elapsed / ITERATIONS).coerceAtLeast(1L)
        }
    }
}
