/*
 * Drives the auto-scrolling image carousel of a product detail screen. Mode 0 restarts the
 * carousel timer unless the activity has paused it, and any other mode moves the image list
 * forward by one item, wrapping at the end, then schedules the next advance. Both paths post
 * activity.carouselTask on activity.carouselHandler with a 2000 ms delay, so the modes work
 * together only through the activity's shared handler, task and flags.
 */
package unnamed;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyvabex.app.Products.ProductDetailActivity;

import java.util.ArrayList;

public final class CarouselRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 restarts the timer, and every other value performs one advance.
     */
    public final int mode;
    public final ProductDetailActivity activity;

    public CarouselRunnable(ProductDetailActivity productDetailActivity, int mode) {
        this.mode = mode;
        this.activity = productDetailActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ProductDetailActivity activity = this.activity;
        switch (mode) {
            case 0:
                int state = ProductDetailActivity.state;
                if (!activity.carouselPaused) {
                    Handler handler = activity.carouselHandler;
                    // Removing first leaves exactly one pending carouselTask after the post, so
                    // repeated restarts do not stack up extra advances.
                    handler.removeCallbacks(activity.carouselTask);
                    handler.postDelayed(activity.carouselTask, 2000);
                    return;
                }
                return;
            default:
                int currentState = ProductDetailActivity.state;
                ArrayList arrayList = activity.images;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) activity.imagesRecycler.getLayoutManager();
                // A missing layout manager or an empty or null image list ends the cycle, because
                // no further advance is posted.
                if (linearLayoutManager != null && arrayList != null && !arrayList.isEmpty()) {
                    activity.isAutoScrolling = true;
                    // Wraps to the first image after the last: with 5 images and X0() returning 4,
                    // (4 + 1) % 5 gives 0.
                    int next = (linearLayoutManager.X0() + 1) % arrayList.size();
                    activity.imagesRecycler.m0(next);
                    activity.carouselHandler.postDelayed(activity.carouselTask, 2000);
                    return;
                }
                return;
        }
    }
}
