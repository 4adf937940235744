/*
 * Lays out items with the first two sharing a top row that meets at the horizontal center, and the
 * remaining items filling the four-column grid below. The two static helpers place a single view
 * against the center line at the current rowTop and return its height. They change neither rowTop
 * nor placedCount, so onLayoutChildren advances rowTop itself. Because placedCount stays 0 after
 * the first two items, the grid rows start fresh from item 2.
 */
package com.dalrarel.feature.live.chat.ui.roomcomponent.layoutManager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class Partner10MicLayoutManager extends AverageDividedLayoutManager {

    /**
     * Places the view with its left edge on the center line, at manager.rowTop. Returns the view's
     * height, or 0 when the recycler or the view is null.
     */
    public static final int layoutRightOfCenter(RecyclerView.Recycler recycler, Partner10MicLayoutManager manager, int position) {
        int height = 0;
        if (recycler != null) {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                manager.addView(view);
                manager.measureChildWithMargins(view, 0, 0);
                int width = manager.getDecoratedMeasuredWidth(view);
                height = manager.getDecoratedMeasuredHeight(view);
                int parentWidth = manager.getWidth();
                manager.layoutDecoratedWithMargins(view, parentWidth / 2, manager.rowTop, parentWidth / 2 + width, manager.rowTop + height);
            }
        }
        return height;
    }

    /**
     * The mirror of layoutRightOfCenter: the view's right edge sits on the center line.
     */
    public static final int layoutLeftOfCenter(RecyclerView.Recycler recycler, Partner10MicLayoutManager manager, int position) {
        int height = 0;
        if (recycler != null) {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                manager.addView(view);
                manager.measureChildWithMargins(view, 0, 0);
                int width = manager.getDecoratedMeasuredWidth(view);
                height = manager.getDecoratedMeasuredHeight(view);
                int parentWidth = manager.getWidth();
                int top = manager.rowTop;
                manager.layoutDecoratedWithMargins(view, parentWidth / 2 - width, top, parentWidth / 2, top + height);
            }
        }
        return height;
    }

    public Partner10MicLayoutManager(Context context) {
        // The grid below the top pair uses four columns.
        super(context, 4);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (recycler != null) {
            this.detachAndScrapAttachedViews(recycler);
        }

        this.rowTop = 0;
        this.placedCount = 0;
        this.columnIndex = 0;
        int itemCount = this.getItemCount();
        // The first two items share the top row on either side of the center; the rest fill the grid
        for (int position = 0; position < itemCount; position++) {
            if (position == 0) {
                // Layout direction 0 is left-to-right, where item 0 goes left of the center and
                // item 1 goes right of it; right-to-left swaps the two sides.
                if (this.context.getResources().getConfiguration().getLayoutDirection() == 0) {
                    layoutLeftOfCenter(recycler, this, position);
                } else {
                    layoutRightOfCenter(recycler, this, position);
                }
            } else if (position == 1) {
                int top = this.rowTop;
                int height;
                if (this.context.getResources().getConfiguration().getLayoutDirection() == 0) {
                    height = layoutRightOfCenter(recycler, this, position);
                } else {
                    height = layoutLeftOfCenter(recycler, this, position);
                }

                // The top row's height is taken from item 1 alone, and item 0's height is not
                // used.
                this.rowTop = top + height;
            } else {
                // Example with 10 items: items 0 and 1 form the top row, items 2 to 5 fill the
                // second row (placedCount reaches 4 at item 5), and items 6 to 9 fill the third.
                this.layoutItem(position, recycler);
            }
        }

    }
}
