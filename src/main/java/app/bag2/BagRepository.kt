/*
 * Declares where the bag screen gets its data: the category list, one page of props for a
 * category, and two calls on a single prop. Those two return ResponseResult<Unit>, so they carry
 * no data back.
 */
package app.bag2

import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.privilege2.BagCategory
import com.live.darling.data.model.privilege2.BagProps
import com.live.darling.data.model.privilege2.CategoryId

/**
 * Every fetch suspends. The implementation returns whatever its
 * kotlinx.coroutines.BuildersKt.withContext call yields.
 */
interface BagRepository {
    suspend fun fetchBagCategories(): ResponseResult<List<BagCategory>>

    /**
     * The Page and CategoryId pick the slice, and the props come back wrapped in a PageListResult.
     */
    suspend fun fetchBagPage(page: Page, categoryId: CategoryId): ResponseResult<PageListResult<List<BagProps>>>

    suspend fun fetchBagPropDetail(bagProps: BagProps): ResponseResult<Unit>

    suspend fun fetchBagPropUsage(bagProps: BagProps): ResponseResult<Unit>
}
