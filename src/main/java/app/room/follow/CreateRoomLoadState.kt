/*
 * State carrying an observable list of rooms, emitted by loadRoomInfo.
 */
package app.room.follow

import app.viewmodel.job.BaseFeatureService
import com.live.darling.data.model.room.RoomInfo
import ui.observable.ObservableList

data class CreateRoomLoadState(val list: ObservableList<RoomInfo>) : BaseFeatureService()
