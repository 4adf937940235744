/*
 * Wraps four pay service calls as suspend functions over one shared transport path. Each public
 * call builds a protobuf request, logs it, serializes it and hands it to send under a method tag.
 * send suspends the coroutine, gets a RequestApi from ServiceLocator, sends with settings from
 * ReportConfig and lets SpayResponseCallback resume it. The byte result is then turned into a
 * typed SpayResult that keeps the network and service codes and messages.
 */
package app.spay.network

import app.report.ReportConfig
import app.network4.RequestApi
import app.locator.ServiceLocator
import app.spay.SpayResult
import app.logging.Logger2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.tallara.biz.proto.Pay
import kotlinx.coroutines.suspendCancellableCoroutine

object SpayApi {
    val LOG = Logger2.LogTag("SpayNetwork")

    suspend fun createOrder(itemId: Long, num: Int, extMap: Map<String, String>) : SpayResult<Pay.CreateSpayOrderRsp> {
        val builder = Pay.CreateSpayOrderReq.newBuilder()
            .setItemId(itemId)
            .setNum(num)
            .putAllExt(extMap)
        val request = builder.build()
        Logger2.log(LOG, "Spay.CreateSpayOrder req, $request")
        val data = send("Spay.CreateSpayOrder", request.toByteArray())
        // A null body, as on failure, skips parsing and gives a null typed body; a malformed body
        // makes mergeFrom throw instead.
        return SpayResult(data.netCode, data.netMsg, data.code, data.msg, data.body?.run {
            Pay.CreateSpayOrderRsp.newBuilder()
                .mergeFrom(this)
                .build()
        }?.also {
            // Logged only when a body was parsed.
            Logger2.log(LOG, "Spay.CreateSpayOrder , $it")
        })
    }



    suspend fun listSku(clientType: Pay.SpayClientType, payApp: List<String>,
                        payTypes: ArrayList<Int>?,
                        extMap: Map<String, String>) : SpayResult<Pay.ListSkuRsp> {
        val builder = Pay.ListSkuReq.newBuilder()
            .setClientType(clientType)
            .addAllPaymentApps(payApp)
            .putAllExt(extMap)

        // Null payTypes leaves the repeated field empty instead of failing.
        if (null != payTypes) {
            builder.addAllPayTypes(payTypes)
        }
        val request = builder.build()
        Logger2.log(LOG, "Spay.ListSku, $request")
        val data = send("Spay.ListSku", request.toByteArray())
        return SpayResult(data.netCode, data.netMsg, data.code, data.msg, data.body?.run {
            val body = Pay.ListSkuRsp.newBuilder()
                .mergeFrom(this)
                .build()
            Logger2.log(LOG, "Spay.ListSku, $body")
            body
        })
    }

    /**
     * Takes a prebuilt request, unlike the other calls, and sends it unchanged.
     */
    suspend fun payCallback(request: Pay.PayCallbackReq) : SpayResult<Pay.PayCallbackRsp> {
        Logger2.log(LOG, "Spay.PayCallback req, $request")
        val data = send("Spay.PayCallback", request.toByteArray())
        return SpayResult(data.netCode, data.netMsg, data.code, data.msg, data.body?.run {
            Pay.PayCallbackRsp.newBuilder()
                .mergeFrom(this)
                .build()
        }?.also {
            Logger2.log(LOG, "Spay.PayCallback resp, $it")
        })
    }

    suspend fun cancelPay(orderNo: String, checksum: String, reason: String) : SpayResult<Pay.PayCancelRsp> {
        val builder = Pay.PayCancelReq.newBuilder()
            .setOrderNo(orderNo)
            .setChecksum(checksum)
            .setReason(reason)
        val request = builder.build()
        Logger2.log(LOG, "Spay.PayCancel req, $request")
        val data = send("Spay.PayCancel", request.toByteArray())
        return SpayResult(data.netCode, data.netMsg, data.code, data.msg, data.body?.run {
            Pay.PayCancelRsp.newBuilder()
                .mergeFrom(this)
                .build()
        }?.also {
            Logger2.log(LOG, "Spay.PayCancel resp, $it")
        })
    }

    /**
     * Suspends until SpayResponseCallback resumes the continuation; the tag is used both as the
     * query and for the callback's error log. Without a RequestApi, the IllegalStateException is
     * thrown inside the block and reaches the caller.
     */
    private suspend fun send(tag: String, request: ByteArray)  : SpayResult<ByteArray> = suspendCancellableCoroutine {
        val requestHelper = resolveRequestApi()
            ?: throw IllegalStateException(StringBuilder()
                .append("Need impl ")
                .append(RequestApi::class.java)
                .append(" interface").toString())

        // All transport settings are read from ReportConfig at call time, so changes there apply
        // to the next request.
        val netConf = ReportConfig.config.netConfig
        requestHelper.send(
            token = netConf.inconstantUrl, url = netConf.persistentUrl,
            type = ConnectionType.INCONSTANT_PRECEDE, method = netConf.serviceName,
            query = tag, reason = 1, body = request,
            contentType = ContentType.PROTOBUF, timeout = netConf.timeout,
            responseHandler = SpayResponseCallback(tag, it)
        )
    }

    // Looks up a cached RequestApi first, otherwise instantiates the registered implementation and caches it
    private fun resolveRequestApi(): RequestApi? {
        // Any lookup failure, including an Error, is printed and turned into null, which send then
        // reports as IllegalStateException.
        return try {
            ServiceLocator.get(RequestApi::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

}
