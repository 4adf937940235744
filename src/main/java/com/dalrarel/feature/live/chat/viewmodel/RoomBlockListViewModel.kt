/*
 * Holds the state for a room's block list and starts its loads. The current page and the user list
 * sit in holders that Compose can observe. An EmptyEvent launches fetchRoomBlockList with 0L in a
 * coroutine.
 */
package com.dalrarel.feature.live.chat.viewmodel

import androidx.compose.material3.o0_2
import androidx.compose.runtime.snapshots.SnapshotStateList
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
import kotlinx.coroutines.launch
import app.room.RoomManager
import app.live.room.EmptyEvent
import app.live.room.fetchRoomBlockList
import app.live.room.roomBlockListLoad
import app.live.room.RoomEvent

class RoomBlockListViewModel(
    val repository: RoomSettingsApi
) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * Resolved once, on first read, with no locking. If the current session is not a
     * ViewModelHost, the cached value is null and stays null.
     */
    private val userInfoLazy by lazy(LazyThreadSafetyMode.NONE) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
    }

    var currentPage = Page()
    val userList = SnapshotStateList<RoomUserInfo>()

    private val initAction: () -> Unit = {
        launchWithContext(EmptyCoroutineContext) { roomBlockListLoad() }
    }

    private val loadState = androidx.compose.runtime.mutableStateOf(PagingController.LoadState.PENDING)

    override fun handleEvent(event: ViewEvent) {
        // Any event that is not a RoomEvent throws ClassCastException here. RoomEvents other than
        // EmptyEvent are ignored.
        when (event as RoomEvent) {
            is EmptyEvent -> {
                o0_2.r2(this).launch { fetchRoomBlockList(0L) }
            }

            else -> {

            }
        }
    }
}
