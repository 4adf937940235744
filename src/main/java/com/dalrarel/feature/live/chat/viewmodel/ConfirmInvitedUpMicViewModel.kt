/*
 * Handles the current user's answer to an invitation to go up on mic. Agreeing runs
 * AcceptInvitedUpMic and rejecting runs RejectInvitedUpMic, and each receives this view model and
 * the invitation action. roomInfo and roomPermission are both resolved lazily from the current
 * room session, the second from its seat list provider.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.room2.RoomApi
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.live.room.AcceptInvitedUpMic
import app.live.room.RejectInvitedUpMic
import app.live.room.SeatInvitedAction
import app.viewmodel.ViewModelHost
import app.room.RoomManager
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.EmptyCoroutineContext

class ConfirmInvitedUpMicViewModel(
    val repo: RoomApi,

) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * Null when there is no current session or it is not a ViewModelHost. The first result, null
     * included, is kept for this view model's lifetime.
     */
    internal val roomInfo by lazy(LazyThreadSafetyMode.NONE) {
        val roomSession  =  RoomManager.instance.currentSession;
        val bViewModel = roomSession as? ViewModelHost
        bViewModel?.roomInfoViewModel
    }
    internal val roomPermission by lazy(LazyThreadSafetyMode.NONE) {
        val roomSession  =  RoomManager.instance.currentSession;
        val bViewModel = roomSession as? ViewModelHost
        bViewModel?.seatListProvider
    }


    override fun handleEvent(event: ViewEvent) {
        // Throws for events that are not a SeatInvitedAction. Subtypes other than agree and reject
        // are ignored.
        val get = event as SeatInvitedAction
        when(get)
        {
            is SeatInvitedAction.AgreeInvitedAction -> {
                launchWithContext(context = EmptyCoroutineContext) {
                    AcceptInvitedUpMic(this@ConfirmInvitedUpMicViewModel, invitation = get)()
                }
            }
            is SeatInvitedAction.RejectInvitedAction ->{
                launchWithContext(context = EmptyCoroutineContext) {
                    RejectInvitedUpMic(this@ConfirmInvitedUpMicViewModel, get)()
                }
            }
            else -> {}
        }
    }
}
