/*
 * Holds shared settings for account RPC calls: a user-service client built once on first use, the
 * user-action reason value, and high priority.
 */
package app.login

import account2.RpcService
import account2.RpcServiceClient
import com.live.darling.data.network.ServiceHost
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.RPCReason

internal object RequestDefaults {
    val rpcService: RpcService by lazy {
        RpcServiceClient(ServiceHost.User.serviceName, ServiceHost.User.inconstant, ServiceHost.User.persistent, ConnectionType.INCONSTANT_PRECEDE)
    }

    val callOptions = RPCReason.RPC_REASON_USER_ACTION.value

    val priority = Priority.HIGH
}
