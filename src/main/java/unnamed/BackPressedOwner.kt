/*
 * Dialog content that also exposes a dispatcher for handling back presses.
 */
package unnamed

interface BackPressedOwner : DialogContent {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
