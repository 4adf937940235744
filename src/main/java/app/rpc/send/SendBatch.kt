/*
 * Sends a list of typed requests as one protobuf-encoded BatchReq over a single connect call, then
 * splits the BatchRsp back onto the requests by position. send builds an outer control header
 * addressed to the gateway's batch method and wraps each request's serialized body with its own
 * ReqControl. Replies are matched to requests purely by index, so the order of rsps must follow
 * the order of requests. Every request's info and the callback then receive the same Response2:
 * the failed outer response, the count-mismatch error, or the successful outer response.
 */
package app.rpc.send

import app.json.GsonHolder
import app.lifecycle.AppState
import app.net.Response2
import app.network4.BaseRequest
import app.target.RequestFactory
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.CompressType
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.libs.scommon.ReqControl
import cproxy.BatchReq
import cproxy.BatchReqItem
import cproxy.BatchRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.ByteString

/**
 * Bundles several requests into one CProxy.Batch call on the api gateway and
 * hands each request its own part of the reply.
 * */
class SendBatch(
    private val context: NetworkManager,
    private val reason: RPCReason,
    private val traceId: String,
    private val requests: List<BaseRequest<*, *>>,
    private val timeoutMillis: Long?,
    private val appKey: String,
    private val path: String?,
    private val connectionType: ConnectionType,
    private val priority: Priority,
    private val callbackOnMain: Boolean,
    private val callback: (Response2) -> Unit
) {

    suspend fun send() {
        // contentType is fixed here, so the body is always built by batchRequest.encode() and the
        // reply is decoded with BatchRsp.ADAPTER.
        val contentType = ContentType.PROTOBUF
        val managerId = context.manager.id

        // The outer header always asks for GZIP and carries no deviceInfo, whatever the items
        // would use on their own; each item's real service and method go only in its ReqControl.
        val controlRequest = RequestFactory.buildControlRequest(
            sourceService = managerId,
            targetService = "api.gateway.cproxy",
            method = "CProxy.Batch",
            compressType = CompressType.COMPRESS_TYPE_GZIP,
            reason = reason,
            traceId = traceId,
            deviceInfo = null,
        )

        val config = context.config
        val request = RequestFactory.buildRequest(context = context.context, config = config)

        // Each item gets its own ReqControl with its real target and method. background is
        // read from AppState while the items are built.
        val itemList = requests.map {
            val header = ReqControl(
                service = it.url,
                method = it.name,
                route_key = traceId,
                reason = reason,
                background = AppState.isForeground.not()
            )
            // The cast to BaseRequest<Any?, *> lets serialize accept requestBody despite the
            // star-projected type; the resulting ByteArray becomes the item's req_body.
            val item = BatchReqItem(
                req_ctrl = header,
                req_body = ByteString.of(*(it as BaseRequest<Any?, *>).serialize(it.requestBody))
            )
            item
        }
        val batchRequest = BatchReq(reqs = itemList)

        // A null timeoutMillis falls back to the config default; for example, null with a config
        // value of 15000 sends with 15000.
        val timeoutMillis = timeoutMillis ?: config.timeoutMillis

        val response = context.manager.connect(
            source = managerId,
            timeoutMillis = timeoutMillis,
            appKey = appKey,
            path = path,
            connectionType = connectionType,
            sessionId = config.deviceInfo?.getDeviceId(),
            request = request,
            control = controlRequest,
            body = if (contentType == ContentType.PROTOBUF) batchRequest.encode() else GsonHolder.toJson(batchRequest).toByteArray(Charsets.UTF_8),
            contentType = contentType,
            priority = priority
        )

        // A null body or a failed reply leaves info null, so the outer response is passed on
        // unchanged and no responseWrapper is set.
        val info = response.body?.takeIf { response.isSuccess() }?.let {
            if (contentType == ContentType.PROTOBUF) {
                BatchRsp.ADAPTER.decode(it)
            } else {
                GsonHolder.fromJson(BatchRsp::class.java, String(it, Charsets.UTF_8))
            }
        }
        val response2 = if (info != null) {
            // Pairing is by position (rsps[0] goes to requests[0]), so a length mismatch makes the
            // pairing unusable; for example, 3 requests and 2 replies give code 101002 and set no
            // responseWrapper at all.
            if (requests.size != info.rsps.size) {
                Response2(
                    101002,
                    "Batch request success, but response count not matched"
                )
            } else {
                info.rsps.forEachIndexed { index, rsp ->
                    requests[index].responseWrapper = rsp
                }
                // When the counts match, the outer response is passed on as is; each request's own
                // result is reached through its responseWrapper.
                response
            }
        } else {
            response
        }
        // Every request gets the same response2, including the mismatch error, before the callback
        // runs.
        requests.forEach {
            it.info = response2
        }
        // The callback runs only after every request's responseWrapper and info are set, so it can
        // read them straight away.
        val coroutineScope = if (callbackOnMain) Dispatchers.Main else Dispatchers.Default
        withContext(coroutineScope) {
            callback(response2)
        }
    }
}
