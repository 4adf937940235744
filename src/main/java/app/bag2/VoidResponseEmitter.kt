/*
 * Turns each upstream ApiResult whose body is a DisuseBagResourceRsp into a SuccessResponseResult
 * of Unit with the response headers, and forwards it to the wrapped collector.
 */
package app.bag2

import app.rpc.ApiResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.flow.FlowCollector
import privilege.DisuseBagResourceRsp

class VoidResponseEmitter<T>(private val downstream: FlowCollector<ResponseResult<Unit>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as ApiResult<*>
        // A body of another type throws ClassCastException here.
        val body = result.body as DisuseBagResourceRsp
        val response = SuccessResponseResult(Unit, result.headers)
        downstream.emit(response)
    }
}
