/*
 * Converts each update-user-info response into a success result carrying the user. The user's
 * privilege comes from the shared network config, and the user is saved there before it is
 * wrapped. The catching block turns errors into an error result, and the wrapped flow is passed to
 * AppLogger.v.
 */
package app.user2

import app.rpc.ApiResult
import app.di.ServiceLocator
import app.proto.UpdateUserInfoRsp
import kotlinx.coroutines.flow.Flow
import app.sharing.FlowWrapper
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizUserInfo
import app.logging.AppLogger

class UserInfoLoader2(
    private val source: Flow<ApiResult<UpdateUserInfoRsp>>
) {

    suspend fun load(): Any? {
        val flow = FlowWrapper(source)
            .map { value ->
                val rsp = value.value
                val networkConfig = ServiceLocator.networkConfig

                // The converter gets a null privilege and the copy then sets the config's
                // privilege, so the saved and returned user carries the stored privilege rather
                // than one from the response.
                toBizUserInfo(
                    proto = rsp.userInfo,
                    privilege = null
                ).copy(
                    privilege = networkConfig.privilege
                ).also {
                    networkConfig.saveUser(it)
                }.let {
                    SuccessResponseResult<BizUserInfo>(it, value.headers)
                }
            }.catching {
                // The caught throwable is wrapped and emitted as an error result, so callers
                // receive a result value in place of the exception.
                emit(ErrorResponseResult(it))
            }

        return AppLogger.v(flow)
    }


}
