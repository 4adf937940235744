package app.phoneui

import androidx.compose.runtime.MutableIntState
import com.live.darling.data.model.login.PhoneVerifyBusiness

/**
 * What the phone login's code pages call (PhoneLoginActivity builds it): the code of the current
 * verify info, the resend countdown in seconds, the time of the latest send, send a code for a
 * business, check an entered code, and a hook run on each edit of the code.
 */
data class PhoneLoginActions(
    val sessionCode: () -> String,
    val cooldown: MutableIntState,
    val lastSendTime: () -> Long,
    val onSendCode: (PhoneVerifyBusiness) -> Unit,
    val onCheckCode: (String) -> Unit,
    val onCodeEdit: () -> Unit,
)
