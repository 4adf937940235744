/*
 * Events emitted by the followers view model: paging load state, a loaded user list, and the
 * result of a follow-status request.
 */
package app.live.room

import app.base2.BaseViewState
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.room.RoomUserInfo

sealed class FollowersUiEvent: BaseViewState() {
    data class LoadState(val state: PagingController.LoadState): FollowersUiEvent()
    data class LoadFollowers(val listResult: ListResult<RoomUserInfo>): FollowersUiEvent()
    /**
     * FollowUserAction sets suc from the request outcome and passes status true either way.
     */
    data class SetFollowStatusRsp(val suc: Boolean, val status: Boolean): FollowersUiEvent()
}
