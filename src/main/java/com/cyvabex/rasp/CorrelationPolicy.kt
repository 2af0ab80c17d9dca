/*
 * Sets the threshold passed to CorrelationEngine, and default() uses 2.
 */
package com.cyvabex.rasp

data class CorrelationPolicy(val minSignalsForHardReaction: Int) {
    companion object { fun default(): CorrelationPolicy = CorrelationPolicy(2) }
}
