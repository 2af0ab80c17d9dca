/*
 * Turns a Drawable's current state into a bitmap resource. A BitmapDrawable supplies its own
 * bitmap, an Animatable yields no bitmap, and any other drawable is drawn onto an ARGB_8888 bitmap
 * taken from the caller's pool, sized from the request or its intrinsic size, while a shared lock
 * is held. The second helper scans a list of checks and returns the first decisive result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;

public abstract class DrawableToBitmap {
    /**
     * Pool attached to every resource whose bitmap was not drawn by toResource.
     */
    public static final BitmapPool2 arrayPool = new BitmapPool2(11);

    public static Resource toResource(BitmapPool bitmapPool, Drawable drawable, int i, int i2) {
        Bitmap bitmap;
        // Only a bitmap drawn here is handed to the caller's pool
        boolean z = true;
        int i3;
        int i4;
        Drawable current = drawable.getCurrent();
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else {
            if (!(current instanceof Animatable)) {
                // Integer.MIN_VALUE asks for the intrinsic size, so drawing goes ahead only if
                // each such dimension has a positive intrinsic value; for example, i = MIN_VALUE
                // with intrinsic width 0 skips drawing and gives a null bitmap.
                if ((i != Integer.MIN_VALUE || current.getIntrinsicWidth() > 0)
                        && (i2 != Integer.MIN_VALUE || current.getIntrinsicHeight() > 0)) {
                    // With i = MIN_VALUE and intrinsic width 48 the width becomes 48; any other i
                    // is used as given.
                    if (i == Integer.MIN_VALUE) {
                        i3 = current.getIntrinsicWidth();
                    } else {
                        i3 = i;
                    }
                    if (i2 == Integer.MIN_VALUE) {
                        i4 = current.getIntrinsicHeight();
                    } else {
                        i4 = i2;
                    }
                    // The lock is held from taking the pooled bitmap until drawing ends and is
                    // released on both the normal and the throwing path.
                    Lock lock = Lock2.drawLock;
                    lock.lock();
                    Bitmap dirtyBitmap = bitmapPool.getDirtyBitmap(i3, i4, Bitmap.Config.ARGB_8888);
                    try {
                        Canvas canvas = new Canvas(dirtyBitmap);
                        current.setBounds(0, 0, i3, i4);
                        current.draw(canvas);
                        // Detaches the bitmap from the canvas before it is handed out.
                        canvas.setBitmap(null);
                        lock.unlock();
                        bitmap = dirtyBitmap;
                    } catch (Throwable th) {
                        lock.unlock();
                        throw th;
                    }
                } else {
                    // Priority 5 is Log.WARN.
                    if (Log.isLoggable("DrawableToBitmap", 5)) {
                        current.toString();
                    }
                    bitmap = null;
                }
                z = false;
            } else {
                bitmap = null;
            }
        }
        // z stays true on the BitmapDrawable and Animatable paths, so those resources get
        // arrayPool instead of the caller's pool.
        if (z) {
            bitmapPool = arrayPool;
        }
        return Resource.obtain(bitmapPool, bitmap);
    }

    /**
     * Returns the first check result other than 2; if every check returns 2, or the list is empty,
     * the result is 1.
     */
    public static int firstDecisive(Class cls, List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            int check = ((Check) it.next()).check();
            if (check != 2) {
                return check;
            }
        }
        return 1;
    }
}
