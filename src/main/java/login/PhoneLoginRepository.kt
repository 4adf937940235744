/*
 * Implements PhoneVerificationApi by wrapping each remote call in runAccountCall.
 * isPhoneRegistered delegates to PhoneVerifier.checkPhone. sendVerificationCode builds a
 * SendCodeReq from the phone and option, sends it through VerifierDefaults.apiLazy, and collects
 * the response flow on the IO dispatcher. It then packs its inputs and the call result into
 * PhoneLoginData. loadLoginConfig requests a country list and maps the response through
 * fetchCountryList.
 */
package login

import app.account.login.runAccountCall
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
import app.login.VerifierDefaults
import app.login.fetchCountryList
import app.login.toSendCodeType
import app.login.toVerifyCodeBusinessType
import account2.ListCountryRsp
import app.rpc.ApiResult
import com.live.darling.data.model.common.Country
import kotlinx.coroutines.flow.Flow
import app.login.PhoneVerifier

class PhoneLoginRepository : PhoneVerificationApi {
    override suspend fun isPhoneRegistered(info: PhoneInfo): AccountCallResult<Boolean> {
        return runAccountCall {
            PhoneVerifier.checkPhone(info)
        }
    }

    override suspend fun sendVerificationCode(
        phoneInfo: PhoneInfo,
        verificationOption: VerificationCodeOption,
    ): PhoneLoginData {
        val result = runAccountCall {
            // The option's type and business are converted to the request's enums by
            // toSendCodeType and toVerifyCodeBusinessType.
            val request = SendCodeReq(
                area_code = phoneInfo.areaCode,
                phone = phoneInfo.number,
                send_code_type = verificationOption.type.toSendCodeType(),
                business_type = verificationOption.business.toVerifyCodeBusinessType(),
            )
            // The reason and priority come from VerifierDefaults, and the remaining arguments are
            // null or an empty string.
            val call = VerifierDefaults.apiLazy.value.requestMessageHistory(
                request,
                VerifierDefaults.rpcReason,
                null,
                null,
                VerifierDefaults.priority,
                ""
            )
            // Calling collect() with no collector runs the flow only for its effects and throws
            // away each emitted item.
            withContext(Dispatchers.IO) {
                call.collect()
            }
        }
        // The original inputs are returned together with the call result, so a caller can retry or
        // display them.
        return PhoneLoginData(
            phoneInfo,
            verificationOption,
            result
        )
    }

    override suspend fun loadLoginConfig(): AccountCallResult<List<Country>> {
        // This unchecked cast assumes the call yields ApiResult<ListCountryRsp> items, and it uses
        // Priority.MIDDLE instead of VerifierDefaults.priority.
        return runAccountCall {
            (VerifierDefaults.apiLazy.value.requestOrderStatus(ListCountryReq(), VerifierDefaults.rpcReason, null, null, Priority.MIDDLE,"") as Flow<ApiResult<ListCountryRsp>>).fetchCountryList()
        }
    }
}
