package unnamed

import android.view.View

/**
 * unbind gets no arguments, so anything it must undo has to be kept from bind.
 */
interface ViewBinder {
    fun bind(
        view: View,
        data: BindingData,
    )

    fun unbind()
}
