package http

import okhttp3.Interceptor

/** An HTTP/3 carrier for the gateway calls (ConnectionManager adds its interceptor when RaynetEnv enables HTTP/3). */
interface Http3Support {
    fun interceptor(): Interceptor
}
