/*
 * Drives third-party login for the login screen and restores which login type and channel the user
 * picked last time. On creation it reads two integers from LoginStore into Compose state, which UI
 * checks such as AuthChannelSelectedCheck read. The AuthConfig built at construction binds this
 * instance's private handlers to the auth launcher and its callbacks. Auth results, failures,
 * errors and cancels therefore come back here to be reported and turned into emitted states. The
 * result handler is created lazily and is shared by the failure and cancel paths.
 */
package com.live.darling.login

import android.content.Context
import androidx.compose.material3.o0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import app.base2.ViewEvent
import app.base2.BaseViewState
import com.dalrarel.live.auth.AuthError
import com.live.darling.data.model.login.AuthChannel
import com.live.darling.data.model.login.LoginOrRegisterResult
import com.live.darling.data.model.login.PrimaryLoginType
import com.live.darling.data.model.login.result.AccountCallException
import com.live.darling.data.repo.user.ThirtyChannel
import app.auth.credential.LoginAuthController
import kotlinx.coroutines.launch
import auth.launcher.AuthCallbacks
import auth.launcher.AuthResult
import auth.launcher.CombineAuthServiceLauncher
import app.logging.AppLogger
import login.LoginRepository
import app.storage.LoginStore
import app.ui.EmailLoginViewModel
import app.ui.loginRequestSuspend
import app.ui.LoginResultHandler
import app.ui.loginResultSuspend
import app.ui.LoginStatisticsTracker
import app.ui.PhoneLoginViewModel2
import app.ui.SplashFragment
import app.ui.WelcomeFragment
import app.user2.InitUserRepository
import app.user2.UserRepo
import kotlin.coroutines.EmptyCoroutineContext

class LoginViewModel(
    private val repository: UserRepo,
    private val initUserRepository: InitUserRepository,
    private val context: Context
) : BaseViewModel<ViewEvent, BaseViewState>() {
    /**
     * Flipped by each WelcomeFragment event in handleEvent, and exposed read-only as isLoading.
     */
    private val loading = mutableStateOf(false)
    val isLoading: State<Boolean> = loading
    private val lastLoginTypeHolder = mutableStateOf<PrimaryLoginType?>(null)
    /**
     * Public and writable, unlike the type holder, so code outside the view model can set the
     * channel; lastChannel is a read-only view of the same state.
     */
    val lastChannelHolder = mutableStateOf<AuthChannel?>(null)

    val lastLoginType: State<PrimaryLoginType?> = lastLoginTypeHolder
    val lastChannel: State<AuthChannel?> = lastChannelHolder
    /**
     * Built on the first getAuthHelper call, so the handler is not created until something first
     * requests it.
     */
    private val authHelperLazy = lazy { LoginResultHandler(context, initUserRepository) }

    val stateHolder = LoginRepository(LoginStatisticsTracker)

    /**
     * Method references tie the launcher and callbacks to this instance; work launched in
     * viewModelScope is cancelled when the view model is cleared.
     */
    private val loginFlow = LoginAuthController.AuthConfig(
        service = CombineAuthServiceLauncher(
            scope = viewModelScope,
            request = this::onAuthResult,
            success = this::onLoginSuccess,
            error = this::onLoginFailed
        ),
        callbacks = AuthCallbacks(
            success = LoginSuccessCallback,
            error = this::onAuthError,
            cancel = this::loginAuthCancel
        )
    )

    init {
        // Restore the last used login type and third-party channel
        launchWithContext(EmptyCoroutineContext) {
            // A missing key yields the default -1, which, like any value other than 0, 1 or 2,
            // leaves the type null.
            lastLoginTypeHolder.value = when (LoginStore.reader.getInt("last_login_type", -1)) {
                0 -> PrimaryLoginType.Auth
                1 -> PrimaryLoginType.Phone
                2 -> PrimaryLoginType.DEVICE
                else -> null
            }
            // Only a stored 0 yields a channel, Google; any other value, including the -1 default,
            // leaves it null.
            val lastThirtyChannel = if (LoginStore.reader.getInt("last_auth_channel", -1) == 0) {
                ThirtyChannel.Google
            } else {
                null
            }
            lastChannelHolder.value = when (lastThirtyChannel) {
                ThirtyChannel.Google -> AuthChannel.Google
                ThirtyChannel.Facebook -> AuthChannel.Facebook
                else -> null
            }
        }
    }

    /**
     * A singleton with no reference to the view model, so this success path only logs and reports
     * with the channel key; account handling happens in onLoginSuccess.
     */
    object LoginSuccessCallback : Function1<AuthResult, Unit> {
        override fun invoke(user: AuthResult) {
            AppLogger.d("ThirdLoginViewModel", "login success")
            o0_2.reportAuthResult("success", LoginStatisticsTracker.channelKey(user.original.channel))
        }

    }

    fun getAuthHelper(): LoginResultHandler {
        return authHelperLazy.value
    }
    override fun handleEvent(
        event: ViewEvent
    ) {
        // Events of any other type are ignored.
        when (event){
            is WelcomeFragment -> loading.value = !loading.value

            is SplashFragment -> {
                launchWithContext(EmptyCoroutineContext) { loginRequestSuspend(this@LoginViewModel) }
            }
        }
    }

    fun getLoginFlow(): LoginAuthController.AuthConfig {
        return loginFlow
    }

    private fun onAuthResult(user: AuthResult) {
        LoginResultHandler.reportLoginClick(PrimaryLoginType.Auth, user.original.channel)
    }

    private fun onAuthError(error: AuthError) {
        val channel = LoginStatisticsTracker.channelKey(error.channel)

        val e = error.exception

        // The failure report carries the exception's code, report message and full stack trace
        // under the channel key.
        o0_2.reportAuthResult(
            "fail",
            channel,
            e.code,
            e.reportMessage,
            e.stackTraceToString()
        )
        emitState(EmailLoginViewModel())
    }

    private fun onLoginSuccess(result: AuthResult, loginResult: LoginOrRegisterResult) {
        // The suspend handling runs in viewModelScope, so it stops if the view model is cleared
        // before it finishes.
        viewModelScope.launch { loginResultSuspend(result, this@LoginViewModel, loginResult) }
    }

    private fun onLoginFailed(result: AuthResult, e: AccountCallException) {
        getAuthHelper().handleLoginError(PrimaryLoginType.Auth, result.original.channel, e)
        emitState(EmailLoginViewModel())
    }

    private fun loginAuthCancel(channel: AuthChannel) {
        // A cancel is reported twice, once with the channel key and once through the result
        // handler, before the phone state is emitted.
        o0_2.reportAuthResult(
            "cancel",
            LoginStatisticsTracker.channelKey(channel)
        )
        getAuthHelper().reportLoginResult("cancel", PrimaryLoginType.Auth, channel)
        emitState(PhoneLoginViewModel2())
    }

}
