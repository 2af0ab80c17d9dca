/*
 * Declares a pool that hands out bitmaps by width, height and config, takes them back, and clears
 * or trims what it holds.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    void clearMemory();

    void trimMemory(int level);

    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    void putBitmap(Bitmap bitmap);
}
