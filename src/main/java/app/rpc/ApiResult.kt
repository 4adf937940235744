package app.rpc

/**
 * The decoded answer of one request: its body, the toast map the server sent with it and the
 * server time.
 */
class ApiResult<T>(val data: T, val toast: Map<String, String>? = null, val serverTime: Long = 0L) {
    val body: T get() = data
    val value: T get() = data
    val result: T get() = data
    val payload: T get() = data
    val response: T get() = data
    val extra: Map<String, String>? get() = toast
    val extras: Map<String, String>? get() = toast
    val headers: Map<String, String>? get() = toast
    val meta: Map<String, String>? get() = toast
    val message: Map<String, String>? get() = toast
}
