/*
 * Listener contract that reports whether it is enabled and accepts an item list and an
 * ErrorHandler2 callback.
 */
package unnamed

interface ItemListener2 {
    fun isEnabled(): Boolean
    fun setItems(entries: List<Any>)
    fun setCallback(errorHandler: ErrorHandler2)
}
