/*
 * Supplies a fixed SUCCESS list state with five RechargeInfo entries made from indices 0 to 4 as
 * Long. Both states are new objects on every read.
 */
package wallet.ui

import com.dalrarel.live.wallet.viewmodel.RechargeListStateProvider
import com.live.darling.data.model.wallet.RechargeInfo
import androidx.compose.runtime.MutableState

class SuccessRechargeListProvider : RechargeListStateProvider {
    override val listState: MutableState<RechargeListStateProvider.ListState>
        get() = androidx.compose.runtime.mutableStateOf(RechargeListStateProvider.ListState.SUCCESS)

    override val pageState: MutableState<List<RechargeInfo>>
        get() = androidx.compose.runtime.mutableStateOf(ArrayList<RechargeInfo>(5).apply {
            repeat(5) {
                add(RechargeInfo(it.toLong()))
            }
        })
}
