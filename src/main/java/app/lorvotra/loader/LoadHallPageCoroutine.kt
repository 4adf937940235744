/*
 * Fetches one page of hall friends on the IO dispatcher and stores the returned page. It then
 * replaces or appends to the friend list and reports the paging state.
 */
package app.lorvotra.loader

import app.fetch.UserPageLoader
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.user.BizUserWithRoom
import mapper.PagingStateMapper
import com.dalrarel.live.app.ui.game.hall.LorvoTraViewModel
import com.live.darling.data.model.Page
import com.live.darling.data.model.SuccessResponseResult
import lorvotra.GameHallFriend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LorvoTraViewModel.loadHallPage(mRefresh: Boolean) {
    // A refresh starts from a new Page(), and otherwise the stored page is reused, so later calls
    // continue from the last response.
    val result = withContext(Dispatchers.IO) { UserPageLoader(repository.client, if (mRefresh) Page() else page).load() }
    if (result is SuccessResponseResult<PageListResult<List<BizUserWithRoom>>>) {
        page = result.value.page ?: Page()
        val list: ArrayList<GameHallFriend> = ArrayList(
            result.value.data.map { GameHallFriend(it) })
        friends.apply {
            if (mRefresh) {
                clear()
            }
        }.addAll(list)
    }
    // This runs outside the success check, so a failed result also reports a paging state.
    PagingStateMapper.dispatchListPagePaging(result) {
        emitState(FriendListEvent.FriendLoadState(it as PagingController.LoadState))
    }
}
