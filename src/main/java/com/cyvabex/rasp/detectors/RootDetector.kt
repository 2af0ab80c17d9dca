/*
 * Gathers root evidence by running six probes in a fixed order, each adding one label to a list:
 * su files, a test-keys build tag, known root-manager packages, provider-listed root-hiding
 * packages, a writable /system, and a su found by which. The helpers turn a denied or failing
 * probe into false rather than into evidence, and the label count alone sets the confidence.
 */
package com.cyvabex.rasp.detectors

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.cyvabex.rasp.ThreatType
import com.cyvabex.rasp.remoteconfig.SignatureListProvider
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * Detects root / jailbreak indicators.
 *
 * Combines multiple independent heuristic signals; each adds evidence. No single
 * signal is conclusive on its own, so confidence scales with the number of
 * positive indicators.
 */
class RootDetector(
    private val signatureListProvider: SignatureListProvider = SignatureListProvider.staticOnly(),
) : Detector {
    override val type = ThreatType.ROOT_JAILBREAK

    /**
     * Any one existing path gives a single su-binary label, not one label per path.
     */
    private val suPaths =
        listOf(
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/su",
            "/system/bin/.ext/.su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su",
        )

    private val rootManagerPackages =
        listOf(
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.kingroot.kinguser",
            "com.kingo.root",
            "com.smedialink.oneclickroot",
        )

    override fun check(context: Context): DetectorResult {
        val found = mutableListOf<String>()

        if (suPaths.any { fileExists(it) }) found.add("su-binary")
        // A null Build.TAGS fails the == true test and adds nothing.
        if (Build.TAGS?.contains("test-keys") == true) found.add("test-keys-build")
        if (isAnyPackageInstalled(context, rootManagerPackages)) found.add("root-manager-app")
        // The provider's current list is read again on every check call.
        if (isAnyPackageInstalled(context, signatureListProvider.current().rootHidingPackages)) {
            found.add("root-hiding-app")
        }
        if (isPathWritable("/system") || isPathWritable("/system/bin")) found.add("writable-system")
        if (canExecute("su")) found.add("su-executable")

        // Confidence: more independent indicators -> higher certainty.
        val confidence = (found.size / 3f).coerceAtMost(1f)

        // Confidence is found.size / 3 capped at 1: one label gives 0.33, two give 0.67, and three
        // or more give 1.0. With no labels the result is untriggered at 0, and ifEmpty turns the
        // empty joined string into null details.
        return DetectorResult(
            type = type,
            triggered = found.isNotEmpty(),
            confidence = confidence,
            details = found.joinToString(",").ifEmpty { null },
        )
    }

    private fun fileExists(path: String): Boolean =
        try {
            File(path).exists()
        } catch (_: SecurityException) {
            false
        }

    private fun isPathWritable(path: String): Boolean =
        try {
            File(path).canWrite()
        } catch (_: SecurityException) {
            false
        }

    /**
     * Any name that getPackageInfo resolves returns true at once, NameNotFoundException moves on
     * to the next name, and an empty list gives false.
     */
    @Suppress("DEPRECATION")
    private fun isAnyPackageInstalled(
        context: Context,
        packages: List<String>,
    ): Boolean =
        packages.any { pkg ->
            try {
                context.packageManager.getPackageInfo(pkg, 0)
                true
            } catch (_: PackageManager.NameNotFoundException) {
                false
            }
        }

    /**
     * A non-empty first line from which means the command resolves on the PATH; only that line is
     * read before the process is destroyed.
     */
    private fun canExecute(command: String): Boolean =
        try {
            val process = Runtime.getRuntime().exec(arrayOf("which", command))
            val out = BufferedReader(InputStreamReader(process.inputStream)).readLine()
            process.destroy()
            out != null && out.isNotEmpty()
        } catch (_: Exception) {
            false
        }
}
