package com.dalrarel.live.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.live.room.LoadStateEvent
import com.dalrarel.live.wallet.viewmodel.WalletDetailViewModel
import wallet.ui.HiltWalletDetailActivity
import wallet.ui.WalletDetailRoutes
import wallet.ui.WalletRecordList

/**
 * The wallet's records (the wallet screen's title action): WalletDetailViewModel's pages, 20 records each, in
 * WalletRecordList; its back icon is the transaction route, which closes the page.
 */
class WalletDetailActivity : HiltWalletDetailActivity(), WalletDetailRoutes {
    val viewModel: WalletDetailViewModel by ViewModelLazy(
        { this }, WalletDetailViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    override fun transactionRoute(): FinishAction = FinishAction(this)

    override fun initialize() {
        // The view model's states (its pages' load states) reach refreshUI.
        viewModel
    }

    override fun refreshUI(event: BaseViewState) {
        if (event is LoadStateEvent) viewModel.paging.setLoadState(event.loadState)
    }

    @Composable
    override fun Content() {
        Box(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
            WalletRecordList(viewModel.records, viewModel.paging, this@WalletDetailActivity)
        }
    }

    /** The records page's back: closes it. */
    class FinishAction(private val activity: WalletDetailActivity) : () -> Unit {
        override fun invoke() = activity.finish()
    }
}
