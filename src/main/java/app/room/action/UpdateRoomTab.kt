/*
 * State that carries the non-empty category list RoomTabLoader emits.
 */
package app.room.action

import app.viewmodel.job.BaseFeatureService
import com.live.darling.data.model.mainpage.RoomCategory

data class UpdateRoomTab(val roomTabs: List<RoomCategory>) : BaseFeatureService()
