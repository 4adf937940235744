package app.bag2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.privilege2.BagCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Handles the end-to-end flow of fetching bag categories, including transformation and error handling.
 */
class BagCategoryFetcher(private val flow: Flow<*>) {

    /**
     * Collects the flow and handles responses or errors.
     */
    suspend fun fetch(): ResponseResult<List<BagCategory>> {

        val fetcherFlow = flow.filterNotNull()

        // catch sits after the mapping, so cast failures in BagCategoryEmitter also become an
        // ErrorResponseResult instead of being thrown.
        return BagCategoryFlow(fetcherFlow)
            .catch { error -> BagCategoryErrorHandler().handle(this, error) }
            .first()
    }
}
