/*
 * Runnable that performs one of three deferred actions on a FragmentActivity, picked by the action
 * code given at construction. Code 0 invalidates the options menu. Code 1 runs the activity's
 * back-press handling and ignores only two exceptions, each matched by its exact message. Any
 * other code dismisses the fragment found under the MOBILE_ENGAGE_IAM_DIALOG_TAG tag and then
 * removes it in a new transaction.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class DeferredActivityTask implements Runnable {
    public final int action;
    public final FragmentActivity activity;

    public DeferredActivityTask(FragmentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        FragmentActivity activity = this.activity;
        switch (action) {
            case 0: {
                int unused = ComponentActivity.s;
                activity.invalidateMenu();
                return;
            }
            case 1: {
                try {
                    ComponentActivity.access$onBackPressed$s1027565324(activity);
                } catch (IllegalStateException illegalStateException) {
                    // Only this exact message is ignored; an IllegalStateException with any other
                    // message is rethrown unchanged.
                    if (!Equality.areEqual(illegalStateException.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw illegalStateException;
                    }
                } catch (NullPointerException nullPointerException) {
                    // The same rule applies to NullPointerException: only the message about the
                    // missing FragmentHostCallback handler is ignored, and all others are
                    // rethrown.
                    if (!Equality.areEqual(nullPointerException.getMessage(), "Attempt to invoke virtual method \'android.os.Handler android.app.FragmentHostCallback.getHandler()\' on a null object reference")) {
                        throw nullPointerException;
                    }
                }
                return;
            }
            default: {
                // The lookup may give null. In that case the dismiss and removal below are both
                // skipped and the task ends without effect.
                Fragment fragment = activity.getSupportFragmentManager().D("MOBILE_ENGAGE_IAM_DIALOG_TAG");
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismiss();
                }
                // The explicit removal also runs for a fragment that is not a DialogFragment, so
                // such a fragment is still taken out even though nothing dismisses it.
                if (fragment != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    fragmentManager.getClass();
                    androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
                    transaction.m(fragment);
                    if (!transaction.g) {
                        transaction.h = false;
                        transaction.r.A(transaction, false);
                        return;
                    }
                    Assertions.fail("This transaction is already being added to the back stack");
                }
            }
        }
    }
}
