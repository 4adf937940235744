/*
 * Fetches the version config, copies its recharge image, recharge URL and limit-version flag into
 * view-model state, and then emits SkuLoaded. Results that are neither success nor error emit
 * nothing. Every result is then passed to z3 with the view model's tag.
 */
package wallet.task

import androidx.compose.material3.z3
import androidx.compose.material3.o0_2
import com.dalrarel.live.wallet.viewmodel.WalletViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import java.util.concurrent.CancellationException

class VersionConfigLoader(private val viewModel: WalletViewModel) {

    suspend fun load() {
        val result = viewModel.repository.fetchVersionConfig()
        when (result) {
            is SuccessResponseResult -> {
                val versionConfig = result.value
                viewModel.keywordState.value = versionConfig.rechargeImg
                viewModel.sourceState.value = versionConfig.rechargeUrl
                viewModel.canLoadMoreFlag.value = versionConfig.isLimitVersion
                // SkuLoaded comes only after all three states are set, so a listener that reads
                // them on this event sees the new values.
                viewModel.emitState(WalletTaskState.SkuLoaded)
            }
            is ErrorResponseResult -> {
                // A cancellation emits nothing; any other error emits the same SkuLoaded
                // event as success.
                if (result.exception !is CancellationException) {
                    result.exception
                    viewModel.emitState(WalletTaskState.SkuLoaded)
                }
            }
            else -> {}
        }
        result.z3("WalletViewModel")
    }
}
