/*
 * Screen event carrying the phone details and the verification business used to request a code.
 */
package app.ui4

import com.live.darling.data.model.login.PhoneInfo
import com.live.darling.data.model.login.PhoneVerifyBusiness

data class SendVerifyCodeAction(
    val info: PhoneInfo,
    val business: PhoneVerifyBusiness
) : ScreenEvent()
