/*
 * Each proceed call gives the interceptor at the current index a new chain one step further along,
 * with the same task id and the request that was passed in.
 */
package app.continuation

import app.lifecycle.RayNetLog
import app.net.Interceptor2
import app.net.Request2
import app.net.Response2
import kotlin.coroutines.cancellation.CancellationException

/**
 * Interceptor2.Chain 的具体实现
 *
 * @param taskId 任务id
 * @param interceptors 拦截器列表
 * @param index 当前拦截器索引
 * @param request 请求
 */
class RealInterceptorChain(
    private val taskId: Long,
    private val interceptors: List<Interceptor2>,
    private val index: Int,
    val request: Request2
) : Interceptor2.Chain {

    override fun getTaskId(): Long {
        return taskId
    }

    override suspend fun proceed(request: Request2): Response2 {
        // The bounds check sits outside the try, so running past the last interceptor throws
        // instead of becoming an error response.
        check(index < interceptors.size)
        val next = RealInterceptorChain(taskId, interceptors, index + 1, request)
        return try {
            interceptors[index].intercept(next)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            RayNetLog.errorThrowable("InterceptorChain", "task id:{$taskId} handle error:" + e.message, e)
            Response2(100000, e.message)
        }
    }
}
