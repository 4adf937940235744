package app.net

/**
 * The long link a push or state change came from: its connection id, the id of the current
 * attempt, url and token, and the http and server result of its last close or failure
 * (WebSocketConnection fills them; -1 / null while none).
 */
data class PersistentConnectionInfo(
    val id: String,
    val itemId: String,
    val url: String,
    val token: String,
    val netCode: Int,
    val netMessage: String?,
    val code: Long,
    val message: String?,
)
