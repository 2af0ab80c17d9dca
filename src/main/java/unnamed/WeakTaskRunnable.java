/*
 * Runnable that holds its target weakly and does nothing once the target has been collected. The
 * constructor chosen sets the kind: for a BiometricFragment it calls w(), and for an AuthCallback
 * it clears the active flag.
 */
package unnamed;

import androidx.biometric.BiometricFragment;

import java.lang.ref.WeakReference;

public final class WeakTaskRunnable implements Runnable {
    public final int kind;
    public final WeakReference target;

    public WeakTaskRunnable(AuthCallback authCallback) {
        this.kind = 1;
        this.target = new WeakReference(authCallback);
    }

    public WeakTaskRunnable(BiometricFragment biometricFragment) {
        this.kind = 0;
        this.target = new WeakReference(biometricFragment);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                if (this.target.get() != null) {
                    ((BiometricFragment) this.target.get()).w();
                    return;
                }
                return;
            // Only the AuthCallback constructor sets a kind other than 0, so this branch handles
            // callbacks.
            default:
                if (this.target.get() != null) {
                    ((AuthCallback) this.target.get()).active = false;
                    return;
                }
                return;
        }
    }
}
