/*
 * Contract for handing an adapter a replacement item list together with callbacks that are then
 * run against a RecyclerView adapter.
 */
package com.dalrarel.basic.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface AdapterDataUpdater<M> {
    void updateItems(List<? extends M> items, List<? extends Function1<? super RecyclerView.Adapter<?>, Unit>> posted);
}
