package app.login

import account2.RpcService
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.RPCReason

internal object RequestDefaults {
    /**
     * The service is looked up on first access only, and later reads reuse that result, which may
     * be null.
     */
    val lazyLogger = lazy(LoggerProvider)

    val userActionReason = RPCReason.RPC_REASON_USER_ACTION.getValue()

    val defaultPriority = Priority.HIGH

    object LoggerProvider : () -> RpcService? {
        override fun invoke(): RpcService? = com.google.android.gms.internal.location.c_2.b
    }
}
