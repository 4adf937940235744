/*
 * Maps each update-user-info response to a success result holding the converted user. Its
 * privilege is taken from the shared network config, and the user is stored in that config. The
 * catching block maps failures to an error result. The built flow is handed to AppLogger.v and
 * that call's value is returned.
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

class UserInfoRetryLoader(
    private val source: Flow<ApiResult<UpdateUserInfoRsp>>,
) {
    suspend fun load(): Any? {
        val flow = FlowWrapper(source)
            .map { value ->
                val rsp = value.value
                // The config is read inside the map, so each response element sees its current
                // privilege at the time that element is processed.
                val networkConfig = ServiceLocator.networkConfig

                toBizUserInfo(
                    proto = rsp.userInfo,
                    privilege = null
                ).copy(
                    privilege = networkConfig.privilege
                ).also {
                    // Saving runs as a side effect inside the map, once per element, before the
                    // success result is built with the response headers.
                    networkConfig.saveUser(it)
                }.let {
                    SuccessResponseResult<BizUserInfo>(it, value.headers)
                }
            }.catching {
                emit(ErrorResponseResult(it))
            }

        return AppLogger.v(flow)
    }
}
