/*
 * Resolves data binding classes for this module's layouts. getDataBinder turns an R.layout id into
 * a local index through layoutIds, checks that the root view's tag is that layout's
 * "layout/<name>_0" string, and constructs the matching ViewDataBinding. getLayoutId goes the
 * other way, from a root tag to an R.layout id through TAG_LAYOUT_IDS. Unknown layouts yield null
 * or 0, which leaves them to other mappers such as those returned by collectDependencies. The two
 * static tables must stay in step: each layout needs an entry in both and a case in the switch.
 */
package com.dalrarel.live.gift;

import android.util.SparseIntArray;
import android.view.View;

import com.live.darling.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.gift.binding.ComboCountBinding;
import app.gift.binding.GiftCardBinding;
import app.gift.binding.GiftCardItemBinding;
import app.gift.binding.GiftContainerBinding;
import app.gift.binding.GiftDetailBinding;
import app.gift.binding.GiftIconBindingImpl;
import app.gift.binding.GiftItemBindingImpl;
import app.gift.binding.GiftPanelBindingImpl;
import app.gift.binding.GiftRecyclerBinding;
import app.gift.binding.MicSeatBinding;

/**
 * Data binding calls these overrides with a layout id and its inflated root view or views; both
 * lookup tables are filled once, in static initialisers, when the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a local index from 1 to 12. SparseIntArray.get returns 0 for a
   * missing key, so 0 means the layout is not one of these.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        // Keys are R.layout resource ids. The values 1 to 12 mean something only to the switch in
        // getDataBinder, so renumbering an entry here means changing the matching case as well.
        layoutIds.put(R.layout.dialog_gift, 1);
        layoutIds.put(R.layout.dialog_gift_batch, 2);
        layoutIds.put(R.layout.dialog_gift_count, 3);
        layoutIds.put(R.layout.fragment_banner, 4);
        layoutIds.put(R.layout.fragment_gift_page, 5);
        layoutIds.put(R.layout.fragment_panel, 6);
        layoutIds.put(R.layout.item_gift_count, 7);
        layoutIds.put(R.layout.item_gift_member, 8);
        layoutIds.put(R.layout.item_live_room_gift, 9);
        layoutIds.put(R.layout.layout_about_special_gift, 10);
        layoutIds.put(R.layout.ic, 11);
        layoutIds.put(R.layout.c2, 12);
    }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // New mapper instances are built on each call; the runtime can consult them for layout ids
    // that this class answers with null.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.live.darling.libs.appjoint.DataBinderMapperImpl());
    result.add(new com.live.darling.libs.statistics.DataBinderMapperImpl());
    result.add(new com.live.darling.data.basic.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_panel gives 6, so case 6 requires the tag
    // "layout/fragment_panel_0" and returns a GiftPanelBindingImpl. An id that is not in the table
    // gives 0 and goes straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout id is recognised, a missing tag counts as an error rather than a miss, so
      // it throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout; any other tag, including
      // another layout's tag from this table, ends in IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/dialog_gift_0".equals(tag)) {
            return new GiftDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_gift_batch_0".equals(tag)) {
            return new GiftCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_batch is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_gift_count_0".equals(tag)) {
            return new GiftCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_count is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_banner_0".equals(tag)) {
            return new GiftIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_gift_page_0".equals(tag)) {
            return new GiftRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_page is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_panel_0".equals(tag)) {
            return new GiftPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_panel is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_gift_count_0".equals(tag)) {
            return new ComboCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_count is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_gift_member_0".equals(tag)) {
            return new MicSeatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_member is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_live_room_gift_0".equals(tag)) {
            return new GiftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_room_gift is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/layout_about_special_gift_0".equals(tag)) {
            return new GiftContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_about_special_gift is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/ic_0".equals(tag)) {
            return new MicSeatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ic is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/c2_0".equals(tag)) {
            return new ComboCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for c2 is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below cannot go out of bounds; an empty array gives null even
    // for a known layout.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // No multi-view layouts here; only the tag is validated.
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
    // Each tag equals the string that its getDataBinder case compares against, so a root tag that
    // getLayoutId resolves here also passes the tag check for that layout.
    TAG_LAYOUT_IDS.put("layout/dialog_gift_0", R.layout.dialog_gift);
    TAG_LAYOUT_IDS.put("layout/dialog_gift_batch_0", R.layout.dialog_gift_batch);
    TAG_LAYOUT_IDS.put("layout/dialog_gift_count_0", R.layout.dialog_gift_count);
    TAG_LAYOUT_IDS.put("layout/fragment_banner_0", R.layout.fragment_banner);
    TAG_LAYOUT_IDS.put("layout/fragment_gift_page_0", R.layout.fragment_gift_page);
    TAG_LAYOUT_IDS.put("layout/fragment_panel_0", R.layout.fragment_panel);
    TAG_LAYOUT_IDS.put("layout/item_gift_count_0", R.layout.item_gift_count);
    TAG_LAYOUT_IDS.put("layout/item_gift_member_0", R.layout.item_gift_member);
    TAG_LAYOUT_IDS.put("layout/item_live_room_gift_0", R.layout.item_live_room_gift);
    TAG_LAYOUT_IDS.put("layout/layout_about_special_gift_0", R.layout.layout_about_special_gift);
    TAG_LAYOUT_IDS.put("layout/ic_0", R.layout.ic);
    TAG_LAYOUT_IDS.put("layout/c2_0", R.layout.c2);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching the map, and an unknown tag also gives 0,
    // the same result as a tag this module does not own.
    Integer layoutId = tag == null ? null : TAG_LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
