/*
 * Wraps a UserService client for user lookups, call strategy and charge guides. Each method builds
 * a proto request and gets a flow of responses from the client. Then, on the IO dispatcher, it
 * takes the first non-null response and turns it into a success result carrying the response's
 * extra data, or an error result if the flow throws. User infos are kept in a 500-entry LRU cache
 * keyed by user id, which getUserInfo reads before calling the service and fills afterwards. The
 * cache is emptied through the logout callback registered at construction.
 */
package app.chat

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.call2.CallMapper
import app.di.ServiceLocator
import app.proto.GetBandRelationReq
import app.proto.GetCallStrategyReq
import app.proto.JudgeUserHaveCallReq
import app.proto.UserService
import com.live.darling.libs.scommon.RPCReason
import app.user2.UserMappingKt.toBizUserInfo
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.UserShowChargeGuide
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import androidx.collection.LruCache
import app.rpc.ApiResult
import app.proto.GetBandRelationResp
import app.proto.GetCallStrategyResp2
import com.live.darling.data.model.call.GetCallStrategyResp
import app.proto.JudgeUserHaveCallResponse

class UserInfoRepository(userServiceImpl: UserService) {

    val client: UserService = userServiceImpl

    init {
        // Evicts every cached user when the callback given to awaitLogout runs.
        ServiceLocator.preferredConfig.awaitLogout(null) { userCache.evictAll() }
    }

    // User info by user id, filled by successful lookups
    val userCache = LruCache<Long, BizUserInfo>(500)

    /**
     * A cache hit returns without a service call; otherwise the card is fetched and the result is
     * passed through getOrNull.
     */
    suspend fun getUserInfo(userId: Long): BizUserInfo? {
        val cache = userCache.get(userId)
        if (cache != null) {
            return cache
        }

        val req = GetBandRelationReq(
            target_uid = userId,
        )
        val source = client.fetchUserCard(
            req,
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            "",
        )

        return withContext(Dispatchers.IO) {
            source.filterNotNull()
                .map { it as ApiResult<GetBandRelationResp> }
                .map<_, ResponseResult<BizUserInfo?>> { result ->
                    val userInfo = result.body.user_info?.let { toBizUserInfo(it, null) }
                    if (userInfo != null) {
                        // Only non-null user infos are stored, so a user whose response has no
                        // user_info is fetched again on the next call.
                        userCache.put(userId, userInfo)
                    }
                    SuccessResponseResult(
                        userInfo,
                        result.extra
                    )
                }
                .catch { emit(ErrorResponseResult(it)) }
                .first()
        }.getOrNull()
    }

    /**
     * Returns the loader's result, read on the IO dispatcher.
     */
    suspend fun requestCall(userid: Long, videoCallScene: VideoCallScene): ResponseResult<GetCallStrategyResp> {
        // The target user id is sent as pre_fake_video_id, and the scene is converted to its proto
        // form through CallMapper.
        val req = GetCallStrategyReq(
            pre_fake_video_id = userid,
            scene = CallMapper.toProtoVideoCallScene(videoCallScene),
        )
        val source = client.fetchUserTags(
            req,
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            "",
        )
        return withContext(Dispatchers.IO) {
            // The flow is cast to the GetCallStrategyResp2 result type that CallStrategyLoader
            // takes, and turning the response into the returned result is left to its load.
            CallStrategyLoader(source as kotlinx.coroutines.flow.Flow<ApiResult<GetCallStrategyResp2>>).load()
        }
    }

    /**
     * Maps the first non-null JudgeUserHaveCall response to a UserShowChargeGuide holding its
     * haveCall and consumeCoin values; a thrown error yields an error result rather than
     * propagating.
     */
    suspend fun getChargeGuide(
        targetUid: Long,
        videoCallScene: VideoCallScene
    ): ResponseResult<UserShowChargeGuide> {
        val req = JudgeUserHaveCallReq(
            anchor_uid = targetUid,
            scene = CallMapper.toProtoVideoCallScene(videoCallScene)
        )
        val source = client.fetchUserFollowing(
            req,
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            "",
        )
        return withContext(Dispatchers.IO) {
            source.filterNotNull()
                .map { it as ApiResult<JudgeUserHaveCallResponse> }
                .map<_, ResponseResult<UserShowChargeGuide>> { result ->
                    val body = result.body
                    SuccessResponseResult(
                        UserShowChargeGuide(
                            haveCall = body.haveCall,
                            consumeCoin = body.consumeCoin,
                        ),
                        result.extra
                    )
                }
                .catch { emit(ErrorResponseResult(it)) }
                .first()
        }
    }
}
