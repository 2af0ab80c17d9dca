package com.cyvabex.rasp.lock

/**
 * Configuration for the RASP lock modal.
 *
 * @property logoResId Drawable resource ID of the app logo to show centered.
 * @property message Short message shown below the logo (e.g. "Blocked for security" or
 *   "Access blocked").
 * @property backgroundAlpha Opacity of the black background (0f..1f). Default 0.85f.
 * @property autoActionDelayMs When non-null and [RaspLockModal.show] receives an
 *   onAutoAction callback, the callback is invoked after this many milliseconds on
 *   the main thread.
 */
data class RaspLockModalConfig(
    val logoResId: Int,
    val message: String,
    val backgroundAlpha: Float = 0.85f,
    val autoActionDelayMs: Long? = null,
)
