/*
 * Sends the stored phone info, verification option and entered code to PhoneVerifier, then bundles
 * those inputs with the returned session ID into a PhoneCodeRequest.
 */
package app.account.login

import app.login.PhoneVerifier

class VerifyCodeCoroutine(
    private val request: PhoneLoginData,
    private val code: String
){
    suspend operator fun invoke():  PhoneCodeRequest{
        val phoneInfo = request.phoneInfo
        val option = request.verificationOption
        val sessionId =  PhoneVerifier.requestCode(phoneInfo, option, code)
        return PhoneCodeRequest(phoneInfo, option, code, sessionId)
    }
}
