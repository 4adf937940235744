/*
 * Data-binding mapper for the chat module. Like the appjoint mapper, it binds no layouts itself
 * and returns null from both getDataBinder overloads. Its role is to collect the mappers of the
 * modules it depends on, so binding lookups can reach their layouts.
 */
package com.live.darling.libs.chat;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The shown code never fills layoutIds, so get returns its default of 0 and the method
        // returns null before reading the tag.
        if (layoutIds.get(layoutId) <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array or an unknown layout id returns null. A non-empty array is checked
        // through its first view's tag only.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Seven mappers are added: the base adapters mapper plus the gift, wallet, appjoint,
        // statistics, design and basic data UI modules. A binding lookup that misses here can be
        // matched by any of these.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(9);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.dalrarel.live.gift.DataBinderMapperImpl());
        arrayList.add(new com.dalrarel.live.wallet.DataBinderMapperImpl());
        arrayList.add(new com.live.darling.libs.appjoint.DataBinderMapperImpl());
        arrayList.add(new com.live.darling.libs.statistics.DataBinderMapperImpl());
        arrayList.add(new com.live.darling.design.DataBinderMapperImpl());
        arrayList.add(new com.live.darling.data.basic.ui.DataBinderMapperImpl());
        return arrayList;
    }

    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public int getLayoutId(String tag) {
        // This mapper maps no tag to a layout, so it returns 0 for every tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This mapper defines no binding ids of its own, so it has no name to give for any id.
        return null;
    }
}
