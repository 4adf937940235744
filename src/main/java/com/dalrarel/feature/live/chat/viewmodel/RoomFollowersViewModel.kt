/*
 * Turns follower-screen actions into coroutines that load, refresh, follow or unfollow. Loading
 * and refreshing read the room id from the current session when the event arrives, not from
 * userInfoLazy, so each call sees the session that is active then.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.room2.RoomUserApi
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.viewmodel.ViewModelHost
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.EmptyCoroutineContext
import app.room.RoomManager
import app.live.room.cancelFollowersMode
import app.live.room.fetchFollowersPage
import app.live.room.FollowUserAction
import app.live.room.FollowersPageLoad

class RoomFollowersViewModel(
    val repository: RoomUserApi
) : BaseViewModel<ViewEvent, BaseViewState>() {

    val userInfoLazy = lazy(LazyThreadSafetyMode.NONE) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
    }

    override fun handleEvent(event: ViewEvent) {
        // Events must be FollowAction, or the cast throws ClassCastException.
        when (val action = event as FollowAction) {
            is FollowAction.LoadFollowers -> {
                val page = action.page
                // Falls back to 0L when there is no session or the session is not a ViewModelHost.
                val roomId = (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomId ?: 0L
                launchWithContext(EmptyCoroutineContext) { fetchFollowersPage(roomId, page) }
            }

            is FollowAction.FollowRefresh -> {
                val roomId = (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel?.roomId ?: 0L
                // The refresh gets the view model itself, so it can reach followerCountFlow and
                // the other fields.
                launchWithContext(EmptyCoroutineContext) { FollowersPageLoad(this@RoomFollowersViewModel, roomId)() }
            }

            is FollowAction.FollowRoom -> {
                launchWithContext(EmptyCoroutineContext) { FollowUserAction(this@RoomFollowersViewModel, action.roomId)() }
            }

            is FollowAction.UnfollowRoom -> {
                launchWithContext(EmptyCoroutineContext) { cancelFollowersMode(action.roomId) }
            }

            else -> {}
        }
    }

    /**
     * Starts at 0 until something writes a count.
     */
    val followerCountFlow = kotlinx.coroutines.flow.MutableStateFlow(0L)
}
