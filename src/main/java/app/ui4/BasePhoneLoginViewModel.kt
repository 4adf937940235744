/*
 * Base view model for phone login screens. It runs suspend work in the scope from o0_2.r2(this)
 * and wraps each run in LoadingState(true) and LoadingState(false). Failures become error states,
 * and every run ends with a success or error log entry through logResult. postState is the single
 * path for emitting states, and it logs each one. handleEvent only logs incoming events.
 */
package app.ui4

import androidx.compose.material3.o0_2
import app.base2.BaseViewModel
import app.logging.AppLogger
import app.ui.LoginResultHandler
import com.live.darling.data.model.login.LoginOrRegisterResult
import com.live.darling.data.model.login.PhoneChannel
import com.live.darling.data.model.login.PrimaryLoginType
import com.live.darling.data.model.user.NewUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

//定义自己页面的行为和状态
abstract class BasePhoneLoginViewModel<Action : UiEvent> : BaseViewModel<Action, UiState>() {
    private val actions = mutableSetOf<Action>()

    fun logResult(str: String, throwable: Throwable?) {
        if (throwable == null) {
            AppLogger.instance.log("PhoneLoginViewModel", "[$str] success")
        } else {
            AppLogger.instance.errorWithThrowable("PhoneLoginViewModel", str, throwable)
        }
    }

    fun launchSafely(
        str: String,
        doWork: suspend CoroutineScope.() -> Unit
    ) {
        // The loading state is posted before the coroutine starts, and it is cleared after the
        // work completes whether it succeeded or failed.
        postState(LoadingState(true))
        var error: Throwable? = null
        o0_2.r2(this).launch {
            runCatching {
                doWork()
                //success
            }.getOrElse { throwable ->
                error = throwable
                postState(ContextErrorState { throwable })
            }
            // error stays null on success, so logResult writes the "success" line.
            logResult(str, error)
            postState(LoadingState(false))

        }
    }


    //为了更换 channel 字段
    fun loginWithPhoneChannel(
        str: String,
        loginResultHandler: LoginResultHandler,
        phoneChannel: PhoneChannel,
        block: suspend CoroutineScope.() -> LoginOrRegisterResult
    ) {
        postState(LoadingState(true))
        // The click is reported before the work runs, so it is counted whether or not login
        // succeeds.
        LoginResultHandler.reportLoginClick(
            PrimaryLoginType.Phone, phoneChannel
        )
        o0_2.r2(this).launch {
            val result = runCatching {
                // Failures from either block or onLoginSuccess end up in the same result and go to
                // handleLoginError.
                loginResultHandler.onLoginSuccess(block(), NewUser())
            }
            val exception = result.exceptionOrNull()
            // On success the sequence is IdleState, then LoadingState(false). On failure it is
            // ErrorFactoryState, then LoadingState(false).
            if (result.isSuccess) {
                postState(IdleState.instance)
            }
            exception?.let { throwable ->
                loginResultHandler.handleLoginError(
                    PrimaryLoginType.Phone,
                    phoneChannel,
                    throwable
                )
                postState(ErrorFactoryState { throwable })
            }
            logResult(str, exception)
            postState(LoadingState(false))
        }
    }

    override fun handleEvent(event: Action) {
        val intent = event
        AppLogger.instance.info("BasePhoneLoginViewModel", "${this::class.simpleName} -> flowOfIntent -> $intent")
    }

    fun postState(state: UiState) {
        emitState(state)
        AppLogger.instance.info("BasePhoneLoginViewModel", "${this::class.simpleName} -> postState -> ${state}")
    }
}
