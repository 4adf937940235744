/*
 * Performs the actual request. intercept bounds the whole dispatch with the request's timeout and
 * turns a timeout into code 100002. ConnectionDispatchJob then picks the persistent or direct
 * path, and the direct path calls back into executeRequest. Both paths share the RaynetPublisher
 * service, which is resolved lazily from ServiceLocator.
 */
package app.continuation

import android.util.Base64
import app.lifecycle.RayNetLog
import app.net.Interceptor2
import app.net.Request2
import app.net.Response2
import app.net.raynet.RaynetPublisher
import app.connection.ConnectionRegistry
import app.json.GsonHolder
import app.locator.ServiceLocator
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.scommon.CompressType
import com.live.darling.libs.scommon.RspNotifyControl
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal class RequestInterceptor : Interceptor2 {

    internal val tag = "RequestInterceptor"

    private object RequestServiceFactory {
        operator fun invoke(): RaynetPublisher {
            var s: RaynetPublisher? = null
            try {
                s = ServiceLocator.get(RaynetPublisher::class.java)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            // A failed or empty lookup is printed and then raised as IllegalStateException. The
            // lazy service therefore throws on first access and is looked up again on the next.
            return s ?: error("Need impl ${RaynetPublisher::class.java} interface")
        }
    }

    internal val service: RaynetPublisher by lazy { RequestServiceFactory() }

    override suspend fun intercept(chain: RealInterceptorChain): Response2 {
        val request = chain.request

        return try {
            // For example, with timeoutMs 5000 and no answer, the persistent wait is cancelled
            // after 5000 ms and the caller gets a message ending "in 5000ms timeout!" that names
            // the service and method.
            withTimeout(request.timeoutMs) {
                ConnectionDispatchJob(
                    request,
                    this@RequestInterceptor,
                    chain
                ).dispatch()
            }
        } catch (e: TimeoutCancellationException) {
            RayNetLog.info(tag, "task id" + chain.getTaskId() + " timeout !")
            Response2(
                100002,
                "request(service:" +
                        request.requestControl.service +
                        ", method:" +
                        request.requestControl.method +
                        ") in " + request.timeoutMs + "ms timeout!"
            )
        }
    }

    /**
     * 网络请求
     * @param taskId 任务id
     * @param request 请求
     * @return [Response2]
     */
    internal suspend fun executeRequest(
        taskId: Long,
        request: Request2,
    ): Response2 {
        val encoderB = ProtobufBodyEncoder(this@RequestInterceptor, request)
        val inconstantConnectionUrl: String = request.inconstantConnectionUrl
        val token: String? = request.token
        val contentType: ContentType = request.contentType
        // Both parameter blocks are encoded for the content type and then Base64-wrapped when it
        // is PROTOBUF. The body is sent unchanged.
        val accessAddressBytes = encoderB(request.publicParams.encoder.invoke(request.publicParams, contentType))
        val parameterBytes = encoderB(request.requestControl.encoder.invoke(request.requestControl, contentType))
        val body: ByteArray? = request.body

        val rep = service.sendAndAwait(
            inconstantConnectionUrl,
            token,
            contentType,
            accessAddressBytes,
            parameterBytes,
            body
        )
        // The metrics and backup info are stored on the task's registry entry, if one exists,
        // before the content is examined.
        ConnectionRegistry.connections[taskId]?.let{
            it.eventHandler = rep.metrics
            it.channelInfo = rep.backupInfo
        }
        // With no content, the network result is returned with code -1, no compression and server
        // time 0, and no parsing is attempted.
        val stateCode: Long?
        val desc: String?
        val toast: Map<String, String>?
        val crypt: String?
        val ts: Long?
        val compress: CompressType?

        val content = rep.content ?: return Response2(
            netCode = rep.netCode,
            netMessage = rep.netMessage,
            code = -1,
            body = rep.body,
            compressType = CompressType.COMPRESS_TYPE_NONE,
            serverTime = 0L
        )

        // PROTOBUF content is Base64 text that is decoded and then parsed as RspNotifyControl;
        // JSON content is parsed with Gson. The when has no else, so these two cases cover every
        // ContentType. A parse failure propagates out of this method.
        val rspControl = when (request.contentType) {
            ContentType.PROTOBUF -> {
                val decodeBytes = Base64.decode(String(content), Base64.NO_WRAP)
                RspNotifyControl.ADAPTER.decode(decodeBytes)
            }
            ContentType.JSON -> {
                GsonHolder.fromJson(RspNotifyControl::class.java, String(content))
            }
        }
        stateCode = rspControl.result?.code
        desc = rspControl.result?.message
        toast = rspControl.toast?.msg
        crypt = rspControl.encrypt
        ts = rspControl.ts
        compress = rspControl.compress

        // Missing fields fall back to code -1, no compression and server time 0, and the raw
        // response body is passed on unchanged.
        return Response2(
            netCode = rep.netCode,
            netMessage = rep.netMessage,
            code = stateCode ?: -1,
            message = desc,
            toast = toast,
            body = rep.body,
            cryptoKeyId = crypt,
            compressType = compress ?: CompressType.COMPRESS_TYPE_NONE,
            serverTime = ts ?: 0L
        )
    }
}
