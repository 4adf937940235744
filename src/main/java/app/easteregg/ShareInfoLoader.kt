/*
 * Takes the first share-info API result from the flow and returns it as a ResponseResult holding a
 * ShareInfoRsp plus the result's extra data. If the flow or the mapping throws, it returns an
 * ErrorResponseResult instead.
 */
package app.easteregg

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.proto.GetShareInfoRsp
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.common.ShareInfoRsp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import app.rpc.ApiResult

/**
 * 分享信息加载器
 */
class ShareInfoLoader(
    private val source: Flow<ApiResult<GetShareInfoRsp>>
) {

    suspend fun load() =
        source.filterNotNull().map<ApiResult<GetShareInfoRsp>, ResponseResult<ShareInfoRsp>> { apiResult ->
            val shareInfo = apiResult.data
            // The share content gets a trailing space, so "hi" becomes "hi ".
            SuccessResponseResult(
                ShareInfoRsp(
                    shareInfo.redirect_url,
                    shareInfo.invite_token,
                    shareInfo.share_content + " "
                ),
                apiResult.extra
            )
        }.catch {
            // Because catch sits upstream of first(), an exception becomes the single emitted
            // value rather than propagating.
            emit(ErrorResponseResult(it))
        }.first()
}
