/*
 * Data-binding mapper for a module with no bound layouts of its own. It recognizes no layout ids,
 * so both getDataBinder overloads return null. It defers to the base adapters mapper through
 * collectDependencies.
 */
package com.live.darling.libs.appjoint;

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
        // Nothing in this class adds to layoutIds, so get returns SparseIntArray's default of 0,
        // and every id takes this early null return.
        if (layoutIds.get(layoutId) <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            // This check is reached only for an id with a positive entry in layoutIds. It still
            // ends in null, because no binding class is created here.
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which avoids an index error.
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
        // The list holds only the base adapters mapper, so binding requests not matched here are
        // handled there.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public int getLayoutId(String tag) {
        // No tag maps to a layout, so every lookup gets 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
