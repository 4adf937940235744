/*
 * Runs one Account.CheckVerificationCode call as a suspending block that feeds a Flow. invoke
 * suspends on a cancellable continuation, registers this method's adapters for the session host,
 * encodes the request and sends it through the RequestApi found in ServiceLocator. The response
 * callback either resumes with an ApiResult or passes a NetException and the continuation to
 * m_2.g. Cancelling the coroutine cancels the send handle, and the collector receives the result
 * only after a resume with a value.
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
 * A null connectionType defers to the session's own; maxRetries travels to the transport as its
 * reason argument.
 */
class CheckVerificationCodeRequest(
  val request: CheckVerificationCodeReq,
  val session: RpcServiceClient,
  val connectionType: ConnectionType?,
  val maxRetries: Int,
  val timeoutMs: Long?,
  val priority: Priority,
  val tag: String?
) : suspend (FlowCollector<ApiResult<CheckVerificationCodeRsp>>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<ApiResult<CheckVerificationCodeRsp>>) {
    val result = suspendCancellableCoroutine<ApiResult<CheckVerificationCodeRsp>> { c ->
      if (p8_2.a) {
        RayNetLog.info("Account", "CheckVerificationCode requested: $request")
      }

      // Registration repeats on every invocation and always happens before the send.
      RequestRegistry.register(
        session.host,
        "Account.CheckVerificationCode",
        CheckVerificationCodeReq.ADAPTER,
        CheckVerificationCodeRsp.ADAPTER
      )

      // resolve api service
      val rn = ServiceLocator.get(RequestApi::class.java)
        ?: error("Need impl ${RequestApi::class.java} interface")

      val data: ByteArray = request.encode()

      // The session's clientId is sent as url and its host as method, while the fixed method
      // string goes as query.
      val handle = rn.send(
        token = session.token,
        url = session.clientId,
        type = connectionType ?: session.connectionType,
        method = session.host,
        query = "Account.CheckVerificationCode",
        reason = maxRetries,
        body = data,
        timeout = timeoutMs,
        priority = priority,
        tag = tag,
        responseHandler = { response ->
          if (response.isSuccess()) {
            val body = response.body
            // A null body skips decoding, and the default CheckVerificationCodeRsp() below then
            // stands in, so a successful result never carries a null message.
            val responseMessage = body?.let { CheckVerificationCodeRsp.ADAPTER.decode(it) }

            c.resume(
              ApiResult(
                responseMessage ?: CheckVerificationCodeRsp(),
                response.toast,
                response.serverTime
              )
            )

            // The success log runs after resume and only when p8_2.a is set.
            if (p8_2.a) {
              RayNetLog.info("Account", "CheckVerificationCode requested successfully: $responseMessage")
            }
          } else {
            // Every non-success response goes here with the continuation, carrying network and
            // business codes, messages, toast and the raw body.
            com.google.firebase.concurrent.m_2.g(
              NetException(
                netCode = response.netCode,
                netMessage = response.netMessage,
                code = response.code,
                bizMessage = response.message,
                toast = response.toast,
                response.body
              ),
              c
            )
          }
        }
      )

      // This is registered after send returns, so the handle it cancels always exists.
      c.invokeOnCancellation {
        RayNetLog.warn("Account", "CheckVerificationCode was canceled")
        handle.cancel()
      }
    }

    // This is reached only when the continuation resumes with a value.
    collector.emit(result)
  }

}
