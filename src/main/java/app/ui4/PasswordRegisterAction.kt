/*
 * Message event pairing a phone-code request with a password; PasswordRegisterJob consumes it.
 */
package app.ui4

import app.account.login.PhoneCodeRequest

data class PasswordRegisterAction(
    val result: PhoneCodeRequest,
    val password: String
): MessageEvent()
