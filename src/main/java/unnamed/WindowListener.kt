/*
 * Single callback that hands an android.view.Window to onAttach.
 */
package unnamed

import android.view.Window

interface WindowListener {
    fun onAttach(window: Window)
}
