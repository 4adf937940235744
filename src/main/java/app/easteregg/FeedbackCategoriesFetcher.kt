/*
 * Turns the first non-null API result from the source flow into a ResponseResult that holds a list
 * of FeedbackCategory. A wrapping flow passes each element through a collector adapter that maps
 * it. Any exception thrown upstream, including from the mapping, is emitted as ErrorResponseResult
 * instead, and fetch returns whichever value arrives first.
 */
package app.easteregg

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.proto.ListFeedbackCategoryResponse
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.common.FeedbackCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class FeedbackCategoriesFetcher(val source: Flow<ApiResult<ListFeedbackCategoryResponse>>) {
    suspend fun fetch(): Any? {
        // first() stops collection after one emission, so only one response is ever converted. If
        // the source completes without an element, first throws NoSuchElementException, which the
        // upstream catch does not handle.
        return (FeedbackCategoriesFlow2(source.filterNotNull())
                .catch { emit(ErrorResponseResult(it)) }).first()
    }

    class FeedbackCategoriesFlow2(val source: Flow<*>) :
        Flow<ResponseResult<out List<FeedbackCategory>>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<out List<FeedbackCategory>>>) {
            source.collect(FeedbackCategoriesCollector(collector))
        }

        class FeedbackCategoriesCollector<T>(
            val collector: FlowCollector<ResponseResult<out List<FeedbackCategory>>>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Both casts assume each element is an ApiResult carrying a
                // ListFeedbackCategoryResponse. A mismatch throws ClassCastException, which the
                // catch in fetch turns into ErrorResponseResult.
                val response = (value as ApiResult<*>).result as ListFeedbackCategoryResponse

                val categories = response.categoryList.map {
                    FeedbackCategory(it.id, it.name)
                }

                // The ApiResult's extra is passed along unchanged with the mapped list.
                collector.emit(SuccessResponseResult(categories, value.extra))
            }
        }
    }
}
