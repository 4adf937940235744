/*
 * Loads the banners for one display position over RPC and returns the first response as a
 * ResponseResult. fetchBanners builds a GetBannersReq from the position and gets a response flow
 * from the profile service. On the IO dispatcher it turns the first non-null response into
 * BannerInfo items, and it returns an ErrorResponseResult instead of throwing when the flow fails.
 */
package app.banner

import com.dalrarel.biz.proto.BannerPosition as ProtoBannerPosition
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.banner.BannerPosition
import com.live.darling.data.model.common.BannerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.live.darling.libs.scommon.RPCReason
import app.proto.GetBannersReq
import app.proto.GetBannersRsp
import app.rpc.ApiResult
import kotlinx.coroutines.flow.Flow
import app.proto.ProxyRpcClient
import app.proto.ProfileService

class BannerRepository(api: ProxyRpcClient) : BannerSource {
    private val api: ProfileService = api

    override suspend fun fetchBanners(position: BannerPosition): ResponseResult<List<BannerInfo>> {
        // A position value with no matching proto constant falls back to BANNER_POSITION_NONE
        // instead of failing the request.
        val req = GetBannersReq(
            ProtoBannerPosition.fromValue(position.value) ?: ProtoBannerPosition.BANNER_POSITION_NONE
        )
        @Suppress("UNCHECKED_CAST")
        val banners = ProfileService.ProfileServiceCalls.loadProfileDefault(api, req, RPCReason.RPC_REASON_NONE.value)
            as Flow<ApiResult<GetBannersRsp>>
        return withContext(Dispatchers.IO) {
            banners.filterNotNull()
                .map {
                    // Each proto banner's name, thumb image, large image and jump URL become one
                    // BannerInfo, and the response meta stays with the list.
                    SuccessResponseResult(it.body.banners.map { item ->
                        BannerInfo(item.name, item.thumb_image, item.large_image, item.jump_url)
                    }, it.meta)
                }
                .catch<ResponseResult<List<BannerInfo>>> { emit(ErrorResponseResult(it)) }
                .first()
        }
    }
}
