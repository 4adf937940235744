/*
 * Data binding mapper for a module that creates no bindings of its own. Its lookups always miss
 * and it returns null or zero, while collectDependencies hands the framework three other modules'
 * mappers to search instead.
 */
package com.live.darling.libs.perfreport;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

        // this module has no layouts of its own, so the lookup stays empty
        public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

        /**
         * The list is sized for exactly the three mappers added: the base adapters plus two
         * library modules.
         */
        @Override
        public final List<DataBinderMapper> collectDependencies() {
            ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
            result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
            result.add(new com.live.darling.libs.appjoint.DataBinderMapperImpl());
            result.add(new com.live.darling.libs.statistics.DataBinderMapperImpl());
            return result;
        }

        @Override
        public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // SparseIntArray.get returns 0 for a missing key, so with an empty lookup
            // localizedLayoutId is 0, the tag check is skipped and the result is null.
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if(localizedLayoutId > 0) {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
            return null;
        }

        @Override
        public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // An empty array returns null before views[0] would be read.
            if(views.length == 0) {
                return null;
            }
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if(localizedLayoutId > 0) {
                final Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
            return null;
        }
    

        @Override
        public int getLayoutId(String tag) {
                // No layout tags are mapped in this module, so every tag gives 0.
                return 0;
        }

        @Override
        public String convertBrIdToString(int localId) {
                return null;
        }
}
