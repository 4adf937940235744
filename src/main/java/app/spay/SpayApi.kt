// Stand-in for the Spay pay SDK's facade (the SDK is not served; here in pending/ because it takes
// the pending SPayConfig): init keeps the configuration, reset drops the SDK session. No payment
// runs through it (billing answers unpaid). Its wallet page (SpayService.openWallet) is not
// served either: the app's own wallet route, which the me page opens next, stands alone.
package app.spay

import android.app.Application
import app.network2.NetworkSettings

interface SpayApi {
    fun init(application: Application, config: SPayConfig, settings: NetworkSettings)

    fun reset()
}

/** The pay SDK's service the me page looks up before it opens the wallet. */
interface SpayService {
    fun openWallet()
}

object SpayStandIn : SpayApi, SpayService {
    var config: SPayConfig? = null

    override fun init(application: Application, config: SPayConfig, settings: NetworkSettings) {
        this.config = config
        app.report.ReportConfig.config = config
        // The SDK's globals: its application and its pay channels' handlers (the pay pages finish without them).
        app.pay.lifecycle.AnalyticsEvents.application = application
        if (!app.pay.lifecycle.AnalyticsEvents.handlerGroups.contains(handler.PayChannelStandIn.GROUP)) {
            app.pay.lifecycle.AnalyticsEvents.handlerGroups.add(handler.PayChannelStandIn.GROUP)
        }
        // The SDK's pay module (orders, the store's purchase, their remedies) starts with it.
        app.locator.ServiceLocator.get(PaymentService::class.java)?.init(application, config, settings)
    }

    override fun reset() {}

    override fun openWallet() {}
}
