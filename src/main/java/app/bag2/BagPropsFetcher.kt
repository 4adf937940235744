/*
 * Runs the props pipeline once: null values are dropped, the rest are mapped by BagPropsFlow with
 * the page, any upstream exception becomes an ErrorResponseResult through catch, and first returns
 * the first result.
 */
package app.bag2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.privilege2.BagProps
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Handles the flow of fetching bag props.
 */
class BagPropsFetcher(private val flow: Flow<*>
                      , private val page: Page) {

    /**
     * Collects props from flow.
     */
    suspend fun fetch(): ResponseResult<PageListResult<List<BagProps>>> {
        // If the source completes without a non-null value, first throws NoSuchElementException,
        // because catch only emits on failure.
        val fetcherFlow = flow.filterNotNull()
        return BagPropsFlow(fetcherFlow, page)
            .catch { error -> BagPropsErrorHandler().handle(this, error) }
            .first()
    }
}
