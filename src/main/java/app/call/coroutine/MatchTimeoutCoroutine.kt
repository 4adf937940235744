package app.call.coroutine

import com.dalrarel.live.call.viewmodel.MatchViewModel
import kotlinx.coroutines.delay
import kotlin.coroutines.EmptyCoroutineContext

suspend fun MatchViewModel.matchTimeout() {
    repository.cancelMatch()
    // It cancels, waits 10 seconds, then launches itself again, so it repeats every 10 seconds.
    // Each new round replaces callJob.
    delay(10000L)
    // Schedule the next round with the same body
    callJob = launchWithContext(
        EmptyCoroutineContext
    ) {
        matchTimeout()
    }
}
