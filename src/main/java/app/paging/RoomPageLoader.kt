/*
 * Turns a flow of room search responses into one page of RoomInfo results. load drops null items
 * from the source and wraps the rest in RoomPageFlow, whose RoomPageMapper maps each ApiResult
 * into a SuccessResponseResult. Any exception thrown while collecting, including one thrown during
 * mapping, is turned into an ErrorResponseResult by RoomPageErrorHandler through catch. Only the
 * first emitted result is returned, and the rest of the flow is then cancelled.
 */
package app.paging

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.cache.AppConfig
import app.proto.SearchRoomRsp
import app.room2.RoomMapper
import kotlinx.coroutines.flow.first
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.PagingListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoomPageLoader(
    private val source: Flow<ApiResult<SearchRoomRsp>>,
    private val page: Page
) {

    class RoomPageErrorHandler {
        suspend operator fun invoke(
            collector: FlowCollector<ResponseResult<PageListResult<List<RoomInfo>>>>,
            e: Throwable
        ) {
            // Emitting the failure as a value lets it reach first() as an ordinary result instead
            // of escaping from load as an exception.
            collector.emit(ErrorResponseResult(e))
        }
    }

    class RoomPageFlow(
        private val wrapped: Flow<ApiResult<SearchRoomRsp>>,
        private val page: Page
    ) : Flow<ResponseResult<PageListResult<List<RoomInfo>>>> {

        class RoomPageMapper<T> internal constructor(
            private val collector: FlowCollector<ResponseResult<PageListResult<List<RoomInfo>>>>,
            private val page: Page
        ) : FlowCollector<ApiResult<SearchRoomRsp>> {
            override suspend fun emit(t: ApiResult<SearchRoomRsp>) {
                val rsp = t.data
                // When the response has no page, resultPage is null; otherwise AppConfig.mergePage
                // receives the response page, the requested page and the number of rooms returned.
                val resultPage = rsp.page?.let { AppConfig.mergePage(it, page, rsp.rooms.size) }
                val result =
                    PageListResult(resultPage, rsp.rooms.map { RoomMapper.toRoomInfo(it) })
                collector.emit(SuccessResponseResult(result, t.toast))
            }
        }

        override suspend fun collect(collector: FlowCollector<ResponseResult<PageListResult<List<RoomInfo>>>>) {
            // Each collect call creates one mapper, which forwards every mapped upstream item to
            // the given collector along with the requested page.
            wrapped.collect(RoomPageMapper<Any>(collector, page))
        }

    }

    // Maps the API result to a room page; a failure becomes an ErrorResponseResult.
    suspend fun load(): ResponseResult<PageListResult<List<RoomInfo>>> =
        (RoomPageFlow(source.filterNotNull(), page)).catch(RoomPageErrorHandler()::invoke).first()
}
