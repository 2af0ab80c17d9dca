// Stands in for the CardStackView library's swipe method option
// (com.yuyakaido.android.cardstackview.SwipeableMethod): AutomaticAndManual lets both
// CardStackView.swipe() and a drag by hand swipe the top card.
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual
}
