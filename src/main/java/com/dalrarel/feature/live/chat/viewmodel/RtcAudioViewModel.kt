/*
 * Routes seat and voice-engine events for an audio room to coroutines, each started through
 * launchWithContext with an empty context. Most seat actions first read the room id from
 * RoomManager's current session, cast to ViewModelHost, and quietly do nothing when there is no
 * session, no host or no room id. The resource holder and the seat-list provider are read from
 * that same current session the first time they are needed and then kept. The only event handled
 * without a coroutine is the audio-publish toggle, which sets the holder's flag and its engine
 * directly.
 */
package com.dalrarel.feature.live.chat.viewmodel

import androidx.compose.ui.layout.j0_2
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.live.room.RtcJoinRequest as BatchGetUserClientStatusRequest
import app.live.room.BooleanState
import app.live.room.EnterMicSeatAction
import app.live.room.EnterRoomRequest
import app.live.room.InviteUpMicAction
import app.live.room.KickedState
import app.live.room.leaveSeatCoroutine
import app.live.room.RoomIdEvent
import app.live.room.RtcRoomStateRefresh
import app.live.room.RtcSeatListLoader
import app.live.room.RtcSeatSwitch
import app.live.room.updateRtcSeat
import app.live.room.seatActionLoad
import app.live.room.SeatEvent
import app.live.room.seatListLoad
import app.live.room.SeatLockState
import app.live.room.SeatMuteState
import app.live.room.SeatPermissionEvent
import app.live.room.SeatRemovedState
import app.live.room.SeatState
import app.live.room.SeatUpdateEvent
import app.live.room.SeatUpdateState
import app.live.room.seatUserAction
import app.live.room.SwitchMicSeatState
import app.logging.AppLogger
import app.room.RoomManager
import app.room2.RoomApi
import app.room3.ResourceHolder
import app.room3.SeatListDataProvider
import app.viewmodel.ViewModelHost
import com.live.darling.data.model.room.EnterRsp
import com.live.darling.data.model.room.SeatInfo
import kotlin.coroutines.EmptyCoroutineContext

class RtcAudioViewModel (
    val roomRepository: RoomApi
) : BaseViewModel<ViewEvent, BaseViewState>() {

    var enterRsp: EnterRsp? = null

    /**
     * Lazy computes this once, on the first getRoomSession call, and caches even a null result, so
     * if no session existed at that moment every later call still returns null.
     */
    private val roomSession =
        lazy<ResourceHolder?>(initializer = RoomConfigGetter)

    /**
     * Like roomSession, this is fixed at first access and is read only through roomInfoOf.
     */
    private val roomInfo =
        lazy<SeatListDataProvider?>(initializer = RoomStateGetter)

    fun getRoomSession() = roomSession.value


    override fun handleEvent(event: ViewEvent) {
        // An event that is not a SeatEvent makes this cast throw, and a SeatEvent that matches
        // none of the branches below is ignored.
        val evt = event as SeatEvent

        when (evt) {
            is BatchGetUserClientStatusRequest ->
                launchWithContext(EmptyCoroutineContext) { EnterRoomRequest(this@RtcAudioViewModel,
                        evt
                    ).run { invoke() } }

            is SeatUpdateState ->
                launchWithContext(EmptyCoroutineContext) { EnterMicSeatAction(this@RtcAudioViewModel,
                        evt
                    )() }

            is SeatUpdateEvent ->
                launchWithContext(EmptyCoroutineContext) {
                    // This is the only seat action here that does not look up a room id first; it
                    // passes only the seat.
                    leaveSeatCoroutine(evt.seat)
                }

            is SeatLockState -> {
                val seat = evt.seat
                val isLocked = evt.locked
                // If the current session is not a ViewModelHost, or it has no room id, the lock
                // change is dropped without any message.
                val holder = RoomManager.instance.currentSession as? ViewModelHost
                val roomId = holder?.roomInfoViewModel?.roomId
                roomId?.let {
                    launchWithContext(EmptyCoroutineContext) { updateRtcSeat(isLocked, it, seat) }
                }
            }

            is SeatPermissionEvent ->
                launchWithContext(EmptyCoroutineContext) {
                    // The event handles the action itself and receives this view model.
                    evt.seatActionLoad(this@RtcAudioViewModel)
                }

            is SeatMuteState -> {
                val seat = evt.seat
                val isMuted = evt.muted
                val holder = RoomManager.instance.currentSession as? ViewModelHost
                val roomId = holder?.roomInfoViewModel?.roomId
                roomId?.let {
                    launchWithContext(EmptyCoroutineContext) { SwitchMicSeatState(
                            isMuted,
                            this@RtcAudioViewModel,
                            roomId = it,
                            seat
                        )() }
                }
            }

            is SeatRemovedState -> {
                val holder = RoomManager.instance.currentSession as? ViewModelHost
                val roomId = holder?.roomInfoViewModel?.roomId
                roomId?.let {
                    // swipe runs its tracking at once on the calling thread and only then launches
                    // the seat removal.
                    swipe(it, evt.seat)
                }
            }

            is KickedState -> {
                val userId = evt.userId
                val holder = RoomManager.instance.currentSession as? ViewModelHost
                val roomId = holder?.roomInfoViewModel?.roomId

                roomId?.let {
                    launchWithContext(EmptyCoroutineContext) {
                        // Removes the user by user id only; the seat is not part of this event.
                        seatUserAction(it, userId)
                    }
                }
            }

            is SeatState -> {
                val newState = evt.seat

                val holder = RoomManager.instance.currentSession as? ViewModelHost
                val roomId = holder?.roomInfoViewModel?.roomId

                roomId?.let {
                    // Switches to the seat in the event, using the room id read above.
                    launchWithContext(
                        EmptyCoroutineContext) { RtcSeatSwitch(
                            this@RtcAudioViewModel,
                            it,
                            newState
                        )() }
                }
            }

            is BooleanState -> {
                // With no cached session the whole event is ignored, including the loaded flag.
                val session = getRoomSession()
                session?.let {
                    val shouldPublish = evt.flag
                    // The flag is stored before touching the engine, so it is kept even when the
                    // holder has no engine.
                    session.loaded = shouldPublish

                    session.resource?.let { rtcEngine ->
                        rtcEngine.enableLocalAudio(shouldPublish)
                    }
                }
            }

            is RoomIdEvent ->
                launchWithContext(
                    EmptyCoroutineContext) { RtcRoomStateRefresh(
                        this@RtcAudioViewModel,
                        evt.roomId
                    )() }


            is InviteUpMicAction ->{
                val userId = evt.userId
                val roomId = evt.roomId
                // The event's user id is passed as channelId to the loader.
                launchWithContext(
                    EmptyCoroutineContext) { RtcSeatListLoader(this@RtcAudioViewModel,
                        roomId = roomId, channelId = userId)() }
            }
        }
    }

    // Reports the mic kick, then removes the user from the seat
    private fun swipe(
        roomId: Long,
        seat: SeatInfo
    ) {
        val roomIdStr = roomId.toString()

        // A seat with no user, base user or uid gives null here.
        val item = seat.roomUserInfo?.baseUser?.uid

        // A missing uid becomes an empty string in both the message and the fields below.
        val uidStr = item?.toString() ?: ""

        // For room 42 and uid 7 the message reads
        // "action:room_mic_kick,room_id:42,mic_kicked_user_id:7".
        val eventTracker = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:room_mic_kick,room_id:$roomIdStr,mic_kicked_user_id:$uidStr",
            "room_mic_kick"
        )
        eventTracker.put("room_id", roomIdStr)
        eventTracker.put("mic_kicked_user_id", uidStr)
        eventTracker.priority = 0
        eventTracker.send()

        // The seat removal is launched only after the tracking event has been sent.
        launchWithContext(EmptyCoroutineContext) { seatListLoad(roomId, seat) }
    }

    /**
     * Initializer for roomSession: gives the current session's resource holder, or null when there
     * is no session or it is not a ViewModelHost.
     */
    private object RoomConfigGetter : Function0<ResourceHolder?> {
        override fun invoke(): ResourceHolder? {
            val session = RoomManager.instance.currentSession
            val viewModelHost = session as? ViewModelHost

            val resourceHolder = viewModelHost?.resourceHolder

            return resourceHolder
        }
    }

    /**
     * Initializer for roomInfo: gives the current session's seat-list provider, with the same null
     * cases as RoomConfigGetter.
     */
    private object RoomStateGetter : Function0<SeatListDataProvider?> {
        override fun invoke(): SeatListDataProvider? {
            val session = RoomManager.instance.currentSession

            val viewModelHost = session as? ViewModelHost

            val seatListProvider = viewModelHost?.seatListProvider

            return seatListProvider
        }
    }

    companion object {
        /**
         * Calling this forces the lazy lookup on first use, so its result depends on which session
         * is current at that moment.
         */
        fun roomInfoOf(viewModel: RtcAudioViewModel) = viewModel.roomInfo.value
    }

}
