package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

abstract class ActivityLookup {
    companion object {
        @JvmField
        val dispatcher = LookupDispatcher(DispatcherSource.DEFAULT)

        @JvmStatic
        suspend fun getActivity(): Activity? {
            // Runs the lookup block on the dispatcher and unwraps the weakly held activity
            val reference: WeakReference<Activity>? = CoroutineCalls.runWith(dispatcher, LookupBlock(2, null, 1))
            return reference?.get()
        }
    }
}
