/*
 * Loads one page of managed rooms. It takes the first non-null value from an untyped flow, maps
 * its MyManageRoomsRsp into a ListResult of RoomInfo, and returns that as a success. Any failure
 * is returned as an error result instead. PagedListFlow does the per-value mapping, and the loader
 * only adds null filtering, error capture and the single-element cut-off.
 */
package app.room2

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.proto.MyManageRoomsRsp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.rpc.ApiResult
import app.cache.AppConfig

internal class PagedListLoader(
    private val flow: Flow<Any>,
    private val requestPage: Page
) {
    /**
     * Both this loader and a CoroutineScope must be receivers at the call site. The first emitted
     * element ends collection. An upstream or mapping exception is emitted as ErrorResponseResult.
     * An upstream that finishes without a non-null value makes first() throw
     * NoSuchElementException.
     */
    suspend operator fun CoroutineScope.invoke(): Any? {
        return ((PagedListFlow(flow.filterNotNull(), requestPage)).catch { error ->
                emit(ErrorResponseResult(error))
            }).first()
    }

    /**
     * Turns each [ApiResult] carrying a [MyManageRoomsRsp] into a paged list of [RoomInfo].
     */
    internal class PagedListFlow(
        private val flow: Flow<Any>,
        private val requestPage: Page
    ) : Flow<ResponseResult<ListResult<RoomInfo>>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<ListResult<RoomInfo>>>) {
            flow.collect(PagedListMapper(collector, requestPage))
        }

        private class PagedListMapper(
            private val collector: FlowCollector<ResponseResult<ListResult<RoomInfo>>>,
            private val requestPage: Page
        ) : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                val it = value as ApiResult<*>
                val data = (it.data as MyManageRoomsRsp)
                // The page is null when the response has none. Otherwise AppConfig.mergePage
                // combines the server page, the requested page and the number of rooms actually
                // returned.
                val page = data.page
                    ?.let { p -> AppConfig.mergePage(
                        p, requestPage,
                        data.myManageRooms.size
                    ) }
                // Rooms keep their response order. An empty room list gives an empty data list.
                val listResult = ListResult(
                    page = page,
                    data = data.myManageRooms.map {
                        RoomMapper.toRoomInfo(it)
                    }
                )
                collector.emit(SuccessResponseResult(listResult, toast = it.toast))
            }
        }
    }
}
