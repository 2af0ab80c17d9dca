package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * Runs one bridge command, chosen by type, on a string argument and a JSON object by posting work
 * to the host's DualLooperDispatcher. Types 0 and 1 post to the main handler. Type 3 posts to the
 * main handler and then waits for it. Types 2, 4 and every other value post to the primary
 * adapter's target handler. Every path returns VoidResult.INSTANCE. Any throwable, checked or not,
 * leaves invoke unchanged.
 */
public final class BridgeHandler implements SuspendBiFunction {
    /**
     * Picks the switch branch in invoke. Every value other than 0 to 4 takes the default branch.
     */
    public final int type;
    public final BridgeHost owner;

    public BridgeHandler(final BridgeHost owner, final int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o1, final Object o2) {
        // o1 must be a String or null and o2 a JSONObject or null. A different type throws
        // ClassCastException, which the catch rethrows.
        try {
            final BridgeHost owner = this.owner;
            final String s = (String) o1;
            final JSONObject json = (JSONObject) o2;
            switch (this.type) {
                case 0: {
                    final DualLooperDispatcher dispatcher = (DualLooperDispatcher) owner.dispatcher;
                    final BridgeMessageTask lb4Task = new BridgeMessageTask(owner, s, json);
                    dispatcher.mainHandler.post(lb4Task);
                    return VoidResult.INSTANCE;
                }
                case 1: {
                    final DualLooperDispatcher dispatcher = (DualLooperDispatcher) owner.dispatcher;
                    final OwnerTask ownerTask = new OwnerTask(17, owner);
                    dispatcher.mainHandler.post(ownerTask);
                    return VoidResult.INSTANCE;
                }
                case 2: {
                    // Posts only when the host has a client and s is non-null. Otherwise nothing
                    // is queued, but VoidResult is still returned.
                    if (((BridgeClient) owner.client) != null && s != null) {
                        final MultiCallbackAdapter primary = ((DualLooperDispatcher) owner.dispatcher).primary;
                        final TaskDispatcher task = new TaskDispatcher(25, owner, s);
                        ((PostingHandler) primary.target).post(task);
                    }
                    return VoidResult.INSTANCE;
                }
                case 3: {
                    final Activity a = ((ActivityProvider) owner.activityProvider).getActivity();
                    final Uri parse = Uri.parse(s);
                    final Intent intent = new Intent("android.intent.action.VIEW", parse);
                    // The flag starts true and is read only after the latch opens, so it stays
                    // true unless ActivityLaunchTask clears it.
                    final BooleanHolder handled = new BooleanHolder();
                    handled.value = true;
                    // The Uri and the Intent are built before this check, so a missing activity
                    // fails before anything is posted.
                    if (a == null) {
                        throw new Exception("UI unavailable!");
                    }
                    final CountDownLatch countDownLatch = new CountDownLatch(1);
                    final DualLooperDispatcher dispatcher = (DualLooperDispatcher) owner.dispatcher;
                    final ActivityLaunchTask launchTask = new ActivityLaunchTask(a, intent, handled, countDownLatch, 5);
                    dispatcher.mainHandler.post(launchTask);
                    // Blocks the calling thread until the launch task, run on the main handler,
                    // counts the latch down. Only then is the handled flag read.
                    countDownLatch.await();
                    if (!handled.value) {
                        throw new Exception("Url cannot be handled by any application!");
                    }
                    return VoidResult.INSTANCE;
                }
                case 4: {
                    final MultiCallbackAdapter primary = ((DualLooperDispatcher) owner.dispatcher).primary;
                    final BridgeMessageTask lb4Task2 = new BridgeMessageTask(json, owner, s);
                    ((PostingHandler) primary.target).post(lb4Task2);
                    return VoidResult.INSTANCE;
                }
                default: {
                    final MultiCallbackAdapter primary = ((DualLooperDispatcher) owner.dispatcher).primary;
                    final TaskDispatcher task2 = new TaskDispatcher(24, json, owner);
                    ((PostingHandler) primary.target).post(task2);
                    return VoidResult.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow casts the throwable to an inferred unchecked type, so checked exceptions,
            // such as the two thrown in type 3, escape invoke without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
