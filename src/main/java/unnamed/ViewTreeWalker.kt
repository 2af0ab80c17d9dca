package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

// Yields the view, then the views under it when it is a group
internal suspend fun SequenceScope<View>.walkView(view: View) {
    yield(view)
    if (view is ViewGroup) {
        // Only direct children are yielded; deeper descendants are not visited.
        yieldAll(view.children)
    }
}
