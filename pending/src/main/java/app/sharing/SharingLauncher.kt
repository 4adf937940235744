/*
 * Copies values from the downstream flow into the shared flow according to the start policy.
 * Eagerly collects at once. Lazily waits for the first subscriber and then collects for good. Any
 * other policy is driven by the commands it derives from the subscriber count.
 */
package app.sharing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class SharingLauncher(
    private val started: SharingStarted,
    private val downstream: Flow<Any?>,
    private val sharingScope: MutableSharedFlow<Any?>,
    private val initialValue: Any?
) {
    suspend fun run() {
        if (started === SharingStarted.Eagerly) {
             downstream.collect(sharingScope)
            return
        }
        if (started === SharingStarted.Lazily) {
            // Suspends until at least one subscriber appears; after that, collection for this
            // policy never stops.
            sharingScope.subscriptionCount.first { count ->
                count > 0
            }
             downstream.collect(sharingScope)
            return
        }
        val localStarted = started
        // Repeated commands are dropped, so a second START in a row does not restart an ongoing
        // collection.
        val flow = localStarted.command(sharingScope.subscriptionCount).distinctUntilChanged()
        // Each new command cancels the block still running for the previous one, so STOP or a
        // reset ends the copying that START began.
        flow.collectLatest { command ->
            when (command) {
                SharingCommand.START -> {
                     downstream.collect(sharingScope)
                }
                SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                    // Without an initial value the replay cache is cleared instead
                    if (initialValue === kotlin.jvm.internal.f0_2.i) {
                        sharingScope.resetReplayCache()
                    } else {
                        sharingScope.tryEmit(initialValue)
                    }
                }
                // Only ends the running collection by way of collectLatest, and the replay cache
                // is left as it is.
                SharingCommand.STOP -> {
                }
            }
        }
    }
}
