/*
 * Lays out every adapter item on a single non-scrolling row at y 0. Each position gets a
 * fixed-width slot of 61.6dp converted to pixels, and slots are separated by spacing pixels. The
 * block of spanCount slots is centered in the parent. Each view is centered in its own slot and
 * then mirrored for right-to-left layouts.
 */
package com.dalrarel.feature.live.chat.ui.roomcomponent.layoutManager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.DimensionUtils;

public final class GameLayoutManager extends LinearLayoutManager {
    public final Context context;
    public final int spanCount;
    /**
     * The gap between adjacent slots, in pixels, since it is added directly to pixel widths.
     */
    public final int spacing;

    public GameLayoutManager(Context context, int spanCount) {
        super(context);
        this.context = context;
        this.spanCount = spanCount;
        spacing = 1;
    }

    @Override
    public final boolean isAutoMeasureEnabled() {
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
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (recycler != null) {
            this.detachAndScrapAttachedViews(recycler);
        }

        // A null recycler skips every position, so no views are added in that case.
        int itemCount = this.getItemCount();
        for (int position = 0; position < itemCount; position++) {
            if (recycler == null) {
                continue;
            }

            View view = recycler.getViewForPosition(position);
            if (view == null) {
                continue;
            }

            this.addView(view);
            this.measureChildWithMargins(view, 0, 0);
            int width = this.getDecoratedMeasuredWidth(view);
            int height = this.getDecoratedMeasuredHeight(view);
            // The slot width is the same for every item and does not depend on the view's measured
            // width. A view wider than the slot gets a negative offset and spreads evenly past
            // both slot edges.
            int itemWidth = (int) DimensionUtils.dpToPx(61.6F);
            // All items sit in a single row that is centered horizontally
            int slotLeft = (this.spacing + itemWidth) * position
                    + (this.getWidth() - (this.spanCount * itemWidth + (this.spanCount - 1) * this.spacing)) / 2;
            // Centers the view within its slot. Example: width 1080, spanCount 4, itemWidth 184
            // gives an offset of (1080 - 739) / 2 = 170, so position 1 has slotLeft 355. A view
            // 150 wide then gets left 372.
            int left = (itemWidth - width) / 2 + slotLeft;
            // Layout direction 1 is right-to-left, and the whole row is mirrored around the
            // parent's width.
            if (this.context.getResources().getConfiguration().getLayoutDirection() == 1) {
                left = this.getWidth() - left - width;
            }

            // Every view starts at top 0, so items of different heights are aligned on their top
            // edges. Slots are computed from the position alone, so positions past spanCount - 1
            // continue to the right of the centered block.
            this.layoutDecoratedWithMargins(view, left, 0, left + width, height);
        }

    }
}
