/*
 * Applies a stored boolean to one of three camera-related objects, chosen by kind. Kind 0 sets a
 * camera session's enabled flag and dispatches event 23 only when the value changes. Kind 1
 * toggles a control's active state: on activation it runs an update that was held while inactive,
 * and on deactivation it fails the outstanding completer. Any other kind sets a state machine's
 * active flag and refreshes it when its state is 4 or 5.
 */
package unnamed;

public final class StateChangeRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final boolean flag;

    public StateChangeRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ActivityLauncher activityLauncher = (ActivityLauncher) target;
                boolean enabled = flag;
                CameraSessionHolder holder = (CameraSessionHolder) activityLauncher.delegate;
                int sdkInt = AndroidVersion.SDK_INT;
                CameraSessionImpl session = holder.session;
                // Without this guard, setting the same value again would dispatch a duplicate
                // event 23.
                if (session.enabled != enabled) {
                    session.enabled = enabled;
                    session.eventDispatcher.dispatch(23, new CameraEventCallback(1, enabled));
                }
                return;
            case 1:
                FileInfo info = (FileInfo) target;
                boolean enabled2 = flag;
                if (info.active != enabled2) {
                    info.active = enabled2;
                    if (enabled2) {
                        // The update runs only if one was held while inactive, and the flag is
                        // cleared afterwards so it runs once per activation.
                        if (info.updatePending) {
                            CameraSessionManager manager = (CameraSessionManager) info.sessionManager;
                            CompleterState state = new CompleterState();
                            state.resultHolder = new ResultHolder();
                            CompleterFuture future = new CompleterFuture(state);
                            state.future = future;
                            state.tag = ErrorFactory.class;
                            try {
                                // If the executor throws, the future fails with that exception,
                                // and the callback below is still attached to it.
                                manager.executor.execute(new DispatchRunnable4(13, manager, state));
                                state.tag = "updateSessionConfigAsync";
                            } catch (Exception e) {
                                future.setException(e);
                            }
                            cv9.e(future).g(new ActiveCallback(4, info), (CallbackExecutor) info.executor);
                            info.updatePending = false;
                        }
                    } else {
                        CameraControlException exception = new CameraControlException("The camera control has became inactive.");
                        // The pending completer fails with the exception and is then set to null,
                        // so it cannot be completed a second time.
                        CompleterState pending = (CompleterState) info.completer;
                        if (pending != null) {
                            pending.setException(exception);
                            info.completer = null;
                        }
                    }
                }
                return;
            default:
                CameraStateMachine machine = (CameraStateMachine) target;
                // The assignment always stores flag, and refresh runs only when flag is true and
                // the state is 4 or 5.
                if ((machine.active = flag) && (machine.state == 4 || machine.state == 5)) {
                    machine.refresh(false);
                }
        }

    }

}
