/*
 * Message event carrying the phone info and password that PasswordLoginJob logs in with.
 */
package app.ui4

import com.live.darling.data.model.login.PhoneInfo

data class PasswordLoginAction(
    val info: PhoneInfo,
    val password: String
): MessageEvent()
