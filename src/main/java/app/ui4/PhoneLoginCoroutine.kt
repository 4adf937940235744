package app.ui4

import com.live.darling.login.phone.PhoneLoginViewModel
import kotlinx.coroutines.CoroutineScope
import login.LoginRepository

// Logs in with the action's phone code, then closes the page
class PhoneLoginCoroutine(val viewModel: PhoneLoginViewModel, val action: PasswordResetAction) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // getOrThrow rethrows a failed login, so PopPage is posted only after success.
        (viewModel.loginRepository.value as LoginRepository).loginWithPhoneCode(action.result, action.password).getOrThrow()
        viewModel.postState(PopPage())
    }
}
