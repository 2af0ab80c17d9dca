// Stands in for the CardStackView library's layout manager
// (com.yuyakaido.android.cardstackview.CardStackLayoutManager), which no registry here serves.
// It lays the top card over the next one, both at the list's top-left corner, moves the top card
// while it is dragged (see CardStackView), and throws it out of the view when it is swiped: by
// CardStackView.swipe() in the direction of the SwipeAnimationSetting, or by a drag let go past
// 30% of the view's size in an allowed direction (a shorter drag returns the card). After a swipe
// the top position moves on, then the listener hears onCardDisappeared and onCardSwiped, and
// onCardAppeared once the next card is laid out.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private static final int VISIBLE_COUNT = 2;
    private static final float SWIPE_THRESHOLD = 0.3f;
    private static final float MAX_ROTATION = 20f;

    private final CardStackListener listener;
    private StackFrom stackFrom = StackFrom.None;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    boolean canScrollHorizontal = true;
    boolean canScrollVertical = true;
    private List<Direction> directions = Direction.HORIZONTAL;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();

    private int topPosition;
    private int appearedPosition = RecyclerView.NO_POSITION;
    private boolean animating;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        topPosition = 0;
        appearedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        topPosition = Math.min(topPosition, count);
        // the card under the top one is added first, so the top card is drawn over it
        for (int i = Math.min(topPosition + VISIBLE_COUNT, count) - 1; i >= topPosition; i--) {
            View card = recycler.getViewForPosition(i);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int left = getPaddingLeft();
            int top = getPaddingTop();
            layoutDecoratedWithMargins(card, left, top, left + getDecoratedMeasuredWidth(card),
                    top + getDecoratedMeasuredHeight(card));
            if (!animating || i != topPosition) {
                card.setTranslationX(0f);
                card.setTranslationY(0f);
                card.setRotation(0f);
            }
        }
        if (!state.isPreLayout() && topPosition < count && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition);
        }
    }

    /** CardStackView.swipe(): throws the top card in the setting's direction. */
    void swipeTop() {
        View top = findViewByPosition(topPosition);
        if (!animating && top != null) {
            throwOut(top, swipeAnimationSetting.getDirection());
        }
    }

    boolean canDrag() {
        return !animating && findViewByPosition(topPosition) != null
                && (canScrollHorizontal || canScrollVertical);
    }

    /** Moves the top card by the finger's travel along the allowed axes. */
    void drag(float dx, float dy) {
        View top = findViewByPosition(topPosition);
        if (top == null) {
            return;
        }
        float tx = canScrollHorizontal ? dx : 0f;
        float ty = canScrollVertical ? dy : 0f;
        top.setTranslationX(tx);
        top.setTranslationY(ty);
        top.setRotation(MAX_ROTATION * tx / Math.max(1, getWidth()));
        listener.onCardDragging(direction(tx, ty), ratio(tx, ty));
    }

    /** The finger is lifted: swipe the card on, or bring it back. */
    void release() {
        View top = findViewByPosition(topPosition);
        if (top == null) {
            return;
        }
        float tx = top.getTranslationX();
        float ty = top.getTranslationY();
        Direction direction = direction(tx, ty);
        if (ratio(tx, ty) > SWIPE_THRESHOLD && directions.contains(direction)) {
            throwOut(top, direction);
            return;
        }
        animating = true;
        top.animate().translationX(0f).translationY(0f).rotation(0f)
                .setDuration(SwipeAnimationSetting.DURATION_MS)
                .withEndAction(() -> {
                    animating = false;
                    listener.onCardCanceled();
                })
                .start();
    }

    private void throwOut(View top, Direction direction) {
        animating = true;
        float distanceX = getWidth() * 1.5f;
        float distanceY = getHeight() * 1.5f;
        float tx = direction == Direction.Left ? -distanceX : direction == Direction.Right ? distanceX : top.getTranslationX();
        float ty = direction == Direction.Top ? -distanceY : direction == Direction.Bottom ? distanceY : top.getTranslationY();
        float rotation = direction == Direction.Left ? -MAX_ROTATION : direction == Direction.Right ? MAX_ROTATION : top.getRotation();
        top.animate().translationX(tx).translationY(ty).rotation(rotation)
                .setDuration(SwipeAnimationSetting.DURATION_MS)
                .withEndAction(() -> {
                    animating = false;
                    int gone = topPosition;
                    topPosition++;
                    listener.onCardDisappeared(top, gone);
                    listener.onCardSwiped(direction);
                    requestLayout();
                })
                .start();
    }

    private static Direction direction(float tx, float ty) {
        if (Math.abs(tx) >= Math.abs(ty)) {
            return tx < 0 ? Direction.Left : Direction.Right;
        }
        return ty < 0 ? Direction.Top : Direction.Bottom;
    }

    private float ratio(float tx, float ty) {
        float rx = Math.abs(tx) / Math.max(1, getWidth());
        float ry = Math.abs(ty) / Math.max(1, getHeight());
        return Math.min(1f, Math.max(rx, ry));
    }
}
