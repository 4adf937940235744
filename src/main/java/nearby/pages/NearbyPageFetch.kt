/*
 * Loads one page of nearby users from the first non-null ApiResult in the source flow.
 * NearbyPageFlow hands that item to NearbyPageCollector, which turns it into a
 * SuccessResponseResult holding a PageListResult of NearUser items, using the page that was
 * requested. Failures upstream of catch become an ErrorResponseResult, and first() stops after
 * that one result.
 */
package nearby.pages

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.nearby.NearUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import app.user2.toBizUserInfo
import app.user2.toOnlineStatus
import app.cache.mergePage
import app.proto.NearByListRsp

class NearbyPageFetch(
    private val flow: Flow<ApiResult<NearByListRsp>>,
    private val page: Page
) {
    suspend fun fetch() = NearbyPageFlow(flow.filterNotNull(), page)
        .catch(NearbyPageErrorEmitter())
        .first()

    /**
     * Sits upstream of first(), so it catches only exceptions from the source flow or from the
     * mapping in NearbyPageCollector.
     */
    private class NearbyPageErrorEmitter :
        suspend (FlowCollector<ResponseResult<PageListResult<List<NearUser>>>>, Throwable) -> Unit {
        override suspend fun invoke(
            collector: FlowCollector<ResponseResult<PageListResult<List<NearUser>>>>,
            e: Throwable
        ) {
            collector.emit(ErrorResponseResult(e))
        }
    }

    private class NearbyPageFlow(
        private val flow: Flow<ApiResult<NearByListRsp>>,
        private val page: Page
    ) : Flow<ResponseResult<PageListResult<List<NearUser>>>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<PageListResult<List<NearUser>>>>) {
            flow.collect(NearbyPageCollector(collector, page))
        }

        private class NearbyPageCollector(
            private val collector: FlowCollector<ResponseResult<PageListResult<List<NearUser>>>>,
            private val page: Page
        ) : FlowCollector<ApiResult<NearByListRsp>> {
            override suspend fun emit(t: ApiResult<NearByListRsp>) {
                // Inside run the response data is the receiver, so the bare page and nearUsers
                // name its members. The requested page must be reached through
                // this@NearbyPageCollector. If the response's page is null, the safe call leaves
                // the paging argument null.
                collector.emit(t.data.run {
                    SuccessResponseResult(
                        PageListResult(
                            // Next page is derived from the server paging info and the requested page
                            page?.mergePage(this@NearbyPageCollector.page, nearUsers.size),
                            nearUsers.map {
                                // Builds one NearUser per entry, in server order. A missing
                                // userInfo yields a null user info rather than skipping the entry,
                                // and distance is passed through unchanged.
                                NearUser(
                                    it.userInfo?.toBizUserInfo(null),
                                    it.clientStatus.toOnlineStatus(),
                                    it.distance
                                )
                            }
                        ),
                        t.extra
                    )
                })
            }
        }
    }

}
