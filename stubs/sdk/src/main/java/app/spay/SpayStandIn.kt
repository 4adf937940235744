// Stand-in for the Spay pay SDK's facade (the SDK's start-up is not served): init keeps the
// configuration and starts the SDK's pay module, reset drops the SDK session. pay opens the SDK's
// own pages (PayNativeActivity, the method list) for an order whose channel is the SDK's, and once they close
// tells its pay module how (PurchaseLogic: a failed payment, or none made); the pay
// channels' answers are stand-ins (handler.PayChannelStandIn: unpaid), so no order is paid. Its wallet page
// (SpayService.openWallet) is not served: the app's own wallet route, which the me page opens
// next, stands alone.
package app.spay

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.network2.NetworkSettings
import com.base.paysdk.pay.model.PayOrder
import com.base.paysdk.pay.mvp.main.PayNativeActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tallara.biz.proto.Pay
import java.util.Locale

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

    /** The order as the SDK's pages read it (PayOrder), handed to its method list. */
    override fun pay(activity: Activity, rsp: Pay.CreateSpayOrderRsp) {
        val info = rsp.orderInfo
        val config = app.report.ReportConfig.config
        val order = JsonObject().apply {
            addProperty("mid", config.mid)
            addProperty("m_order_id", info.orderNo)
            addProperty("uid", config.uidProvider.getUid())
            addProperty("pay_amount", String.format(Locale.US, "%.2f", info.payAmount / 100.0))
            addProperty("unit", info.unitStr)
            addProperty("pay_type", rsp.thirdPartyResult.payType)
            addProperty("channel_id", config.channelId)
            addProperty("order_name", info.item.sku)
            addProperty("checksum", rsp.checksum)
            // The payer's virtual phone (the SDK keeps saved cards by phone): the uid.
            addProperty("phone_number", config.uidProvider.getUid())
        }
        val payOrder = Gson().fromJson(order, PayOrder::class.java)
        activity.runOnUiThread {
            activity.startActivity(Intent(activity, PayNativeActivity::class.java).putExtra("payOrder", payOrder))
            activity.application.registerActivityLifecycleCallbacks(PagesClosed(info))
        }
    }

    /**
     * The order's pay page closed: its result 10001 (setPayResult: errCode, errMsg) is a failed payment, told through the
     * pay module's failure path; any other close is the user's cancel. Either ends the app's payment (PaymentManager.started).
     */
    private class PagesClosed(private val order: Pay.OrderInfo) : app.lifecycle.AppActivityStack.ActivityCallbacks() {
        override fun onActivityDestroyed(activity: Activity) {
            if (activity !is PayNativeActivity || activity.orderId != order.orderNo) return
            activity.application.unregisterActivityLifecycleCallbacks(this)
            val logic = (app.locator.ServiceLocator.get(PaymentService::class.java) as? app.pay.PaymentManager)?.payConfig ?: return
            val failed = activity.resultIntent?.takeIf { activity.resultCode == 10001 }
            if (failed != null) logic.onPayFailed(order, failed.getIntExtra("errCode", 0).toLong(), failed.getStringExtra("errMsg") ?: "")
            else logic.onUserCancel(null, order)
        }
    }

    override fun openWallet() {}
}
