/*
 * Holds a fixed set of linear list options and builds a RecyclerView layout manager from them on
 * demand. Orientation is passed as its int code together with the reverse and scroll flags, and
 * stackFromEnd is applied after construction.
 */
package com.dalrarel.basic.ui.util;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearLayoutConfig {
    public final LayoutManagers.Orientation orientation;
    public final boolean reverse;
    public final boolean scrollEnabled;
    public final boolean stackFromEnd;

    public LinearLayoutConfig(LayoutManagers.Orientation orientation, boolean reverse, boolean scrollEnabled, boolean stackFromEnd) {
        this.orientation = orientation;
        this.reverse = reverse;
        this.scrollEnabled = scrollEnabled;
        this.stackFromEnd = stackFromEnd;
    }

    /**
     * A new manager is built on each call, since a RecyclerView layout manager can be attached to
     * only one RecyclerView at a time.
     */
    public final RecyclerView.LayoutManager createLayoutManager(Context context) {
        int orientation = this.orientation.getInt();
        FixLinearLayoutManager fixLinearLayoutManager = new FixLinearLayoutManager(
                context,
                orientation,
                this.reverse,
                this.scrollEnabled);
        fixLinearLayoutManager.setStackFromEnd(this.stackFromEnd);
        return fixLinearLayoutManager;
    }
}
