/*
 * Turns login outcomes and password-page clicks into analytics reports. Login success and failure
 * go to o0_2.reportLoginResult with a login-type key and a register or log_in label derived from
 * the primary and secondary login types. Password completion clicks are counted per type in a
 * shared map, which nothing here resets, and sent through the event object returned by j0_2.g with
 * priority 0.
 */
package app.ui

import app.account.login.LoginEventListener
import androidx.compose.material3.o0_2
import androidx.compose.ui.layout.j0_2
import com.live.darling.data.model.login.AuthChannel
import com.live.darling.data.model.login.PhoneChannel
import com.live.darling.data.model.login.PhoneLoginChannel
import com.live.darling.data.model.login.PhoneVerifyChannel
import com.live.darling.data.model.login.PrimaryLoginType
import com.live.darling.data.model.login.SecondlyLoginType
import com.live.darling.data.model.login.result.AccountCallException
import app.logging.AppLogger

object LoginStatisticsTracker : LoginEventListener {

    /**
     * A known isNewUser decides first; only when it is null does the phone channel decide, and any
     * other channel, such as Google with null, yields an empty string.
     */
    fun registerOrLogin(isNewUser: Boolean?, secondly: SecondlyLoginType): String = when {
        isNewUser != null -> if (isNewUser) "register" else "log_in"
        secondly is PhoneVerifyChannel -> "register"
        secondly is PhoneLoginChannel -> "log_in"
        else -> ""
    }

    fun channelKey(channel: AuthChannel): String = when (channel) {
        AuthChannel.Google -> "google"
        AuthChannel.Facebook -> "facebook"
        AuthChannel.Tiktok -> "tiktok"
    }

    fun loginTypeKey(primary: PrimaryLoginType, secondly: SecondlyLoginType): String = when (primary) {
        PrimaryLoginType.DEVICE -> "device_id"
        // The cast throws ClassCastException if an Auth login arrives with a secondary type that
        // is not an AuthChannel.
        PrimaryLoginType.Auth -> channelKey(secondly as AuthChannel)
        PrimaryLoginType.Phone -> when (secondly as PhoneChannel) {
            // Branches are tried in order, so Whatsapp is matched before the is-checks; every
            // other verify or login channel reports phone_card.
            PhoneVerifyChannel.Whatsapp -> "phone_whatsapp"
            is PhoneVerifyChannel -> "phone_card"
            is PhoneLoginChannel -> "phone_card"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onLoginSuccess(primary: PrimaryLoginType, secondly: SecondlyLoginType, isNewAccount: Boolean) {
        o0_2.reportLoginResult(
            "success",
            loginTypeKey(primary, secondly),
            registerOrLogin(isNewAccount, secondly),
            null,
            null,
        )
    }

    /**
     * Success passes a non-null isNewAccount, so the label always comes from it there; failure may
     * pass null and fall back to the channel.
     */
    override fun onLoginFail(primary: PrimaryLoginType, secondly: SecondlyLoginType, isNewAccount: Boolean?, ex: AccountCallException) {
        o0_2.reportLoginResult(
            "fail",
            loginTypeKey(primary, secondly),
            registerOrLogin(isNewAccount, secondly),
            ex.serviceMessage ?: ex.httpMessage ?: ex.message ?: ex.stackTraceToString(),
            ex.codeStrOrNull() ?: "unknown",
        )
    }

    /**
     * Counts password completion clicks per type for the life of this object, for example create
     * going 1, 2, 3 on successive clicks.
     */
    val clickCounts = mutableMapOf<String, Int>()

    /**
     * The password pages of the phone login being shown (keys "enter", "create", "reset"); the
     * page stack drops a key when its page is left.
     */
    val trackedPages = HashSet<String>()

    /**
     * The updated count is stored before sending and appears both in the message text and as the
     * click_count field; priority is set to 0 before send.
     */
    override fun onSetPasswordComplete(type: String, isPasswordCorrect: Boolean) {
        val count = (clickCounts[type] ?: 0) + 1
        clickCounts[type] = count
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:set_password_complete_click,type:$type,password_correct:${if (isPasswordCorrect) "1" else "0"},click_count:$count",
            "set_password_complete_click",
        )
        event.put("type", type)
        event.put("password_correct", if (isPasswordCorrect) "1" else "0")
        event.put("click_count", count.toString())
        event.priority = 0
        event.send()
    }
}
