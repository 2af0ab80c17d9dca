/*
 * Shows a full-screen lock screen built in code from intent extras. onCreate reads the logo
 * resource, message and background opacity that RaspLockModal puts in the intent, then
 * buildContentView assembles a FrameLayout with an optional centered logo and a bottom-aligned
 * message. The root view consumes touches, and onBackPressed does nothing, so the back key does
 * not leave the screen. FLAG_SECURE keeps the window out of screenshots and non-secure displays.
 */
package com.cyvabex.rasp.lock

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * RASP lock screen: full-screen semi-transparent black overlay with the app logo
 * centered and a short message. Blocks touches and back navigation.
 */
internal class RaspLockActivity : Activity() {

    private fun buildContentView(
        logoResId: Int,
        message: String,
        backgroundAlpha: Float,
    ): android.view.View {
        val density = resources.displayMetrics.density
        // The opacity is clamped before it is scaled, so 0.85 becomes 216 (216.75 truncated) and
        // an out-of-range 1.5 becomes 255.
        val alphaInt = (255f * backgroundAlpha.coerceIn(0f, 1f)).toInt()

        val root = FrameLayout(this).apply {
            setBackgroundColor(Color.argb(alphaInt, 0, 0, 0))
            // A clickable, focusable root takes every touch that reaches it.
            isClickable = true
            isFocusable = true
        }

        // A zero resource ID, which is also the default when the extra is missing, means no logo
        // view is added.
        if (logoResId != 0) {
            // Sizes in dp are turned into pixels with the display density, so the 140 dp logo is
            // 420 px at density 3.0.
            val logoSizePx = (LOGO_SIZE_DP * density).toInt()
            ImageView(this).apply {
                setImageResource(logoResId)
                layoutParams = FrameLayout.LayoutParams(
                    logoSizePx,
                    logoSizePx,
                    android.view.Gravity.CENTER,
                )
                root.addView(this)
            }
        }

        val marginPx = (MESSAGE_MARGIN_DP * density).toInt()
        // The message spans the width, minus 32 dp at each side, and sits 48 dp above the bottom
        // edge.
        val bottomMarginPx = (MESSAGE_BOTTOM_MARGIN_DP * density).toInt()
        TextView(this).apply {
            text = message
            setTextColor(Color.WHITE)
            textSize = MESSAGE_TEXT_SIZE_SP
            gravity = android.view.Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM,
            ).apply {
                setMargins(marginPx, 0, marginPx, bottomMarginPx)
            }
            root.addView(this)
        }

        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        // Keeps the screen in its current orientation while the lock screen is shown.
        requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED

        val logoResId = intent.getIntExtra(RaspLockModal.EXTRA_LOGO_RES_ID, 0)
        val message = intent.getStringExtra(RaspLockModal.EXTRA_MESSAGE).orEmpty()
        // The 0.85 default matches the RaspLockModalConfig default.
        val alpha = intent.getFloatExtra(
            RaspLockModal.EXTRA_BG_ALPHA,
            0.85f,
        )

        setContentView(buildContentView(logoResId, message, alpha))
    }

    override fun onBackPressed() {
        // Block back navigation; no-op
    }

    private companion object {
        const val LOGO_SIZE_DP = 140
        const val MESSAGE_MARGIN_DP = 32
        const val MESSAGE_BOTTOM_MARGIN_DP = 48
        const val MESSAGE_TEXT_SIZE_SP = 16f
    }
}
