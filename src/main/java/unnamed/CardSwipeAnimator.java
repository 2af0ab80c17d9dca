/*
 * Decides what happens to a dragged or flung card when a card-stack drag or fling ends.
 * findTargetPosition stores the absolute fling velocities, and calculateSnapDistance later reads
 * them to choose a speed class. Slow or normal releases that moved the card only slightly, and
 * swipes in a direction the settings don't allow, scroll the card back to its place. Any other
 * release sets a swipe duration from the speed and swipes the card out, advancing the target
 * position by one. Movement is always left to the card scrollers, so every distance returned is
 * zero.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import java.util.List;

public final class CardSwipeAnimator extends SnapHelperBase {
    /**
     * Both hold absolute values from the last fling and are reset to 0 once a card is swiped out.
     */
    public int velocityY;

    public int velocityX;

    @Override
    public final int[] calculateSnapDistance(RecyclerView.LayoutManager layoutManager, View view) {
        if (layoutManager instanceof CardStackLayoutManager) {
            CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;
            SwipeSettings setting = manager.r;
            SwipeState state = manager.s;
            View topView = manager.r(state.topPosition);
            if (topView != null) {
                int translationX = (int) view.getTranslationX();
                int translationY = (int) view.getTranslationY();
                if (!(translationX == 0 && translationY == 0)) {
                    // Drag as a share of the card's size; 120 px across a 400 px card gives 0.3,
                    // which is not past the threshold.
                    float ratioX = ((float) Math.abs(translationX)) / ((float) view.getWidth());
                    float ratioY = ((float) Math.abs(translationY)) / ((float) view.getHeight());
                    // The faster of the two axes decides the speed class.
                    int velocity = this.velocityY;
                    int otherVelocity = this.velocityX;
                    if (velocity < otherVelocity) {
                        velocity = otherVelocity;
                    }
                    // 3: slow, 2: normal, 1: fast fling
                    int speed = velocity < 1000 ? 3 : velocity < 5000 ? 2 : 1;
                    if (speed != 1) {
                        setting.getClass();
                        // Without a fast fling, a card moved no more than 30% on both axes returns
                        // to its place instead of leaving.
                        if (!((0.3f < ratioX) || (0.3f < ratioY))) {
                            SmoothScrollerBase scroller = new CardSmoothScroller(4, manager);
                            scroller.targetPosition = state.topPosition;
                            manager.K0(scroller);
                            return new int[2];
                        }
                    }
                    // A swipe toward a direction missing from the allowed list also returns the
                    // card.
                    if (!((List) setting.directions).contains(state.getDirection())) {
                        SmoothScrollerBase scroller2 = new CardSmoothScroller(4, manager);
                        scroller2.targetPosition = state.topPosition;
                        manager.K0(scroller2);
                    } else {
                        state.targetPosition = state.topPosition + 1;
                        SwipeDirection swipeDirection = SwipeDirection.Left;
                        new AccelerateInterpolator();
                        MultiTypeHolder multiTypeHolder = (MultiTypeHolder) setting.swipeAnimation;
                        SwipeDirection swipeDirection2 = (SwipeDirection) multiTypeHolder.value;
                        // Fast swipes take 100 ms, normal 200 ms and slow 500 ms.
                        int duration = speed != 1 ? speed != 2 ? speed != 3 ? null : 500 : 200 : 100;
                        AccelerateInterpolator interpolator = (AccelerateInterpolator) multiTypeHolder.extra;
                        // The swipe animation is rebuilt keeping its direction and interpolator
                        // but with the new duration.
                        setting.swipeAnimation = new MultiTypeHolder(swipeDirection2, duration, interpolator, 12, false);
                        // Clearing the velocities stops a previous fling from setting the speed of
                        // the next release.
                        this.velocityX = 0;
                        this.velocityY = 0;
                        SmoothScrollerBase scroller3 = new CardSmoothScroller(3, manager);
                        scroller3.targetPosition = state.topPosition;
                        manager.K0(scroller3);
                    }
                }
            }
        }
        // A zero distance is returned because the smooth scrollers started above move the card.
        return new int[2];
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof CardStackLayoutManager) {
            CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;
            SwipeState state = manager.s;
            View topView = manager.r(state.topPosition);
            if (topView != null) {
                int translationX = (int) topView.getTranslationX();
                int translationY = (int) topView.getTranslationY();
                // A card that has not moved off its resting position needs no snapping, so null is
                // returned.
                if (!(translationX == 0 && translationY == 0)) {
                    return topView;
                }
            }
        }
        return null;
    }

    @Override
    public final int findTargetPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        this.velocityX = Math.abs(velocityX);
        this.velocityY = Math.abs(velocityY);
        if (layoutManager instanceof CardStackLayoutManager) {
            return ((CardStackLayoutManager) layoutManager).s.topPosition;
        }
        // -1 is returned for any other layout manager, and there is no card position to use.
        return -1;
    }
}
