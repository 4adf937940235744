/*
 * Draws a call-record chat message as one row: a call-type icon, a 4 dp spacer, then text
 * describing how the call ended. CallRecordMessage sets the layout direction for the row.
 * CallTypeIcon picks the drawable from the call type. CallReasonText picks a string from the end
 * reason, from whether the current user placed the call, and from whether that user is a
 * non-audience user. formatDuration supplies the elapsed-time text that some of those strings
 * embed.
 */
package chat.message.ui

import app.di.ServiceLocator
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blur.fixedSpacer
import com.live.darling.R
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.data.model.im.CallRecordMessageContent
import com.live.darling.data.model.im.CallType
import java.util.Locale

@Composable
fun CallRecordMessage(content: CallRecordMessageContent) {
    // The direction comes from the default Locale, not from the surrounding composition, so the
    // row follows the device language even if an outer LocalLayoutDirection says otherwise.
    val direction = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
        LayoutDirection.Rtl
    } else {
        LayoutDirection.Ltr
    }
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CallTypeIcon(content)
            fixedSpacer(4)
            CallReasonText(content)
        }
    }
}

@Composable
fun CallTypeIcon(content: CallRecordMessageContent) {
    // This when is an expression, so it must cover every CallType value; a new call type will not
    // compile until it has an icon here.
    val resId = when (content.callType) {
        CallType.VIDEO -> R.drawable.ic_video_chat
    }
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = Modifier.size(26.dp),
    )
}

@Composable
fun CallReasonText(content: CallRecordMessageContent) {
    // True only when a user is known and that user is not an audience member
    val nonAudience = ServiceLocator.networkConfig.getUserInfoCopy()?.isAudience == false
    val selfUid = ServiceLocator.getCurrentUserId()
    // Branches below use this to show different text to the two parties of the same call.
    val isCaller = selfUid == content.callerUid
    // This is computed even for branches that ignore it; for example, 125 seconds becomes "02:05".
    val callTime = formatDuration(content.durationSec)
    val text = when (content.reason) {
        // Returning here emits no text, but the row and the icon from CallTypeIcon are still
        // drawn.
        CallEndReason.NONE -> return
        // For in-call hang-ups and coin shortfalls, only non-audience users see the duration;
        // everyone else, including the case where no user info is available, gets a fixed string.
        CallEndReason.SYSTEM_HANG_UP,
        CallEndReason.INCALL_CALLING_HANG_UP,
        CallEndReason.INCALL_CALLEE_HANG_UP,
        CallEndReason.INCALL_CALLING_NOT_COIN,
        CallEndReason.INCALL_CALLEE_NOT_COIN,
        -> if (nonAudience) stringResource(R.string.jf, callTime) else stringResource(R.string.dh)
        // When the caller's side hit an RTC error or logged out, the caller sees string `is` and
        // the callee sees the duration; the next group mirrors this for the callee.
        CallEndReason.INCALL_CALLING_RTC_ERR,
        CallEndReason.INCALL_CALLING_LOGOUT,
        -> if (isCaller) stringResource(R.string.`is`) else stringResource(R.string.jf, callTime)
        CallEndReason.INCALL_CALLEE_RTC_ERR,
        CallEndReason.INCALL_CALLEE_LOGOUT,
        -> if (isCaller) stringResource(R.string.jf, callTime) else stringResource(R.string.`is`)
        // These calls ended before connecting, so no duration is shown and both parties see the
        // same string.
        CallEndReason.PRECALL_CALLING_HANG_UP,
        CallEndReason.PRECALL_CALLEE_NOT_COIN,
        CallEndReason.PRECALL_CALLING_WAIT_TIMEOUT,
        CallEndReason.PRECALL_CALLEE_WAIT_TIMEOUT,
        -> stringResource(R.string.km)
        CallEndReason.PRECALL_CALLEE_HANG_UP -> stringResource(R.string.fy)
        // For busy states and the caller's coin shortfall, the caller sees string ur and the
        // callee sees km.
        CallEndReason.PRECALL_CALLING_NOT_COIN,
        CallEndReason.PRECALL_CALLING_BUSY,
        CallEndReason.PRECALL_CALLEE_BUSY,
        -> if (isCaller) stringResource(R.string.ur) else stringResource(R.string.km)
        // Caller-side failures before connecting show `is` to the caller and km to the callee; the
        // next group swaps the roles.
        CallEndReason.PRECALL_CALLING_LOGOUT,
        CallEndReason.CALL_OVER_REASON_PRECALL_CALLING_RTC_ERR,
        CallEndReason.CALL_OVER_REASON_PRECALL_CALLING_NETWORK_ERR,
        -> if (isCaller) stringResource(R.string.`is`) else stringResource(R.string.km)
        CallEndReason.PRECALL_CALLEE_LOGOUT,
        CallEndReason.CALL_OVER_REASON_PRECALL_CALLEE_RTC_ERR,
        CallEndReason.CALL_OVER_REASON_PRECALL_CALLEE_NETWORK_ERR,
        -> if (isCaller) stringResource(R.string.km) else stringResource(R.string.`is`)
        CallEndReason.PRECALL_CALLEE_IN_ROOM_LIMIT,
        CallEndReason.PRECALL_CALLEE_LIMIT,
        -> stringResource(R.string.ur)
    }
    Text(
        text = text,
        color = colorResource(R.color.qx),
        fontSize = 14.sp,
        fontWeight = androidx.compose.ui.text.font.FontWeight.W500,
        lineHeight = 18.sp,
    )
}

/**
 * Hours appear only when non-zero, and minutes take the remainder after hours. For example, 3725
 * gives "01:02:05" and 59 gives "00:59". Hours have no upper limit, and negative input produces
 * negative fields.
 */
fun formatDuration(durationSec: Long): String {
    val hours = durationSec / 3600L
    val minutes = (durationSec % 3600L) / 60L
    val seconds = durationSec % 60L
    return if (hours > 0L) {
        "%02d:%02d:%02d".format(hours, minutes, seconds)
    } else {
        "%02d:%02d".format(minutes, seconds)
    }
}
