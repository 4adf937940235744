package tracker

import app.base2.BaseViewState

/**
 * The wallet screen's readiness states (its recharge list and its SKU list shown): the payment
 * page's expose event is sent once both have come, with the payment switch's idle state.
 */
object LifecycleTracker {
    object RechargeReady : BaseViewState()

    object SkuReady : BaseViewState()
}
