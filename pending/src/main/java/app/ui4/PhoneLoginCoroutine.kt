package app.ui4

import com.live.darling.login.phone.PhoneLoginViewModel

// Logs in with the action's phone code, then closes the page
class PhoneLoginCoroutine(val viewModel: PhoneLoginViewModel, val action: PasswordResetAction) {
    suspend fun run() {
        // getOrThrow rethrows a failed login, so PopPage is posted only after success.
        viewModel.pageState.value.loginWithPhoneCode(action.result, action.password).getOrThrow()
        viewModel.postState(PopPage())
    }
}
