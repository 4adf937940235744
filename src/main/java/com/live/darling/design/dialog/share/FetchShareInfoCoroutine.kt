/*
 * Fetches share info for one share option and reports it to the view model as a GetShareResult
 * effect. The repository flow is mapped to a success result, and any thrown exception becomes an
 * error result. Only the first emission is awaited, on the IO dispatcher. A success carries the
 * mapped info, and other failures carry null. The ShareEvent is always passed along so the
 * receiver knows which option to run.
 */
package com.live.darling.design.dialog.share

import androidx.compose.material3.A3
import androidx.compose.material3.o0_2
import app.proto.GetShareInfoRsp
import app.rpc.ApiResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.libs.scommon.RPCReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.common.ShareInfoRsp
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.proto.GetShareInfoReq
import share.ShareEvent
import java.util.concurrent.CancellationException

// Requests the share info and reports it as a GetShareResult effect; a failed request reports a null result.
suspend fun fetchShareInfoCoroutine(
    viewModel: ShareDialogViewModel,
    scene: String,
    targetId: String,
    shareEvent:ShareEvent
) {
    val repository = viewModel.repository
    val request = GetShareInfoReq(scene, targetId)
    // The answer is read into ShareInfoRsp; a failed request comes back as an error result.
    @Suppress("UNCHECKED_CAST")
    val flow = (repository.store.getShareInfo(request, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
        as Flow<ApiResult<GetShareInfoRsp>>)
        .map<_, ResponseResult<ShareInfoRsp>> {
            // Only redirect_url, invite_token and share_content are copied into ShareInfoRsp; the
            // API result's toast travels alongside in the success result.
            SuccessResponseResult(ShareInfoRsp(it.data.redirect_url, it.data.invite_token, it.data.share_content), it.toast)
        }
        .catch { emit(ErrorResponseResult(it)) }
    // first() waits for a single emission and then cancels the flow, so the map and catch above
    // decide the whole outcome.
    val result = withContext(Dispatchers.IO) { flow.first() }
    if (result is SuccessResponseResult) {
        val value = result.value as ShareInfoRsp
        viewModel.emitState(ShareDialogEffect.GetShareResult(value, shareEvent))
    }
    if (result is ErrorResponseResult) {
        // A cancelled request emits no effect at all, unlike other failures, which emit a null
        // result.
        if (result.exception !is CancellationException) {
            result.exception
            viewModel.emitState(ShareDialogEffect.GetShareResult(null, shareEvent))
        }
    }
    result.A3()
}
