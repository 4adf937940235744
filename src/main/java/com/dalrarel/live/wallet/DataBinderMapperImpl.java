/*
 * Data binding mapper for the wallet module that binds no layout itself and hands lookups to five
 * mappers from other modules. Both getDataBinder methods return null. They throw only when idCache
 * holds a positive id for the layout and the first view has no tag.
 */
package com.dalrarel.live.wallet;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts empty, and the shown code adds no entries.
   */
  public static final SparseIntArray idCache = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.live.darling.libs.appjoint.DataBinderMapperImpl());
    result.add(new com.live.darling.libs.statistics.DataBinderMapperImpl());
    result.add(new com.live.darling.design.DataBinderMapperImpl());
    result.add(new com.live.darling.data.basic.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so with an empty cache the tag check is
    // skipped.
    if(idCache.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returning early for an empty array keeps views[0] from throwing an index error.
    if(views.length == 0) {
      return null;
    }
    if(idCache.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No tag maps to a layout here, so every tag gives 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding id has a name here, so every id gives null.
    return null;
  }
}
