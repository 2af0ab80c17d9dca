/*
 * Runs a set of detectors against the app context and feeds every result to a CorrelationEngine.
 * Each triggered result is published to a ThreatBus as a timestamped event with a random nonce.
 * start builds the twelve default detectors, begins periodic scanning on the main thread through a
 * Handler, and stores the SDK so current() can return it. Scans repeat every scanIntervalMs until
 * stopPeriodicScan clears the scanning flag.
 */
package com.cyvabex.rasp

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.cyvabex.rasp.core.CorrelationEngine
import com.cyvabex.rasp.core.ThreatBus
import com.cyvabex.rasp.core.ThreatEvent
import com.cyvabex.rasp.detectors.AdbDetector
import com.cyvabex.rasp.detectors.AppIntegrityDetector
import com.cyvabex.rasp.detectors.DebuggerDetector
import com.cyvabex.rasp.detectors.Detector
import com.cyvabex.rasp.detectors.DetectorResult
import com.cyvabex.rasp.detectors.DeveloperModeDetector
import com.cyvabex.rasp.detectors.EmulatorDetector
import com.cyvabex.rasp.detectors.HookDetector
import com.cyvabex.rasp.detectors.MultiInstanceDetector
import com.cyvabex.rasp.detectors.PasscodeDetector
import com.cyvabex.rasp.detectors.RootDetector
import com.cyvabex.rasp.detectors.SecureHardwareDetector
import com.cyvabex.rasp.detectors.UnofficialInstallDetector
import com.cyvabex.rasp.heuristics.TimingHeuristicDetector

import java.util.UUID

class RaspSdk private constructor(
    private val appContext: Context,
    private val config: RaspConfig,
    private val threatBus: ThreatBus,
    private val correlationEngine: CorrelationEngine,
    initialDetectors: List<Detector>,
    private val onScanComplete: ((RaspSdk) -> Unit)?
) {
    /**
     * Copied into a mutable list so addDetector can extend the set after construction.
     */
    private val detectors: MutableList<Detector> = initialDetectors.toMutableList()
    private var scanning = false
    private val handler = Handler(Looper.getMainLooper())

    fun addDetector(detector: Detector) {
        detectors.add(detector)
    }

    fun correlationSnapshot(): Map<ThreatType, Float> = correlationEngine.snapshot()

    fun runScanOnce() {
        detectors.forEach { detector ->
            val result = try {
                detector.check(appContext)
            } catch (e: Exception) {
                // A throwing detector becomes an untriggered result with confidence 0 and details
                // such as "detector-error:SecurityException". It is still recorded, and the
                // remaining detectors still run.
                DetectorResult(detector.type, false, 0f, "detector-error:${e.javaClass.simpleName}")
            }
            // Every result, triggered or not, reaches the engine, but only triggered ones are
            // published.
            correlationEngine.record(result)
            if (result.triggered) {
                threatBus.publish(
                    event = ThreatEvent(
                        type = result.type,
                        confidence = result.confidence,
                        details = result.details,
                        timestampMs = System.currentTimeMillis(),
                        nonce = UUID.randomUUID().toString()
                    )
                )
            }
        }
        // Called once after all detectors for this pass have finished.
        onScanComplete?.invoke(this)
    }

    fun shouldReactHard(): Boolean = correlationEngine.shouldReactHard()

    fun startPeriodicScan() {
        // The flag stops a second call from posting a second chain of scans.
        if (scanning) return
        scanning = true
        // The first scan is posted without delay, and later ones follow at scanIntervalMs, 15,000
        // ms by default.
        handler.post(scanRunnable)
    }

    fun stopPeriodicScan() {
        scanning = false
        // Removes a pending scan, and a run already in progress sees scanning false and does not
        // repost.
        handler.removeCallbacks(scanRunnable)
    }

    private val scanRunnable = object : Runnable {
        override fun run() {
            runScanOnce()
            if (scanning) {
                handler.postDelayed(this, config.scanIntervalMs)
            }
        }
    }

    companion object {
        /**
         * Volatile so a thread calling current() sees the latest SDK set by start.
         */
        @Volatile private var instance: RaspSdk? = null

        fun current(): RaspSdk? = instance

        fun start(
            context: Context,
            config: RaspConfig,
            buildKey: ByteArray,
            onScanComplete: ((RaspSdk) -> Unit)? = null,
            listener: (ThreatEvent) -> Unit
        ): RaspSdk {
            val appCtx = context.applicationContext
            // buildKey goes only to ThreatBus. The listener is given to the bus both as its
            // constructor callback and as a subscriber.
            val bus = ThreatBus(buildKey) { event -> listener(event) }
            // El usuario también recibe los eventos como suscriptor del bus
            bus.subscribe { event, _ -> listener(event) }
            val engine = CorrelationEngine(config.correlation)
            val defaultDetectors = listOf(
                RootDetector(),
                HookDetector(),
                DebuggerDetector(),
                EmulatorDetector(),
                AppIntegrityDetector(config),
                UnofficialInstallDetector(config),
                DeveloperModeDetector(),
                AdbDetector(),
                PasscodeDetector(),
                SecureHardwareDetector(),
                MultiInstanceDetector(),
                TimingHeuristicDetector(),
            )
            val sdk = RaspSdk(appCtx, config, bus, engine, defaultDetectors, onScanComplete)
            sdk.startPeriodicScan()
            instance = sdk
            return sdk
        }
    }
}
