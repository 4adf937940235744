/*
 * Creates a pay order for a SKU and routes it to a payment path. It reports the order attempt,
 * calls the spay create-order API, and on a network, business or empty-body failure reports it,
 * notifies the listener and returns. A successful response is stored in payOrder and reported as a
 * transaction when an activity exists. It is then dispatched to a Google Play channel or, for
 * third-party results, by jump type.
 */
package app.purchase

import app.report.ReportConfig
import analytics.ReportManager
import android.app.Activity
import app.locator.ServiceLocator
import app.pay.gp.GpPayInfo
import app.pay.gp.GpPayChannel
import app.spay.PaySku
import app.spay.network.SpayApi
import app.logging.Logger2
import com.base.paysdk.pay.util.PayReportUtil
import com.tallara.biz.proto.Pay

private val LOG = Logger2.LogTag("PurchaseLogic")

internal suspend fun PurchaseLogic.createSpayOrder(
    activity: Activity?,
    body: PaySku
) {
    // A non-blank SKU pay type reports the order before the request, with no server pay type.
    // Otherwise the report waits for the response so it can include the pay type from orderInfo.
    var isThirdPayReport = false
    body.skuItem.payInfo?.payType?.let {
        if (!it.isBlank()) {
            isThirdPayReport = true
            PayReportUtil.reportPayOrder(activity, body, null)
        }
    }
    val rsp = SpayApi.createOrder(
        body.skuItem.itemId,
        body.num,
        body.ext
    )
    val resp = rsp.body
    // 处理埋点
    if (!isThirdPayReport) {
        PayReportUtil.reportPayOrder(activity, body, resp?.orderInfo?.payType)
    }
    // Checks run in order: transport (netCode not 200), then business code (non-zero), then
    // missing body. Each one reports, notifies the listener and returns, so payOrder is left
    // untouched.
    if (rsp.netCode != 200) {
        Logger2.error(LOG, "createSpayOrder network was error")
        PayReportUtil.reportSkuOrderFail(
            activity, body, rsp.netCode, rsp.netMsg, rsp.code, rsp.msg
        )
        // At the network level there is no business code, so the listener gets 0 in its place.
        listener?.onFail(null, rsp.netCode, 0L, rsp.netMsg)
        return
    }
    if (rsp.code != 0L) {
        Logger2.error(LOG, "createSpayOrder was error")
        PayReportUtil.reportSkuOrderFail(
            activity, body, rsp.netCode, rsp.netMsg, rsp.code, rsp.msg
        )
        listener?.onFail(null, rsp.netCode, rsp.code, rsp.msg)
        return
    }
    if (resp == null) {
        Logger2.error(LOG, "createSpayOrder resp was null!")
        PayReportUtil.reportSkuOrderFail(
            activity, body, rsp.netCode, rsp.netMsg, 0L, "data was null!"
        )
        listener?.onFail(null, rsp.netCode, 0L, "createSpayOrder resp was null!")
        return
    }
    // Set only once all three checks have passed.
    payOrder = resp
    // 上报下单埋点
    if (body != null && activity != null) {
        val uid = ReportConfig.config.uidProvider.getUid()
        val config = ReportConfig.config
        val skuItem = body.skuItem
        ReportManager.getInstance().report(
            activity,
            "pay_order_transaction",
            uid,
            "game_pay_mid", config.mid,
            "channel_id", config.channelId,
            "uid", config.uidProvider.getUid(),
            "pay_sdk_anm", "pay_sdk",
            "num", body.num,
            "sku_id", skuItem.itemId,
            "sku", skuItem.sku,
            "pay_type", skuItem.payInfo.payType,
            "jump_type", skuItem.jumpType.name,
            "jump_url", skuItem.jumpUrl,
            "amount", resp.orderInfo.payAmount,
            "m_order_id", resp.orderInfo.orderNo,
            "order_id", resp.orderInfo.payOrderId,
            "unit", resp.orderInfo.unit.name,
            "pay_channel", resp.orderInfo.payType,
            "pay_sdk_anm", "pay_sdk",
            "pay_type_name", resp.orderInfo.payType,
            "pay_order_name", resp.orderInfo.item.sku
        )
    }
    // A response with neither a Google Play nor a third-party result ends here with no further
    // action. Exceptions in the Google Play branch are printed and swallowed, so the listener gets
    // no callback from this function.
    if (resp.hasGooglePlayResult()) {
        try {
            //谷歌支付
            val gpPayService: GpPayChannel? = try {
                var service = ServiceLocator.get(GpPayChannel::class.java)
                service
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (gpPayService == null) {
                throw IllegalStateException("Need impl " + GpPayChannel::class.java.simpleName + " interface")
            }
            gpPayService.purchase(
                activity,
                GpPayInfo(
                    checksum = resp.checksum,
                    orderInfo = resp.orderInfo,
                    googlePayResult = resp.googlePlayResult
                ),
                this@createSpayOrder
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else if (resp.hasThirdPartyResult()) {
        // A native order goes to the pay SDK's own pages; the other jump types only log.
        when (resp.thirdPartyResult.jumpType) {
            Pay.JumpType.JUMP_TYPE_NONE -> {
                // Resolves app.spay.SpayApi from the locator, a different type from the imported
                // network SpayApi. With a null activity nothing is called.
                activity?.let { ServiceLocator.get(app.spay.SpayApi::class.java)?.pay(it, resp) }
            }

            Pay.JumpType.JUMP_TYPE_H5 -> {
                Logger2.error(
                    LOG,
                    "payType:${resp.thirdPartyResult.payType},jumpType:${resp.thirdPartyResult.jumpType} was no implement ！！"
                )
            }

            Pay.JumpType.JUMP_TYPE_DEEPLINK -> {
                Logger2.error(
                    LOG,
                    "payType:${resp.thirdPartyResult.payType},jumpType:${resp.thirdPartyResult.jumpType} was no implement ！！"
                )
            }

            else -> {
                // Each logged message carries both payType and jumpType, so unhandled combinations
                // can be told apart.
                Logger2.error(
                    LOG,
                    "payType:${resp.thirdPartyResult.payType},jumpType:${resp.thirdPartyResult.jumpType} was no implement ！！"
                )
            }
        }
    }
}
