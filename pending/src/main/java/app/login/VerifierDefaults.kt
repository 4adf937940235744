package app.login

import account2.RpcService
import com.google.android.gms.internal.location.c_2
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.RPCReason

/**
 * Same service, reason and priority values PhoneVerifier holds privately.
 */
internal object VerifierDefaults {

    val apiLazy: Lazy<RpcService> = lazy { c_2.b }
    val rpcReason = RPCReason.RPC_REASON_USER_ACTION.value
    val priority = Priority.HIGH
}
