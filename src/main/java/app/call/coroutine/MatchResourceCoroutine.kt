/*
 * Fetches match resources and publishes them as MatchResourceState. A failed fetch emits nothing,
 * so observers keep what they last received.
 */
package app.call.coroutine

import com.dalrarel.live.call.viewmodel.MatchViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult

suspend fun MatchViewModel.loadMatchResource() {
    when (val result = repository.fetchMatchResource()) {
        is SuccessResponseResult -> {
            val value = result.value
            emitState(MatchResourceState(value))
        }
        is ErrorResponseResult -> {

        }
    }
}
