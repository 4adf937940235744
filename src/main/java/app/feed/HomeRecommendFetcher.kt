/*
 * Converts the home recommend RPC stream into a single ResponseResult of HomeRecommendListResp.
 * The fetcher is a suspend function of CoroutineScope, so it can run as a withContext block. It
 * wraps HomeRecommendCollector, which routes each reply through HomeRecommendMapper, adds
 * HomeRecommendErrorHandler with catch, and returns the first value. The page given to the fetcher
 * reaches the mapper unchanged for page merging.
 */
package app.feed

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.cache.AppConfig
import app.proto.HomeRecommendListResp2
import app.user2.toBizUserInfo
import app.user2.toOnlineStatus
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.recommend.HomeRecommendListResp
import com.live.darling.data.model.recommend.RecommendUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class HomeRecommendFetcher(
    private val source: Flow<ApiResult<HomeRecommendListResp2>>,
    private val page: Page?,
) : suspend (CoroutineScope) -> ResponseResult<HomeRecommendListResp> {
    /**
     * Only failures raised while collecting or mapping become error results; if the source ends
     * with no value, first() throws NoSuchElementException to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<HomeRecommendListResp> =
        (
            HomeRecommendCollector(source.filterNotNull(), page)
                .catch(HomeRecommendErrorHandler())
        ).first()

    class HomeRecommendCollector(
        private val source: Flow<ApiResult<HomeRecommendListResp2>>,
        private val page: Page?,
    ) : Flow<ResponseResult<HomeRecommendListResp>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<HomeRecommendListResp>>) {
            source.collect(HomeRecommendMapper(collector, page))
        }

        class HomeRecommendMapper(
            collector: FlowCollector<ResponseResult<HomeRecommendListResp>>,
            page: Page?,
        ) : FlowCollector<ApiResult<HomeRecommendListResp2>> {
            private val collector = collector
            private val page = page

            override suspend fun emit(value: ApiResult<HomeRecommendListResp2>) {
                // The second SuccessResponseResult argument here is value.toast, whereas the
                // banner and busy list mappers pass value.extra.
                collector.emit(
                    SuccessResponseResult(
                        HomeRecommendListResp(
                            value.response.list.map {
                                // Unlike the busy list mapping, each user also carries
                                // is_new_user; a null user_info yields null user info without
                                // removing the entry.
                                RecommendUser(
                                    it.user_info?.toBizUserInfo(null),
                                    it.client_status.toOnlineStatus(),
                                    it.is_new_user,
                                )
                            },
                            value.response.page?.let {
                                // Receives the reply page, the requested page and the raw list
                                // size, so 15 entries gives mergePage(replyPage, page, 15); no
                                // reply page leaves the page null.
                                AppConfig.mergePage(
                                    it,
                                    page,
                                    value.response.list.size,
                                )
                            }
                        ),
                        value.toast
                    )
                )
            }
        }
    }

    class HomeRecommendErrorHandler :
        suspend (FlowCollector<ResponseResult<HomeRecommendListResp>>, Throwable) -> Unit {
        override suspend fun invoke(
            collector: FlowCollector<ResponseResult<HomeRecommendListResp>>,
            error: Throwable,
        ) {
            collector.emit(ErrorResponseResult<HomeRecommendListResp>(error))
        }
    }
}
