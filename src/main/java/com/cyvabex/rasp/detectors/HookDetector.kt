package com.cyvabex.rasp.detectors

import android.content.Context
import com.cyvabex.rasp.ThreatType
import com.cyvabex.rasp.remoteconfig.SignatureListProvider
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Detects runtime hooking/instrumentation frameworks (Frida, Xposed) used to
 * inspect/modify a running app. Combines several independent, cheap signals.
 *
 * Limitations: Frida's default port can be changed at launch, and sophisticated
 * setups can hide injected libraries from /proc/self/maps. These checks raise
 * the cost of hooking but are not a guarantee.
 */
class HookDetector(
    private val signatureListProvider: SignatureListProvider = SignatureListProvider.staticOnly(),
) : Detector {
    override val type = ThreatType.HOOKING_FRAMEWORK

    override fun check(context: Context): DetectorResult {
        val signals = mutableListOf<String>()

        if (isFridaDefaultPortOpen()) signals.add("frida-port-27042")
        if (hasSuspiciousMappedLibrary()) signals.add("frida-lib-mapped")
        if (fridaServerBinaryPresent()) signals.add("frida-server-binary")
        if (isXposedActive()) signals.add("xposed-active")

        // Confidence is flat: one signal or all four give the same 0.9, and none gives 0.
        val confidence = if (signals.isEmpty()) 0f else 0.9f

        // Evidence joins the fired signal names, e.g. "frida-port-27042,xposed-active", or is null
        // when none fired.
        return DetectorResult(
            type = type,
            triggered = signals.isNotEmpty(),
            confidence = confidence,
            details = signals.joinToString(",").ifEmpty { null },
        )
    }

    private fun isFridaDefaultPortOpen(): Boolean =
        try {
            // A connect that completes within 200 ms means something listens on the port. Refusal
            // or timeout throws, which counts as closed.
            Socket().use { socket ->
                socket.connect(InetSocketAddress("127.0.0.1", FRIDA_DEFAULT_PORT), CONNECT_TIMEOUT_MS)
            }
            true
        } catch (_: Exception) {
            false
        }

    private fun hasSuspiciousMappedLibrary(): Boolean =
        try {
            val defaults = listOf("frida", "gum-js-loop", "linjector")
            val configured = signatureListProvider.current().hookingLibMarkers
            // The built-in markers always apply and configured ones only add to them. Each maps
            // line is matched by case-insensitive substring.
            val markers = defaults + configured
            File("/proc/self/maps").readLines().any { line ->
                markers.any { marker -> line.contains(marker, ignoreCase = true) }
            }
        } catch (_: Exception) {
            // An unreadable maps file or a failing provider gives no signal rather than a
            // detection.
            false
        }

    private fun fridaServerBinaryPresent(): Boolean {
        val binaryPaths =
            listOf(
                "/data/local/tmp/re.frida.server",
                "/data/local/tmp/frida-server",
            )
        return binaryPaths.any { path ->
            try {
                // Only existence is tested. A SecurityException counts as absent.
                File(path).exists()
            } catch (_: SecurityException) {
                false
            }
        }
    }

    private fun isXposedActive(): Boolean =
        try {
            // Presence of the Xposed bridge class on the same ClassLoader.
            Class.forName("de.robv.android.xposed.XposedBridge")
            true
        } catch (_: ClassNotFoundException) {
            false
        }

    private companion object {
        const val FRIDA_DEFAULT_PORT = 27042
        const val CONNECT_TIMEOUT_MS = 200
    }
}
