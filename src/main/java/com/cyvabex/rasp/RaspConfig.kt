/*
 * Bundles the settings RaspSdk.start reads. The whole config goes to the integrity and install
 * detectors, correlation goes to the engine, and scanIntervalMs (15 s default) paces the scans.
 */
package com.cyvabex.rasp

data class RaspConfig(
    val packageName: String,
    val signatureHashes: List<String>,
    val supportedInstallers: Set<String> = setOf(
        "com.android.vending",
        "com.amazon.venezia",
        "com.huawei.appmarket"
    ),
    val isProd: Boolean = true,
    val correlation: CorrelationPolicy = CorrelationPolicy.default(),
    val telemetry: TelemetryConfig = TelemetryConfig.disabled(),
    val remoteSignatureConfigUrl: String? = null,
    val scanIntervalMs: Long = 15_000L
)
