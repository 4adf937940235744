/*
 * Sends an Account.ListCountry request and emits its decoded reply to a FlowCollector. Control
 * suspends on a cancellable continuation while the encoded request goes through the RequestApi
 * from ServiceLocator, and the reply callback decides the outcome. Success resumes with an
 * ApiResult holding the message, toast and server time. Failure builds a NetException and passes
 * it, with the continuation, to m_2.g.
 */
package account2

import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lifecycle.RayNetLog
import app.network4.RequestApi
import app.rpc.ApiResult
import app.rpc.RequestRegistry
import app.locator.ServiceLocator

/**
 * A null timeoutMs or tag is passed on unchanged; only a null connectionType is replaced, by
 * session.connectionType.
 */
class ListCountryRequest(
  val request: ListCountryReq,
  val session: RpcServiceClient,
  val connectionType: ConnectionType?,
  val maxRetries: Int,
  val timeoutMs: Long?,
  val priority: Priority,
  val tag: String?
) : suspend (FlowCollector<ApiResult<ListCountryRsp>>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<ApiResult<ListCountryRsp>>) {
    val result = suspendCancellableCoroutine<ApiResult<ListCountryRsp>> { c ->
      if (p8_2.a) {
        RayNetLog.info("Account", "ListCountry requested: $request")
      }

      // The ListCountryReq and ListCountryRsp adapters are registered under the session host on
      // each call, before any bytes are sent.
      RequestRegistry.register(
        session.host,
        "Account.ListCountry",
        ListCountryReq.ADAPTER,
        ListCountryRsp.ADAPTER
      )

      // resolve api service
      val rn = ServiceLocator.get(RequestApi::class.java)
        ?: error("Need impl ${RequestApi::class.java} interface")

      val data: ByteArray = request.encode()

      // The returned handle is kept so that cancellation can stop this send.
      val handle = rn.send(
        token = session.token,
        url = session.clientId,
        type = connectionType ?: session.connectionType,
        method = session.host,
        query = "Account.ListCountry",
        reason = maxRetries,
        body = data,
        timeout = timeoutMs,
        priority = priority,
        tag = tag,
        responseHandler = { response ->
          if (response.isSuccess()) {
            val body = response.body
            // The body is decoded only when present; otherwise an empty ListCountryRsp() is used.
            val responseMessage = body?.let { ListCountryRsp.ADAPTER.decode(it) }

            c.resume(
              ApiResult(
                responseMessage ?: ListCountryRsp(),
                response.toast,
                response.serverTime
              )
            )

            if (p8_2.a) {
              RayNetLog.info("Account", "ListCountry requested successfully: $responseMessage")
            }
          } else {
            // NetException is built positionally here: netCode, netMessage, code, message, toast,
            // then body.
            com.google.firebase.concurrent.m_2.g(
              NetException(
                response.netCode,
                response.netMessage,
                response.code,
                response.message,
                response.toast,
                response.body
              ),
              c
            )
          }
        }
      )

      // Coroutine cancellation logs a warning and cancels the handle.
      c.invokeOnCancellation {
        RayNetLog.warn("Account", "ListCountry was canceled")
        handle.cancel()
      }
    }

    // The emit follows the resume, so each invoke emits once it has a value.
    collector.emit(result)
  }

}
