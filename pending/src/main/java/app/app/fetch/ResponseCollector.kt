package app.fetch

import app.rpc.ApiResult
import b2.v
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import app.sharing.q_2

// 把接口返回的流转换为 ResponseResult，出现异常时发出 ErrorResponseResult
internal fun collectResponse(flow: Flow<ApiResult<*>>): suspend CoroutineScope.() -> ResponseResult<Unit> = {
    q_2(flow)
        .map<ApiResult<*>, ResponseResult<Unit>> { SuccessResponseResult(Unit, it.header) }
        .catch { emit(ErrorResponseResult(it)) }
        .v()
}
