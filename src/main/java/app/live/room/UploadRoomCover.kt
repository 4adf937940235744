/*
 * Uploads a new room cover picture and, if it succeeds, sets the returned URL as the room's cover.
 * The flow has two stages: the background upload, then a room detail update carrying only the
 * cover URL; on success the session's room info is copied with the new cover and stored with the
 * returned timestamp. A non-cancellation upload error emits an UploadFileFail event and is logged;
 * a failed detail update gets no UploadFileFail event.
 */
package app.live.room

import androidx.compose.material3.z3
import androidx.compose.material3.A3
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import app.logging.AppLogger
import java.util.concurrent.CancellationException

internal suspend fun RoomSettingsViewModel.uploadRoomCover(pictureState: PictureState) {
    when (val result = roomRepository.uploadBackground(
        pictureState.picture
    )) {
        is SuccessResponseResult -> {
            val url = result.value.url
            // 修改房间详情
            val ret = roomRepository.updateRoomDetail(
                roomIdState.longValue,
                null,
                null,
                url
            )
            ret.A3()
            if (ret is SuccessResponseResult) {
                val roomDetail = ret.value
                // 存入session
                getRoomSession()?.roomDetail?.room_info?.apply {
                    val newRoomInfo = copy(
                        cover = url
                    )
                    getRoomSession()?.updateRoomInfo(
                        roomDetail.roomInfoTimestamp,
                        newRoomInfo
                    )
                }
            }
            ret.z3("RoomSettingsViewModel")
        }
        is ErrorResponseResult -> {
            val exception = result.exception
            // Cancellation is neither reported nor logged.
            if (exception !is CancellationException) {
                emitState(UploadFileFail(exception))
                AppLogger.instance.e(
                    "RoomSettingsViewModel",
                    "upload cover fail",
                    exception
                )
            }
        }
    }
}
