package com.dalrarel.live.wallet.ui

import androidx.compose.runtime.Composable
import wallet.ui.RechargeList

/** The recharge dialog's body: the recharge list; a pick pays, a retry reloads (RechargeDialog's callbacks). */
@Composable
fun RechargeContent(dialog: RechargeDialog) {
    RechargeList(state = dialog.rechargeListViewModel, callbacks = dialog.rechargeCallbacks)
}
