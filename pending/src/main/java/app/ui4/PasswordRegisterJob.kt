package app.ui4

import com.live.darling.login.phone.PhoneLoginViewModel

class PasswordRegisterJob(
    private val viewModel: PhoneLoginViewModel,
    private val action: PasswordRegisterAction
) {
    /**
     * Rethrows a failed registration; on success returns the unwrapped value.
     */
    suspend operator fun invoke() = viewModel.pageState.value.registerWithPassword(
        action.result,
        action.password
    ).getOrThrow()
}
