package app.bag2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Handles the end-to-end flow of fetching void responses, including transformation and error handling.
 */
class VoidResponseFetcher(private val flow: Flow<*>) {

    /**
     * Collects the flow and handles responses or errors.
     */
    suspend fun fetch(): ResponseResult<Unit> {
        val fetcherFlow = flow.filterNotNull()

        // Only success or failure matters here; upstream errors, including a wrong body type,
        // become an ErrorResponseResult.
        return VoidResponseFlow(fetcherFlow)
            .catch { error -> VoidResponseErrorHandler().handle(this, error) }
            .first()
    }
}
