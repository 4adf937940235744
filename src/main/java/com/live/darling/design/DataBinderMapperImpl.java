/*
 * Builds data-binding objects for seven app layouts. A view's layout resource id is looked up in
 * layoutIds to get a local number from 1 to 7. The root view's tag is then checked against the
 * expected "layout/<name>_0" string, and the matching binding class is constructed. getLayoutId
 * goes the other way, from tag to resource id, through TAG_LAYOUT_IDS, and collectDependencies
 * lists the mappers of other modules. The two static tables and the switch in getDataBinder must
 * stay in step: a layout added to one needs entries in the others.
 */
package com.live.darling.design;

import android.util.SparseIntArray;
import android.view.View;

import com.live.darling.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BannerBindingImpl;
import app.binding2.FrameBindingImpl;
import app.binding2.ImageItemBindingImpl;
import app.binding2.ImageTabBindingImpl;
import app.binding2.InputBindingImpl;
import app.binding2.ItemBindingImpl;
import app.binding2.PhotoBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as an unknown layout.
     */
    private static final int LAYOUT_DIALOGSELECTUSERSHARE = 1;

    private static final int LAYOUT_ITEMBANNERVIEW = 2;

    private static final int LAYOUT_LAYOUTBANNERVIEW = 3;

    private static final int LAYOUT_LAYOUTBOTTOMSHEETTOPDECOR = 4;

    private static final int LAYOUT_LAYOUTINPUT = 5;

    private static final int LAYOUT_LAYOUTRIGHTBROADCAST = 6;

    private static final int LAYOUT_LAYOUTROOMGIFTBROADCAST = 7;

    /**
     * Maps layout resource ids to the LAYOUT_ constants; it is filled in the static block below
     * and read by both getDataBinder overloads.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        layoutIds.put(R.layout.b1, LAYOUT_DIALOGSELECTUSERSHARE);
        layoutIds.put(R.layout.sp, LAYOUT_ITEMBANNERVIEW);
        layoutIds.put(R.layout.s_, LAYOUT_LAYOUTBANNERVIEW);
        layoutIds.put(R.layout.v1, LAYOUT_LAYOUTBOTTOMSHEETTOPDECOR);
        layoutIds.put(R.layout.va, LAYOUT_LAYOUTINPUT);
        layoutIds.put(R.layout.qj, LAYOUT_LAYOUTRIGHTBROADCAST);
        layoutIds.put(R.layout.au, LAYOUT_LAYOUTROOMGIFTBROADCAST);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Returns a new list on each call, holding four mappers: the library base adapters and
        // three module mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.live.darling.libs.appjoint.DataBinderMapperImpl());
        result.add(new com.live.darling.libs.statistics.DataBinderMapperImpl());
        result.add(new com.live.darling.data.basic.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout id missing from the table gives 0, so the check fails and the method
        // returns null without reading the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag on a known layout throws RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGSELECTUSERSHARE: {
                    // Only the "_0" tag is accepted; any other tag for this layout throws
                    // IllegalArgumentException naming the layout and the received tag.
                    if("layout/dialog_select_user_share_0".equals(tag)) {
                        return new ImageTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_user_share is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBANNERVIEW: {
                    if("layout/item_banner_view_0".equals(tag)) {
                        return new ImageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTBANNERVIEW: {
                    if("layout/layout_banner_view_0".equals(tag)) {
                        return new BannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_banner_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTBOTTOMSHEETTOPDECOR: {
                    if("layout/layout_bottom_sheet_top_decor_0".equals(tag)) {
                        return new FrameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottom_sheet_top_decor is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTINPUT: {
                    if("layout/layout_input_0".equals(tag)) {
                        return new InputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_input is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTRIGHTBROADCAST: {
                    if("layout/layout_right_broadcast_0".equals(tag)) {
                        return new ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_right_broadcast is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTROOMGIFTBROADCAST: {
                    if("layout/layout_room_gift_broadcast_0".equals(tag)) {
                        return new PhotoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_room_gift_broadcast is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * This multi-root variant only validates the first view's tag and returns null for every
     * layout, since no case builds a binding; a known layout whose first view has no tag throws
     * RuntimeException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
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
        TAG_LAYOUT_IDS.put("layout/dialog_select_user_share_0", R.layout.b1);
        TAG_LAYOUT_IDS.put("layout/item_banner_view_0", R.layout.sp);
        TAG_LAYOUT_IDS.put("layout/layout_banner_view_0", R.layout.s_);
        TAG_LAYOUT_IDS.put("layout/layout_bottom_sheet_top_decor_0", R.layout.v1);
        TAG_LAYOUT_IDS.put("layout/layout_input_0", R.layout.va);
        TAG_LAYOUT_IDS.put("layout/layout_right_broadcast_0", R.layout.qj);
        TAG_LAYOUT_IDS.put("layout/layout_room_gift_broadcast_0", R.layout.au);
    }

    @Override
    public int getLayoutId(String tag) {
        // Null or unknown tags give 0; for example, "layout/layout_input_0" returns the id that
        // layoutIds maps to LAYOUT_LAYOUTINPUT.
        Integer layoutId = tag == null ? null : TAG_LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No id-to-name table is kept here, so every id yields null.
        return null;
    }
}
