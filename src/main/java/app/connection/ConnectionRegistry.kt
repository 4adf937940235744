package app.connection

import java.util.concurrent.ConcurrentHashMap

/** The tasks on their way through the interceptor chain (TaskSender adds and removes them). */
object ConnectionRegistry {
    val connections = ConcurrentHashMap<Long, ConnectionState>()
}
