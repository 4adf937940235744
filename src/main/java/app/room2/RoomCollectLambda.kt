/*
 * Returns the data payload of the first non-null upstream value, which is cast to ApiResult. If
 * that fails, it returns an ErrorResponseResult, so callers get an untyped Any?.
 */
package app.room2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.live.darling.data.model.ErrorResponseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.rpc.ApiResult

class RoomCollectLambda(private val flow: Flow<Any>) {
    suspend operator fun CoroutineScope.invoke(): Any? {
        return ((flow.filterNotNull().map {
                    (it as ApiResult<*>).data
                }).catch { error ->
                emit(ErrorResponseResult<Any?>(error))
            }).first()
    }
}
