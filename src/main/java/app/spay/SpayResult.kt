package app.spay

/**
 * One Spay RPC's answer: the transport's net code and message, the business code and message, and
 * the decoded body (null when the call failed). Success is `netCode == 200 && code == 0L`.
 */
data class SpayResult<out T>(
    val netCode: Int,
    val netMsg: String?,
    val code: Long,
    val msg: String?,
    val body: T?,
)
