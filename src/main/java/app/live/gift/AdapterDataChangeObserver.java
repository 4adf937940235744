/*
 * Keeps a chat message list pinned to its newest entry. Each change, range change, insertion or
 * move reported by the adapter calls the owner's scrollToLatest after the base handler runs.
 * Removals are not overridden, so deleting items alone does not trigger a scroll.
 */
package app.live.gift;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterDataChangeObserver extends RecyclerView.AdapterDataObserver {
    /**
     * The fragment whose list is scrolled, held for as long as this observer stays registered with
     * the adapter.
     */
    public final ChatMessageFragment owner;

    public AdapterDataChangeObserver(ChatMessageFragment owner) {
        this.owner = owner;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        super.onChanged();
        this.owner.scrollToLatest();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        this.owner.scrollToLatest();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        this.owner.scrollToLatest();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        this.owner.scrollToLatest();
    }
}
