/*
 * Copies each balance value from the repository into the view model's tab key state as text.
 */
package wallet.task

import app.wallet.WalletRepository
import com.dalrarel.live.wallet.viewmodel.WalletViewModel

class WalletBalanceCollector(private val viewModel: WalletViewModel) {

    suspend fun collect() {
        WalletRepository.balanceState.collect {
            viewModel.tabKeyState.value = it.toString()
        }
    }
}
