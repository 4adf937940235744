/*
 * Routes channel state events to room-mode work. A ConnectedState runs ChangeRoomMode and an
 * IdleState runs LoadRoomModes, and each is given this view model so it can read and write
 * modeState, configState and indexState.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.room2.RoomApi
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.live.darling.data.model.room.RoomModeConfig
import app.viewmodel.ViewModelHost
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.EmptyCoroutineContext
import app.room.RoomManager
import app.live.room.ChangeRoomMode
import app.live.room.ChannelEvent
import app.live.room.ClosedState
import app.live.room.ConnectedState
import app.live.room.IdleState
import app.live.room.LoadRoomModes

class RoomModeViewModel(
    val repository: RoomApi
) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * Both lazies resolve the session's view models once, with no locking, and cache null if the
     * session is not a ViewModelHost.
     */
    val userInfoLazy by lazy(LazyThreadSafetyMode.NONE) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
    }
    val modeConfigLazy by lazy(LazyThreadSafetyMode.NONE) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomModeViewModel
    }
    /**
     * Starts in ClosedState, while configState begins as a default RoomModeConfig and indexState
     * at 0.
     */
    val modeState = androidx.compose.runtime.mutableStateOf<app.live.room.ModeState>(ClosedState.INSTANCE)
    val configState = androidx.compose.runtime.mutableStateOf(RoomModeConfig())
    val indexState = androidx.compose.runtime.mutableStateOf(0)

    override fun handleEvent(event: ViewEvent) {
        // Input that is not a ChannelEvent throws ClassCastException. Other states are ignored.
        when (event as ChannelEvent) {
            is ConnectedState -> {
                launchWithContext(EmptyCoroutineContext) { ChangeRoomMode(this@RoomModeViewModel)() }
            }

            is IdleState -> {
                launchWithContext(EmptyCoroutineContext) { LoadRoomModes(this@RoomModeViewModel)() }
            }

            else -> {}
        }
    }
}
