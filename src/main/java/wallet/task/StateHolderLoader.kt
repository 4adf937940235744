/*
 * Reads the VIP status from the local store and writes it into the view model's selected-item
 * state.
 */
package wallet.task

import app.di.ServiceLocator
import com.dalrarel.live.wallet.viewmodel.WalletViewModel

class StateHolderLoader(private val viewModel: WalletViewModel) {

    suspend fun load() {
        val isVip = viewModel.selectedItemState
        val checkVipStatus = ServiceLocator.getLocalStore()
        isVip.value = checkVipStatus.checkVipStatus()
    }
}
