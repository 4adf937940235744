/*
 * Keeps an optional empty view in step with the list's adapter. The empty view is shown while
 * there is no adapter or the adapter has zero items, and hidden (GONE) otherwise. An adapter data
 * observer re-checks the count on change, insert and remove notifications. setAdapter moves that
 * observer from the old adapter to the new one. Because setEmptyView and setAdapter both re-check,
 * they can be called in either order.
 */
package com.base.paysdk.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The pay pages' list (layout dy): its empty view is shown while the adapter has no rows. */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * Range-changed and moved notifications leave the item count as it was, so they are not
     * handled.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            // Unregistering keeps a replaced adapter from still toggling this list's empty view.
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            Adapter adapter = getAdapter();
            // For example, an adapter with 0 items makes the empty view VISIBLE, and one with 3
            // items makes it GONE.
            emptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
