/*
 * Gives access to an optional Activity and starts activities for results with request codes.
 */
package unnamed

import android.app.Activity
import android.content.Intent

interface ActivityHost {
    val activity: Activity?

    fun startActivityForResult(intent: Intent?, requestCode: Int)
}
