/*
 * The pay module's entry points: init takes the app, its pay config and network settings; the
 * other calls start a SKU purchase from an activity, open maintenance and fetch the SKU list.
 */
package app.spay

import android.app.Activity
import android.app.Application
import app.network2.NetworkSettings
import com.dalrarel.live.wallet.viewmodel.RechargeListViewModel
import com.dalrarel.live.wallet.viewmodel.SkuPayCallback
import com.tallara.biz.proto.Pay

/** The pay module as the app reaches it through the ServiceLocator (app.pay.PaymentManager). */
interface PaymentService {
    fun init(app: Application, config: SPayConfig, networkConfig: NetworkSettings)

    fun startPayment(activity: Activity, sku: PaySku, resultListener: SkuPayCallback)

    fun launchMaintenance()

    /**
     * params may be null; the list is delivered to the given view model rather than returned.
     */
    fun querySkuList(clientType: Pay.SpayClientType, params: Map<String, String>?, callback: RechargeListViewModel)
}
