/*
 * One-shot pre-draw listener: on the first pre-draw of its view it unregisters itself and
 * schedules two tasks on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MainThreadTask runnable;
    public final MainThreadTask frontRunnable;
    public final AtomicReference<View> viewRef;

    public PreDrawRunner(View view, MainThreadTask runnable, MainThreadTask frontRunnable) {
        viewRef = new AtomicReference<View>(view);
        this.runnable = runnable;
        this.frontRunnable = frontRunnable;
    }

    @Override
    public final boolean onPreDraw() {
        // Clearing the reference atomically lets only the first callback proceed; any later one
        // just allows drawing.
        View andSet = viewRef.getAndSet(null);
        if (andSet == null) {
            return true;
        }
        andSet.getViewTreeObserver().removeOnPreDrawListener(this);
        mainHandler.post(runnable);
        // This task is posted second but at the front of the queue, so frontRunnable runs before
        // runnable.
        mainHandler.postAtFrontOfQueue(frontRunnable);
        // Returning true lets the current draw proceed.
        return true;
    }
}
