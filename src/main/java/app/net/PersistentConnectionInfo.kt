package app.net

/**
 * The long link a push or state change came from: its connection id, the id of the current
 * attempt, url and token (WebSocketConnection.buildConnectInfo fills the rest with -1 / null).
 */
data class PersistentConnectionInfo(
    val id: String,
    val itemId: String,
    val url: String,
    val token: String,
    val code: Int,
    val message: String?,
    val serverTime: Long,
    val error: Throwable?,
)
