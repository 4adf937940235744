/*
 * Maps this module's layout resources to their generated data binding classes for the androidx
 * data binding framework. A layout resource id is first turned into a local index from 1 to 21
 * through LAYOUT_IDS. getDataBinder then checks that the view's root tag equals the expected
 * "layout/<name>_0" string before it constructs the binding class tied to that index.
 * TAG_LAYOUT_IDS holds the same association the other way, from tag to resource id, for
 * getLayoutId. collectDependencies supplies the mappers of other modules, and both static tables
 * are filled once when the class loads.
 */
package com.dalrarel.feature.live.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat2.BadgeBinding;
import app.chat2.BannerItemBinding;
import app.chat2.BroadcastControlBinding;
import app.chat2.CheckBoxListItemBinding;
import app.chat2.ComboViewBinding;
import app.chat2.FadingRecyclerItemBinding;
import app.chat2.FrameTextBinding;
import app.chat2.ImageGridItemBinding;
import app.chat2.ItemRoomPublicMsgUserBinding;
import app.chat2.MessageItemBinding;
import app.chat2.MsgTextBinding;
import app.chat2.PublicMsgBinding;
import app.chat2.PublicMsgFollowGuideBinding;
import app.chat2.PublicMsgUserBinding;
import app.chat2.RoomItemPublicBinding;
import app.chat2.RoomPublicMsgBinding;
import app.chat2.SvgaImageBinding;
import app.chat2.SvgaItemBinding;
import app.chat2.TabIndicatorBinding;
import app.chat2.TabPagerBindingImpl;
import app.chat2.UserProfileViewBinding;

import com.live.darling.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id, with the local case index as the value. SparseIntArray.get
   * returns 0 for a missing key, so the indexes start at 1 and getDataBinder treats 0 as a layout
   * this mapper does not handle. The initial capacity of 21 matches the number of entries put
   * below.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(21);

  static {
    // Each index must match a case in the switch in getDataBinder, and each resource id needs a
    // tag entry in TAG_LAYOUT_IDS. Adding a layout therefore means changing all three places
    // together.
    LAYOUT_IDS.put(R.layout.wt, 1);
    LAYOUT_IDS.put(R.layout.x_, 2);
    LAYOUT_IDS.put(R.layout.vt, 3);
    LAYOUT_IDS.put(R.layout.e0, 4);
    LAYOUT_IDS.put(R.layout.h6, 5);
    LAYOUT_IDS.put(R.layout.lm, 6);
    LAYOUT_IDS.put(R.layout.xs, 7);
    LAYOUT_IDS.put(R.layout.f9, 8);
    LAYOUT_IDS.put(R.layout.sv, 9);
    LAYOUT_IDS.put(R.layout.mn, 10);
    LAYOUT_IDS.put(R.layout.qb, 11);
    LAYOUT_IDS.put(R.layout.js, 12);
    LAYOUT_IDS.put(R.layout.uz, 13);
    LAYOUT_IDS.put(R.layout.hn, 14);
    LAYOUT_IDS.put(R.layout.oh, 15);
    LAYOUT_IDS.put(R.layout.bp, 16);
    LAYOUT_IDS.put(R.layout.y2, 17);
    LAYOUT_IDS.put(R.layout.xc, 18);
    LAYOUT_IDS.put(R.layout.zq, 19);
    LAYOUT_IDS.put(R.layout.ww, 20);
    LAYOUT_IDS.put(R.layout.pi, 21);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalrarel.live.gift.DataBinderMapperImpl());
    result.add(new com.live.darling.libs.appjoint.DataBinderMapperImpl());
    result.add(new com.live.darling.libs.statistics.DataBinderMapperImpl());
    result.add(new com.live.darling.design.DataBinderMapperImpl());
    result.add(new com.live.darling.data.basic.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Any positive value is one of the 21 indexes, and the view's tag is not read at all for
    // layouts outside this module's table.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared with equals against a string literal, so a tag that is
      // not a String never matches and ends in the IllegalArgumentException of its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.xc looks up to 18, so a view tagged "layout/item_room_public_msg_user_0"
      // yields a UserProfileViewBinding, while the same view with any other tag throws.
      switch(localizedLayoutId) {
        // The class built in each case is fixed by the case index, not by the layout name in the
        // tag string. For instance, case 1 checks the activity_background tag but constructs a
        // TabPagerBindingImpl.
        case  1: {
          if ("layout/activity_background_0".equals(tag)) {
            return new TabPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_background is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_room_setting_0".equals(tag)) {
            return new TabIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_setting is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_broadcast_0".equals(tag)) {
            return new BroadcastControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broadcast is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_gift_combo_0".equals(tag)) {
            return new ComboViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_combo is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_room_bottom_bar_0".equals(tag)) {
            return new SvgaItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_bottom_bar is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_room_public_msg_0".equals(tag)) {
            return new FadingRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_public_msg is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/game_room_setting_pop_window_0".equals(tag)) {
            return new CheckBoxListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_room_setting_pop_window is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_background_0".equals(tag)) {
            return new ImageGridItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_live_public_msg_gift_0".equals(tag)) {
            return new ItemRoomPublicMsgUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_public_msg_gift is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_live_public_msg_unknown_0".equals(tag)) {
            return new BadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_public_msg_unknown is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_public_msg_emoji_0".equals(tag)) {
            return new RoomPublicMsgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_public_msg_emoji is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_public_msg_enter_room_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_public_msg_enter_room is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_public_msg_follow_0".equals(tag)) {
            return new PublicMsgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_public_msg_follow is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_public_msg_mute_msg_0".equals(tag)) {
            return new MsgTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_public_msg_mute_msg is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_public_msg_notify_0".equals(tag)) {
            return new FrameTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_public_msg_notify is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_room_public_msg_common_0".equals(tag)) {
            return new PublicMsgUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_public_msg_common is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_room_public_msg_follow_guild_0".equals(tag)) {
            return new PublicMsgFollowGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_public_msg_follow_guild is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_room_public_msg_user_0".equals(tag)) {
            return new UserProfileViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_public_msg_user is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/layout_mini_view_0".equals(tag)) {
            return new SvgaImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mini_view is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/layout_room_end_area_0".equals(tag)) {
            return new BannerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_room_end_area is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/room_dialog_user_info_0".equals(tag)) {
            return new RoomItemPublicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_dialog_user_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gives 0. Every index from 1 to 21 has a case that either
    // returns or throws, so known layouts never fall through to this line.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the layout is looked up. Otherwise only views[0]'s tag is
    // checked, and the method throws when that tag is null for a known layout.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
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
    // Holds the same 21 layouts as LAYOUT_IDS, keyed from root tag to resource id, and each tag
    // matches the literal checked in the corresponding switch case.
    TAG_LAYOUT_IDS.put("layout/activity_background_0", R.layout.wt);
    TAG_LAYOUT_IDS.put("layout/dialog_room_setting_0", R.layout.x_);
    TAG_LAYOUT_IDS.put("layout/fragment_broadcast_0", R.layout.vt);
    TAG_LAYOUT_IDS.put("layout/fragment_gift_combo_0", R.layout.e0);
    TAG_LAYOUT_IDS.put("layout/fragment_room_bottom_bar_0", R.layout.h6);
    TAG_LAYOUT_IDS.put("layout/fragment_room_public_msg_0", R.layout.lm);
    TAG_LAYOUT_IDS.put("layout/game_room_setting_pop_window_0", R.layout.xs);
    TAG_LAYOUT_IDS.put("layout/item_background_0", R.layout.f9);
    TAG_LAYOUT_IDS.put("layout/item_live_public_msg_gift_0", R.layout.sv);
    TAG_LAYOUT_IDS.put("layout/item_live_public_msg_unknown_0", R.layout.mn);
    TAG_LAYOUT_IDS.put("layout/item_public_msg_emoji_0", R.layout.qb);
    TAG_LAYOUT_IDS.put("layout/item_public_msg_enter_room_0", R.layout.js);
    TAG_LAYOUT_IDS.put("layout/item_public_msg_follow_0", R.layout.uz);
    TAG_LAYOUT_IDS.put("layout/item_public_msg_mute_msg_0", R.layout.hn);
    TAG_LAYOUT_IDS.put("layout/item_public_msg_notify_0", R.layout.oh);
    TAG_LAYOUT_IDS.put("layout/item_room_public_msg_common_0", R.layout.bp);
    TAG_LAYOUT_IDS.put("layout/item_room_public_msg_follow_guild_0", R.layout.y2);
    TAG_LAYOUT_IDS.put("layout/item_room_public_msg_user_0", R.layout.xc);
    TAG_LAYOUT_IDS.put("layout/layout_mini_view_0", R.layout.zq);
    TAG_LAYOUT_IDS.put("layout/layout_room_end_area_0", R.layout.ww);
    TAG_LAYOUT_IDS.put("layout/room_dialog_user_info_0", R.layout.pi);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to null without querying the map.
    Integer layoutId = tag == null ? null : TAG_LAYOUT_IDS.get(tag);
    // Unboxes the id that was found; a null tag and an unregistered tag both come back as 0.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
