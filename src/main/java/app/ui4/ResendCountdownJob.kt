/*
 * Counts viewModel.resendCooldown down from 60 to 0, one step per second, stopping early if the
 * scope is cancelled.
 */
package app.ui4

import com.live.darling.login.phone.VerifyCodeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ResendCountdownJob(private val viewModel: VerifyCodeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // 计时器
        viewModel.resendCooldown.intValue = 60
        // From 60 this takes about 60 seconds; a cancellation during delay throws and leaves the
        // count where it was.
        while (scope.isActive && viewModel.resendCooldown.intValue != 0) {
            delay(1000L) // 1 秒后再次检查
            viewModel.resendCooldown.intValue = viewModel.resendCooldown.intValue - 1
        }
    }
}
