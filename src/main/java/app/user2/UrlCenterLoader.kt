/*
 * Asks the content service for data-center info and turns the first non-null reply into a
 * UserUrlCenterInfo success result, or into an error result if the request or mapping throws. The
 * flow is built on the caller's context and collected on the IO dispatcher. Each flag and
 * gold-agency URL is copied over as it is, and the single deep link goes to one field chosen by
 * type.
 */
package app.user2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.proto.ContentService
import app.proto.GetDataCenterInfoReq
import app.proto.GetDataCenterInfoResp
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.flow.first
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.common.UserUrlCenterInfo
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import relation.RelationRequestFactory

class UrlCenterLoader(
    factory: RelationRequestFactory,
) {
    /**
     * The factory is used directly as the service, so RelationRequestFactory must be a
     * ContentService.
     */
    private val repository: ContentService = factory

    suspend fun fetchUrlCenterInfo(): ResponseResult<UserUrlCenterInfo> {
        // The cast is unchecked, so a wrong payload type only fails when the data is read inside
        // map, where the catch turns it into an error result.
        val upstream = repository
            .fetchImage(GetDataCenterInfoReq(), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
            as Flow<ApiResult<GetDataCenterInfoResp>>
        // The result returns to the caller's context.
        return withContext(Dispatchers.IO) {
            val mapped = upstream.filterNotNull()
                .map<_, ResponseResult<UserUrlCenterInfo>> {
                    // Example: type 2 with a deep link set gives anchorAgencyCenterUrl equal to
                    // that link and anchorCenterUrl null. The toast is passed with the result, not
                    // the extra.
                    val resp = it.data
                    // When the type is neither 1 nor 2, both URLs stay null.
                    SuccessResponseResult(
                        UserUrlCenterInfo(
                            isAnchorCenterOpen = resp.isOpen,
                            // The link field carries either URL, told apart by its kind
                            anchorCenterUrl = if (resp.type == 1) resp.deepLink else null,
                            anchorAgencyCenterUrl = if (resp.type == 2) resp.deepLink else null,
                            canShowBecomeAnchor = resp.openAnchorCertificate,
                            isCoinAgencyOpen = resp.openGoldAgency,
                            isCoinAgencyCenterOpen = resp.openGoldAgencyCenter,
                            coinAgencyUrl = resp.goldAgencyUrl,
                            coinAgencyCenterUrl = resp.goldAgencyCenterUrl,
                            showLiveRoom = resp.openLiveRoom
                        ),
                        it.toast
                    )
                }
                // Failures reach the caller as an error result instead of an exception.
                .catch { emit(ErrorResponseResult(it)) }
            // An upstream that completes empty throws here rather than giving an error result.
            mapped.first()
        }
    }
}
