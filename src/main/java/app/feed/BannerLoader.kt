/*
 * Turns a banner RPC stream into one ResponseResult holding BannerInfo items. BannerLoader is
 * itself a suspend function of CoroutineScope, so a caller can hand it straight to withContext.
 * Invoking it wraps the source in BannerCollector, which feeds each reply through BannerMapper,
 * and BannerErrorHandler replaces any upstream failure with an error result; only the first value
 * to reach first() is returned.
 */
package app.feed

import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.GetBannersRsp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.common.BannerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * If the source completes with no value, first() throws NoSuchElementException to the caller,
 * because catch only handles failures raised upstream of it.
 */
class BannerLoader(
    private val source: Flow<ApiResult<GetBannersRsp>>,
) : suspend (CoroutineScope) -> ResponseResult<List<BannerInfo>> {
    // Maps the raw banners and turns a failure into an error result
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<BannerInfo>> =
        (
            BannerCollector(source.filterNotNull())
                .catch(BannerErrorHandler())
        ).first()

    class BannerCollector(
        private val source: Flow<ApiResult<GetBannersRsp>>,
    ) : Flow<ResponseResult<List<BannerInfo>>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<List<BannerInfo>>>) {
            source.collect(BannerMapper(collector))
        }

        class BannerMapper(
            collector: FlowCollector<ResponseResult<List<BannerInfo>>>,
        ) : FlowCollector<ApiResult<GetBannersRsp>> {
            private val collector = collector

            override suspend fun emit(value: ApiResult<GetBannersRsp>) {
                collector.emit(
                    SuccessResponseResult(
                        value.response.banners.map {
                            // Arguments are positional, so they must follow the order of the
                            // BannerInfo constructor's parameters.
                            BannerInfo(it.name, it.thumb_image, it.large_image, it.jump_url)
                        },
                        value.extra,
                    )
                )
            }
        }
    }

    class BannerErrorHandler : suspend (FlowCollector<ResponseResult<List<BannerInfo>>>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<ResponseResult<List<BannerInfo>>>, error: Throwable) {
            // catch completes the flow after this emit, so the error result becomes the value
            // first() returns instead of the exception.
            collector.emit(ErrorResponseResult<List<BannerInfo>>(error))
        }
    }
}
