package app.ui4

import com.live.darling.login.phone.PhoneLoginViewModel

class PasswordLoginJob(
    private val viewModel: PhoneLoginViewModel,
    private val action: PasswordLoginAction
) {
    /**
     * Rethrows a failed login; on success returns the unwrapped value.
     */
    suspend operator fun invoke() = viewModel.pageState.value.loginWithPassword(
        action.info,
        action.password
    ).getOrThrow()
}
