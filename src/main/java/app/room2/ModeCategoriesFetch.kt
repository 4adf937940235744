/*
 * Wraps a flow of API results carrying room mode categories, so a caller suspends and gets back
 * one ResponseResult. ModeCategoriesFlow sends each source item to a new RoomModeListEmitter,
 * which wraps the item's data and message in a SuccessResponseResult. run puts a catch step after
 * this mapping and returns the first element. Because the mapping runs upstream of catch, a
 * failure in the source or in the mapping ends as an ErrorResponseResult rather than being thrown.
 */
package app.room2

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomModeCategoryAndConfig
import app.rpc.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class ModeCategoriesFetch(
    private val source: Flow<ApiResult<List<RoomModeCategoryAndConfig>>>
) {
    // Maps each API result to a success result, turns a failure into an error result and awaits the outcome.
    suspend fun run(): ResponseResult<List<RoomModeCategoryAndConfig>> =
        (
            ModeCategoriesFlow(source.filterNotNull())
                .catch { error -> ModeCategoriesErrorHandler().handle(this, error) }
        ).first()

    class ModeCategoriesFlow(
        private val source: Flow<ApiResult<List<RoomModeCategoryAndConfig>>>
    ) : Flow<ResponseResult<List<RoomModeCategoryAndConfig>>> {

        override suspend fun collect(collector: FlowCollector<ResponseResult<List<RoomModeCategoryAndConfig>>>) {
            source.collect(
                RoomModeListEmitter(collector)
            )
        }

        class RoomModeListEmitter(
            private val collector: FlowCollector<ResponseResult<List<RoomModeCategoryAndConfig>>>
        ) : FlowCollector<ApiResult<List<RoomModeCategoryAndConfig>>> {

            override suspend fun emit(value: ApiResult<List<RoomModeCategoryAndConfig>>) {
                collector.emit(
                    SuccessResponseResult(
                        value.data,
                        value.message
                    )
                )
            }
        }
    }

    class ModeCategoriesErrorHandler {
        suspend fun handle(
            collector: FlowCollector<ResponseResult<List<RoomModeCategoryAndConfig>>>,
            error: Throwable
        ) {
            // Emitted from inside catch, this becomes the flow's only element, so first returns
            // it.
            collector.emit(ErrorResponseResult(error))
        }
    }
}
