/*
 * Logs in with the action's phone info and password through the view model's loginRepository
 * value, cast to LoginRepository, and returns the login result.
 */
package app.ui4

import com.live.darling.login.phone.PhoneLoginViewModel
import com.live.darling.data.model.login.LoginOrRegisterResult
import kotlinx.coroutines.CoroutineScope
import login.LoginRepository

class PasswordLoginJob(
    private val viewModel: PhoneLoginViewModel,
    private val action: PasswordLoginAction
) : suspend (CoroutineScope) -> LoginOrRegisterResult {
    /**
     * getOrThrow hands a failed login to the caller as an exception.
     */
    override suspend fun invoke(scope: CoroutineScope): LoginOrRegisterResult = (viewModel.loginRepository.value as LoginRepository).loginWithPassword(
        action.info,
        action.password
    ).getOrThrow()
}
