/*
 * Applies a room access-mode change. With a version of 0 it updates the permission state locally
 * and emits success stamped with the current time. Otherwise it sends the change with the version
 * to the repository. On success it uses the server's roomSettingTimestamp, and a NetException
 * failure emits a toast event with the error code.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.RoomPermissionViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.wire.publish.NetException

/**
 * 房间权限更新。
 */
suspend fun RoomPermissionViewModel.roomPermissionUpdate(state: BaseEvent) {
    // The unchecked cast throws ClassCastException when state is not a RoomAccessChange, so
    // callers must pass only that event.
    val accessEvent = state as RoomAccessChange
    val version = this.version
    if (version == 0L) {
        permissionState.value = accessEvent.accessMode
        emitState(
            RoomAccessChangeSuccess(
                accessMode = accessEvent.accessMode,
                pwd = accessEvent.pwd,
                time = System.currentTimeMillis(),
            ),
        )
    } else {
        val result = repository.updateRoomPerm(
            version,
            accessEvent.accessMode,
            accessEvent.pwd,
        )
        result.A3()
        if (result is SuccessResponseResult) {
            val v = result.value
            permissionState.value = accessEvent.accessMode
            emitState(
                RoomAccessChangeSuccess(
                    accessMode = accessEvent.accessMode,
                    pwd = accessEvent.pwd,
                    time = v.roomSettingTimestamp,
                ),
            )
        }
        if (result is ErrorResponseResult) {
            val e = result.exception
            // Only a NetException failure emits ToastEventBuild with its code; other errors
            // dispatch nothing here.
            if (e is NetException) {
                emitState(ToastEventBuild(e.code))
            }
        }
        result.z3("RoomPermissionViewModel")
    }
}
