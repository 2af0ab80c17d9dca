/*
 * Lifecycle observer whose behavior depends on the type code passed in with its target. Code 0
 * cancels pending input on an activity's window when it stops, code 1 forwards owner and event to
 * a static method on ComponentActivity, and any other code records start state on a StartTracker.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

public final class LifecycleObserverAdapter implements LifecycleCallback {
    public final int type;
    public final Object target;

    public LifecycleObserverAdapter(int n, Object target) {
        this.type = n;
        this.target = target;
    }

    @Override
    public final void onStateChanged(final LifecycleHolder owner,final LifecycleEvent event) {
        switch (this.type) {
            default: {
                StartTracker startTracker = (StartTracker) this.target;
                // Only start and stop change the flag; other events leave it as it is.
                if (event == LifecycleEvent.ON_START) {
                    startTracker.started = true;
                }else if (event == LifecycleEvent.ON_STOP) {
                    startTracker.started = false;
                }
                break;
            }
            case 1: {
                ComponentActivity.o((FragmentActivity) this.target, owner, event);
                break;
            }
            case 0: {
                Activity fragmentActivity = (FragmentActivity) this.target;
                int activityFlag = ComponentActivity.s;
                // For this code every event except stop is ignored.
                if (event == LifecycleEvent.ON_STOP) {
                    Window window = fragmentActivity.getWindow();
                    if (window != null) {
                        // peekDecorView does not create the decor view, so a window that never
                        // built one is skipped.
                        View peekDecorView = window.peekDecorView();
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents();
                        }
                    }
                    break;
                }
                break;
            }
        }
    }
}
