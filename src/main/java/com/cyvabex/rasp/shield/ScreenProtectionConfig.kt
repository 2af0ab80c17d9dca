package com.cyvabex.rasp.shield

/**
 * Each flag sets FLAG_SECURE for one state: resumed or paused.
 */
data class ScreenProtectionConfig(
    val blurOnActiveScreenCapture: Boolean = true,
    val blurOnBackground: Boolean = true,
)
