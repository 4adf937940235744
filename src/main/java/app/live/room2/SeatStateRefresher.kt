/*
 * Reapplies audio and video settings from the current seat list each time the flow emits; the
 * emitted Boolean itself is not read. The current user's seat drives local video and decides
 * whether the client role is broadcaster or audience. Every other occupied seat gets an audio
 * profile matching its mute flag, and empty seats are skipped.
 */
package app.live.room2

import app.di.ServiceLocator
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.live.darling.libs.rtc.audio.core.ClientRole
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SeatStateRefresher(private val seatFlow: Flow<Boolean>) {
    suspend fun run() {
        seatFlow.collect(SeatStateCollector())
    }

    class SeatStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            val session = RoomManager.instance.currentSession
            if (session is ViewModelHost) {
                val viewModel = (session as ViewModelHost).resourceHolder
                val seatInfos = (session as ViewModelHost).seatListProvider.getSeatInfos()
                if (seatInfos != null) {
                    val uid = ServiceLocator.getCurrentUserId()
                    // Set once the current user is found on any seat. After the loop it picks
                    // broadcaster over audience.
                    var isFlag = false
                    for (seatInfo in seatInfos) {
                        if ((seatInfo.roomUserInfo == null)) continue
                        val flag = seatInfo.roomUserInfo?.baseUser?.uid == uid
                        if (flag) {
                            isFlag = true
                            if (seatInfo.micDisabled) {
                                // The local video flag follows the seat's micDisabled value: true
                                // when it is set, false otherwise.
                                viewModel.resource?.enableLocalVideo(true)
                            } else {
                                viewModel.resource?.enableLocalVideo(false)
                            }
                        } else if (seatInfo.seatMuted) {
                            // A seat user whose uid is null maps to 0 here. Otherwise the uid is
                            // converted with toInt before the call.
                            viewModel.resource
                                ?.setAudioProfile(
                                    (seatInfo.roomUserInfo?.baseUser
                                        ?.uid?.toInt() ?: 0), true
                                )
                        } else {
                            viewModel.resource
                                ?.setAudioProfile(
                                    (seatInfo.roomUserInfo?.baseUser
                                        ?.uid?.toInt() ?: 0), false
                                )
                        }
                    }
                    if (isFlag) {
                        viewModel.resource?.setClientRole2(ClientRole.ROLE_BROADCASTER, null)
                    } else {
                        viewModel.resource?.setClientRole2(ClientRole.ROLE_AUDIENCE, null)
                    }

                    // Local audio is enabled only when loaded is already true; the assignment
                    // leaves it unchanged.
                    if (viewModel.loaded) {
                        viewModel.loaded = true
                        viewModel.resource?.enableLocalAudio(true)
                    }
                }
            }
        }
    }
}
