/*
 * On each call, creates a new banner binding adapter and registers it with the popup's
 * amountAdapter, unchecked-cast to an Int updater.
 */
package gift

import app.ui.adapter.BannerBindingAdapter
import com.dalrarel.basic.ui.adapter.AdapterDataUpdater

class StateFactoryLambda(
    val owner: GiftCountPopup,
) : Function0<BannerBindingAdapter> {
    
    override final fun invoke(): BannerBindingAdapter {
        val adapter = BannerBindingAdapter()
        @Suppress("UNCHECKED_CAST")
        owner.amountAdapter.register(null, adapter as AdapterDataUpdater<Int>)
        return adapter
    }
}
