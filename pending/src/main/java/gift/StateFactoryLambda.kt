package gift

import app.ui.adapter.BannerBindingAdapter

class StateFactoryLambda(
    val owner: GiftCountPopup,
) : Function0<BannerBindingAdapter> {
    
    /**
     * Each call makes a new adapter and registers it with the owner's amountAdapter.
     */
    override final fun invoke(): BannerBindingAdapter {
        val adapter = BannerBindingAdapter()
        owner.amountAdapter.register(null, adapter)
        return adapter
    }
}
