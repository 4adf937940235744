package app.net

import app.continuation.RealInterceptorChain

/** One step of the request chain: it may change the request, proceed, and change the response. */
interface Interceptor2 {
    suspend fun intercept(chain: RealInterceptorChain): Response2

    interface Chain {
        fun getTaskId(): Long

        suspend fun proceed(request: Request2): Response2
    }
}
