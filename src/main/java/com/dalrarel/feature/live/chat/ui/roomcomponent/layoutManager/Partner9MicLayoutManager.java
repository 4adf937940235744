/*
 * Lays out the first item alone in a horizontally centered top row. The rest fill a four-column
 * grid below it through layoutItem. For 9 items, that gives one row for item 0, then items 1 to 4
 * and items 5 to 8.
 */
package com.dalrarel.feature.live.chat.ui.roomcomponent.layoutManager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class Partner9MicLayoutManager extends AverageDividedLayoutManager {
    public Partner9MicLayoutManager(Context context) {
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
        // The first item takes a centered row of its own; the rest fill the grid below it
        for (int position = 0; position < itemCount; position++) {
            if (position == 0) {
                if (recycler != null) {
                    View view = recycler.getViewForPosition(position);
                    if (view != null) {
                        this.addView(view);
                        this.measureChildWithMargins(view, 0, 0);
                        int width = this.getDecoratedMeasuredWidth(view);
                        int height = this.getDecoratedMeasuredHeight(view);
                        int left = this.getWidth() / 2 - width / 2;
                        // The bottom is passed as height rather than rowTop + height, which gives
                        // the same value because rowTop was reset to 0 just before position 0.
                        this.layoutDecoratedWithMargins(view, left, this.rowTop, left + width, height);
                        // Moves the grid below item 0, while placedCount and columnIndex stay 0 so
                        // item 1 starts the first grid row.
                        this.rowTop += height;
                    }
                }
            } else {
                this.layoutItem(position, recycler);
            }
        }

    }
}
