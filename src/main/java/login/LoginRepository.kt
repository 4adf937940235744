/*
 * Signs a user in by phone code, password, third-party account or device ID, and resets a
 * password, through the account backend. Each method builds a LoginReq or ResetPasswordReq and
 * sends it inside runAccountCall. It then checks whether the result is AccountCallSuccess or
 * AccountCallFailure, reports that outcome to the injected LoginEventListener, and returns the
 * same result unchanged. Every login passes the request to VerifierDefaults.login and then
 * loginOrRegister. Password reset instead collects a flow from VerifierDefaults.apiLazy. The
 * tracker is the only state the class holds.
 */
package login

import app.account.login.runAccountCall
import app.account.login.LoginApi
import app.account.login.LoginEventListener
import app.account.login.PhoneCodeRequest
import account2.ResetPasswordReq
import account2.LoginReq
import com.live.darling.data.model.login.AuthChannel
import com.live.darling.data.model.login.AuthInfo
import com.live.darling.data.model.login.DeviceLoginChannel
import com.live.darling.data.model.login.LoginOrRegisterResult
import com.live.darling.data.model.login.PhoneInfo
import com.live.darling.data.model.login.PhoneLoginChannel
import com.live.darling.data.model.login.PrimaryLoginType
import com.live.darling.data.model.login.result.AccountCallResult
import com.live.darling.libs.pbaccount.LoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import app.login.PhoneVerifier
import app.login.VerifierDefaults
import app.login.loginOrRegister
import app.login.toSendCodeType
import app.login.toVerifyCodeBusinessType

/**
 * Tracking events are sent only after runAccountCall has returned, so they always describe the
 * finished call. resetPassword sends only a password event and loginWithThirdParty sends only a
 * login event. The other three methods send both.
 */
class LoginRepository(
    private val tracker: LoginEventListener,
) : LoginApi {

    /**
     * The caller's token goes into the request's password field, next to the one-time code. The
     * third tracker argument is fixed to true on both outcomes, and the password event is labelled
     * "create".
     */
    override suspend fun loginWithPhoneCode(
        request: PhoneCodeRequest,
        token: String,
    ): AccountCallResult<LoginOrRegisterResult> {
        val apiRes = runAccountCall {
            val phoneInfo = request.phoneInfo
            val areaCode = phoneInfo.areaCode
            val number = phoneInfo.number
            val verificationOption = request.verificationOption
            // The verification option supplies both values the request needs: its type gives the
            // send-code type and its business gives the business type.
            val sendCodeType = verificationOption.type.toSendCodeType()
            val businessType = verificationOption.business.toVerifyCodeBusinessType()
            val loginReq = LoginReq(
                phone = number,
                verification_code = request.code,
                password = token,
                login_type = LoginType.LOGIN_TYPE_PHONE,
                area_code = areaCode,
                send_code_type = sendCodeType,
                business_type = businessType,
            )
            // The value loginOrRegister produces becomes the success data, tagged with the phone
            // login type and the verification type.
            VerifierDefaults.login(loginReq)
                .loginOrRegister(PrimaryLoginType.Phone, verificationOption.type)
        }
        when (apiRes) {
            is AccountCallResult.AccountCallSuccess -> {
                val res = apiRes.data
                // The third tracker argument is always true here, whatever the backend returned.
                // Third-party and device login pass res.isFirstRegister instead.
                tracker.onLoginSuccess(
                    PrimaryLoginType.Phone,
                    request.verificationOption.type,
                    true
                )
                tracker.onSetPasswordComplete("create", true)
            }

            is AccountCallResult.AccountCallFailure -> {
                val e = apiRes.exception
                tracker.onLoginFail(
                    PrimaryLoginType.Phone,
                    request.verificationOption.type,
                    true,
                    e
                )
                tracker.onSetPasswordComplete("create", false)
            }
        }

        return apiRes
    }

    /**
     * The token is the new password and request.sessionId is sent as tmp_token. No business type
     * is sent. The result carries Unit, so success only means the request flow finished without
     * throwing.
     */
    override suspend fun resetPassword(
        request: PhoneCodeRequest,
        token: String
    ): AccountCallResult<Unit> {
        val apiRes = runAccountCall {
            val phoneInfo = request.phoneInfo
            val findRequest = ResetPasswordReq(
                password = token,
                phone = phoneInfo.number,
                area_code = phoneInfo.areaCode,
                tmp_token = request.sessionId,
                send_code_type = request.verificationOption.type.toSendCodeType(),
            )
            // The call is made with the shared rpcReason and priority from VerifierDefaults, two
            // null arguments and an empty string.
            val flow = VerifierDefaults.apiLazy.value.requestSessionList(
                findRequest,
                VerifierDefaults.rpcReason,
                null,
                null,
                VerifierDefaults.priority,
                ""
            )
            // The response stream is consumed off the caller's thread
            withContext(Dispatchers.IO) {
                // collect() with no action pulls the whole stream and discards every item. Only
                // whether it completes or throws matters.
                flow.collect()
            }
        }
        when (apiRes) {
            is AccountCallResult.AccountCallSuccess -> {
                tracker.onSetPasswordComplete("reset", true)
            }

            is AccountCallResult.AccountCallFailure -> {
                tracker.onSetPasswordComplete("reset", false)
            }
        }
        return apiRes
    }

    override suspend fun loginWithThirdParty(info: AuthInfo): AccountCallResult<LoginOrRegisterResult> {
        val apiRes = runAccountCall {
            val sessionId = info.token
            // If no account is present, an empty string is sent in third_account.
            val authAccount = info.account ?: ""
            // This when is used as an expression, so it must cover every AuthChannel value. Adding
            // a channel will not compile until it gets a login type here.
            val loginType = when (info.channel) {
                AuthChannel.Facebook -> LoginType.LOGIN_TYPE_FACEBOOK
                AuthChannel.Google -> LoginType.LOGIN_TYPE_GOOGLE
                AuthChannel.Tiktok -> LoginType.LOGIN_TYPE_TIKTOK
            }
            // If info.option is null, both code_verifier and redirect_url are sent as empty
            // strings.
            val loginReq = LoginReq(
                third_token = sessionId,
                login_type = loginType,
                third_account = authAccount,
                code_verifier = info.option?.verifierCode ?: "",
                redirect_url = info.option?.redirectUrl ?: ""
            )
            VerifierDefaults.login(loginReq)
                .loginOrRegister(PrimaryLoginType.Auth, info.channel)
        }
        when (apiRes) {
            is AccountCallResult.AccountCallSuccess -> {
                val res = apiRes.data
                tracker.onLoginSuccess(PrimaryLoginType.Auth, info.channel, res.isFirstRegister)
            }

            is AccountCallResult.AccountCallFailure -> {
                val e = apiRes.exception
                // Null is passed for the first-register flag because a failed call has no result
                // to read it from.
                tracker.onLoginFail(PrimaryLoginType.Auth, info.channel, null, e)
            }
        }

        return apiRes
    }

    /**
     * Password login sends only the phone, area code and password, and tags the result with the
     * Password channel. The tracker gets false as its third argument on both outcomes, and the
     * password event is labelled "enter".
     */
    override suspend fun loginWithPassword(
        info: PhoneInfo,
        password: String
    ): AccountCallResult<LoginOrRegisterResult> {
        val apiRes = runAccountCall {
            val areaCode = info.areaCode
            val number = info.number
            val loginReq = LoginReq(
                phone = number,
                password = password,
                login_type = LoginType.LOGIN_TYPE_PASSWORD,
                area_code = areaCode,
            )
            VerifierDefaults.login(loginReq)
                .loginOrRegister(PrimaryLoginType.Phone, PhoneLoginChannel.Password)
        }
        when (apiRes) {
            is AccountCallResult.AccountCallSuccess -> {
                tracker.onLoginSuccess(
                    PrimaryLoginType.Phone,
                    PhoneLoginChannel.Password,
                    false
                )
                tracker.onSetPasswordComplete("enter", true)
            }

            is AccountCallResult.AccountCallFailure -> {
                val e = apiRes.exception
                tracker.onLoginFail(
                    PrimaryLoginType.Phone,
                    PhoneLoginChannel.Password,
                    false,
                    e
                )
                tracker.onSetPasswordComplete("enter", false)
            }
        }

        return apiRes
    }

    /**
     * Unlike the other methods this one is not part of LoginApi. Its request carries only the
     * device login type. It reports res.isFirstRegister on success, null on failure, and labels
     * its password event "enter".
     */
    suspend fun loginWithDeviceId(): AccountCallResult<LoginOrRegisterResult> {
        val apiRes = runAccountCall {
            val loginReq = LoginReq(
                login_type = LoginType.LOGIN_TYPE_DEVICE_ID,
            )
            VerifierDefaults.login(loginReq)
                .loginOrRegister(PrimaryLoginType.DEVICE, DeviceLoginChannel.DeviceId)
        }
        when (apiRes) {
            is AccountCallResult.AccountCallSuccess -> {
                val res = apiRes.data
                tracker.onLoginSuccess(
                    PrimaryLoginType.DEVICE,
                    DeviceLoginChannel.DeviceId,
                    res.isFirstRegister
                )
                tracker.onSetPasswordComplete("enter", true)
            }

            is AccountCallResult.AccountCallFailure -> {
                val e = apiRes.exception
                tracker.onLoginFail(
                    PrimaryLoginType.DEVICE,
                    DeviceLoginChannel.DeviceId,
                    null,
                    e
                )
                tracker.onSetPasswordComplete("enter", false)
            }
        }

        return apiRes
    }

}
