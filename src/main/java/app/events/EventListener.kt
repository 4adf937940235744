package app.events

/**
 * Receives one decoded push notification with its sequence id and the room and call it came for.
 */
interface EventListener<T> {
    fun onReceive(value: T, id: Long, roomId: Long?, callId: String?)
}
