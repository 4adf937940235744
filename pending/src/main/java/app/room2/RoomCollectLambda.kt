package app.room2

import com.live.darling.data.model.ErrorResponseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.rpc.ApiResult

class RoomCollectLambda(private val flow: Flow<Any>) {
    suspend operator fun CoroutineScope.invoke(): Any? {
        // Each item must be an ApiResult, and only its data is passed on. Errors that reach the
        // handler are emitted as ErrorResponseResult.
        return b2.c_2.v(
            u20.j_2(
                u20.q_2(flow).map {
                    (it as ApiResult).data
                }
            ) { error ->
                emit(ErrorResponseResult(error))
            }
        )
    }
}
