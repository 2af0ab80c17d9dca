// Stands in for the SpacingItemDecoration library's decoration
// (com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration), which no registry here serves.
// It spaces the items of a linear or grid RecyclerView as its Spacing says: the edges around the
// whole list, the gaps between columns and rows, and the item space around each item. Across a
// grid row the space is shared so that every column keeps the same width.
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final Spacing spacing;

    public SpacingItemDecoration(Spacing spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || itemCount == 0) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        boolean vertical = true;
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int line = position;
        int lastLine = itemCount - 1;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            vertical = grid.getOrientation() == RecyclerView.VERTICAL;
            spanCount = grid.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            line = lookup.getSpanGroupIndex(position, spanCount);
            lastLine = lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        } else if (lm instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        }

        // cross axis: the columns of a vertical list, the rows of a horizontal one
        int crossGap = vertical ? spacing.horizontal : spacing.vertical;
        int crossStart = vertical ? spacing.edges.left : spacing.edges.top;
        int crossEnd = vertical ? spacing.edges.right : spacing.edges.bottom;
        float share = (crossStart + crossEnd + (spanCount - 1) * crossGap) / (float) spanCount;
        int startOffset = Math.round(crossStart + spanIndex * (crossGap - share));
        int lastSpan = spanIndex + spanSize - 1;
        int endOffset = Math.round(share - (crossStart + lastSpan * (crossGap - share)));

        // main axis: the edge before the first line and after the last, a gap between lines
        int mainGap = vertical ? spacing.vertical : spacing.horizontal;
        int before = line == 0 ? (vertical ? spacing.edges.top : spacing.edges.left) : mainGap;
        int after = line == lastLine ? (vertical ? spacing.edges.bottom : spacing.edges.right) : 0;

        if (vertical) {
            outRect.set(startOffset, before, endOffset, after);
        } else {
            outRect.set(before, startOffset, after, endOffset);
        }
        outRect.left += spacing.item.left;
        outRect.top += spacing.item.top;
        outRect.right += spacing.item.right;
        outRect.bottom += spacing.item.bottom;
    }
}
