package app.url

import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.UserInfoScene

/** Users' info in batches: a room's users, or users by id. */
interface UserInfoSource {
    suspend fun fetchRoomUsers(roomId: Long, userIds: List<Long>): ResponseResult<List<RoomUserInfo>>

    suspend fun fetchBizUsers(userIds: List<Long>, scene: UserInfoScene): ResponseResult<List<BizUserInfo>>
}
