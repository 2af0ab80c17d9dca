/*
 * Wraps an image reader so each acquired image is counted and handed out inside a SingleCloseImage
 * that reports to onImageClosed, which lets closeDeferred hold off closing while images are still
 * open. Every member takes the same lock, so the count, the closing flag and the delegate calls
 * stay consistent across threads. The Surface is captured once at construction and released by
 * close.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public final class ClosingImageReader implements ImageReaderSource {
    public final ImageReaderSource delegate;
    public final Surface surface;
    public final Object lock = new Object();
    /**
     * Incremented once for each non-null image returned by either acquire method; closeDeferred
     * closes at once only while it is zero.
     */
    public int openCount = 0;
    /**
     * Set by closeDeferred to record that a close was requested.
     */
    public boolean closing = false;
    public ReaderListener pendingCallback;
    public final ImageCloseListener onImageClosed = new ImageCloseListener(1, this);

    public ClosingImageReader(final ImageReaderSource reader) {
        this.delegate = reader;
        this.surface = reader.getSurface();
    }

    @Override
    public final androidx.camera.core.g acquireLatestImage() {
        // A null from the delegate is passed through without touching openCount.
        synchronized (this.lock) {
            final androidx.camera.core.g image = this.delegate.acquireLatestImage();
            androidx.camera.core.c wrapped;
            if (image != null) {
                ++this.openCount;
                wrapped = new SingleCloseImage(image);
                wrapped.a(this.onImageClosed);
            }
            else {
                wrapped = null;
            }
            return wrapped;
        }
    }

    @Override
    public final int getHeight() {
        synchronized (this.lock) {
            return this.delegate.getHeight();
        }
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            // Releases the Surface taken at construction before closing the delegate; the null
            // check covers a delegate that returned no Surface.
            final Surface surface = this.surface;
            if (surface != null) {
                surface.release();
            }
            this.delegate.close();
        }
    }

    @Override
    public final void clearOnImageAvailableListener() {
        synchronized (this.lock) {
            this.delegate.clearOnImageAvailableListener();
        }
    }

    public final void closeDeferred(){
        synchronized (lock) {
            this.closing = true;
            this.delegate.clearOnImageAvailableListener();
            // With images still out, the reader stays open and only closing records the request;
            // close takes lock again, which Java monitors allow from the owning thread.
            if (this.openCount == 0) {
                this.close();
            }
        }}

    @Override
    public final void setOnImageAvailableListener(final ImageReaderSource.OnImageAvailableListener listener, final Executor executor) {
        synchronized (this.lock) {
            // The caller's listener is wrapped in a CallbackDispatcher2 that also receives this
            // reader, so the delegate never sees the original listener.
            this.delegate.setOnImageAvailableListener(new CallbackDispatcher2(27, this, listener), executor);
        }
    }

    @Override
    public final int getWidth() {
        synchronized (this.lock) {
            return this.delegate.getWidth();
        }
    }

    @Override
    public final int getImageFormat() {
        synchronized (this.lock) {
            return this.delegate.getImageFormat();
        }
    }

    @Override
    public final androidx.camera.core.g acquireNextImage() {
        synchronized (this.lock) {
            final androidx.camera.core.g image = this.delegate.acquireNextImage();
            androidx.camera.core.c wrapped;
            if (image != null) {
                ++this.openCount;
                wrapped = new SingleCloseImage(image);
                wrapped.a(this.onImageClosed);
            }
            else {
                wrapped = null;
            }
            return wrapped;
        }
    }

    @Override
    public final int getMaxImages() {
        synchronized (this.lock) {
            return this.delegate.getMaxImages();
        }
    }

    @Override
    public final Surface getSurface() {
        synchronized (this.lock) {
            return this.delegate.getSurface();
        }
    }

}
