package unnamed;

import android.graphics.Bitmap;

/**
 * Callback told when an image load starts and when a bitmap arrives with its pool.
 */
public interface ImageLoadListener {
    void onLoadStart();

    void onImageLoaded(BitmapPool bitmapPool, Bitmap bitmap);
}
