/*
 * Turns each match operation into one SearchService streaming RPC and reduces the stream to its
 * first non-null item. Every method builds a request, opens the stream on the caller's context
 * with RPC_REASON_NONE and Priority.MIDDLE, and then collects it on Dispatchers.IO. Four methods
 * map that item into a ResponseResult and turn upstream failures into an ErrorResponseResult.
 * confirmMatch returns the raw item and adds no error handling. The methods share only the api
 * reference and need no call order.
 */
package app.call2

import app.proto.CancelGlobalMatchInviteReq
import app.proto.CancelReq
import app.proto.GetMatchResourceRequest
import app.proto.JoinReq
import app.proto.JoinResp
import app.proto.GetMatchResourceResponse
import app.rpc.ApiResult
import app.proto.SearchService
import app.proto.BagRpcClient
import app.proto.TickReq
import com.live.darling.libs.scommon.RPCReason
import com.dalrarel.biz.proto.JoinMatchScene
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.call.MatchResourceResult
import com.live.darling.data.model.call.MatchScene
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * A BagRpcClient can be assigned to a SearchService field, so the client is kept only through that
 * interface.
 */
class MatchRepositoryImpl(client: BagRpcClient) : MatchApi {
    private val api: SearchService = client

    override suspend fun requestMatch(scene: MatchScene): ResponseResult<MatchResourceResult> {
        // This when has no else branch, so a new MatchScene value will not compile until it is
        // mapped here.
        val joinScene = when (scene) {
            MatchScene.JOIN_MATCH_SCENE_NONE -> JoinMatchScene.JOIN_MATCH_SCENE_NONE
            MatchScene.JOIN_MATCH_SCENE_NORMAL -> JoinMatchScene.JOIN_MATCH_SCENE_NORMAL
            MatchScene.JOIN_MATCH_SCENE_GUIDE -> JoinMatchScene.JOIN_MATCH_SCENE_GUIDE
            MatchScene.JOIN_MATCH_REGISTER_GUIDE -> JoinMatchScene.JOIN_MATCH_SCENE_REGISTER_GUIDE
        }
        // Only the request is built here. The stream is collected later on the IO dispatcher.
        val stream = api.chatMatchJoin(
            JoinReq(scene = joinScene),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        // The stream is collected off the caller's thread; any failure becomes an error result.
        return withContext(Dispatchers.IO) {
            // filterNotNull makes first() wait for a real item. If the stream completes with no
            // non-null item, first() throws NoSuchElementException, which the upstream catch
            // cannot turn into an error result.
            stream.filterNotNull().map { it as ApiResult<JoinResp> }.map<_, ResponseResult<MatchResourceResult>> {
                val resp = it.data
                return@map SuccessResponseResult(
                    MatchResourceResult(
                        anchorVideoUrl = resp.anchor_video_url,
                        randomAvatarUrls = resp.random_avater_urls
                    ),
                    it.message
                )
            }.catch {
                // catch sees exceptions from the stream, the cast and the mapping above it. The
                // emitted error becomes the value that first() returns.
                emit(ErrorResponseResult(it))
            }.first()
        }
    }

    /**
     * This follows the same flow as requestMatch, but the result also carries videoFirstFrame.
     */
    override suspend fun fetchMatchResource(): ResponseResult<MatchResourceResult> {
        val stream = api.getMatchResource(
            GetMatchResourceRequest(),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        return withContext(Dispatchers.IO) {
            stream.filterNotNull().map { it as ApiResult<GetMatchResourceResponse> }.map<_, ResponseResult<MatchResourceResult>> {
                val resp = it.data
                return@map SuccessResponseResult(
                    MatchResourceResult(
                        anchorVideoUrl = resp.anchorVideoUrl,
                        randomAvatarUrls = resp.randomAvaterUrls,
                        videoFirstFrame = resp.videoFirstFrame,
                    ),
                    it.message
                )
            }.catch {
                emit(ErrorResponseResult(it))
            }.first()
        }
    }

    /**
     * This sends a TickReq through chatMatchTick. On success, only the server message is kept.
     */
    override suspend fun cancelMatch(): ResponseResult<out Any> {
        val stream = api.chatMatchTick(
            TickReq(),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        return withContext(Dispatchers.IO) {
            // The payload is never read, so a star-projected ApiResult is enough for the cast.
            stream.filterNotNull().map { it as ApiResult<*> }.map<_, ResponseResult<Unit>> {
                return@map SuccessResponseResult(Unit, it.message)
            }.catch {
                emit(ErrorResponseResult(it))
            }.first()
        }
    }

    /**
     * This has the same shape as cancelMatch but calls cancelChatMatch with a CancelReq.
     */
    override suspend fun leaveMatch(): ResponseResult<out Any> {
        val stream = api.cancelChatMatch(
            CancelReq(),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        return withContext(Dispatchers.IO) {
            stream.filterNotNull().map { it as ApiResult<*> }.map<_, ResponseResult<Unit>> {
                return@map SuccessResponseResult(Unit, it.message)
            }.catch {
                emit(ErrorResponseResult(it))
            }.first()
        }
    }

    /**
     * token is sent as mid and matchUid as fuid of a CancelGlobalMatchInviteReq. The declared
     * return type is Any, so callers get the raw stream item rather than a ResponseResult.
     */
    override suspend fun confirmMatch(matchUid: Long, token: String): Any {
        val stream = api.cancelGlobalMatchInvite(
            CancelGlobalMatchInviteReq(
                mid = token,
                fuid = matchUid,
            ),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        )
        return withContext(Dispatchers.IO) {
            // There is no catch here, so stream failures and an empty stream reach the caller as
            // exceptions.
            stream.filterNotNull().first()
        }
    }
}
