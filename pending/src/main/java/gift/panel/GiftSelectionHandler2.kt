package gift.panel

import com.live.darling.data.model.revenue.GiftInfo
import kotlin.jvm.internal.f0_2

/**
 * 选中礼物回调
 */
object GiftSelectionHandler2 : (IndexedValue<*>?) -> Unit {
    override fun invoke(it: IndexedValue<*>?) {
        // A null passes null on. A non-GiftInfo value throws ClassCastException.
        f0_2.q.onGiftClicked(it?.value as GiftInfo?)
    }
}
