/*
 * Turns each upstream ApiResult carrying a ListBagCategoryResponse into a SuccessResponseResult of
 * BagCategory values and forwards it to the wrapped collector. BagCategoryFlow puts a new emitter
 * around its source on each collection.
 */
package app.bag2

import app.rpc.ApiResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.privilege2.BagCategory
import com.live.darling.data.model.privilege2.CategoryAssets
import com.live.darling.data.model.privilege2.CategoryId
import kotlinx.coroutines.flow.FlowCollector
import privilege.ListBagCategoryResponse

class BagCategoryEmitter<T>(private val downstream: FlowCollector<ResponseResult<List<BagCategory>>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // These casts are unchecked, so a value or body of another type throws ClassCastException,
        // which the fetcher's catch turns into an ErrorResponseResult.
        val result = value as ApiResult<*>
        val body = result.body as ListBagCategoryResponse
        val categories = body.bagCategories.map { category ->
            val id = CategoryId.fromValue(category.category_id.value)
            // assets stays null when the category has no asset data; each entry of the assets map
            // is mapped by value and keeps its key.
            val assets = category.category?.let { categoryAssets ->
                val defaultAsset = categoryAssets.asset?.let(BagModelMapper::toCategoryAssetsAsset)
                CategoryAssets(defaultAsset, categoryAssets.assets.mapValues { BagModelMapper.toCategoryAssetsAsset(it.value) })
            }
            BagCategory(id, assets)
        }.filter {
            // Medal and none categories are left out
            it.id != CategoryId.CATEGORY_ID_MEDAL
                && it.id != CategoryId.CATEGORY_ID_NONE
        }
        // The response headers are passed along with the filtered list.
        val response = SuccessResponseResult(categories, result.headers)
        downstream.emit(response)
    }
}
