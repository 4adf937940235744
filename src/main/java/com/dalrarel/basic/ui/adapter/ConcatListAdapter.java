/*
 * Joins a data item adapter and a trailing load-more adapter into one ConcatAdapter, and connects
 * the item adapter to an observable list. The constructor wraps the load-more callback into a
 * LoadMorePlugin and concatenates the adapters in order. It then registers the item adapter with
 * the data source for the given lifecycle owner. updateState flushes the data source's pending
 * changes first, then sets the load-more view state.
 */
package com.dalrarel.basic.ui.adapter;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.SpreadBuilder;

import java.util.ArrayList;

import ui.observable.ObservableList;

public final class ConcatListAdapter<T> {
    public final ConcatAdapter concatAdapter;
    public final ObservableList<T> dataSource;
    
    /** Flush pending data. */
    public final void updateState(LoadMorePlugin.ViewState state) {
        dataSource.flushPending();
        loadMorePlugin.changeViewState(state);
    }
    
    public final LoadMorePlugin loadMorePlugin;
    
    public ConcatListAdapter(boolean disabledEventBus,
                             androidx.lifecycle.LifecycleOwner lifecycleOwner,
                             ObservableList<T> dataSource,
                             ItemListAdapter<?, T> dataItemAdapter,
                             ViewCreators viewCreators,
                             kotlin.jvm.functions.Function0 onLoadMoreCallback) {
        
        super();
        // Both arrays are empty, so the final order is only the item adapter followed by the
        // load-more plugin.
        RecyclerView.Adapter[] startAdapters = new RecyclerView.Adapter[]{};
        RecyclerView.Adapter[] endAdapters = new RecyclerView.Adapter[]{};
        
        this.dataSource = dataSource;
        
        loadMorePlugin = new LoadMorePlugin(
            disabledEventBus,
            viewCreators,
            new CallbackWrapper(
                onLoadMoreCallback
            )
        );
        
        // A capacity of 4 covers the two spreads plus the two single adapters.
        SpreadBuilder adapterList = new SpreadBuilder(4);
        adapterList.addSpread(startAdapters);
        adapterList.add(dataItemAdapter);
        adapterList.addSpread(endAdapters);
        adapterList.add(loadMorePlugin);
        RecyclerView.Adapter[] allAdapter = (RecyclerView.Adapter[]) adapterList.toArray(new RecyclerView.Adapter[adapterList.size()]);
        
        this.concatAdapter = new ConcatAdapter(allAdapter);
        
        // Registration comes last, after the concat adapter exists, and makes dataItemAdapter the
        // receiver of list changes, scoped to lifecycleOwner.
        dataSource.register(lifecycleOwner, dataItemAdapter);
    }
    
    public ConcatListAdapter() {
        // Always throws NullPointerException; usable instances come only from the full
        // constructor.
        throw null;
    }
    
}
