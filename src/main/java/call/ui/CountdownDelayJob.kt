/*
 * Waits waitTimeoutSeconds, converted to milliseconds, then calls handleTimeout; cancelling the
 * coroutine during the wait skips the call.
 */
package call.ui

import kotlinx.coroutines.delay

suspend fun CallingInFragment.`CountdownDelayJob`() {
    val countdownSeconds: Long = waitTimeoutSeconds.toLong()
    val delayMillis: Long = countdownSeconds * 1000

    delay(delayMillis)
    handleTimeout()
}
