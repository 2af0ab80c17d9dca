// Stands in for the CardStackView library's listener
// (com.yuyakaido.android.cardstackview.CardStackListener): told of drags, swipes, cancelled drags
// and of the card that comes on top.
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
