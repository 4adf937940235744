/*
 * Supplies the wallet page's route callbacks as lambdas built over the hosting WalletActivity. The
 * detail route finishes the activity. The pay route calls openWebPage on v1_2.c with the withdraw
 * URL tagged referer=payment_page, then passes a user type to o0_2.w3. The history route opens the
 * trade-record URL the same way.
 */
package com.dalrarel.live.wallet.ui

import app.di.ServiceLocator
import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2
import com.live.darling.data.network.WebUrls
import wallet.ui.WalletActivityRoutes

class WalletCallbacks(private val activity: WalletActivity) : WalletActivityRoutes {

    override fun getDetailRoute(): () -> Unit = {
        activity.rechargeListViewModel
        if (activity.walletViewModel.canLoadMoreFlagView.value as Boolean) {
            activity.finish()
        } else {
            activity.finish()
        }
    }

    override fun getPayRoute(): () -> Unit = {
        v1_2.c.openWebPage("${WebUrls.Withdraw.url}?referer=payment_page", true)
        val userType = ServiceLocator.networkConfig.userInfoState.value?.let {
            if (it.isAnchor) "anchor" else "agency_manager"
        } ?: "agency_manager"
        o0_2.w3(userType, "payment_page")
    }

    override fun getHistoryRoute(): () -> Unit = {
        v1_2.c.openWebPage(WebUrls.TradeRecording.url, true)
    }

    private val urlClickCallback: (String) -> Unit = { url ->
        v1_2.c.openWebPage(url, true)
    }
}
