/*
 * Forwards a mic-score toggle to fetchRoomSettings, passing the action's open flag, inside a
 * launched coroutine.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.room2.RoomApi
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.viewmodel.ViewModelHost
import kotlin.coroutines.EmptyCoroutineContext
import app.room.RoomManager
import app.live.room.fetchRoomSettings

class RoomMoreViewModel(
    val repository: RoomApi
) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * Uses the default synchronized lazy, unlike the other room view models here, and caches null
     * if no ViewModelHost session exists.
     */
    val userInfoLazy by lazy {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
    }

    override fun handleEvent(event: ViewEvent) {

        when (val action = event as RoomMicEvent) {
            is RoomMicEvent.ChangeMicScoreState -> {
                launchWithContext(EmptyCoroutineContext) { fetchRoomSettings(action.open) }
            }

            else -> {}
        }
    }
}
