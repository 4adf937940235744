/*
 * Forwards each gift selection from the view model to the shared tab listener, passing null when
 * nothing is selected.
 */
package gift.panel

import com.live.darling.data.model.revenue.GiftInfo

/**
 * 选中礼物回调
 */
object GiftSelectionHandler : (IndexedValue<*>?) -> Unit {
    override fun invoke(it: IndexedValue<*>?) {
        TabPageHolder.tabListener.onGiftClicked(it?.value as GiftInfo?)
    }
}
