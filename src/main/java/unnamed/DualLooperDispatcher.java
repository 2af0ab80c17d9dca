/*
 * Posts tasks to the thread behind the primary adapter's handler, and when that thread has
 * terminated posts a DispatchRunnable4 to the main looper instead. The constructor keeps the
 * primary and secondary adapters and only checks the third.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class DualLooperDispatcher {
    public final MultiCallbackAdapter primary;
    public final MultiCallbackAdapter secondary;
    public final Handler mainHandler;

    public DualLooperDispatcher(MultiCallbackAdapter primary, MultiCallbackAdapter secondary, MultiCallbackAdapter tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.mainHandler = new Handler(Looper.getMainLooper());


        // Each target must be a BackgroundHandler with a non-null looper, else construction fails
        // with a cast or null-pointer exception.
        BackgroundHandler look1 = (BackgroundHandler) primary.target;
        Looper looper1 = look1.getLooper();
        Objects.requireNonNull(looper1);
        BackgroundHandler look2 = (BackgroundHandler) secondary.target;
        Looper looper2 = look2.getLooper();
        Objects.requireNonNull(looper2);
        BackgroundHandler look3 = (BackgroundHandler) tertiary.target;
        Looper looper3 = look3.getLooper();
        Objects.requireNonNull(looper3);
    }

    public final void postSafely(Runnable runner) {
        Handler look = (BackgroundHandler) primary.target;
        Looper looper = look.getLooper();
        Thread.State state = looper.getThread().getState();
        // The thread state is read on every call, so a thread that ends later is caught on the
        // next post.
        if (state != Thread.State.TERMINATED) {
            look.post(runner);
        } else {
            // The primary thread has ended; hand the task over via the main thread.
            DispatchRunnable4 fail = new DispatchRunnable4(28, this, runner);
            mainHandler.post(fail);
        }
    }
}
