package login

import app.account.login.AccountCallHelper
import app.account.login.PhoneLoginData
import app.account.login.PhoneVerificationApi
import account2.ListCountryReq
import account2.SendCodeReq
import com.live.darling.data.model.login.PhoneInfo
import com.live.darling.data.model.login.VerificationCodeOption
import com.live.darling.data.model.login.result.AccountCallResult
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import app.login.LoginUtils
import app.login.PhoneVerifier

/**
 * Implements PhoneVerificationApi; every call runs inside AccountCallHelper.runAccountCall, which
 * turns the block's outcome into an AccountCallResult.
 */
class PhoneLoginRepository : PhoneVerificationApi {
    override suspend fun isPhoneRegistered(info: PhoneInfo): AccountCallResult<Boolean> {
        return AccountCallHelper.runAccountCall {
            PhoneVerifier.checkPhone(info)
        }
    }

    /**
     * Always returns PhoneLoginData, even when the send fails; the outcome travels in result
     * alongside the original inputs.
     */
    override suspend fun sendVerificationCode(
        phoneInfo: PhoneInfo,
        verificationOption: VerificationCodeOption,
    ): PhoneLoginData {
        val result = AccountCallHelper.runAccountCall {
            val request = SendCodeReq(
                areaCode = phoneInfo.areaCode,
                phoneNumber = phoneInfo.number,
                type = LoginUtils.toSendCodeType(verificationOption.type),
                bizType = LoginUtils.toVerifyCodeBusinessType(verificationOption.business),
            )
            val call = PhoneVerifier.getApi().sendCode(
                request,
                PhoneVerifier.rpcReason,
                null,
                null,
                PhoneVerifier.priority,
                ""
            )
            // Collecting the call's flow is what runs the request; it is done on the IO dispatcher
            // to keep it off the caller's context.
            withContext(Dispatchers.IO) {
                call.collect()
            }
        }
        return PhoneLoginData(
            phoneInfo = phoneInfo,
            verificationOption = verificationOption,
            result = result
        )
    }

    override suspend fun loadLoginConfig(): AccountCallResult<List<PhoneInfo>> {
        return AccountCallHelper.runAccountCall {
            // Uses Priority.MIDDLE here, while sendCode uses PhoneVerifier.priority.
            LoginUtils.fetchCountryList(PhoneVerifier.getApi().listCountry(ListCountryReq(), PhoneVerifier.rpcReason, null, null, Priority.MIDDLE,""))
        }
    }
}
