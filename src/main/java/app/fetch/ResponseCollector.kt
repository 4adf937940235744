package app.fetch

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

// 把接口返回的流转换为 ResponseResult，出现异常时发出 ErrorResponseResult
internal fun collectResponse(flow: Flow<ApiResult<*>>): suspend CoroutineScope.() -> ResponseResult<Unit> = {
    flow.filterNotNull()
        .map<ApiResult<*>, ResponseResult<Unit>> { SuccessResponseResult(Unit, it.headers) }
        .catch { emit(ErrorResponseResult(it)) }
        .first()
}
