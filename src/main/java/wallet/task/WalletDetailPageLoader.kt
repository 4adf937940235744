/*
 * Loads the wallet detail page at the view model's current page cursor. On success, it appends the
 * records and moves the cursor to the page in the response. Every result, success or failure, is
 * then mapped to a load-state event and passed to z3.
 */
package wallet.task

import androidx.compose.material3.z3
import androidx.compose.material3.o0_2
import com.dalrarel.live.wallet.viewmodel.WalletDetailViewModel
import com.live.darling.data.model.SuccessResponseResult
import app.live.room.LoadStateEvent
import com.dalrarel.basic.ui.compose.paging.PagingController
import mapper.PagingStateMapper

class WalletDetailPageLoader(private val viewModel: WalletDetailViewModel) {
    suspend fun load() {
        val result = viewModel.repository.uploadPage(viewModel.page)
        if (result is SuccessResponseResult) {
            val pageData = result.value
            // A null page or null data field is skipped, so the cursor or the records stay as they
            // were.
            pageData.page?.let { viewModel.page = it as com.live.darling.data.model.Page }
            pageData.data?.let { viewModel.records.addAll(it) }
        }
        PagingStateMapper.dispatchListPagePaging(result, {
            viewModel.emitState(LoadStateEvent(it as PagingController.LoadState))
        })
        result.z3("WalletDetailViewModel")
    }
}
