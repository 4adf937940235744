package app.ui4

import com.live.darling.login.phone.PhoneLoginViewModel
import kotlinx.coroutines.CoroutineScope
import login.LoginRepository

// Resets the password with the action's verified phone code, then closes the page
class PhoneLoginCoroutine(val viewModel: PhoneLoginViewModel, val action: PasswordResetAction) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // getOrThrow rethrows a failed reset, so PopPage is posted only after success.
        (viewModel.loginRepository.value as LoginRepository).resetPassword(action.result, action.password).getOrThrow()
        viewModel.postState(PopPage())
    }
}
