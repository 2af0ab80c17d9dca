/*
 * One attach-state listener class serves several targets, chosen by type: 1 pairs a text field's
 * touch-exploration callback with its accessibility manager across attach and detach, 2 requests
 * window insets on first attach and then unregisters, and 0 or any other value removes a popup's
 * global layout listener on detach and unregisters. The target is cast according to type, so the
 * type and target given to the constructor must match.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener{

    /**
     * Cast to a different class in each branch; its class must match type or the callback throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in both callbacks; 0 and 2 each have one callback that does nothing, and
     * values above 2 fall to the default branches.
     */
    public final int type;

    public AttachStateListener(
            int type, Object target) {

        this.type = type;
        this.target = target;

    }

    @Override
    public final void onViewAttachedToWindow(View view) {

        switch (type){

            case 0:

                break;

            case 1: {

                // Both the callback R0 and the manager Q0 are read from the target on each call,
                // so the listener added here wraps whatever callback the field holds at attach
                // time.
                com.google.android.material.textfield.b menuDropdownTextField = (com.google.android.material.textfield.b) target;
                AccessibilityManager accessibilityManager = menuDropdownTextField.Q0;

                // Check if there's a touch explorer listener before adding it.
                // Also check if the accessibility manager is available.
                if (menuDropdownTextField.R0 != null && accessibilityManager != null) {

                    WeakHashMap weakHashMap = ViewTools.viewMap;

                    // Only register the touch exploration state change listener while
                    // the text field is attached to a window.
                    if (menuDropdownTextField.isAttachedToWindow()) {

                        TouchExplorationCallback touchExplorationListener = menuDropdownTextField.R0;

                        accessibilityManager.addTouchExplorationStateChangeListener(
                                new TouchExplorationCallbackAdapter(touchExplorationListener));

                    }
                }

                break;
            }

            case 2: {

                View instance = (View) target;
                // Unregistering before the insets request makes this one-shot: later attaches of
                // the same view no longer reach this branch.
                instance.removeOnAttachStateChangeListener(this);

                WeakHashMap weakHashMap = ViewTools.viewMap;
                ViewApiHelper.requestApplyInsets(instance);

                return;
            }

            default:

                return;

        }

    }

    @Override
    public final void onViewDetachedFromWindow(View view) {

        switch (type){

            case 0: {

                androidx.appcompat.view.menu.b menuPopupInstance = (androidx.appcompat.view.menu.b) target;

                ViewTreeObserver viewTreeObserver = menuPopupInstance.R0;
                if (viewTreeObserver != null) {

                    // Calling into a ViewTreeObserver that is no longer alive throws
                    // IllegalStateException, so a dead stored observer is swapped for the
                    // detaching view's current one before the removal.
                    if (!viewTreeObserver.isAlive()) {
                        menuPopupInstance.R0 = view.getViewTreeObserver();
                    }

                    menuPopupInstance.R0.removeGlobalOnLayoutListener(
                            menuPopupInstance.C0);

                }

                // The listener removes itself from the view, so this cleanup runs once per
                // registration.
                view.removeOnAttachStateChangeListener(this);

                return;
            }

            case 1: {

                com.google.android.material.textfield.b menuDropdownTextField = (com.google.android.material.textfield.b) target;
                TouchExplorationCallback accessibilityStateChangeListener =
                        menuDropdownTextField.R0;

                // Remove the touch exploration listener if both the listener and the
                // accessibility manager are available.
                if (accessibilityStateChangeListener != null) {

                    AccessibilityManager accessibilityManager =
                            menuDropdownTextField.Q0;
                    if (accessibilityManager != null) {

                        TouchExplorationCallbackAdapter accessibilityStateChangeListenerCompat =
                                new TouchExplorationCallbackAdapter(accessibilityStateChangeListener);

                        accessibilityManager.removeTouchExplorationStateChangeListener(
                                accessibilityStateChangeListenerCompat);

                    }
                }

                return;
            }

            case 2:

                // Type 2 has nothing to do on detach.
                break;

            default: {

                // Any type other than 0, 1 or 2 lands here and repeats the type 0 cleanup on a
                // different target class, using its I0 observer field.
                androidx.appcompat.view.menu.l popupMenuInstance = (androidx.appcompat.view.menu.l) target;

                ViewTreeObserver viewTreeObserver = popupMenuInstance.I0;

                if (viewTreeObserver != null) {

                    if (!viewTreeObserver.isAlive()) {
                        popupMenuInstance.I0 = view.getViewTreeObserver();
                    }

                    popupMenuInstance.I0.removeGlobalOnLayoutListener(popupMenuInstance.C0);

                }

                view.removeOnAttachStateChangeListener(this);

                break;
            }

        }

    }

}
