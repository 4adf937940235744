/*
 * Loads the call-coins config for one config id and publishes it on the charge-info view model.
 * Because the class is a suspend (CoroutineScope) -> Unit, an instance can be passed where such a
 * block is expected.
 */
package wallet.task

import com.dalrarel.live.wallet.viewmodel.AchorChargeInfoViewModel
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.CoroutineScope
import wallet.task.WalletTaskState.ConfigValue

class CallCoinsConfigLoader(private val viewModel: AchorChargeInfoViewModel, private val configId: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.infoSource.fetchCallCoinsConfig(configId)
        if (result is SuccessResponseResult) {
            val data = result.value
            // The state is set before the event is emitted, so an event listener already sees the
            // new value.
            viewModel.chargeState.value = data
            viewModel.emitState(ConfigValue(data))
        }
    }
}
