/*
 * Sends a verification code for the action's phone and business, stores the returned send info on
 * the view model and restarts the resend countdown.
 */
package app.ui4

import androidx.compose.material3.o0_2
import com.live.darling.data.model.login.VerificationCodeOption
import com.live.darling.login.phone.VerifyCodeViewModel
import kotlinx.coroutines.launch

class SendVerifyCodeJob(
    private val action: SendVerifyCodeAction,
    private val viewModel: VerifyCodeViewModel
) {
    suspend operator fun invoke() {
        val option: VerificationCodeOption =
            VerificationCodeOption.phonecard().business(action.business)
        val helper =
            viewModel.stateLazy.value
        viewModel.sendInfo =
            helper.sendVerificationCode(
                action.info,
                option
            )
        // Cancelling first keeps a single countdown running, so a resend resets the cooldown to 60
        // instead of two timers both decrementing it.
        viewModel.timerJob?.cancel()
        viewModel.timerJob =
            o0_2.r2(viewModel).launch {
                ResendCountdownJob(viewModel)(this)
            }

        // Thrown after the timer starts, so a failed send still leaves the cooldown running.
        viewModel.sendInfo?.result?.throwOnFailure()

    }
}
