/*
 * Base RecyclerView adapter over a replaceable item list. Subclasses supply bindItem and, for
 * several view types, viewTypeOf, while the base class routes the item count, the view type and
 * binding through whatever list is current. updateItems replaces the list and runs each posted
 * block on the adapter, and it sends no change notification of its own. While the adapter is
 * attached, an inner data observer watches insertions. When items arrive at position 0 while the
 * first item is fully visible, the observer scrolls back to the top so the new first item shows.
 */
package com.dalrarel.basic.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * 列表适配器，子类需要实现 bindItem(...)
 * 只有一种 viewType 的列表不需要重写 viewTypeOf(...)
 *
 */
public abstract class ItemListAdapter<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH>
    implements AdapterDataUpdater<M> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before the first update; every position
     * passed to the adapter indexes into the current list.
     */
    public List<? extends M> items;

    private ScrollToTopObserver scrollToTopObserver;
    
    /**
     * Every item gets type 0 unless a subclass overrides this, which is enough for a single-type
     * list.
     */
    public int viewTypeOf(M item) {
        return 0;
    }
    
    public abstract void bindItem(VH viewHolder, int position, M item);
    
    @Override
    public final void updateItems(List<? extends M> items, List<? extends Function1<? super RecyclerView.Adapter<?>, Unit>> posted) {
        // The list is swapped with no notification here, so the posted blocks must tell
        // RecyclerView what changed.
        this.items = items;
        for (Function1<? super RecyclerView.Adapter<?>, Unit> block : posted) {
            block.invoke(this);
        }
        
    }
    
    public ItemListAdapter() {
        super();
        this.items = (List<M>) kotlin.collections.EmptyList.INSTANCE;
    }
    
    @Override
    public final int getItemCount() {
        return items.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        return viewTypeOf(items.get(position));
    }
    
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Every attach registers its own observer bound to that RecyclerView; detaching unregisters it.
        this.scrollToTopObserver = new ScrollToTopObserver(recyclerView);
        this.registerAdapterDataObserver(this.scrollToTopObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The null check makes a detach with no registered observer do nothing.
        if (this.scrollToTopObserver != null) {
            this.unregisterAdapterDataObserver(this.scrollToTopObserver);
            this.scrollToTopObserver = null;
        }
    }
    
    private final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
        @androidx.annotation.NonNull
        private final RecyclerView recyclerView;
        
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // Stays NO_POSITION for layout managers other than linear or staggered grid, so no
            // scroll happens with them.
            int firstPosition = RecyclerView.NO_POSITION;
            if (manager instanceof LinearLayoutManager) {
                firstPosition = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
            } else if (manager instanceof StaggeredGridLayoutManager) {
                int[] replaceList = null;
                // Passing null lets the manager allocate one slot per span; for example, spans
                // reporting [0, 1] give a minimum of 0, the topmost fully visible item.
                int[] result = ((StaggeredGridLayoutManager) manager).findFirstCompletelyVisibleItemPositions(replaceList);
                Integer top = kotlin.collections.ArraysKt.minOrNull(result);
                if(top != null) {
                    firstPosition = top;
                }
            }
            
            // Example: positionStart 0 with firstPosition 0 scrolls to the top; positionStart 0
            // with firstPosition 5, or positionStart 3, leaves the list where it is.
            boolean isTopItemInsert =
                (positionStart == 0 && firstPosition == 0);
            if (isTopItemInsert && manager != null) {
                manager.scrollToPosition(0);
            }
        }
        
        public ScrollToTopObserver(@androidx.annotation.NonNull RecyclerView recyclerView) {
            super();
            this.recyclerView = recyclerView;
        }
    }
    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // Each item is looked up by position in the current list, so the list must only change
        // together with matching notifications.
        this.bindItem(holder, position, this.items.get(position));
    }
}
