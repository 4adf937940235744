/*
 * Collects the match player's state flow and acts only on ready-to-play states that arrive while
 * the match ball is shown. For each such state it posts the video id saved by CallStrategyFetcher
 * and opens the call screen when it is not already showing. It then sets the match state to
 * MATCH_RECEIVE_VIDEO_DATA. watch suspends until the flow completes or the collecting coroutine is
 * cancelled.
 */
package call.control

import app.call.CallDataCenter
import app.call.CallLifeController
import app.lifecycle.ActivityTracker
import app.logging.AppLogger
import app.pagecache.NotifyFlows
import app.room.RoomManager
import com.dalrarel.live.call.ui.CallActivity
import com.dalrarel.live.call.model.CallState
import com.live.darling.data.model.call.MatchState
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoCallSource
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.data.model.localmodel.call.EnterCallInfo
import com.live.darling.design.player.PlayerState
import kotlinx.coroutines.flow.Flow

/**
 * MatchPlayWatcher 监听匹配视频的播放状态。
 *
 * 播放就绪时：
 * - 通知当前播放的视频 ID
 * - 不在通话页面时进入通话页面
 * - 将匹配状态更新为 MATCH_RECEIVE_VIDEO_DATA
 */
class MatchPlayWatcher(
    private val playState: Flow<PlayerState>,  // 播放状态订阅流
    private val scene: VideoCallScene,  // 通话场景
) {
    
    /**
     * Every emission is logged first, including those that are then ignored.
     */
    suspend fun watch() {
        playState.collect {
            AppLogger.instance.log("MatchMgr", "collect play state ${it}")
            // All three must hold: the current match state shows the match ball, the state is
            // READY_PLAY, and either no room is joined or callState is not STATE_NONE. For
            // example, inside a room with callState STATE_NONE the emission is skipped with no
            // post and no state change.
            if (MatchManager.currentMatchState().isShowMatchBall() &&
                it == PlayerState.STATE_READY_PLAY
                && (!RoomManager.instance.isInRoom || CallLifeController.callState != CallState.STATE_NONE)) {

                // 通知当前播放的视频 ID
                CallDataCenter.instance?.callStats?.let { stats ->
                    val fakeId = stats.videoId
                    AppLogger.instance.log(
                        "MatchMgr",
                        "fakeId emit ${fakeId} fakeInfo ${CallDataCenter.instance?.callStats}"
                    )
                    // If CallDataCenter or callStats is null nothing is posted, but the activity
                    // check and state change below still run.
                    NotifyFlows.VideoCallNotifyFlows.durationFlow.post(fakeId)
                }
                
                // 当前不在通话页面时进入通话
                val host = ActivityTracker.currentActivity
                // When CallActivity is already current, repeated ready states do not enter the
                // call again.
                if (host !is CallActivity) {
                    AppLogger.instance.log("MatchMgr",
                        "start Call Activity"
                    )
                    // cid takes callInfo's sessionId, which CallStrategyFetcher sets to
                    // fakeTargetId or an empty string, and no user is passed.
                    val info = EnterCallInfo(
                        callDirection = CallDirection.DIRECTION_OUT,
                        user = null,
                        sid = CallDataCenter.instance?.callInfo?.sid,
                        cid = CallDataCenter.instance?.callInfo?.sessionId,
                        scene = scene,
                        videoCallSource = VideoCallSource.CALL_FROM_MATCH_JOIN_CHANNEL
                    )
                    CallLifeController.enterCall(
                        info
                    )
                }
                    
                // This is set last, after the video id post and the call-screen step, for each
                // qualifying emission.
                MatchManager.setMatchState(
                    MatchState.MATCH_RECEIVE_VIDEO_DATA
                )

            }
        }
    }
}
