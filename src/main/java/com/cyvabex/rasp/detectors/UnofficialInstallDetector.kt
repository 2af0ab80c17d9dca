package com.cyvabex.rasp.detectors

import android.content.Context
import android.os.Build
import com.cyvabex.rasp.RaspConfig
import com.cyvabex.rasp.ThreatType

/**
 * Detects if the app was not installed by one of the supported installers.
 *
 * Reports 0.7 confidence when the installer is unknown or does not match a supported installer.
 */
class UnofficialInstallDetector(
    private val config: RaspConfig,
) : Detector {
    override val type = ThreatType.UNOFFICIAL_INSTALL

    override fun check(context: Context): DetectorResult {
        val installer = installerPackageName(context)
        // A null installer is never official. With an empty supportedInstallers, every install is
        // detected.
        val official = installer != null && installer in config.supportedInstallers
        // Evidence carries the installer name even when official, or "unknown-installer" when
        // null.
        return DetectorResult(
            type = type,
            triggered = !official,
            confidence = if (!official) 0.7f else 0f,
            details = installer ?: "unknown-installer",
        )
    }

    @Suppress("DEPRECATION") // getInstallerPackageName is the pre-API-30 fallback.
    private fun installerPackageName(context: Context): String? =
        try {
            // Any lookup failure becomes null and therefore a detection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager
                    .getInstallSourceInfo(context.packageName)
                    .installingPackageName
            } else {
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (_: Exception) {
            null
        }
}
