/*
 * Fetches the call strategy for one match id and scene from MatchManager's call config repository,
 * then starts the match video through MatchManager. On success it stores the strategy, video id
 * and url, peer user and sid in the shared CallDataCenter. On an error that is not a cancellation
 * it switches to the real-call strategy and still starts the match video, while a cancellation
 * ends quietly.
 */
package call.control

import app.call.CallDataCenter
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.CallStrategy
import com.live.darling.data.model.call.GetCallStrategyResp
import com.live.darling.data.model.call.MatchScene
import com.live.darling.data.model.call.VideoCallScene
import java.util.concurrent.CancellationException

/**
 * CallStrategyFetcher 请求通话策略并开始匹配视频。
 *
 * 流程：
 * 1. 将 fakeTargetId 写入当前通话信息的 sessionId
 * 2. 请求通话策略，成功时保存策略、视频信息、对端用户与 sid
 * 3. 请求失败（非取消）时降级为真实通话
 * 4. 随后调用 startMatchVideo
 */
class CallStrategyFetcher(
    private val fakeTargetId: String?,  // 写入通话信息的 sessionId
    private val scene: VideoCallScene,  // 通话场景
    private val matchId: Long,  // 请求通话策略的目标 ID
    private val matchScene: MatchScene,  // 匹配场景
) {
    
    /**
     * The session id is written before the request, so it is set even when the request fails or is
     * cancelled; a null fakeTargetId is stored as an empty string.
     */
    suspend fun fetch() {
        val callInfo = CallDataCenter.instance?.callInfo

        // Step 1: 更新通话信息的 sessionId
        callInfo?.sessionId = fakeTargetId ?: ""

        // Step 2: 请求通话策略
        val repo = MatchManager.callConfig.value
        val result = repo.requestCall(
            matchId,
            scene
        )
        
        // Step 3: 根据请求结果处理
        if (result is SuccessResponseResult<GetCallStrategyResp>) {
            val response = result.value
            val callInfoData = CallDataCenter.instance
            // Without a CallDataCenter instance the successful response is dropped and
            // startMatchVideo is not called.
            if (callInfoData != null) {
                // 保存服务器返回的通话策略
                callInfoData.callRoom.callStrategy = response.callStrategy
                // 保存视频信息
                callInfoData.callStats.videoId = response.videoId
                callInfoData.callStats.videoUrl = response.videoUrl
                callInfoData.callInfo.peerUser = response.fakeTargetUser
                callInfoData.callInfo.setSid(response.fakeVideoSid)
                
                MatchManager.startMatchVideo(scene, matchScene)
            }
            
        }
        // 请求失败（非取消）→ 降级为真实通话
        if (result is ErrorResponseResult<*>) {
            // A cancelled request leaves the strategy unchanged and does not start the match
            // video.
            if (result.exception is CancellationException) {
                return
            }
            result.exception
            // Unlike the success branch, startMatchVideo runs here even when
            // CallDataCenter.instance is null.
            CallDataCenter.instance?.callRoom?.callStrategy = CallStrategy.CALL_STRATEGY_REAL_CALL
            MatchManager.startMatchVideo(scene, matchScene)
        }
    }
}
