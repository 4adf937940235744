/*
 * Registers by passing the action's phone-code request and password to loginWithPhoneCode on the
 * view model's loginRepository value, cast to LoginRepository, and returns the result.
 */
package app.ui4

import com.live.darling.login.phone.PhoneLoginViewModel
import com.live.darling.data.model.login.LoginOrRegisterResult
import kotlinx.coroutines.CoroutineScope
import login.LoginRepository

class PasswordRegisterJob(
    private val viewModel: PhoneLoginViewModel,
    private val action: PasswordRegisterAction
) : suspend (CoroutineScope) -> LoginOrRegisterResult {
    /**
     * A failed call is rethrown by getOrThrow rather than returned.
     */
    override suspend fun invoke(scope: CoroutineScope): LoginOrRegisterResult = (viewModel.loginRepository.value as LoginRepository).loginWithPhoneCode(
        action.result,
        action.password
    ).getOrThrow()
}
