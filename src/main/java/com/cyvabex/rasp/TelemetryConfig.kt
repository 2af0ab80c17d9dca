/*
 * Telemetry settings, where disabled() turns it off with no endpoint or external ID set.
 */
package com.cyvabex.rasp

data class TelemetryConfig(
    val enabled: Boolean,
    val endpoint: String? = null,   // ej: https://backend.example/rasp/events
    val externalId: String? = null
) {
    companion object { fun disabled(): TelemetryConfig = TelemetryConfig(false) }
}
