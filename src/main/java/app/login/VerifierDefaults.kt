/*
 * Keeps a lazily built user-service client with a fixed reason and priority; login sends the
 * request and returns the reply flow uncollected, leaving the caller to collect it.
 */
package app.login

import account2.LoginReq
import account2.LoginRsp
import account2.RpcService
import app.rpc.ApiResult
import kotlinx.coroutines.flow.Flow
import account2.RpcServiceClient
import com.live.darling.data.network.ServiceHost
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.RPCReason

internal object VerifierDefaults {

    val apiLazy: Lazy<RpcService> = lazy { RpcServiceClient(ServiceHost.User.serviceName, ServiceHost.User.inconstant, ServiceHost.User.persistent, ConnectionType.INCONSTANT_PRECEDE) }
    val rpcReason = RPCReason.RPC_REASON_USER_ACTION.value
    val priority = Priority.HIGH

    /**
     * The cast is unchecked, so a wrong element type surfaces only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    fun login(request: LoginReq): Flow<ApiResult<LoginRsp>> =
        apiLazy.value.requestMessageSend(request, rpcReason, null, null, priority, "") as Flow<ApiResult<LoginRsp>>
}
