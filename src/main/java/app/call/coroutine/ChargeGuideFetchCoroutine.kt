/*
 * Fetches the charge guide for the guide config's peer and scene and publishes it as state. It
 * then reports a statistics event whose id depends on whether the guide says a call already
 * happened. The report goes out only for outgoing normal-scene calls or for queue-type match
 * calls. Errors are ignored.
 */
package app.call.coroutine

import androidx.compose.material3.o0_2
import com.dalrarel.live.call.viewmodel.CallShowChargeGuideViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoMatchType
import com.live.darling.data.model.call.VideoCallSourceKt.toStatics
import com.live.darling.data.model.localmodel.call.CallDirection

suspend fun CallShowChargeGuideViewModel.fetchChargeGuide() {
    // A missing peer or uid sends 0L as the target instead of stopping; only a missing config or
    // scene stops the fetch.
    val toUid = guideConfig?.peerUser?.uid ?: 0L
    val currentGuideConfig = guideConfig ?: return
    val callScene = currentGuideConfig.callScene ?: return

    when (val result = callRepository.getChargeGuide(toUid, callScene)) {
        is SuccessResponseResult -> {
            val guide = result.value
            emitState(ChargeGuideState(guide))
            // For example, haveCall true gives "no_money_old" and false gives "no_money_new".
            val callId = if (guide.haveCall) "no_money_old" else "no_money_new"

            // The config may have changed while the request was running
            val latestGuideConfig = guideConfig ?: return
            // The scene, direction and match type checked here come from the re-read config, so
            // they may differ from the scene the request was made with.
            when (latestGuideConfig.callScene) {
                VideoCallScene.VIDEO_CALL_SCENE_NORMAL -> {
                    if (latestGuideConfig.callDirection == CallDirection.DIRECTION_OUT) {
                        val sourceName = toStatics(latestGuideConfig.callSource)
                        // peerUid is nullable, so a missing peer is reported as the text "null".
                        val peerUid = latestGuideConfig.peerUser?.uid
                        o0_2.t3(peerUid.toString(), callId, sourceName, latestGuideConfig.sessionId)
                    }
                }

                VideoCallScene.VIDEO_CALL_SCENE_MATCH -> {
                    if (latestGuideConfig.matchType == VideoMatchType.VIDEO_MATCH_TYPE_QUEUE) {
                        o0_2.d3(toStatics(latestGuideConfig.callSource), callId, null)
                    }
                }

                else -> {}
            }
        }

        is ErrorResponseResult -> {}
    }
}
