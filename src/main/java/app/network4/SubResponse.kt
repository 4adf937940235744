/*
 * Generic response: network status, server code defaulting to -1, messages, toasts and a typed
 * body.
 */
package app.network4

data class SubResponse<T>(
    val netCode: Int,
    val netMessage: String? = null,
    val code: Long = -1L,
    val message: String? = null,
    val toast: Map<String, String>? = null,
    val body: T? = null
)
