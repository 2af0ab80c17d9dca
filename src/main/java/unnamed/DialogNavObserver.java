/*
 * Lifecycle observer for a dialog fragment that finds a NavigationController and calls goBack when
 * the fragment stops with its dialog hidden. The search climbs the fragment's parent chain and
 * uses the s field of the first NavHostFragment it meets. That host is either the fragment itself
 * or the A field of the fragment's parent manager. With no such ancestor, it uses the controller
 * found from the fragment's view or from the dialog window's decor view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * When the dialog fragment stops while its dialog is no longer showing, the
 * controller found for it is told to go back.
 */
public final class DialogNavObserver implements LifecycleEventListener {

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        // Only ON_STOP is handled; the cast throws ClassCastException if the source is not a
        // DialogFragment.
        if (event == LifecycleEvent.ON_STOP) {
            DialogFragment dialogfragment = (DialogFragment)source;
            // If the dialog is still showing, nothing is done; requireDialog throws when the
            // fragment has no dialog at all.
            if (!dialogfragment.requireDialog().isShowing()) {
                androidx.fragment.app.n fragment = dialogfragment;
                NavigationController controller;

                // Starts at the dialog fragment itself. Each pass checks the fragment, then the A
                // host of its parent manager, then moves up to its parent fragment.
                for (;;) {
                    // When the chain is exhausted, the fragment's view is tried first and then the
                    // dialog window's decor view. With neither available, ErrorHelper.raise is
                    // called and no back navigation happens.
                    if (fragment == null) {
                        View view = dialogfragment.getView();
                        if (view != null) {
                            controller = NavViews.findController(view);
                        } else {
                            Dialog dialog = dialogfragment.getDialog();
                            if (dialog == null || dialog.getWindow() == null) {
                                ErrorHelper.raise("Fragment ", dialogfragment, " does not have a NavController set");
                                return;
                            }
                            controller = NavViews.findController(dialog.getWindow().getDecorView());
                        }
                        break;
                    }
                    if (fragment instanceof NavHostFragment) {
                        controller = ((NavHostFragment)fragment).s;
                        // A null s field means the host has no controller yet, so
                        // StateChecks.raise is called and goBack is never reached.
                        if (controller == null) {
                            StateChecks.raise("NavController is not available before onCreate()");
                            return;
                        }
                        break;
                    }
                    androidx.fragment.app.n parentHost = fragment.getParentFragmentManager().A;
                    if (parentHost instanceof NavHostFragment) {
                        controller = ((NavHostFragment)parentHost).s;
                        if (controller == null) {
                            StateChecks.raise("NavController is not available before onCreate()");
                            return;
                        }
                        break;
                    }
                    fragment = fragment.getParentFragment();
                }
                controller.goBack();
                return;
            }
        }
    }
}
