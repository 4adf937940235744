package callback

import app.locator.ServiceLocator
import app.net.PushListener
import app.net.raynet.RaynetPublisher
import java.util.concurrent.ConcurrentHashMap

/**
 * What the long link shares: the callbacks of requests sent over it, waiting for the reply of
 * their task id; the receiver of its pushes (PushHandler, set by TaskManager.close); the publisher.
 */
object PushGlobals {
    val pendingRequests = ConcurrentHashMap<Long, LoadCallback>()

    @Volatile
    var pushListener: PushListener? = null

    val service: Lazy<RaynetPublisher> = lazy {
        ServiceLocator.get(RaynetPublisher::class.java)
            ?: throw IllegalStateException("Need impl ${RaynetPublisher::class.java} interface")
    }
}
