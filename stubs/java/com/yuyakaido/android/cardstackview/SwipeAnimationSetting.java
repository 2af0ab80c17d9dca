// Stands in for the CardStackView library's swipe animation setting
// (com.yuyakaido.android.cardstackview.SwipeAnimationSetting): the direction in which
// CardStackView.swipe() throws the top card (Right unless set), over 200 ms.
package com.yuyakaido.android.cardstackview;

public class SwipeAnimationSetting {

    static final long DURATION_MS = 200;

    private final Direction direction;

    private SwipeAnimationSetting(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }

    public static class Builder {
        private Direction direction = Direction.Right;

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public SwipeAnimationSetting build() {
            return new SwipeAnimationSetting(direction);
        }
    }
}
