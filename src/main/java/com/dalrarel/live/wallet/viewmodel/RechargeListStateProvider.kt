/*
 * Exposes a recharge list to Compose as observable State: its load status (loading, success or
 * fail) and its RechargeInfo items.
 */
package com.dalrarel.live.wallet.viewmodel

import androidx.compose.runtime.State
import com.live.darling.data.model.wallet.RechargeInfo

interface RechargeListStateProvider {
    val listState: State<ListState>

    val pageState: State<List<RechargeInfo>>

    enum class ListState {
        LOADING,
        SUCCESS,
        FAIL
    }
}
