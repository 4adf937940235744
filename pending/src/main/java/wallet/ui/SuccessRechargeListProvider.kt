package wallet.ui

import com.dalrarel.live.wallet.viewmodel.RechargeListStateProvider
import com.live.darling.data.model.wallet.RechargeInfo
import app.compose.util.q1_2

class SuccessRechargeListProvider : RechargeListStateProvider {
    /**
     * Every read builds a new state object, so no two reads share a state or list.
     */
    override val listState: q1_2<RechargeListStateProvider.ListState>
        get() = androidx.compose.runtime.mutableStateOf(RechargeListStateProvider.ListState.SUCCESS)

    override val pageState: q1_2<List<RechargeInfo>>
        get() = androidx.compose.runtime.mutableStateOf(ArrayList<RechargeInfo>(5).apply {
            repeat(5) {
                add(RechargeInfo(it, createdTime = 11, productId = it.toString()))
            }
        })
}
