/*
 * Fetches the SKU list with one suspend call to SpayApi. It reports a result event when
 * PaymentManager has a context, then passes the result to the listener.
 */
package app.pay

import app.report.ReportConfig
import analytics.ReportManager
import spay.SpayCallback
import app.spay.network.SpayApi
import com.base.paysdk.spay.network.PayType
import com.tallara.biz.proto.Pay

/**
 * SKU商品列表查询任务
 */
class SkuListQueryJob(
    private val clientType: Pay.SpayClientType,
    private val channels: List<String?>,
    private val payTypes: Set<PayType>?,
    private val extras: Map<String, String>?,
    private val paymentManager: PaymentManager,
    private val listener: SpayCallback
) {
    suspend fun run() {
        // Null payTypes gives null typeStrings, and listSku receives that null as is.
        val typeStrings = payTypes?.mapTo(ArrayList()) { it.typeString }
        // Null package names are dropped, and missing extras become an empty map.
        val result = SpayApi.listSku(clientType, channels.filterNotNull(), typeStrings, extras ?: emptyMap())

        val ctx = paymentManager.context
        val netCode = result.netCode
        if (ctx != null) {
            val code = result.code
            ReportManager.getInstance().report(
                ctx,
                "pay_sku_list_result",
                ReportConfig.config.uidProvider.getUid(),
                "game_pay_mid", ReportConfig.config.mid,
                "channel_id", ReportConfig.config.channelId,
                "result", if (netCode == 200 && code == 0L) "1" else "0",
                "net_code", netCode,
                "net_msg", result.netMsg,
                "code", code,
                "msg", result.msg
            )
        }
        // The listener is called even when there is no context or the result failed.
        listener.onResponse(result)
    }
}
