/*
 * Passes the request on unchanged. When the response carries a positive server time in seconds, it
 * stores server time minus local time, in milliseconds, in ServerTimeHolder.offset.
 */
package net.landevex

import app.continuation.RealInterceptorChain
import app.lifecycle.RayNetLog
import app.net.Interceptor2
import app.net.Response2
import app.time.ServerTimeHolder

/**
 * 服务器时间拦截器类，根据响应中的服务器时间更新本地与服务器之间的时间差。
 */
class ServerTimeInterceptor : Interceptor2 {

    /**
     * 拦截请求并处理服务器时间的更新。
     * @param chain 拦截器链，用于传递请求和响应。
     * @return 返回一个 Response2 对象，代表请求的最终响应。
     */
    override suspend fun intercept(chain: RealInterceptorChain): Response2 {
        // 继续请求链
        val response = chain.proceed(chain.request)

        // 服务器时间（秒）有效时更新时间差
        val serverTime = response.serverTime
        // A zero or negative server time leaves the existing offset untouched.
        if (serverTime > 0L) {
            val localTime = System.currentTimeMillis()
            // For example, serverTime 1000 becomes 1000000 ms, and with a local time of 999500 ms
            // the stored offset is 500.
            val serverTimeMillis = 1000 * serverTime
            if (serverTime <= 0L) {
                RayNetLog.error("ServerTimeHolder", "update error: ts=$serverTime, localTime=$localTime")
            }
            // The offset is positive when the server clock is ahead of the device.
            ServerTimeHolder.offset.set(serverTimeMillis - localTime)
        }

        return response
    }
}
