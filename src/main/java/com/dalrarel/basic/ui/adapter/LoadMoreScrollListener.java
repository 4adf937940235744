/*
 * Decides when the load-more footer should switch from Hide to Load. After scrolling stops, it
 * reads the last fully visible position from a linear or staggered grid layout manager, taking the
 * largest value across spans. It compares that position with the manager's item count minus one
 * and changes the plugin's state only when they match and no layout pass is running.
 */
package com.dalrarel.basic.ui.adapter;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 上拉加载更多监听：停止滚动且最后一项完全可见时切换到加载状态
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final LoadMorePlugin plugin;

    @Override
    public void onScrollStateChanged(
        RecyclerView recyclerView,
        int newState
    ) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the Hide state may move to Load, so a plugin in any other state is left untouched
        // by scrolling.
        if (newState != RecyclerView.SCROLL_STATE_IDLE ||
            plugin.viewState != LoadMorePlugin.ViewState.Hide) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int showingPosition = RecyclerView.NO_POSITION;
        if (manager instanceof LinearLayoutManager) {
            showingPosition = ((LinearLayoutManager) manager)
                .findLastCompletelyVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = ((StaggeredGridLayoutManager) manager)
                .findLastCompletelyVisibleItemPositions(null);
            // The largest position across spans is used; for example, [7, 9] gives 9.
            Integer visibleMaxPos = kotlin.collections.ArraysKt.maxOrNull(lastPositions);
            if (visibleMaxPos != null) {
                showingPosition = visibleMaxPos;
            } else {
                showingPosition = RecyclerView.NO_POSITION;
            }
        }
        Log.d(
            "LoadMorePlugin",
            "showingPosition:" + showingPosition + ",  manager!!.itemCount" +
                (manager != null ? manager.getItemCount() : null)
        );
        // Example: with 10 items, a last fully visible position of 9 gives true and 8 gives false.
        // With 0 items, NO_POSITION (-1) equals 0 - 1, which also gives true.
        boolean showLoadMore = showingPosition == manager.getItemCount() - 1;
        if (showLoadMore && !recyclerView.isComputingLayout()) {
            plugin.changeViewState(LoadMorePlugin.ViewState.Load);
        }
    }

    public LoadMoreScrollListener(
        LoadMorePlugin plugin
    ) {
        this.plugin = plugin;
    }
}
