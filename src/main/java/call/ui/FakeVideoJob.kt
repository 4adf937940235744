/*
 * Collects fake-video ids and, when one matches the current call record, switches the screen from
 * waiting to playing the shared player's video. It then sets the call's video view, stops the real
 * call, sends a successful result to the fake-video view model, and passes the call start to
 * reportVideoCallStart with the caller role.
 */
package call.ui

import android.view.View
import app.call.coroutine.CallResult
import app.call.coroutine.SetVideoViewEvent
import app.call.coroutine.StopCallEvent
import app.logging.AppLogger
import app.player.PlayerHolder
import kotlinx.coroutines.flow.Flow

suspend fun Flow<Long>.fakeVideoJob(fragment: CallHostFragment) {
    collect { fakeVideoId ->
        AppLogger.d(
            "CallFrag",
            "fakeVideoId collect $fakeVideoId dataId ${fragment.callRecord?.videoId} provider ${fragment.callRecord}"
        )
        val matchInfo = fragment.callRecord
        // Only an id equal to the current match's video id starts playback; with no matchInfo every
        // id is ignored.
        if (matchInfo != null && fakeVideoId == matchInfo.videoId) {
            fragment.stopWaiting()
            val binding = fragment.binding
            binding.d.visibility = View.VISIBLE
            val playerView = binding.c
            playerView.visibility = View.VISIBLE
            // The player view is bound to the PlayerHolder player before play is called, so
            // playback shows in this fragment's view.
            playerView.player = PlayerHolder.getInstance().player
            PlayerHolder.getInstance().player?.play()
            fragment.binding.i.visibility = View.VISIBLE
            // The surface view is made non-opaque before it is handed to the view model as the
            // video view.
            fragment.binding.e.isOpaque = false
            fragment.callViewModel.dispatchEvent(SetVideoViewEvent(fragment.binding.e))
            // stopWaiting runs again after the video view event and before the call is stopped.
            fragment.stopWaiting()
            fragment.callViewModel.dispatchEvent(StopCallEvent.INSTANCE)
            fragment.fakeVideoCallViewModel.dispatchEvent(CallResult.CallResultOk())
            // With no peer user, uid.toString() on null yields the text "null"; the video id
            // argument below behaves the same way.
            val userId = fragment.callInfo?.peerUser?.uid.toString()
            val serverId = fragment.callInfo?.sid ?: ""
            val sessionId = fragment.callInfo?.sessionId ?: ""
            androidx.compose.material3.o0_2.reportVideoCallStart(
                userId,
                fragment.callRecord?.videoId.toString(),
                serverId,
                sessionId,
                "caller"
            )
        }
    }
}
