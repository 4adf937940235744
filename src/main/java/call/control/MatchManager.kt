/*
 * Runs a video match through one state flow. startMatch opens the call screen if needed, marks
 * MATCH_START and hands off to CallStrategyFetcher. startMatchVideo then either plays a video URL
 * on a shared ExoPlayer or calls startMatchQueue, which requests a match and runs a ten-second
 * loop while the state is MATCH_TICKING. RTC callbacks advance the state, and endMatch or a
 * channel join stops the loop and confirms or leaves on the server. Foreground and wallet-balance
 * collectors set up in init can end a match or rejoin the queue.
 */
package call.control

import android.net.Uri

import androidx.compose.material3.o0_2
import androidx.media3.common.MediaItem

import app.lifecycle.ActivityTracker
import app.call.CallDataCenter
import app.call.CallLifeController
import app.config.call.CallTimeoutConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.di.AppComponents
import app.logging.AppLogger
import app.player.PlayerListener
import app.player.PlayerHolder
import app.rtc.events.RtcEventDispatcher
import app.rtc2.RtcEventHandler
import app.wallet.WalletRepository
import com.dalrarel.live.call.ui.CallActivity
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.data.model.call.MatchScene
import com.live.darling.data.model.call.MatchState
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoCallSource
import com.live.darling.data.model.call.VideoMatchType
import com.live.darling.data.model.call.GetCallStrategyRespKt.isFakeVideo
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.data.model.localmodel.call.EnterCallInfo
import com.live.darling.design.player.PlayerState
import com.live.darling.libs.wire.publish.NetException
import event.flow.collectEach
import androidx.media3.exoplayer.ExoPlayer
import kotlin.random.Random

/**
 * 匹配状态管理对象，用于统一维护音视频匹配的完整生命周期与状态流转。
 * 该对象负责：
 * 1. 控制“匹配中 → 匹配成功 → 离开频道”的状态同步
 * 2. 初始化RTC回调，用于以后判断是否成功进房，从而退出匹配动画
 * 3. 管理匹配期间的定时轮询任务
 */
object MatchManager {
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not race across threads.
     */
    private val matchApi by lazy(LazyThreadSafetyMode.NONE) { AppComponents.get().matchRepository() }

    val callConfig = lazy(LazyThreadSafetyMode.NONE) {
        AppComponents.get().localConfig()
    }

    val retryLimit = CallTimeoutConfig.newUserShowChargeDelayTimeInSec

    /**
     * Holds the running tick coroutine. It is replaced on every tick and cancelled by endMatch, by
     * a channel join and by startTickingLoop itself.
     */
    private var matchJob: Job? = null
    private val rtcListener = MatchRtcListener()
    private val matchStateFlow = kotlinx.coroutines.flow.MutableStateFlow(MatchState.NONE)

    /**
     * Read by the balance collector in init: while it is true, the first positive balance rejoins
     * the normal queue and clears it.
     */
    var autoJoinPending = false
    /**
     * Makes sure MatchPlayWatcher is launched only once, however often startMatchVideo runs.
     */
    private var playerPrepared = false

    private val playerManagerLazy = lazy(LazyThreadSafetyMode.NONE) { PlayerHolder.getInstance() }

    init {
        // 标志为 true 且正在显示匹配球时，结束匹配并通知通话结束
        ActivityTracker.foregroundFlow.collectEach {
            // Fires on every true emission while the match ball state is shown: the match is torn
            // down and the call is ended with reason NONE.
            if (it && MatchManager.currentMatchState().isShowMatchBall()) {
                endMatch()
                CallLifeController.onCallEnded(CallEndReason.NONE)
            }
        }
        // 余额大于 0 且有待加入的匹配时，重新加入匹配队列
        WalletRepository.balanceState.collectEach {
            if (it > 0 && autoJoinPending) {
                startMatchQueue(MatchScene.JOIN_MATCH_SCENE_NORMAL)
                // Cleared after rejoining, so later positive balance emissions do not start the
                // queue again.
                autoJoinPending = false
            }
        }
    }

    fun currentMatchState() = matchStateFlow.value

    fun setMatchState(state: MatchState) {
        // A StateFlow does not emit again when it is given a value equal to its current one.
        matchStateFlow.value = state
    }

    fun startMatch(
        callScene: VideoCallScene,
        matchScene: MatchScene,
        sessionId: Long,
        action: Boolean
    ) {
        // Outside CallActivity the call screen is opened first, even if a match is already shown.
        // It reuses sid and cid from the current CallDataCenter, read before any rebuild below.
        val topActivity = ActivityTracker.currentActivity
        if (topActivity !is CallActivity) {
            CallLifeController.enterCall(
                callInfo = EnterCallInfo(
                    callDirection = CallDirection.DIRECTION_IN,
                    user = null,
                    scene = VideoCallScene.VIDEO_CALL_SCENE_MATCH,
                    videoMatchType = VideoMatchType.VIDEO_MATCH_TYPE_QUEUE,
                    videoCallSource = VideoCallSource.CALL_FROM_MATCHING_FLOAT_WINDOW,
                    sid = CallDataCenter.instance?.callInfo?.sid,
                    cid = CallDataCenter.instance?.callInfo?.sessionId,
                )
            )
        }
        // A shown match ball means a match is already running, so no second strategy fetch is
        // started.
        if (currentMatchState().isShowMatchBall()) return
        setMatchState(MatchState.MATCH_START)
        // When action is true, the old call data and its ViewModelStore are dropped and a fresh
        // CallDataCenter is built before the fetch reads it.
        if (action) {
            CallDataCenter.destroy()
            AppLogger.instance.i("CallDataCenter", "create call data")
            CallDataCenter.viewModelStore.clear()
            CallDataCenter.instance = CallDataCenter()
        }
        // A random Int, which may be negative, and the epoch millis joined by an underscore, e.g.
        // "-812_" followed by the millis.
        val requestSessionId = "${Random.Default.nextInt()}_${System.currentTimeMillis()}"
        MainScope().launch {
            // The call strategy decides between the fake video and the match queue (startMatchVideo).
            CallStrategyFetcher(requestSessionId, callScene, sessionId, matchScene).fetch()
        }
    }

    fun startMatchQueue(matchScene: MatchScene) {

        MainScope().launch {
            // The same listener instance is added on each call. It removes itself in
            // onAudioRouteChanged.
            RtcEventDispatcher.listeners.add(rtcListener)

            // If the data center, call info or call scene is missing, the request is skipped
            // without a message. callScene is only used as this guard.
            val center = CallDataCenter.instance ?: return@launch
            val callerInfo = center.callInfo ?: return@launch
            val callScene = callerInfo.callScene ?: return@launch
            val matchResult = matchApi.requestMatch(matchScene)
            if (matchResult is SuccessResponseResult<*>) {
                val matchResource = matchResult.value
            } else if (matchResult is ErrorResponseResult<*> && matchResult.exception is NetException
            ) {
                val exception = matchResult.exception as NetException
                // Only these two codes open the charge guide, using the current call info, which
                // may be null.
                if (exception.code == 25400L || exception.code == 24417L
                ) {
                    val data = CallDataCenter.instance?.callInfo
                    MainScope().launch {
                        ChargeGuideLoader(data).load()
                    }
                }
            }
        }

        // Runs at once, before the launched request finishes. Only MATCH_START advances; in any
        // other state startTickingLoop returns without ticking.
        if (currentMatchState() == MatchState.MATCH_START) {
            setMatchState(MatchState.MATCH_TICKING)
        }
        startTickingLoop()
    }

    fun endMatch() {
        AppLogger.instance.d("MatchMgr", "endMatch ${currentMatchState()}")
        // NONE means no match is running, so no second leave or confirm call is sent.
        if (currentMatchState() == MatchState.NONE) return
        matchJob?.cancel(null)
        MainScope().launch {
            val matchInfo = CallDataCenter.instance?.callInfo

            // A global match confirms using the peer uid (0 if there is no peer) and callerName;
            // every other type leaves the match.
            if (matchInfo != null && matchInfo.matchType == VideoMatchType.VIDEO_MATCH_TYPE_GLOBAL) {
                val callId = matchInfo.callerName
                val userId = matchInfo.peerUser?.uid ?: 0L
                matchApi.confirmMatch(userId, callId)
            } else {
                matchApi.leaveMatch()
            }
        }
        // Set synchronously, before the launched server call runs.
        setMatchState(MatchState.NONE)
    }

    fun startTickingLoop() {
        // Cancelling first keeps one loop alive. Each pass calls cancelMatch, waits 10 s and
        // re-enters here. Once the state leaves MATCH_TICKING, the next entry returns and the loop
        // stops.
        matchJob?.cancel(null)
        if (currentMatchState() != MatchState.MATCH_TICKING) {
            return
        }
        matchJob = MainScope().launch {
            matchApi.cancelMatch()
            delay(10_000) // 10s
            startTickingLoop()
        }
    }

    private class MatchRtcListener : RtcEventHandler {
        /**
         * Only while the match ball is shown does this move to MATCH_RECEIVE_VIDEO_DATA and open
         * CallActivity, using the stored call info and the join-channel source.
         */
        override fun onAudioRouteChanged(routing: Int, width: Int, height: Int, elapsed: Int) {
            AppLogger.instance.i("MatchMgr", "firstFrameDecode in match")
            MainScope().launch {
                if (currentMatchState().isShowMatchBall()) {
                    setMatchState(MatchState.MATCH_RECEIVE_VIDEO_DATA)
                    if (ActivityTracker.currentActivity !is CallActivity) {
                        val center = CallDataCenter.instance ?: return@launch
                        val activeCall = center.callInfo ?: return@launch
                        CallLifeController.enterCall(
                            callInfo = EnterCallInfo(
                                callDirection = activeCall.callDirection,
                                user = activeCall.peerUser,
                                sid = activeCall.sid,
                                cid = activeCall.sessionId,
                                scene = activeCall.callScene,
                                videoMatchType = activeCall.matchType,
                                videoCallSource = VideoCallSource.CALL_FROM_MATCH_JOIN_CHANNEL,
                            )
                        )
                    }
                }
            }
            // The listener removes itself right away, before the launched block runs, so it reacts
            // once per registration.
            RtcEventDispatcher.listeners.remove(this)
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            MainScope().launch {
                // A join that arrives after endMatch has reset the state is ignored.
                if (currentMatchState() == MatchState.NONE) return@launch
                // The server call matches endMatch, but the state stays MATCH_JOIN_CHANNEL_SUC
                // instead of NONE, so a later endMatch still runs.
                setMatchState(MatchState.MATCH_JOIN_CHANNEL_SUC)
                matchJob?.cancel(null)
                MainScope().launch {
                    val matchInfo = CallDataCenter.instance?.callInfo
                    if (matchInfo != null && matchInfo.matchType == VideoMatchType.VIDEO_MATCH_TYPE_GLOBAL) {
                        val callId = matchInfo.callerName
                        val userId = matchInfo.peerUser?.uid ?: 0L
                        matchApi.confirmMatch(userId, callId)
                    } else {
                        matchApi.leaveMatch()
                    }
                }
            }
        }
    }

    fun startMatchVideo(callScene: VideoCallScene, matchScene: MatchScene) {
        if (!playerPrepared) {
            val dispatcher = playerManagerLazy.value.state
            // The watcher gets the same state flow that is set to STATE_PREPARE below.
            MainScope().launch { MatchPlayWatcher(dispatcher, callScene).watch() }
            playerPrepared = true
        }
        val isFakeVideo =
            isFakeVideo(CallDataCenter.instance?.callRoom?.callStrategy)
        if (isFakeVideo) {
            // With no call stats the method returns without loading a video and without falling
            // back to the queue.
            val callStats = CallDataCenter.instance?.callStats ?: return
            val playerManager = playerManagerLazy.value
            val videoUrl = callStats.videoUrl
            AppLogger.instance.d("PlayerManager", "loadVideo $videoUrl")
            // Stops any earlier playback before its media is replaced.
            playerManager.player?.stop()
            // 播放器只创建一次，之后复用
            if (playerManager.player == null) {
                val player = ExoPlayer.Builder(o0_2.i).build()
                player.addListener(PlayerListener(playerManager))
                playerManager.player = player
            }
            val uri = Uri.parse(videoUrl)
            val itemBuilder = MediaItem.Builder()
            itemBuilder.setUri(uri)
            val mediaItem = itemBuilder.build()
            // Replaces the whole playlist with a single item built from the URL.
            playerManager.player?.setMediaItems(com.google.common.collect.ImmutableList.of(mediaItem))
            playerManager.player?.prepare()
            playerManager.state.value = PlayerState.STATE_PREPARE
        } else {
            // Not a fake video, so the real match queue is requested instead.
            startMatchQueue(matchScene)
        }
    }
}
