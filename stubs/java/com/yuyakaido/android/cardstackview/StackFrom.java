// Stands in for the CardStackView library's stacking option
// (com.yuyakaido.android.cardstackview.StackFrom): None lays every card on the same spot.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None
}
