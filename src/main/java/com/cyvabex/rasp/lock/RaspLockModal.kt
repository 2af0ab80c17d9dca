package com.cyvabex.rasp.lock

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shows the RASP lock modal (full-screen black screen with logo and message) via an
 * explicit intent. No cooldown; intended to fire only once (guarded so we never show
 * a second time in the same process).
 */
internal object RaspLockModal {

    /**
     * Bound to the main looper, so the auto-action runs on the main thread whichever thread calls
     * show.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val hasBeenShown = AtomicBoolean(false)

    /** Extra key for drawable resource ID. */
    const val EXTRA_LOGO_RES_ID = "com.cyvabex.rasp.lock.EXTRA_LOGO_RES_ID"

    /** Extra key for message string. */
    const val EXTRA_MESSAGE = "com.cyvabex.rasp.lock.EXTRA_MESSAGE"

    /** Extra key for background opacity (0f..1f). */
    const val EXTRA_BG_ALPHA = "com.cyvabex.rasp.lock.EXTRA_BG_ALPHA"

    /**
     * Shows the lock modal. Thread-safe. If [RaspLockModalConfig.autoActionDelayMs]
     * is set and [onAutoAction] is non-null, calls it after that delay (main thread).
     *
     * @param context Application or Activity context.
     * @param config Logo resource, message, and optional auto-action delay.
     * @param onAutoAction Optional callback to run after [RaspLockModalConfig.autoActionDelayMs].
     */
    fun show(
        context: Context,
        config: RaspLockModalConfig,
        onAutoAction: (() -> Unit)? = null,
    ) {
        // Only the first caller across all threads gets past here. The flag is never reset, so
        // later calls in this process return at once, even if startActivity below throws.
        if (!hasBeenShown.compareAndSet(false, true)) return

        val intent = Intent(context, RaspLockActivity::class.java).apply {
            putExtra(EXTRA_LOGO_RES_ID, config.logoResId)
            putExtra(EXTRA_MESSAGE, config.message)
            putExtra(EXTRA_BG_ALPHA, config.backgroundAlpha)
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, such as an
            // application context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        context.startActivity(intent)

        val delayMs = config.autoActionDelayMs
        if (delayMs != null && onAutoAction != null) {
            // The posted callback is never removed, so it runs after the delay whether or not the
            // lock screen is still showing.
            mainHandler.postDelayed({
                onAutoAction()
            }, delayMs)
        }
    }
}
