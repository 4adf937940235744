package app.privilege

import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.privilege2.JudgeRenewPrivilgeInfo
import com.live.darling.data.model.privilege2.UserInRoomOptPrivilege

/**
 * The privilege calls the recharge and in-room view models make; [PrivilegeRepository] answers
 * them.
 */
interface RechargeRepository {
    suspend fun judgeRenew(): ResponseResult<JudgeRenewPrivilgeInfo>

    suspend fun userInRoomPrivilege(uid: Long): ResponseResult<UserInRoomOptPrivilege?>

    suspend fun privilegeStatus(type: Int): ResponseResult<out Any>
}
