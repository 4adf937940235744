/*
 * Acts as the response callback for a ListCategory send. On success it resumes the given
 * continuation with the decoded ApiResult; otherwise it wraps the response fields in a
 * NetException for m_2.g.
 */
package privilege

import app.lifecycle.RayNetLog
import app.net.Response2
import app.rpc.ApiResult
import com.google.android.gms.internal.measurement.p8_2
import com.google.firebase.concurrent.m_2
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ListCategoryResponseCallback(private val coroutine: CancellableContinuation<ApiResult<ListCategoryRsp>>) : Function1<Response2, Unit> {
    override fun invoke(response: Response2) {
        if (response.isSuccess){
            // A success with no body decodes to null, and the caller then gets an empty
            // ListCategoryRsp instead.
            val decodeBody = response.body?.let { ListCategoryRsp.ADAPTER.decode(it) }
            coroutine.resume(
                ApiResult(decodeBody?: ListCategoryRsp(), response.toast, response.serverTime)
            )
            // The log runs after resuming and shows the raw decode, so it reads null when no body
            // arrived.
            if (p8_2.a) {
                RayNetLog.info("PrivilegeV2", "ListCategory requested successfully: $decodeBody")
            }
        } else {
            // The NetException carries both the network-level and the server-level codes and
            // messages, plus the toast and the body.
            m_2.g(
                NetException(response.netCode, response.netMessage, response.code, response.message, response.toast, response.body),
                coroutine
            )
        }
    }
}
