/*
 * Contract for a callback run against an Activity at a lifecycle stage.
 */
package unnamed

import android.app.Activity

interface ActivityCallback {

    val kind: Int

    fun onActivity(activity: Activity)

    fun getState(): LifecycleStage

    fun isDeepLink(): Boolean

}
