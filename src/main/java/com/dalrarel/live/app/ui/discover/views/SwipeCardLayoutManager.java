/*
 * RecyclerView layout manager that stacks at most the last three adapter items as a deck of cards.
 * Each item is centred horizontally and placed vertically with SwipeConfig.maxSwipeDistance taken
 * out of the free height. Cards further from the top are shifted down by swipeThreshold per level
 * and narrowed by 8% per level.
 */
package com.dalrarel.live.app.ui.discover.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import swipe.SwipeConfig;

public final class SwipeCardLayoutManager extends RecyclerView.LayoutManager {

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children default to WRAP_CONTENT in both directions, so each card keeps its measured
        // size.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (recycler == null) {
            return;
        }
        // Every layout pass scraps all attached views and rebuilds the deck from scratch. Views
        // from earlier passes are not repositioned in place.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // only the last three items are laid out as a stacked deck
        for (int i = itemCount < 3 ? 0 : itemCount - 3; i < itemCount; i++) {
            View viewForPosition = recycler.getViewForPosition(i);
            addView(viewForPosition);
            measureChildWithMargins(viewForPosition, 0, 0);
            int decoratedMeasuredWidth = getDecoratedMeasuredWidth(viewForPosition);
            int decoratedMeasuredHeight = getDecoratedMeasuredHeight(viewForPosition);
            int width = getWidth() - decoratedMeasuredWidth;
            int height = getHeight() - decoratedMeasuredHeight;
            // Example: parent height 1600, card height 1200 and maxSwipeDistance 100 give (400 -
            // 100) / 2 = 150 for top, leaving room below for the offsets of cards further back.
            int availableHeight = height - SwipeConfig.maxSwipeDistance;
            // Example: parent width 1080 and card width 900 give left = 90, which centres the
            // card.
            int left = width / 2;
            int top = availableHeight / 2;
            layoutDecoratedWithMargins(viewForPosition, left, top, left + decoratedMeasuredWidth, top + decoratedMeasuredHeight);
            // depth is 0 for the last item and counts up toward the back. With 5 items, i = 4, 3,
            // 2 give depth 0, 1, 2.
            int depth = (itemCount - i) - 1;
            if (depth < 3) {
                viewForPosition.setTranslationY(SwipeConfig.swipeThreshold * depth);
                // depth 1 gives scaleX 0.92 and translationY of one swipeThreshold. depth 2 gives
                // 0.84 and two thresholds.
                viewForPosition.setScaleX(1 - (0.08f * depth));
            } else {
                int shiftedDepth = depth - 1;
                viewForPosition.setTranslationY(SwipeConfig.swipeThreshold * shiftedDepth);
                viewForPosition.setScaleX(1 - (0.08f * shiftedDepth));
            }
        }
    }
}
