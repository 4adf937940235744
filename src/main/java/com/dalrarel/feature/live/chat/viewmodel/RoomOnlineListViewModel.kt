/*
 * Serves the room's online-user list and seat invitations. The PagingController owns paging: its
 * callback launches RoomOnlineListLoader with this view model, which can use isLoading, page,
 * userList and lastUpdateTime as shared state. InviteUpMicAction events launch InviteUpMicSeat
 * with the action.
 */
package com.dalrarel.feature.live.chat.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.room2.RoomApi
import app.room2.RoomSettingsApi
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.live.darling.data.model.Page
import com.live.darling.data.model.room.RoomUserInfo
import app.viewmodel.ViewModelHost
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.EmptyCoroutineContext
import app.room.RoomManager
import app.live.room.InviteUpMicSeat
import app.live.room.RoomOnlineAction
import app.live.room.RoomOnlineListLoader

class RoomOnlineListViewModel(
    val repository: RoomApi,
    val roomSettingsApi: RoomSettingsApi
) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * Resolved once from the current session, with no locking. Null is cached when the session is
     * not a ViewModelHost, and roomStateLazy does the same for seatListProvider.
     */
    val userInfoLazy by lazy(LazyThreadSafetyMode.NONE) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
    }
    val roomStateLazy by lazy(LazyThreadSafetyMode.NONE) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.seatListProvider
    }

    var isLoading = false

    var page = Page()
    val userList = SnapshotStateList<RoomUserInfo>()
    /**
     * Held in a primitive long Compose state starting at 0L, so reads and writes avoid boxing.
     */
    val lastUpdateTime = androidx.compose.runtime.mutableLongStateOf(0L)
    val pagingController = PagingController(
        {
            launchWithContext(EmptyCoroutineContext) { RoomOnlineListLoader(this@RoomOnlineListViewModel)() }
        },
        true
    )

    override fun handleEvent(event: ViewEvent) {
        when (val action = event as RoomOnlineAction) {
            is RoomOnlineAction.InviteUpMicAction -> {
                launchWithContext(EmptyCoroutineContext) { InviteUpMicSeat(this@RoomOnlineListViewModel, action)() }
            }

            else -> {}
        }
    }
}
