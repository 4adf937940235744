/*
 * Data binding mapper for this module that creates no bindings of its own. It lists five other
 * mappers as dependencies and returns null or zero from every lookup. Its layout id table is
 * created empty, and SparseIntArray.get returns 0 for an absent key, so the tag checks below only
 * act on ids that have a positive entry.
 */
package com.dalrarel.live.account;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.live.darling.libs.appjoint.DataBinderMapperImpl());
        arrayList.add(new com.live.darling.libs.statistics.DataBinderMapperImpl());
        arrayList.add(new com.live.darling.design.DataBinderMapperImpl());
        arrayList.add(new com.live.darling.data.basic.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A positive entry whose root view has no tag is rejected with a RuntimeException. Every
        // other case returns null.
        if (localizedLayoutId > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For a view array only the first view's tag is checked, and an empty array returns null
        // before any lookup.
        if (views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
