/*
 * Fetches home banners, the home recommend list and the busy recommend list over RPC and converts
 * each reply into the app's ResponseResult models. Every fetch method builds a request, casts the
 * returned stream to a Flow of ApiResult, and runs a fetcher object as the withContext block on
 * Dispatchers.IO. The fetcher returns the first mapped value, and any upstream failure comes back
 * as an ErrorResponseResult. For the two list calls, the caller's page goes both into the request
 * and into the mapper, where AppConfig.mergePage combines it with the reply's page.
 */
package app.feed

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.cache.AppConfig
import app.proto.BusyRecommendListReq
import app.proto.BusyRecommendListResp as BusyRecommendResponse
import app.proto.GetBannersReq
import app.proto.GetBannersRsp
import app.proto.HomeRecommendListResp2
import app.proto.HomeRecommendListRequest
import app.proto.ProfileService
import app.proto.RequestService
import feed.RecommendDataSource
import feed.RecommendRepository
import com.live.darling.libs.scommon.RPCReason
import app.user2.toBizUserInfo
import app.user2.toOnlineStatus
import com.dalrarel.biz.proto.BannerPosition
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.common.BannerInfo
import com.live.darling.data.model.recommend.BusyRecommendListResp
import com.live.darling.data.model.recommend.HomeRecommendListResp
import com.live.darling.data.model.recommend.RecommendUser
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

/**
 * One implementation serves as both RecommendDataSource and RecommendRepository; it holds no state
 * beyond the two injected services.
 */
class BusyRecommendRepository(
    private val requestService: RequestService,
    private val profileService: ProfileService,
) : RecommendDataSource, RecommendRepository {
    override suspend fun fetchBanners(): ResponseResult<List<BannerInfo>> {
        // The cast checks only that the result is a Flow, since element types are erased; a wrong
        // payload type would fail only when a mapper reads a value, inside the flow that catch
        // guards.
        @Suppress("UNCHECKED_CAST")
        val raw = profileService.loadProfile(
            GetBannersReq(BannerPosition.BANNER_POSITION_HOME),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            "",
        ) as Flow<ApiResult<GetBannersRsp>>
        // The loader is passed as the withContext block, so collecting, mapping and error wrapping
        // all run under kotlinx.coroutines.Dispatchers.IO.
        return withContext(kotlinx.coroutines.Dispatchers.IO, BannerLoader(raw))
    }

    override suspend fun fetchRecommend(page: Page?): ResponseResult<HomeRecommendListResp> {
        // With a null page, let is skipped and the request carries no proto page.
        @Suppress("UNCHECKED_CAST")
        val raw = requestService.fetchHomeRecommendList(
            HomeRecommendListRequest(page?.let(AppConfig::toProtoPage)),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            "",
        ) as Flow<ApiResult<HomeRecommendListResp2>>
        // The same page goes into the request and to the fetcher, so the mapper can give it to
        // AppConfig.mergePage along with the number of items received.
        return withContext(kotlinx.coroutines.Dispatchers.IO, HomeRecommendFetcher(raw, page))
    }

    /**
     * Follows the same pattern as fetchRecommend, but the mapped result also carries the reply's
     * overall_time and random_time.
     */
    override suspend fun fetchBusyRecommendList(page: Page?): ResponseResult<BusyRecommendListResp> {
        @Suppress("UNCHECKED_CAST")
        val raw = requestService.fetchBusyRecommendList(
            BusyRecommendListReq(page?.let(AppConfig::toProtoPage)),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            "",
        ) as Flow<ApiResult<BusyRecommendResponse>>
        return withContext(kotlinx.coroutines.Dispatchers.IO, BusyRecommendFetcher(raw, page))
    }

    /**
     * Works like HomeRecommendFetcher for the busy list: catch sits between the collector and
     * first(), so an empty source makes first() throw NoSuchElementException, which catch does not
     * handle.
     */
    class BusyRecommendFetcher(
        private val source: Flow<ApiResult<BusyRecommendResponse>>,
        private val page: Page?,
    ) : suspend (CoroutineScope) -> ResponseResult<BusyRecommendListResp> {
        override suspend fun invoke(scope: CoroutineScope): ResponseResult<BusyRecommendListResp> =
            (
                BusyRecommendCollector(source.filterNotNull(), page)
                    .catch(BusyRecommendErrorHandler())
            ).first()

        class BusyRecommendCollector(
            private val source: Flow<ApiResult<BusyRecommendResponse>>,
            private val page: Page?,
        ) : Flow<ResponseResult<BusyRecommendListResp>> {
            override suspend fun collect(collector: FlowCollector<ResponseResult<BusyRecommendListResp>>) {
                source.collect(BusyRecommendMapper(collector, page))
            }

            // Emits one SuccessResponseResult for each raw reply; because first() stops collecting
            // after one value, only the first reply gets mapped.
            class BusyRecommendMapper(
                collector: FlowCollector<ResponseResult<BusyRecommendListResp>>,
                page: Page?,
            ) : FlowCollector<ApiResult<BusyRecommendResponse>> {
                private val collector = collector
                private val page = page

                override suspend fun emit(value: ApiResult<BusyRecommendResponse>) {
                    collector.emit(
                        SuccessResponseResult(
                            BusyRecommendListResp(
                                value.response.list.map {
                                    // Entries with no userInfo are kept with null user info rather
                                    // than dropped, so the mapped list always has the same length
                                    // as the raw list.
                                    RecommendUser(
                                        it.userInfo?.toBizUserInfo(null),
                                        it.clientStatus.toOnlineStatus(),
                                    )
                                },
                                value.response.overall_time,
                                value.response.random_time,
                                value.response.page?.let {
                                    // For a reply with 20 entries and a requested page p, this is
                                    // called as mergePage(replyPage, p, 20). If the reply has no
                                    // page, mergePage is not called and the result's page is null.
                                    AppConfig.mergePage(
                                        it,
                                        page,
                                        value.response.list.size,
                                    )
                                }
                            ),
                            value.extra
                        )
                    )
                }
            }
        }

        class BusyRecommendErrorHandler :
            suspend (FlowCollector<ResponseResult<BusyRecommendListResp>>, Throwable) -> Unit {
            override suspend fun invoke(
                collector: FlowCollector<ResponseResult<BusyRecommendListResp>>,
                error: Throwable,
            ) {
                // The upstream throwable itself goes into ErrorResponseResult, and catch then
                // completes the flow, so this is the value first() returns.
                collector.emit(ErrorResponseResult<BusyRecommendListResp>(error))
            }
        }
    }
}
