package com.dalrarel.basic.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Feeds a ViewPager2 with fragments built on demand from a list of factory functions, each called
 * with its own page position. updateItems swaps in a new factory list without notifying, then runs
 * each posted block on this adapter, so any change notification must come from those blocks. The
 * item count follows the list size and starts at zero, because both constructors begin with an
 * empty list. Item ids are plain positions.
 */
public final class FragmentTabAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter
    implements AdapterDataUpdater<Function1<? super Integer, ? extends Fragment>> {
    
    
    public List<? extends Function1<? super Integer, ? extends Fragment>> fragments;
    
    @Override
    public final void updateItems(List<? extends Function1<? super Integer, ? extends Fragment>> items, List<? extends Function1<? super RecyclerView.Adapter<?>, Unit>> posted) {
        this.fragments = items;
        for (Function1<? super RecyclerView.Adapter<?>, Unit> block : posted) {
            block.invoke(this);
        }
    }
    
    public FragmentTabAdapter(Fragment fragment) {
        super(fragment);
        this.fragments = (List) kotlin.collections.EmptyList.INSTANCE;
    }
    
    public FragmentTabAdapter(androidx.fragment.app.FragmentActivity activity) {
        super(activity);
        this.fragments = (List) kotlin.collections.EmptyList.INSTANCE;
    }
    
    @Override
    public Fragment createFragment(int p) {
        // The factory at position p receives p; for example, page 2 calls
        // fragments.get(2).invoke(2).
        return this.fragments.get(p).invoke(p);
    }
    
    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
    
    @Override
    public long getItemId(int index) {
        Function1<? super Integer, ? extends Fragment> item = fragments.get(index);
        if(item instanceof ThrowingInvoker) {
            ((ThrowingInvoker)item).getClass();
        }
        // The id equals the index, so a page's identity follows its position, not its factory.
        return (long)index;
    }
}
