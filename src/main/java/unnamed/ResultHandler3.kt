/*
 * Receives an Activity together with a result Intent to act on.
 */
package unnamed

import android.app.Activity
import android.content.Intent

interface ResultHandler3 {
    fun handleResult(activity: Activity, data: Intent)
}
