package com.live.darling.design.dialog.share

import androidx.compose.material3.A3
import androidx.compose.material3.o0_2
import codec.ShareInfoDecoder
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.common.ShareInfoRsp
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import proto.GetShareInfoReq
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
    val flow = repository.client.request(request, ShareInfoDecoder, null, null, Priority.MIDDLE, "")
    // Only the first emission of the request flow is awaited, on the IO dispatcher.
    val result = withContext(Dispatchers.IO) { flow.first() }
    if (result is SuccessResponseResult) {
        // This cast assumes the decoder yields ShareInfoRsp. Any other type throws
        // ClassCastException.
        val value = result.value as ShareInfoRsp
        viewModel.emitState(ShareDialogEffect.GetShareResult(value, shareEvent))
    }
    if (result is ErrorResponseResult) {
        // A cancelled request emits no effect. Any other error emits a null result so the sheet
        // can close its loader.
        if (result.exception !is CancellationException) {
            result.exception
            viewModel.emitState(ShareDialogEffect.GetShareResult(null, shareEvent))
        }
    }
    result.A3()
}
