package com.cyvabex.rasp.shield

import android.app.Activity
import android.view.WindowManager

class ScreenProtectionGuard(
    private val activity: Activity,
    private val config: ScreenProtectionConfig = ScreenProtectionConfig(),
) {
    /**
     * FLAG_SECURE blocks screenshots and screen capture. Resumed uses blurOnActiveScreenCapture
     * and paused uses blurOnBackground.
     */
    private fun updateFlag(isForeground: Boolean) {
        val shouldSecure =
            if (isForeground) config.blurOnActiveScreenCapture else config.blurOnBackground
        if (shouldSecure) {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    fun onResume() = updateFlag(isForeground = true)

    fun onPause() = updateFlag(isForeground = false)

    /**
     * This clears the flag whatever the config says. A later onResume sets it again.
     */
    fun stop() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
