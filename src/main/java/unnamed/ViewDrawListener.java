/*
 * Posts a callback to the front of the main thread's message queue when the watched view draws.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {

    public final AtomicReference viewRef;
    public final Handler mainHandler;
    public final FirstDrawCallback callback;

    public ViewDrawListener(View view, FirstDrawCallback runnable) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Held atomically so the view can be taken exactly once. The handler targets the main
        // looper regardless of which thread builds this listener.
        this.viewRef = new AtomicReference(view);
        this.callback = runnable;
    }

    @Override
    public final void onDraw() {
      // Only the first draw is handled; the view reference is cleared here
      View view = (View)viewRef.getAndSet(null);
      if (view == null) {
        return;
      }
      // Before the callback is posted, a GlobalLayoutDetacher built from this listener and the
      // view is registered.
      view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDetacher(this, view));
      mainHandler.postAtFrontOfQueue(callback);
    }
    
}
