/*
 * Asks the user service for phone-login data through a client built once on first use. requestCode
 * sends the phone, the given token and the converted business and send types, and returns the
 * tmp_token of the reply; checkPhone sends only the phone and returns the use_password flag. Both
 * calls pass the same reason and priority, take the first element of the returned flow on the IO
 * dispatcher, and cast it to the expected reply type.
 */
package app.login

import account2.CheckVerificationCodeReq
import account2.CheckVerificationCodeRsp
import account2.UsePasswordRsp
import app.rpc.ApiResult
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
     * Built on the first read of api, then reused by both calls.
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
                area_code = phone.areaCode,
                phone = phone.number,
                verification_code = tmpToken,
                business_type = option.business.toVerifyCodeBusinessType(),
                send_code_type = option.type.toSendCodeType()
            ),
            rpcReason,
            null,
            null,
            priority,
            ""
        )
        // first() throws if the flow ends without an element, and a reply whose data is not a
        // CheckVerificationCodeRsp fails the cast with ClassCastException.
        return ((withContext(kotlinx.coroutines.Dispatchers.IO) { flow.first() } as ApiResult<*>).data as CheckVerificationCodeRsp).tmp_token
    }

    suspend fun checkPhone(phone: PhoneInfo): Boolean {
        val flow = api.requestGiftList(
            UsePasswordReq(
                area_code = phone.areaCode,
                phone = phone.number
            ),
            rpcReason,
            null,
            null,
            priority,
            ""
        )
        // Returns the usePassword flag from the first response, collected on kotlinx.coroutines.Dispatchers.IO.
        return ((withContext(kotlinx.coroutines.Dispatchers.IO) { flow.first() } as ApiResult<*>).data as UsePasswordRsp).use_password
    }
}
