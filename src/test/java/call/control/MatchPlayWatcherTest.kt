package call.control

import android.app.Application
import app.lifecycle.ActivityTracker
import androidx.test.core.app.ApplicationProvider
import com.dalrarel.live.call.ui.CallActivity
import com.live.darling.data.model.call.MatchState
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.design.player.PlayerState
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A match whose video gets ready opens the call screen and marks the match as receiving video. */
@RunWith(RobolectricTestRunner::class)
class MatchPlayWatcherTest {
    @Test
    fun readyMatchVideoOpensTheCallScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // No screen in front (earlier tests of this JVM may have left one), and a match is running.
        ActivityTracker.currentActivity = null
        MatchManager.setMatchState(MatchState.MATCH_TICKING)
        runBlocking { MatchPlayWatcher(flowOf(PlayerState.STATE_READY_PLAY), VideoCallScene.VIDEO_CALL_SCENE_MATCH).watch() }
        assertEquals(MatchState.MATCH_RECEIVE_VIDEO_DATA, MatchManager.currentMatchState())
        assertEquals(CallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
