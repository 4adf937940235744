/*
 * Maps Android layout resource ids to the generated data-binding classes for 22 layouts of this
 * module, and lists mappers from other modules for layouts it does not handle. Two static tables
 * drive it: LAYOUT_ID_MAP turns a resource id into a small local id that selects a switch case in
 * getDataBinder, and TAG_LAYOUT_IDS turns a root view's tag back into a resource id for
 * getLayoutId. Before building a binding, getDataBinder checks that the root view's tag is the
 * expected "layout/<name>_0" string. A view inflated from a different layout therefore fails
 * loudly instead of being bound with the wrong class. Both tables are filled once in static
 * initializers and then read by the methods below.
 */
package com.live.darling.app;

import android.util.SparseIntArray;
import android.view.View;

import com.live.darling.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ComposeTabBinding;
import app.binding.WebActivityBinding;
import app.binding.CoordinatorTabBinding;
import app.binding.RefreshListBinding;
import app.binding.RelationBinding;
import app.binding.ComposePagerBinding;
import app.binding.FollowRoomListBinding;
import app.binding.RecyclerBinding;
import app.binding.SwipeCardBinding;
import app.binding.WebViewBindingImpl;
import app.binding.TextTripleBinding;
import app.binding.RoomItemBindingImpl;
import app.binding.BagPropsBindingImpl;
import app.binding.ItemFollowUserBinding;
import app.binding.ImageBindingImpl;
import app.binding.ProfileHeaderBindingImpl;
import app.binding.TabPagerBinding;
import app.binding.LottieStatusBinding;
import app.binding.FragmentMineSubBinding;
import app.binding.ProfileItemBinding;
import app.binding.SwipeRefreshBindingImpl;

/**
 * For a layout it does not know, getDataBinder returns null and getLayoutId returns 0. A caller
 * that combines several mappers can then move on to the next one, such as those returned by
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 22 with no gaps. They must stay above 0: SparseIntArray.get returns
     * 0 for a missing key, and getDataBinder reads 0 as not one of this module's layouts.
     */
    private static final int LAYOUT_ACTIVITYCOMMONWEB = 1;
    private static final int LAYOUT_ACTIVITYFOLLOW = 2;
    private static final int LAYOUT_ACTIVITYFOLLOWROOMLIST = 3;
    private static final int LAYOUT_DIALOGLAYOUTDISCOVERLIMIT = 4;
    private static final int LAYOUT_DIALOGLAYOUTDISCOVERLOCATIONPERMISSION = 5;
    private static final int LAYOUT_FRAGMENTBAGPROPS = 6;
    private static final int LAYOUT_FRAGMENTFOLLOWSUB = 7;
    private static final int LAYOUT_FRAGMENTMINE = 8;
    private static final int LAYOUT_FRAGMENTMINESUB = 9;
    private static final int LAYOUT_FRAGMENTRECOMMEND = 10;
    private static final int LAYOUT_FRAGMENTROOM = 11;
    private static final int LAYOUT_FRAGMENTROOMLIST = 12;
    private static final int LAYOUT_FRAGMENTROOMSUB = 13;
    private static final int LAYOUT_FRAGMENTSEARCHRESULTLIST = 14;
    private static final int LAYOUT_FRAGMENTSWIPE = 15;
    private static final int LAYOUT_FRAGMENTWEB = 16;
    private static final int LAYOUT_ITEMFOLLOWROOM = 17;
    private static final int LAYOUT_ITEMFOLLOWUSER = 18;
    private static final int LAYOUT_ITEMPHOTO = 19;
    private static final int LAYOUT_ITEMSWIPECARD = 20;
    private static final int LAYOUT_ITEMSWIPECARDGUIDE = 21;
    private static final int LAYOUT_ITEMASKGIFT = 22;
    /**
     * Capacity 22 matches the 22 entries put below. Each local id must appear once here and have a
     * case in getDataBinder.
     */
    public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(22);

    static {
        // Each put is keyed by resource id, so if two entries shared a resource id only the later
        // local id would remain. The same resource ids are values in TAG_LAYOUT_IDS, and the two
        // tables must agree so that getLayoutId followed by getDataBinder reaches the matching
        // case.
        LAYOUT_ID_MAP.put(R.layout.nf, LAYOUT_ACTIVITYCOMMONWEB);
        LAYOUT_ID_MAP.put(R.layout.z5, LAYOUT_ACTIVITYFOLLOW);
        LAYOUT_ID_MAP.put(R.layout.i3, LAYOUT_ACTIVITYFOLLOWROOMLIST);
        LAYOUT_ID_MAP.put(R.layout.f5, LAYOUT_DIALOGLAYOUTDISCOVERLIMIT);
        LAYOUT_ID_MAP.put(R.layout.wq, LAYOUT_DIALOGLAYOUTDISCOVERLOCATIONPERMISSION);
        LAYOUT_ID_MAP.put(R.layout.su, LAYOUT_FRAGMENTBAGPROPS);
        LAYOUT_ID_MAP.put(R.layout.t8, LAYOUT_FRAGMENTFOLLOWSUB);
        LAYOUT_ID_MAP.put(R.layout.hi, LAYOUT_FRAGMENTMINE);
        LAYOUT_ID_MAP.put(R.layout.m4, LAYOUT_FRAGMENTMINESUB);
        LAYOUT_ID_MAP.put(R.layout.lg, LAYOUT_FRAGMENTRECOMMEND);
        LAYOUT_ID_MAP.put(R.layout.n9, LAYOUT_FRAGMENTROOM);
        LAYOUT_ID_MAP.put(R.layout.wf, LAYOUT_FRAGMENTROOMLIST);
        LAYOUT_ID_MAP.put(R.layout.lc, LAYOUT_FRAGMENTROOMSUB);
        LAYOUT_ID_MAP.put(R.layout.wi, LAYOUT_FRAGMENTSEARCHRESULTLIST);
        LAYOUT_ID_MAP.put(R.layout.mu, LAYOUT_FRAGMENTSWIPE);
        LAYOUT_ID_MAP.put(R.layout.f8, LAYOUT_FRAGMENTWEB);
        LAYOUT_ID_MAP.put(R.layout.ln, LAYOUT_ITEMFOLLOWROOM);
        LAYOUT_ID_MAP.put(R.layout.me, LAYOUT_ITEMFOLLOWUSER);
        LAYOUT_ID_MAP.put(R.layout.oj, LAYOUT_ITEMPHOTO);
        LAYOUT_ID_MAP.put(R.layout.mk, LAYOUT_ITEMSWIPECARD);
        LAYOUT_ID_MAP.put(R.layout.qu, LAYOUT_ITEMSWIPECARDGUIDE);
        LAYOUT_ID_MAP.put(R.layout.da, LAYOUT_ITEMASKGIFT);
    }

    /**
     * Builds a new list on every call, with one mapper per dependency module plus the base
     * adapters mapper from the data binding library. This class never calls them itself; its
     * getDataBinder looks only at its own table.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The initial capacity only sizes the backing array. The list holds exactly as many
        // mappers as are added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dalrarel.feature.live.chat.DataBinderMapperImpl());
        result.add(new com.dalrarel.live.account.DataBinderMapperImpl());
        result.add(new com.dalrarel.live.gift.DataBinderMapperImpl());
        result.add(new com.dalrarel.live.wallet.DataBinderMapperImpl());
        result.add(new com.live.darling.libs.appjoint.DataBinderMapperImpl());
        result.add(new com.live.darling.libs.statistics.DataBinderMapperImpl());
        result.add(new com.live.darling.design.DataBinderMapperImpl());
        result.add(new com.live.darling.data.basic.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked example: R.layout.hi gives local id 8, which selects the LAYOUT_FRAGMENTMINE
        // case. Any resource id that was never put into the map gives 0, which skips the switch
        // and returns null.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts this class knows. A view without a tag is an error
            // here, but for any other layout id the tag is never looked at.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, the "_0" form of its layout name. A view
            // with any other tag, for example "layout/fragment_mine_1" in the fragment_mine case,
            // reaches the throw after the if instead of getting a binding.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCOMMONWEB: {
                    // equals is called on the string literal, so a tag that is not a String simply
                    // fails the comparison and leads to the IllegalArgumentException below instead
                    // of a ClassCastException.
                    if("layout/activity_common_web_0".equals(tag)) {
                        return new WebActivityBinding(component, view);
                    }
                    // The message joins the received tag by string concatenation, which calls its
                    // toString, so the actual tag value shows in the failure.
                    throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFOLLOW: {
                    if("layout/activity_follow_0".equals(tag)) {
                        return new RelationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFOLLOWROOMLIST: {
                    if("layout/activity_follow_room_list_0".equals(tag)) {
                        return new FollowRoomListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_follow_room_list is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLAYOUTDISCOVERLIMIT: {
                    if("layout/dialog_layout_discover_limit_0".equals(tag)) {
                        return new ProfileItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_layout_discover_limit is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLAYOUTDISCOVERLOCATIONPERMISSION: {
                    if("layout/dialog_layout_discover_location_permission_0".equals(tag)) {
                        return new TextTripleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_layout_discover_location_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBAGPROPS: {
                    if("layout/fragment_bag_props_0".equals(tag)) {
                        // BagPropsBindingImpl here and RecyclerBinding for
                        // fragment_search_result_list are different classes and must not be
                        // swapped.
                        return new BagPropsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bag_props is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFOLLOWSUB: {
                    if("layout/fragment_follow_sub_0".equals(tag)) {
                        return new SwipeRefreshBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_follow_sub is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINE: {
                    if("layout/fragment_mine_0".equals(tag)) {
                        return new TabPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINESUB: {
                    if("layout/fragment_mine_sub_0".equals(tag)) {
                        return new FragmentMineSubBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine_sub is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRECOMMEND: {
                    if("layout/fragment_recommend_0".equals(tag)) {
                        return new ComposeTabBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTROOM: {
                    if("layout/fragment_room_0".equals(tag)) {
                        return new CoordinatorTabBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_room is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTROOMLIST: {
                    if("layout/fragment_room_list_0".equals(tag)) {
                        return new RefreshListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_room_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTROOMSUB: {
                    if("layout/fragment_room_sub_0".equals(tag)) {
                        return new ComposePagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_room_sub is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCHRESULTLIST: {
                    if("layout/fragment_search_result_list_0".equals(tag)) {
                        return new RecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_result_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSWIPE: {
                    if("layout/fragment_swipe_0".equals(tag)) {
                        return new SwipeCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_swipe is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWEB: {
                    if("layout/fragment_web_0".equals(tag)) {
                        return new WebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFOLLOWROOM: {
                    if("layout/item_follow_room_0".equals(tag)) {
                        return new RoomItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_follow_room is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFOLLOWUSER: {
                    if("layout/item_follow_user_0".equals(tag)) {
                        return new ItemFollowUserBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_follow_user is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPHOTO: {
                    if("layout/item_photo_0".equals(tag)) {
                        return new ImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSWIPECARD: {
                    if("layout/item_swipe_card_0".equals(tag)) {
                        return new ProfileHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_swipe_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSWIPECARDGUIDE: {
                    if("layout/item_swipe_card_guide_0".equals(tag)) {
                        return new LottieStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_swipe_card_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMASKGIFT: {
                    // The expected tag here is built from the resource name da, and the same
                    // string is the key for R.layout.da in TAG_LAYOUT_IDS, so both lookups for
                    // this layout agree. The binding class is written with its full package name
                    // because it is not imported.
                    if("layout/da_0".equals(tag)) {
                        return new app.ui.binding.AskGiftItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for da is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is unknown. A known id never falls through, because
        // every case either returns a binding or throws.
        return null;
    }

    /**
     * Variant that takes several root views instead of one. Only the first view's tag is ever
     * examined.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returning null for an empty array before any lookup keeps the read of views[0] below in
        // bounds.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout, a missing tag on the first view throws. Any non-null tag falls
            // through to return null, because this method has no per-layout cases.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Also reached for unknown layout ids, the same way the single-view method signals a
        // layout it does not handle.
        return null;
    }

    /** The root tags of the layouts above ("layout/<name>_0"), for DataBindingUtil.bind(view). */
    private static final java.util.HashMap<String, Integer> TAG_LAYOUT_IDS = new java.util.HashMap<String, Integer>();

    static {
        // The keys are the same strings the getDataBinder cases accept. Each value is the resource
        // id that leads to that case, so a tag read from a bound root view maps back to the layout
        // that produced it.
        TAG_LAYOUT_IDS.put("layout/activity_common_web_0", R.layout.nf);
        TAG_LAYOUT_IDS.put("layout/activity_follow_0", R.layout.z5);
        TAG_LAYOUT_IDS.put("layout/activity_follow_room_list_0", R.layout.i3);
        TAG_LAYOUT_IDS.put("layout/dialog_layout_discover_limit_0", R.layout.f5);
        TAG_LAYOUT_IDS.put("layout/dialog_layout_discover_location_permission_0", R.layout.wq);
        TAG_LAYOUT_IDS.put("layout/fragment_bag_props_0", R.layout.su);
        TAG_LAYOUT_IDS.put("layout/fragment_follow_sub_0", R.layout.t8);
        TAG_LAYOUT_IDS.put("layout/fragment_mine_0", R.layout.hi);
        TAG_LAYOUT_IDS.put("layout/fragment_mine_sub_0", R.layout.m4);
        TAG_LAYOUT_IDS.put("layout/fragment_recommend_0", R.layout.lg);
        TAG_LAYOUT_IDS.put("layout/fragment_room_0", R.layout.n9);
        TAG_LAYOUT_IDS.put("layout/fragment_room_list_0", R.layout.wf);
        TAG_LAYOUT_IDS.put("layout/fragment_room_sub_0", R.layout.lc);
        TAG_LAYOUT_IDS.put("layout/fragment_search_result_list_0", R.layout.wi);
        TAG_LAYOUT_IDS.put("layout/fragment_swipe_0", R.layout.mu);
        TAG_LAYOUT_IDS.put("layout/fragment_web_0", R.layout.f8);
        TAG_LAYOUT_IDS.put("layout/item_follow_room_0", R.layout.ln);
        TAG_LAYOUT_IDS.put("layout/item_follow_user_0", R.layout.me);
        TAG_LAYOUT_IDS.put("layout/item_photo_0", R.layout.oj);
        TAG_LAYOUT_IDS.put("layout/item_swipe_card_0", R.layout.mk);
        TAG_LAYOUT_IDS.put("layout/item_swipe_card_guide_0", R.layout.qu);
        TAG_LAYOUT_IDS.put("layout/da_0", R.layout.da);
    }

    /**
     * Works the tag check in reverse: it turns a root view's tag into a resource id that can then
     * be passed to getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag becomes null without a map lookup. Either kind of null result turns into 0 on
        // the next line.
        Integer layoutId = tag == null ? null : TAG_LAYOUT_IDS.get(tag);
        // Worked example: "layout/fragment_mine_0" gives R.layout.hi, while
        // "layout/fragment_mine_1" or null gives 0. The null check comes before unboxing the
        // Integer, which would otherwise throw NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Returns null for every id, because this mapper keeps no table of binding-variable names to
     * convert to.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
