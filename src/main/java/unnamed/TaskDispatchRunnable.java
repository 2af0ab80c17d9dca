/*
 * Runs one deferred step on a camera session's callbacks: case 0 submits the task, any other value
 * releases it.
 */
package unnamed;

public final class TaskDispatchRunnable implements Runnable {
    public final int caseIndex;
    public final TargetHolder2 owner;
    public final TaskItem task;

    public TaskDispatchRunnable(TargetHolder2 targetHolder2, TaskItem taskItem, int i) {
        this.caseIndex = i;
        this.owner = targetHolder2;
        this.task = taskItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                // The owner's target must be a CameraSessionHolder, or the cast throws
                // ClassCastException.
                CameraSessionHolder cameraSessionHolder = (CameraSessionHolder) this.owner.target;
                int version = AndroidUtils.sdkVersion;
                cameraSessionHolder.session.callbacks.submit(this.task);
                return;
            default:
                TargetHolder2 holder = this.owner;
                TaskItem taskItem = this.task;
                // The empty block only acquires and releases the task's monitor, so release waits
                // for any thread currently holding that lock.
                synchronized (taskItem) {
                }
                CameraSessionHolder cameraSessionHolder2 = (CameraSessionHolder) holder.target;
                int version2 = AndroidUtils.sdkVersion;
                cameraSessionHolder2.session.callbacks.release(taskItem);
                return;
        }
    }
}
