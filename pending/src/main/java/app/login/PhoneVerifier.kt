package app.login

import account2.CheckVerificationCodeReq
import account2.RpcService
import account2.UsePasswordReq
import account2.RpcServiceClient
import com.live.darling.data.network.ServiceHost
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.data.model.login.PhoneInfo
import com.live.darling.data.model.login.VerificationCodeOption
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
object PhoneVerifier {
    /**
     * The service is resolved on first use, not when this object is initialised.
     */
    private val apiLazy: Lazy<RpcService> = lazy { RpcServiceClient(ServiceHost.User.serviceName, ServiceHost.User.inconstant, ServiceHost.User.persistent, ConnectionType.INCONSTANT_PRECEDE) }
    private val api: RpcService
        get() = apiLazy.value

    private val rpcReason = RPCReason.RPC_REASON_USER_ACTION.value
    private val priority = Priority.HIGH

    suspend fun requestCode(
        phone: PhoneInfo,
        option: VerificationCodeOption,
        tmpToken: String
    ): String {
        val flow = api.requestUserProfile(
            CheckVerificationCodeReq(
                areaCode = phone.areaCode,
                mob = phone.number,
                verificationCode = tmpToken,
                businessScene = LoginUtils.toVerifyCodeBusinessType(option.business),
                sendVerificationCodeType = LoginUtils.toSendCodeType(option.type)
            ),
            rpcReason,
            null,
            null,
            priority,
            ""
        )
        // first() takes one response and stops collecting; an empty flow throws. Returns the
        // response's tmpToken, not the one passed in.
        return withContext(kotlinx.coroutines.Dispatchers.IO) { flow.first() }.tmpToken
    }

    suspend fun checkPhone(phone: PhoneInfo): Boolean {
        val flow = api.requestGiftList(
            UsePasswordReq(
                areaCode = phone.areaCode,
                mob = phone.number
            ),
            rpcReason,
            null,
            null,
            priority,
            ""
        )
        // Returns the usePassword flag from the first response, collected on kotlinx.coroutines.Dispatchers.IO.
        return withContext(kotlinx.coroutines.Dispatchers.IO) { flow.first() }.usePassword
    }
}
