/*
 * Lays out all adapter items in a fixed, non-scrolling grid of spanCount equal columns. Each item
 * is centered within its column and mirrored for right-to-left layouts. onLayoutChildren scraps
 * the old views, resets three cursor fields and calls layoutItem once per position. layoutItem
 * reads and advances those cursors, and subclasses change them directly to reserve special rows
 * before falling back to layoutItem.
 */
package com.dalrarel.feature.live.chat.ui.roomcomponent.layoutManager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AverageDividedLayoutManager extends LinearLayoutManager {
    public final Context context;
    public final int spanCount;
    /**
     * The y offset of the row now being filled; it grows only when a row is completed.
     */
    public int rowTop;
    /**
     * Counts only the items placed through layoutItem, and row breaks follow this count rather
     * than the adapter position.
     */
    public int placedCount;
    /**
     * The zero-based column that the next layoutItem call fills.
     */
    public int columnIndex;

    public AverageDividedLayoutManager(Context context, int spanCount) {
        super(context);
        this.context = context;
        this.spanCount = spanCount;
    }

    @Override
    public final boolean isAutoMeasureEnabled() {
        // With auto measure on and both scroll directions off, every item is laid out in one pass,
        // and the RecyclerView wraps the resulting grid.
        return true;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (recycler != null) {
            // Detaches the views from the previous pass into the scrap, so the views added again
            // below are not attached twice.
            this.detachAndScrapAttachedViews(recycler);
        }

        // The cursors are reset so that every layout pass starts again at the top-left cell.
        this.rowTop = 0;
        this.placedCount = 0;
        this.columnIndex = 0;
        int itemCount = this.getItemCount();
        for (int position = 0; position < itemCount; position++) {
            this.layoutItem(position, recycler);
        }
    }

    // Places the item in the next cell of an evenly divided grid, centered in its column and mirrored for RTL
    public final void layoutItem(int position, RecyclerView.Recycler recycler) {
        if (recycler != null) {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                this.addView(view);
                this.measureChildWithMargins(view, 0, 0);
                int width = this.getDecoratedMeasuredWidth(view);
                int height = this.getDecoratedMeasuredHeight(view);
                // Example: width 1000 and spanCount 5 give columnWidth 200. A view 120 wide in
                // column 1 gets left (200 - 120) / 2 + 200 = 240, and in right-to-left that
                // becomes 1000 - 240 - 120 = 640. Integer division leaves any remainder pixels
                // unused at the end.
                int columnWidth = this.getWidth() / this.spanCount;
                int left = (this.getWidth() / this.spanCount - width) / 2 + columnWidth * this.columnIndex;
                // Configuration layout direction 1 is right-to-left, and the mirroring keeps the
                // width unchanged.
                if (this.context.getResources().getConfiguration().getLayoutDirection() == 1) {
                    left = this.getWidth() - left - width;
                }

                int top = this.rowTop;
                this.layoutDecoratedWithMargins(view, left, top, left + width, this.getDecoratedMeasuredHeight(view) + top);
                int placed = ++this.placedCount;
                this.columnIndex += 1;
                // The row advances by the height of the item that completes the row, so a taller
                // item earlier in the same row is not taken into account.
                if (placed % this.spanCount == 0) {
                    this.rowTop += height;
                    this.columnIndex = 0;
                }
            }
        }

    }
}
