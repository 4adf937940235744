package app.connect

import app.lifecycle.AppState
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.CancellableContinuation

/**
 * The reconnect backoff of the long links (WebSocketConnection): the attempts so far, the last
 * delay, and the wait for the next attempt, which a new request (prepare) or the network coming
 * back ends early.
 */
object DefaultConnectStrategy {
    val instance: DefaultConnectStrategy get() = this

    @Volatile
    private var attempts = 0

    @Volatile
    private var lastDelay = 0L

    @Volatile
    private var continuation: CancellableContinuation<Unit>? = null

    fun isForeground(): Boolean = AppState.isForeground

    fun getAttempts(): Int = attempts

    fun incrAttempts() {
        attempts++
    }

    fun getLastDelay(): Long = lastDelay

    fun setLastDelay(delay: Long) {
        lastDelay = delay
    }

    /** The base of the exponential delay: 500 to 1000 ms. */
    fun getRandomDelay(): Long = 500L + Random.nextLong(501L)

    fun setContinuation(waiter: CancellableContinuation<Unit>) {
        continuation = waiter
    }

    /** Ends the current wait, if any: the loop tries again now. */
    fun resume() {
        val waiter = continuation ?: return
        continuation = null
        if (waiter.isActive) waiter.resume(Unit)
    }

    /** A loop has ended: the next one starts from the first attempt. */
    fun onStart() {
        attempts = 0
        lastDelay = 0L
    }

    /** A request wants the link: start over and end any wait. */
    fun prepare() {
        onStart()
        resume()
    }
}
