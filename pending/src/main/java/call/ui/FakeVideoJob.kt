package call.ui

import android.view.View
import app.call.coroutine.CallResult
import app.call.coroutine.SetVideoViewEvent
import app.call.coroutine.StopCallEvent
import app.logging.AppLogger
import app.player.PlayerHolder
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Long>.fakeVideoJob(fragment: CallFragment) {
    collect { fakeVideoId ->
        AppLogger.d(
            "CallFrag",
            "fakeVideoId collect $fakeVideoId dataId ${fragment.matchInfo?.dataId} provider ${fragment.matchInfo}"
        )
        val matchInfo = fragment.matchInfo
        // Only an id equal to the current match's dataId starts playback; with no matchInfo every
        // id is ignored.
        if (matchInfo != null && fakeVideoId == matchInfo.dataId) {
            fragment.stopWaiting()
            val binding = fragment.getBinding()
            binding.playerContainer.visibility = View.VISIBLE
            val playerView = binding.playerView
            playerView.visibility = View.VISIBLE
            // The shared PlayerHolder player is attached before play(); if it holds no player,
            // nothing plays.
            playerView.player = PlayerHolder.getInstance().player
            PlayerHolder.getInstance().player?.play()
            fragment.getBinding().fakeVideoCover.visibility = View.VISIBLE
            // A non-opaque texture view lets content beneath it show through.
            fragment.getBinding().textureView.isOpaque = false
            fragment.getCallViewModel().dispatchEvent(SetVideoViewEvent(fragment.getBinding().textureView))
            fragment.stopWaiting()
            fragment.getCallViewModel().dispatchEvent(StopCallEvent.INSTANCE)
            fragment.fakeVideoCallViewModel.dispatchEvent(CallResult.Start())
            // A missing uid becomes the string "null" here, while serverId and sessionId fall back
            // to empty.
            val userId = fragment.callInfo?.userInfo?.uid.toString()
            val serverId = fragment.callInfo?.serverId ?: ""
            val sessionId = fragment.callInfo?.sessionId ?: ""
            androidx.compose.material3.o0_2.v3(
                userId,
                fragment.matchInfo?.dataId.toString(),
                serverId,
                sessionId,
                "caller"
            )
        }
    }
}
