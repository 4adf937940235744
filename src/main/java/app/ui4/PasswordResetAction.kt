/*
 * Message event pairing a phone-code request with a new password for a reset.
 */
package app.ui4

import app.account.login.PhoneCodeRequest

data class PasswordResetAction(
    val result: PhoneCodeRequest,
    val password: String
): MessageEvent()
