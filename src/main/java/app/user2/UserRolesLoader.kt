package app.user2

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.BatchGetUserIdentityResp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.UserRoles
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UserRolesLoader(
    private val upstream: Flow<ApiResult<*>>,
    private val roles: HashMap<Long, UserRoles>
) {

    suspend fun load(): Any? {
        val mapped = upstream.filterNotNull()
            .map<_, ResponseResult<HashMap<Long, UserRoles>>> { result ->
                (result.data as BatchGetUserIdentityResp).identityMap.forEach {
                    // Writes into the map passed in, replacing earlier roles for the same id and
                    // keeping ids absent from this response. isRoomChecker is always set false.
                    roles.put(
                        it.key, UserRoles(
                            isGuildOwner = it.value.isGuildOwner,
                            isGoldAgency = it.value.isGoldAgency,
                            isRoomChecker = false,
                            isNewUser = it.value.isNewUser,
                        )
                    )
                }
                // The result holds that same map, not a copy, so later writes to it show through.
                SuccessResponseResult(roles, result.extra)
            }
            // Failures reach the caller as an error result instead of an exception.
            .catch { emit(ErrorResponseResult(it)) }
        return mapped.first()
    }
}
