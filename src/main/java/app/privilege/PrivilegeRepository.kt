/*
 * Turns three privilege RPC calls into single ResponseResult values. Each method sends its request
 * through the comment service client and collects the returned flow on the IO dispatcher. Null
 * emissions are dropped, the first ApiResult is mapped to a success result that carries its extra,
 * and any upstream failure becomes an ErrorResponseResult. The calls share no state except the
 * client.
 */
package app.privilege

import kotlinx.coroutines.flow.filterNotNull
import androidx.compose.material3.o0_2
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.privilege2.JudgeRenewPrivilgeInfo
import com.live.darling.data.model.privilege2.UserInRoomOptPrivilege
import com.live.darling.libs.raynet.base.publish.Priority
import remote.PushClient
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.proto.BatchGetUserPrivilegeReq
import app.proto.BatchGetUserPrivilegeRsp
import app.proto.CommentService
import app.proto.CommentStub
import app.proto.JudgeRenewalWinReq
import app.proto.JudgeRenewalWinResp
import app.proto.RechargeNobilityReq
import app.proto.RechargeNobilityResp
import app.rpc.ApiResult
import com.live.darling.libs.scommon.RPCReason

internal class PrivilegeRepository(
    measurement: p8_2,
    material: o0_2,
    state: PushClient,
    commentStub: CommentStub,
) : RechargeRepository {

    private val client: CommentService = commentStub

    override suspend fun judgeRenew(): ResponseResult<JudgeRenewPrivilgeInfo> {
        // The flow is obtained on the caller's context, and only its collection below runs on IO.
        val response = client.postComment(
            JudgeRenewalWinReq(), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "",
        )
        // first() throws NoSuchElementException if the flow completes with no non-null item,
        // because catch handles thrown exceptions, not an empty stream.
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            // First response of the request, or an error result if the flow fails
            response.filterNotNull().map<_, ResponseResult<JudgeRenewPrivilgeInfo>> {
                // A payload of any other type throws ClassCastException here, and the catch below
                // turns that into an ErrorResponseResult.
                val data = (it as ApiResult<*>).data as JudgeRenewalWinResp
                // expireAt is filled from remainDay and validDay from renewalDay, so the names
                // differ between the wire type and the model.
                val info = JudgeRenewPrivilgeInfo(
                    isShow = data.isShow,
                    isEnoughCoin = data.isEnoughCoin,
                    expireAt = data.remainDay,
                    nobilityPic = data.nobilityPic,
                    validDay = data.renewalDay,
                    level = data.level,
                )
                SuccessResponseResult(info, (it as ApiResult<*>).extra)
            }.catch { emit(ErrorResponseResult(it)) }.first()
        }
    }

    override suspend fun userInRoomPrivilege(uid: Long): ResponseResult<UserInRoomOptPrivilege?> {
        val response = client.fetchComments(
            BatchGetUserPrivilegeReq(listOf(uid)), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "",
        )
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            response.filterNotNull().map<_, ResponseResult<UserInRoomOptPrivilege?>> {
                // A uid absent from the map gives null, which still yields a success result with
                // null data rather than an error.
                val userPrivilege = ((it as ApiResult<*>).data as BatchGetUserPrivilegeRsp).user_privilege_map[uid]
                val data = userPrivilege?.let { privilege ->
                    UserInRoomOptPrivilege(
                        privateRoom = privilege.private_room,
                        forbidKickRoom = privilege.forbid_kick_room,
                        forbidKickMic = privilege.forbid_kick_mic,
                    )
                }
                SuccessResponseResult(data, (it as ApiResult<*>).extra)
            }.catch { emit(ErrorResponseResult(it)) }.first()
        }
    }

    override suspend fun privilegeStatus(type: Int): ResponseResult<out Any> {
        val response = client.deleteComment(
            RechargeNobilityReq(type), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "",
        )
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            response.filterNotNull().map<_, ResponseResult<Unit>> {
                (it as ApiResult<*>).data as RechargeNobilityResp
                // it is smart-cast to ApiResult by the cast above, so extra is read without a
                // second cast.
                SuccessResponseResult(Unit, it.extra)
            }.catch { emit(ErrorResponseResult(it)) }.first()
        }
    }
}
