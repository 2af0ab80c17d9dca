/*
 * Stage listener that runs its Runnable each time onEnd is called and ignores the start, pause,
 * resume and cancel callbacks. The action runs on whichever thread calls onEnd.
 */
package unnamed;

public final class RunOnCompleteListener implements StageListener {

    public final Runnable action;

    public RunOnCompleteListener(Runnable runnable) {
        action = runnable;
    }

    @Override
    public final void onStart(Stage task) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onEnd(Stage task) {
        action.run();
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onCancel(Stage task) {
    }
}
