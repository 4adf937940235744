/*
 * Maps layout resource ids and root view tags to the generated binding classes for four layouts.
 * layoutIds turns a resource id into a local index from 1 to 4. getDataBinder then checks that the
 * root view's tag equals the expected "layout/<name>_0" string before building the matching
 * binding. TAG_LAYOUT_IDS answers the reverse lookup in getLayoutId. collectDependencies returns
 * the mappers of six other modules, which cover layouts that are not in these tables.
 */
package com.dalrarel.live.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.darling.R;

import java.util.ArrayList;
import java.util.List;

import ui.privilege.FadingListItemBindingImpl;
import ui.privilege.PicNumAvatarBindingImpl;
import ui.privilege.ProfileBindingImpl;
import ui.privilege.UserPrivilegeBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this mapper. For example, R.layout.tt gives 2, and an unknown id
   * gives 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.ua, 1);
    layoutIds.put(R.layout.tt, 2);
    layoutIds.put(R.layout.rq, 3);
    layoutIds.put(R.layout.iv, 4);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalrarel.live.gift.DataBinderMapperImpl());
    result.add(new com.live.darling.libs.appjoint.DataBinderMapperImpl());
    result.add(new com.live.darling.libs.statistics.DataBinderMapperImpl());
    result.add(new com.live.darling.design.DataBinderMapperImpl());
    result.add(new com.live.darling.data.basic.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For an unknown layout id this is 0, the if is skipped, and the method returns null rather
    // than throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws, because the tag is the only check that
      // the view came from this layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag string. Any other tag throws IllegalArgumentException
        // instead of returning null.
        case  1: {
          if("layout/fragment_public_msg_0".equals(tag)) {
            return new FadingListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_public_msg is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/item_public_msg_gift_0".equals(tag)) {
            return new PicNumAvatarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_public_msg_gift is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/item_public_msg_unknown_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_public_msg_unknown is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/item_public_msg_user_0".equals(tag)) {
            return new UserPrivilegeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_public_msg_user is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so an empty array never throws an index error.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // None of the four layouts is bound from several root views here: a known layout still returns
    // null, but only after its first view passes the tag check.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The root tags of the layouts above ("layout/<name>_0"), for DataBindingUtil.bind(view). */
  private static final java.util.HashMap<String, Integer> TAG_LAYOUT_IDS = new java.util.HashMap<String, Integer>();

  static {
    TAG_LAYOUT_IDS.put("layout/fragment_public_msg_0", R.layout.ua);
    TAG_LAYOUT_IDS.put("layout/item_public_msg_gift_0", R.layout.tt);
    TAG_LAYOUT_IDS.put("layout/item_public_msg_unknown_0", R.layout.rq);
    TAG_LAYOUT_IDS.put("layout/item_public_msg_user_0", R.layout.iv);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unregistered tag gives 0. For example, "layout/item_public_msg_gift_0"
    // gives R.layout.tt.
    Integer layoutId = tag == null ? null : TAG_LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR id is turned into a name by this mapper.
    return null;
  }
}
