/*
 * Data binding mapper for a module that owns no layouts of its own. It hands the framework three
 * other modules' mappers through collectDependencies. Its own lookups answer with null or 0, after
 * an optional check that the root view has a tag.
 */
package com.live.darling.data.basic.ui;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A positive value for a layout id means that layout's root view must carry a tag; built
     * empty, so get returns the default 0 for every id unless entries are added.
     */
    public static final SparseIntArray tagRequiredLayouts;

    static {
        tagRequiredLayouts = new SparseIntArray(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Three fixed entries in this order (frame_base's mapper exists nowhere); this mapper itself has no layouts of its own.
        List<DataBinderMapper> mappers = new ArrayList<>(4);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.live.darling.libs.appjoint.DataBinderMapperImpl());
        mappers.add(new com.live.darling.libs.statistics.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so the tag check below runs only for ids
        // with a positive entry.
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        if(localizedLayoutId > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Even when the tag check passes, no binding is built here; null tells the caller this
        // mapper has none for the layout.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // An empty array has no view to check, so it returns null before index 0 is read.
        if(view.length == 0) {
            return null;
        }
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view in the array is checked for a tag.
            if(view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tags map to layouts in this mapper, so every tag resolves to 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding resource ids are known here, so every id converts to null.
        return null;
    }
}
