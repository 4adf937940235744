/*
 * Turns login outcomes into user feedback and analytics events. onLoginSuccess saves the new user
 * and the tokens. It then calls LoginManager.requestUserInfo on the IO dispatcher and reports
 * success. handleLoginError logs the failure, picks a toast or a ban dialog by exception type, and
 * reports failure. Both paths end in reportLoginResult, which also stores the login channel in
 * LoginChannelHolder and LoginStore. The companion's reportLoginClick sends a click event without
 * touching stored state.
 */
package app.ui

import account.AccountCenter
import android.content.Context
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.text.buildAnnotatedString
import app.lifecycle.ActivityTracker
import app.logging.AppLogger
import app.repository.LoginChannelHolder
import app.storage.LoginStore
import app.user2.InitUserRepository
import com.dalrarel.live.auth.AuthException
import com.live.darling.R
import com.live.darling.data.model.login.AccountStatus
import com.live.darling.data.model.login.LoginOrRegisterResult
import com.live.darling.data.model.login.PrimaryLoginType
import com.live.darling.data.model.login.SecondlyLoginType
import com.live.darling.data.model.login.result.AccountCallException
import com.live.darling.data.model.user.NewUser
import com.live.darling.design.dialog.ComposeAlertDialog
import com.live.darling.libs.wire.publish.NetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.material3.o0_2
import com.live.darling.data.model.login.AuthChannel

/**
 * context supplies the string resources for dialogs and toasts.
 */
class LoginResultHandler(private val context: Context, private val userStore: InitUserRepository) {

    fun handleLoginError(
        primaryType: PrimaryLoginType,
        secondaryType: SecondlyLoginType,
        e: Throwable,
    ) {
        //登录失败的情况
        AppLogger.instance.errorWithThrowable(TAG, secondaryType.toString(), e)

        // An AuthException with a non-blank toastMessage shows that text as it is; otherwise the
        // toast uses code -1 and the exception message.
        if (e is AuthException) {
            if (e.toastMessage.isNotBlank()) {
                o0_2.showToast(e.toastMessage)
            } else {
                showError(-1L, e.message)
            }
        } else if (e is AccountCallException) {
            // A banned account gets the R.string.ea / R.string.ft dialog only when a current
            // activity exists; with none, nothing is shown, but the failure is still reported
            // below.
            if (e.isBan) {
                val activity = ActivityTracker.currentActivity
                if (activity != null) {
                    val title = buildAnnotatedString { append(context.getString(R.string.ea)) }
                    val content = buildAnnotatedString { append(context.getString(R.string.ft)) }
                    ComposeAlertDialog().apply { this.title = title; this.content = content }.show((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager, "BanUser")
                }
            } else {
                val errMsg = e.usingServiceMessage()
                // The code comes from serviceCode first, then httpCode, then -1; for example, a
                // null serviceCode with httpCode 500 gives 500.
                val errCode = e.serviceCode?.toLong() ?: e.httpCode?.toLong() ?: -1L
                showError(errCode, errMsg)
            }
        } else {
            showError(-1L, e.message)
        }

        reportLoginResult("fail", primaryType, secondaryType, e = e)
    }

    fun showError(errCode: Long, errMsg: String?) {
        // Example: showError(401, "denied") shows "(401)denied", while a null message shows
        // R.string.ki formatted with "401".
        val msg = errMsg?.let { "($errCode)$it" } ?: context.getString(R.string.ki, "$errCode")
        o0_2.showToast(msg)
    }

    suspend fun onLoginSuccess(result: LoginOrRegisterResult, user: NewUser) {
        AppLogger.instance.info(TAG, "onSuccess")

        // 保存新用户
        InitUserRepository.saveNewUser(user)

        // 保存登录信息
        withContext(Dispatchers.IO) {
            // Tokens are stored before requestUserInfo runs. If that call throws, it clears them,
            // and the exception leaves onLoginSuccess before the success report.
            AccountCenter.saveTokens(result.token.accessToken, result.token.refreshToken)
            // An account withdrawn (deleted from the settings) that logs in again cancels its withdrawal.
            if (result.accountStatus == AccountStatus.ACCOUNT_STATUS_WITHDRAW) AccountCenter.lazyClient.value.kickOut(result.uid)
            // A secondary type that is not an AuthChannel becomes null, which requestUserInfo
            // stores as -1.
            LoginManager.requestUserInfo(result.primaryType, result.secondlyType as? AuthChannel)
        }

        // Reached only when the profile request did not throw; isFirstRegister decides the
        // new-user flag in the report.
        reportLoginResult("success", result.primaryType, result.secondlyType, isNewUser = result.isFirstRegister)
    }

    fun reportLoginResult(
        result: String,
        priType: PrimaryLoginType,
        secType: SecondlyLoginType,
        isNewUser: Boolean? = null,
        e: Throwable? = null,
    ) {
        // The channel key is saved in memory and under report_login_channel on every report,
        // failures included.
        val channel = LoginStatisticsTracker.loginTypeKey(priType, secType)
        LoginChannelHolder.loginChannel = channel
        LoginStore.sharedEditor.putString("report_login_channel", channel)
        val type = LoginStatisticsTracker.registerOrLogin(isNewUser, secType)
        // 失败来源、状态码、原因
        val (failFrom, status, reason) = when (e) {
            // Success sends three empty strings. For example, a NetException with code 500 and no
            // message gives ("api", "500", stack trace); unknown throwables use "other" and "-1".
            null -> Triple("", "", "")
            is AuthException -> Triple("auth", e.code, e.reportMessage)
            is AccountCallException -> Triple("api", e.codeStrOrNull() ?: "-1", e.message ?: e.stackTraceToString())
            is NetException -> Triple("api", e.code.toString(), e.message ?: e.stackTraceToString())
            else -> Triple("other", "-1", e.stackTraceToString())
        }
        // The event carries a text summary and the same six fields put individually, and is sent
        // with priority 0.
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:login_result,result:$result,login_channel:$channel,type:$type,fail_from:$failFrom,reason:$reason,status:$status",
            "login_result"
        )
        event.put("result", result)
        event.put("login_channel", channel)
        event.put("type", type)
        event.put("fail_from", failFrom)
        event.put("reason", reason)
        event.put("status", status)
        event.priority = 0
        event.send()
    }

    companion object {
        private const val TAG = "TokenLoginResultHandler"

        @JvmStatic
        fun reportLoginClick(priType: PrimaryLoginType, secType: SecondlyLoginType) {
            // Passes null for isNewUser because a click happens before any login result exists.
            val type = LoginStatisticsTracker.registerOrLogin(null, secType)
            val channel = LoginStatisticsTracker.loginTypeKey(priType, secType)
            val event = j0_2.g(
                AppLogger.instance,
                "StatisticUtil",
                "action:login_click_request,login_channel:$channel,type:$type",
                "login_click_request"
            )
            event.put("login_channel", channel)
            event.put("type", type)
            event.priority = 0
            event.send()
        }
    }
}
