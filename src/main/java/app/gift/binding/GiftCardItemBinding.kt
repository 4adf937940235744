/*
 * Binds a card that shows a gift count list. The card's background color comes from the gift's
 * config, and the embedded RecyclerView gets its adapter and item click handler from the count
 * popup. Each setter stores its value, ORs a bit into mDirtyFlags (0x1 for the popup, 0x2 for the
 * gift) and requests a rebind. executeBindings later takes and clears those bits under the lock
 * and updates only the views whose bits are set. The 0x4 bit set by invalidateAll makes every part
 * rebind.
 */
package app.gift.binding

import app.adapter.RecyclerItemHost
import android.view.View
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.ItemClickDispatcher
import com.live.darling.R
import gift.GiftCountPopup
import app.gift2.AppInfoProvider
import view.tools.TaggedValue
import app.ui.adapter.BannerBindingAdapter

class GiftCardItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    binds: Array<Any?>
) : GiftListBinding(bindingComponent, root, binds[1] as RecyclerView) {

    val cardView: CardView
    /**
     * Starts with all bits set, but the init block below replaces it with 0x4 through
     * invalidateAll before any binding runs.
     */
    private var mDirtyFlags = -1L

    val clickListener: View.OnClickListener
    init {
        cardView = binds[0] as CardView
        cardView.setTag(null)
        view1.setTag(null)
        setRootTag(root)
        clickListener = View.OnClickListener { } // the card takes its own taps: none reach the popup behind it
        invalidateAll()
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null))

    /**
     * Copies and clears the flags inside the lock, so a setter called while views are being
     * updated leaves its bit for the next pass instead of losing it. The masks are 5 for popup or
     * full, 6 for gift or full, and 4 for full only. For example, after setGift alone the flags
     * are 0x2: 0x2 and 5 is 0, so the adapter is left alone, while 0x2 and 6 is nonzero, so the
     * color updates.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = countPopup
        val giftGiftItem = gift
        var adapter: BannerBindingAdapter? = null
        var viewModelItemAdapter: TaggedValue? = null
        // With no popup both values stay null, so the list's adapter is cleared and the click
        // dispatcher wraps null.
        if (dirtyFlags and 5L != 0L && viewModel != null) {
            adapter = viewModel.layoutLazy.value as BannerBindingAdapter?
            viewModelItemAdapter = viewModel.itemAdapter
        }
        var cardBackgroundColor = 0
        if (dirtyFlags and 6L != 0L) {
            if (giftGiftItem != null) {
                // A missing gift, config or color leaves 0, which as an ARGB color int is fully
                // transparent.
                cardBackgroundColor = giftGiftItem.config?.numDialogBgColor ?: 0
            }
        }
        // The listener never changes, so it is attached only on a full invalidate.
        if (dirtyFlags and 4L != 0L) {
            cardView.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 6L != 0L) {
            cardView.setCardBackgroundColor(cardBackgroundColor)
        }
        if (dirtyFlags and 5L != 0L) {
            // Skips setAdapter when the same adapter is already set, so the list is not reset for
            // no change.
            if (view1.getAdapter() == null || view1.getAdapter() != adapter) {
                view1.setAdapter(adapter)
            }
            // Reuses a host kept in the view's tag under R.id.ax when one is present; otherwise a
            // new one is made around view1.
            var itemClickBinder = view1.getTag(R.id.ax) as RecyclerItemHost?
            if (null == itemClickBinder) {
                itemClickBinder = RecyclerItemHost(view1)
            }
            // A new dispatcher is built on every pass for this bit, wrapping the popup's
            // itemAdapter, which may be null.
            itemClickBinder.itemClickListener = ItemClickDispatcher(viewModelItemAdapter)
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    /**
     * Assigns rather than ORs, because 0x4 alone already passes every mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }
    /**
     * No observable fields are registered, so there is nothing to react to and false is always
     * returned.
     */
    override fun onFieldChange(
        localFieldId: Int, `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }
    /**
     * Id 5 takes the popup and id 4 the gift. A value of the wrong type fails the cast with
     * ClassCastException, and any other id returns false so the caller knows it was not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (5 == variableId) {
            setUserList(variable as GiftCountPopup?)
        } else if (4 == variableId) {
            setGift(variable as AppInfoProvider?)
        } else {
            variableSet = false
        }
        return variableSet
    }
    /**
     * Marks bit 0x1, announces that property 5 changed, then schedules executeBindings; setGift
     * below does the same with 0x2 and 4.
     */
    override fun setUserList(ViewModel: GiftCountPopup?) {
        countPopup = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }
    override fun setGift(giftGiftItem: AppInfoProvider?) {
        gift = giftGiftItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }
}
