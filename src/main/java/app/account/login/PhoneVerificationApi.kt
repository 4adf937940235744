/*
 * Suspending phone-verification calls: checking a number's registration, sending a code by the
 * chosen option, and loading the country list.
 */
package app.account.login

import com.live.darling.data.model.common.Country
import com.live.darling.data.model.login.PhoneInfo
import com.live.darling.data.model.login.VerificationCodeOption
import com.live.darling.data.model.login.result.AccountCallResult

interface PhoneVerificationApi {
    suspend fun isPhoneRegistered(info: PhoneInfo): AccountCallResult<Boolean>
    /**
     * Unlike the other two calls, this returns PhoneLoginData directly, not wrapped in an
     * AccountCallResult.
     */
    suspend fun sendVerificationCode(
    		phoneInfo: PhoneInfo,
    		verificationOption: VerificationCodeOption,
	): PhoneLoginData
    suspend fun loadLoginConfig(): AccountCallResult<List<Country>>
}
