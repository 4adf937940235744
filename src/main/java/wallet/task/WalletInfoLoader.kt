/*
 * Fetches wallet info, stores its icon in the input text state, and emits CtrlLoaded whether or
 * not any info came back.
 */
package wallet.task

import app.wallet.WalletRepository
import com.dalrarel.live.wallet.viewmodel.WalletViewModel

class WalletInfoLoader(private val viewModel: WalletViewModel) {

    suspend fun load() {
        val walletInfo = WalletRepository.fetchWalletInfo()
        walletInfo?.let {
            it.detailUrl
        }
        // A null result or a null icon sets the text to empty instead of keeping the old value.
        viewModel.inputText.value = walletInfo?.icon ?: ""
        viewModel.emitState(WalletTaskState.CtrlLoaded)
    }
}
