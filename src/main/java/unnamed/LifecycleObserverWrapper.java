/*
 * Lifecycle event handler whose behaviour depends on kind. Kind 0 routes each event to the
 * matching LifecycleCallbacks method and then forwards it to an optional second handler. Kind 1
 * waits for ON_START, then calls onEnd on the listener with this wrapper and runs a pending
 * action. Any other kind dispatches to the callback lists that a CallbackInfo holds for the
 * observer's class. The TaskEvent constructor sets kind 2 and takes that CallbackInfo from a
 * shared cache, building it when the class has no entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverWrapper implements LifecycleEventHandler {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * target and extra take role-specific types: callbacks and an optional handler for kind 0, a
     * listener and an action for kind 1, and an observer and its CallbackInfo otherwise.
     */
    public LifecycleObserverWrapper(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        int kind = this.kind;
        Object obj = this.target;
        Object obj2 = this.extra;
        switch (kind) {
            case 0:
                LifecycleCallbacks callbacks = (LifecycleCallbacks) obj;
                switch (event) {
                    case ON_CREATE:
                        // ON_CREATE has no callback method here, but it still reaches the
                        // forwarding step below.
                        break;
                    case ON_START:
                        callbacks.onStart(source);
                        break;
                    case ON_RESUME:
                        callbacks.onResume(source);
                        break;
                    case ON_PAUSE:
                        callbacks.onPause(source);
                        break;
                    case ON_STOP:
                        callbacks.onStop(source);
                        break;
                    case ON_DESTROY:
                        callbacks.onDestroy(source);
                        break;
                    case ON_ANY:
                        // ON_ANY is reported as a failure and is never forwarded to the second
                        // handler.
                        Checks.fail("ON_ANY must not been send by anybody");
                        return;
                    default:
                        Platform.unreachable();
                        return;
                }
                LifecycleEventHandler handler = (LifecycleEventHandler) obj2;
                if (handler != null) {
                    handler.onStateChanged(source, event);
                }
                return;
            case 1:
                if (event == LifecycleEvent.ON_START) {
                    ((EventListener3) obj).onEnd(this);
                    ((PendingAction) obj2).execute();
                }
                return;
            default:
                CallbackInfo info = (CallbackInfo) obj2;
                TaskEvent observer = (TaskEvent) obj;
                HashMap hashMap = info.eventHandlers;
                // Handlers for the specific event run before those registered for ON_ANY. An event
                // with no entry passes a null list to invokeCallbacks.
                CallbackInfo.invokeCallbacks((List) hashMap.get(event), source, event, observer);
                CallbackInfo.invokeCallbacks((List) hashMap.get(LifecycleEvent.ON_ANY), source, event, observer);
                return;
        }
    }

    public LifecycleObserverWrapper(TaskEvent iw) {
        this.kind = 2;
        this.target = iw;
        CallbackInfoCache cache = CallbackInfoCache.INSTANCE;
        Class<?> cls = iw.getClass();
        HashMap hashMap = cache.callbackMap;
        CallbackInfo info = (CallbackInfo) hashMap.get(cls);
        // On a cache miss, the info is built with createInfo using a null second argument.
        if (info == null) {
            info = cache.createInfo(cls, null);
        }
        this.extra = info;
    }
}
