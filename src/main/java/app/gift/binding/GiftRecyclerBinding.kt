/*
 * Binds a gift page list, putting the page fragment's adapter and item click listener onto a
 * fading-edge RecyclerView. setListData stores the fragment, sets bit 0x1 and requests a rebind,
 * and invalidateAll sets 0x2. executeBindings updates the adapter and the click dispatcher when
 * either bit is set. It turns off the top fading only on a full invalidate.
 */
package app.gift.binding

import app.adapter.RecyclerItemHost
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import app.ui.callback.ItemClickDispatcher
import com.dalrarel.live.gift.common.view.FadingEdgeRecyclerView
import com.live.darling.R
import gift.panel.GiftPanelFragment
import app.gift.item.GiftItemState
import view.tools.TaggedValue

class GiftRecyclerBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    binds: Array<Any?>
) : GiftPageBinding(
    bindingComponent, root, binds[3] as FrameLayout, binds[1] as FadingEdgeRecyclerView,
    binds[2] as NestedScrollView
) {
    private var mDirtyFlags = -1L

    init {
        (binds[0] as RelativeLayout).setTag(null)
        giftRecycler.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings fills four slots: the root layout in slot 0 and the list in slot 1. Through
     * sViewsWithIds, the views with ids R.id.a7 and R.id.qx go in slots 2 and 3, matching the
     * casts above.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(
        bindingComponent, view, mapBindings(
            bindingComponent, view, 4, null,
            sViewsWithIds
        )
    )

    /**
     * Flags are copied and cleared under the lock, so bits set during this pass are kept for the
     * next one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var adapter: GiftItemState? = null
        val listDataGifListItemClickListener: TaggedValue?
        var listDataAdapter: GiftItemState? = null
        val listData = listData
        // Mask 3 means a new fragment or a full invalidate. With no fragment the adapter and
        // listener stay null, which clears the list's adapter and makes the dispatcher wrap null.
        if (dirtyFlags and 3L != 0L) {
            if (listData != null) {
                listDataAdapter = listData.adapter
                listDataGifListItemClickListener = listData.itemClickListener
            } else {
                listDataGifListItemClickListener = null
            }
            adapter = listDataAdapter
        } else {
            listDataGifListItemClickListener = null
        }
        if (dirtyFlags and 3L != 0L) {
            // Only swaps the adapter when it differs from the one already set, so the list is not
            // reset for no change.
            if (giftRecycler.getAdapter() == null || giftRecycler.getAdapter() != adapter) {
                giftRecycler.setAdapter(adapter)
            }
            // Reuses a host stored in the tag under R.id.ax if there is one; otherwise it wraps
            // giftRecycler in a new host. Either way, the host gets a fresh dispatcher for the
            // current listener.
            var itemClickBinder = giftRecycler.getTag(R.id.ax) as RecyclerItemHost?
            if (null == itemClickBinder) {
                itemClickBinder = RecyclerItemHost(giftRecycler)
            }
            itemClickBinder.itemClickListener = ItemClickDispatcher(listDataGifListItemClickListener)
        }
        // Top fading is switched off only after invalidateAll; postInvalidate asks for a redraw
        // and may be called off the main thread.
        if (dirtyFlags and 2L != 0L) {
            giftRecycler.setTopFading(false)
            giftRecycler.postInvalidate()
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    /**
     * 0x2 passes both masks in executeBindings, so every step runs.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }
    override fun onFieldChange(
        localFieldId: Int, `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }
    /**
     * Only id 14 is accepted; any other id returns false and nothing changes.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            setListData(variable as GiftPanelFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }
    /**
     * Sets bit 0x1, announces property 14 and schedules executeBindings.
     */
    override fun setListData(GiftListData: GiftPanelFragment?) {
        listData = GiftListData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }
    companion object {
        /**
         * Maps view ids to slots in the binds array, so mapBindings places those views where the
         * constructor casts them.
         */
        private val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.a7, 2)
            sViewsWithIds.put(R.id.qx, 3)
        }
    }
}
