// The Spay pay SDK's facade: its start-up (init / reset), its wallet page, and the SDK's own pay
// pages for an order whose channel is the SDK's. The SDK is not served: its stand-in is
// stubs/sdk's SpayStandIn.
package app.spay

import android.app.Activity
import android.app.Application
import app.network2.NetworkSettings
import com.tallara.biz.proto.Pay

interface SpayApi {
    fun init(application: Application, config: SPayConfig, settings: NetworkSettings)

    fun reset()

    /** Opens the SDK's pay pages for the created order [rsp], whose channel is the SDK's. */
    fun pay(activity: Activity, rsp: Pay.CreateSpayOrderRsp)
}

/** The pay SDK's service the me page looks up before it opens the wallet. */
interface SpayService {
    fun openWallet()
}
