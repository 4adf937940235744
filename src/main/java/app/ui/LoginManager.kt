/*
 * Handles the steps that follow a login call. requestUserInfo fetches the user profile and decides
 * between a pending registration and a completed login. On success it also records the login type
 * and channel in LoginStore. navigateAfterLogin picks the next page from the stored login and
 * registration state. finishLoginPages closes open login screens once logged in and then routes
 * onward through navigateAfterLogin. No state is held here; it is read from and written to
 * ServiceLocator configs, AccountCenter, UserInfoCenter and LoginStore.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.text.selection.n1_2
import androidx.compose.material.v1_2
import app.lifecycle.AppActivityStack
import app.di.AppComponents
import app.di.ServiceLocator
import app.storage.LoginStore
import account.AccountCenter
import account.UserInfoCenter
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.login.AuthChannel
import com.live.darling.data.model.login.PrimaryLoginType
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.wire.publish.NetException
import com.live.darling.login.LoginActivity
import com.live.darling.login.phone.PhoneLoginActivity
import login.AccountRemoteSource
import java.util.concurrent.CancellationException

/**
 * 封装各个登录页面关联的逻辑
 */
object LoginManager : AppActivityStack.ActivityCallbacks() {

    /**
     * Created on first use through AppComponents.
     */
    private val userApi by lazy { AppComponents.get().userInfoRepository() }

    private val loginApi by lazy { AccountRemoteSource() }

    /**
     * 请求用户信息
     */
    suspend fun requestUserInfo(primaryType: PrimaryLoginType, authChannel: AuthChannel?) {
        // Suspends until the profile call finishes; the when below handles only
        // ErrorResponseResult and SuccessResponseResult.
        val request = userApi.getUser()
        var isOk = false
        when (request) {
            is ErrorResponseResult -> {
                // A cancelled request returns quietly: tokens are kept, nothing is stored and no
                // exception reaches the caller.
                if (request.exception is CancellationException) {
                    return
                }
                val exception = request.exception
                if (exception is NetException) {
                    val failException: NetException = exception
                    // A NetException with code 10004 flags the account as needing registration and
                    // returns without clearing tokens or saving the login type.
                    if (failException.code == 10004L) {
                        ServiceLocator.networkConfig.needRegister = true
                        ServiceLocator.preferredConfig.setFirstRegister(true)
                        return
                    }
                }
                // Every other error clears the stored tokens before rethrowing, so tokens that
                // onLoginSuccess saved just before this call are not kept after a failed profile
                // fetch.
                ServiceLocator.preferredConfig.clearTokens()
                throw exception
            }

            is SuccessResponseResult -> {
                // A uid of 0 or below is treated as not yet registered, yet isOk is still set, so
                // the login type below is saved in both branches.
                val userInfo = request.value as BizUserInfo
                if (userInfo.uid <= 0) {
                    ServiceLocator.networkConfig.needRegister = true
                    ServiceLocator.preferredConfig.setFirstRegister(true)
                } else {
                    ServiceLocator.preferredConfig.loginComplete(userInfo)
                }
                isOk = true
            }
        }

        // Example: a Phone login with a null channel stores 1 under last_login_type and -1 under
        // last_auth_channel.
        if (isOk) {
            val priSave = when (primaryType) {
                PrimaryLoginType.Auth -> 0
                PrimaryLoginType.Phone -> 1
                PrimaryLoginType.DEVICE -> 2
            }
            // Only Google has its own saved code (LoginViewModel reads 0 as Google). Other channels and null store -1.
            val secSave = when (authChannel) {
                AuthChannel.Google -> 0
                else -> -1
            }

            // The value comes first and the key second in these putInt calls.
            LoginStore.sharedEditor.putInt(priSave, "last_login_type")
            LoginStore.sharedEditor.putInt(secSave, "last_auth_channel")
        }
    }

    fun finishLoginPages(context: Context) {
        // Does nothing unless AccountCenter reports a login, so the login pages stay open
        // otherwise.
        if (!AccountCenter.isLoggedIn) {
            return
        }
        // Only LoginActivity and PhoneLoginActivity instances are finished; other activities stay
        // on the stack before navigating with no f value.
        AppActivityStack.activities.run {
            forEach {
                if (it is LoginActivity || it is PhoneLoginActivity) {
                    it.finish()
                }
            }
        }
        navigateAfterLogin(null)
    }

    /**
     * 根据登录状态跳转到对应页面
     */
    fun navigateAfterLogin(f: String?) {
        // The login check here reads preferredConfig.isLoggedIn, not the AccountCenter flag used
        // in finishLoginPages; if logged in, UserInfoCenter.needRegister selects
        // "user_info_register" over "main".
        val navigate = if (!ServiceLocator.preferredConfig.isLoggedIn) {
            "login"
        } else {
            if (UserInfoCenter.needRegister) {
                "user_info_register"
            } else {
                "main"
            }
        }

        // A null f leaves n1_2.f at its previous value.
        if (f != null) {
            n1_2.f = f
        }
        v1_2.openPage(navigate)
    }
}
