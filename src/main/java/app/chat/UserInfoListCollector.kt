/*
 * Turns the first non-null response from a flow of history-video-user results into a result
 * object. Each user entry is mapped to a BizUserInfo together with its privilege. Any exception
 * thrown upstream or during mapping becomes an error result instead of propagating.
 */
package app.chat

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import app.proto.GetHistoryVideoUsersResp
import app.user2.UserMappingKt.toBizUserInfo
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal class UserInfoListCollector(private val flow: Flow<ApiResult<GetHistoryVideoUsersResp>>) {

    suspend operator fun invoke(): ResponseResult<List<BizUserInfo>> {
        return flow.filterNotNull()
            .map<_, ResponseResult<List<BizUserInfo>>> { result ->
                val body = result.body
                val privilegeMap = body.userPrivileges
                val list = body.userInfos.map {
                    // A null user_info or uid, or a uid missing from the privilege map, gives a
                    // null privilege.
                    toBizUserInfo(it, it.user_info?.uid?.let { id -> privilegeMap[id] })
                }
                SuccessResponseResult(list, result.extra)
            }
            .catch { emit(ErrorResponseResult(it)) }
            .first()
    }
}
