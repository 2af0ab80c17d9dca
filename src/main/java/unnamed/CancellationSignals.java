/*
 * Static wrappers that create and cancel an Android CancellationSignal; cancelSignal needs a
 * non-null signal.
 */
package unnamed;

import android.os.CancellationSignal;

public abstract class CancellationSignals
{
    public static CancellationSignal createSignal() {
        return new CancellationSignal();
    }

    public static void cancelSignal(CancellationSignal signal) {
        signal.cancel();
    }
}
