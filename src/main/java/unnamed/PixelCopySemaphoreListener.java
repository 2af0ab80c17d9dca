/*
 * Lets a thread wait for a PixelCopy request. Completion releases one permit on the shared
 * semaphore, whatever the result code.
 */
package unnamed;

import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

public final class PixelCopySemaphoreListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Semaphore semaphore;

    public PixelCopySemaphoreListener(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        this.semaphore.release();
    }
}
