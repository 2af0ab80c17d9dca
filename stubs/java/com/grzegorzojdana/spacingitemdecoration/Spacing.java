// Stands in for the SpacingItemDecoration library's settings
// (com.grzegorzojdana.spacingitemdecoration.Spacing), which no registry here serves: the gap
// between columns (horizontal) and between rows (vertical), the space around the whole list
// (edges) and the space around every item (item), all in pixels.
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;

public class Spacing {

    final int horizontal;
    final int vertical;
    final Rect edges;
    final Rect item;

    public Spacing(int horizontal, int vertical, Rect edges, Rect item) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edges = new Rect(edges);
        this.item = new Rect(item);
    }
}
