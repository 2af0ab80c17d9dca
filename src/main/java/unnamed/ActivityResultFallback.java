/*
 * Continuation on a task whose result is an Integer status: a status of 402 launches the stored
 * intent through ActivityLauncher with result and failure handlers attached, and any other status
 * passes the task on unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ActivityResultFallback implements ResultTransform {
    public final boolean allowFallback;
    public final Context context;
    public final Intent intent;

    public ActivityResultFallback(Context context, Intent intent, boolean z) {
        this.context = context;
        this.intent = intent;
        this.allowFallback = z;
    }

    @Override // unnamed.ResultTransform
    public final Object apply(Task2 task2) {
        // The cast fails if the task's result is not an Integer.
        if (((Integer) task2.getResult()).intValue() != 402) {
            return task2;
        }
        return ActivityLauncher.launch(this.context, this.intent, this.allowFallback).withCallbacks(new ResultHandler(1), new FailureHandler(0));
    }
}
