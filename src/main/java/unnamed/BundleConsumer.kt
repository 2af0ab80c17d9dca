/*
 * Restores state from an optional Bundle, given a callback for load failures.
 */
package unnamed

import android.os.Bundle

interface BundleConsumer {
    fun restore(bundle: Bundle?, loadExceptionCallback: BaseStringException?)
}
