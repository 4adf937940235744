package app.net.raynet

import android.content.Context
import app.net.DnsProvider
import app.net.RaynetListener
import callback.PushMessageCodec
import com.live.darling.libs.raynet.base.publish.ConnectState
import com.live.darling.libs.raynet.base.publish.ContentType
import response.ResponseResult
import result.RequestResult

/**
 * The connections under the transport (ConnectionManager): plain HTTP calls to the gateway, the
 * long links with their state listeners, and the frames sent over them.
 */
interface RaynetPublisher {

    fun init(app: Context, debug: Boolean, dns: DnsProvider?, timeout: Long)

    fun setListener(l: PushMessageCodec)

    fun subscribe(path: String, l: RaynetListener)

    fun send(url: String, xTokenBin: String?, contentType: ContentType, xPubParaBin: ByteArray, xRecontrolBin: ByteArray)

    suspend fun sendAndAwait(
        url: String,
        xTokenBin: String?,
        contentType: ContentType,
        xPubParaBin: ByteArray,
        xRecontrolBin: ByteArray,
        body: ByteArray?
    ): ResponseResult

    suspend fun upload(path: String, contentType: ContentType, parameterBytes: ByteArray, body: ByteArray?): RequestResult

    suspend fun getState(name: String): ConnectState?

    fun stop()
}
