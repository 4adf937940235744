/*
 * Holds wallet transaction records for a paged list. The PagingController callback launches
 * WalletDetailPageLoader on this view model each time it asks for data. The page holder starts
 * with a limit of 20.
 */
package com.dalrarel.live.wallet.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.live.darling.data.model.Page
import com.live.darling.data.model.wallet.WalletRecordInfo
import kotlin.coroutines.EmptyCoroutineContext
import app.wallet2.WalletService
import wallettask.WalletDetailEvent
import wallet.task.WalletDetailPageLoader

class WalletDetailViewModel(
    val repository: WalletService
) : BaseViewModel<ViewEvent, BaseViewState>() {

    var page = Page(limit = 20L)
    val records = SnapshotStateList<WalletRecordInfo>()
    val paging: PagingController = PagingController({
        launchWithContext(EmptyCoroutineContext) {
            WalletDetailPageLoader(this@WalletDetailViewModel).load()
        }
    }, true)

    override fun handleEvent(event: ViewEvent) {
        // Any event that is not a WalletDetailEvent throws here, and a matching one triggers
        // nothing.
        val detailEvent = event as WalletDetailEvent
    }
}
