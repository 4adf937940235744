package com.dalrarel.basic.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import g20.l_2;
import t10.n_2;

/**
 * Receives a new item list plus blocks that are run against the adapter.
 */
public interface AdapterDataUpdater<M> {
    void updateItems(List<? extends M> items, List<? extends l_2<? super RecyclerView.Adapter<?>, n_2>> posted);
}
