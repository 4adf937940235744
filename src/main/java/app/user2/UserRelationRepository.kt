/*
 * Wraps several relation and user-info RPC services in suspend functions that each return a single
 * ResponseResult. Every call's Flow of ApiResult is collected on the IO dispatcher through
 * filterNotNull, map, catch and first, so a thrown error becomes an ErrorResponseResult. Follow
 * and unfollow write the new state into relationCache and then publish it on relationUpdates, but
 * only after the call succeeds. The three page fetchers get a page of user ids and pass it to
 * attachRelations, which swaps the ids for user info and keeps the page cursor. The companion
 * sends the relation-count and visitor-count requests as one batch and merges the two replies.
 */
package app.user2

import androidx.collection.LruCache
import androidx.compose.material.v1_2
import animation.core.SharedUtils
import app.cache.AppConfig
import com.live.darling.data.network.BatchRequestCoroutine
import relation.GetUserRelationNumRsp
import app.proto.GetVisitorNumResponse
import app.proto.FollowReq
import app.proto.GetVisitorNumReq
import app.proto.GetVisitorNumRequest
import app.proto.UnFollowReq
import app.proto.UserInfoService
import com.live.darling.libs.scommon.RPCReason
import com.dalrarel.biz.proto.UserFollowScene
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.FollowScene
import com.live.darling.data.model.user.RoomCount
import com.live.darling.data.model.user.UserCount
import com.live.darling.data.model.user.UserInfoScene
import com.live.darling.data.model.user.UserRelation
import com.live.darling.data.model.user.UserRelationCount
import com.live.darling.data.network.ServiceHost
import com.live.darling.libs.comm.api.relation.Relation
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import app.rpc.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import relation.FansUidsRequest
import relation.FansUidsResponse
import relation.FollowUidsRequest
import relation.GetFollowUIDsRsp
import relation.GetFriendUIDsReq
import relation.GetFriendUIDsResp
import relation.GetUserRelationNumCall
import relation.GetUserRelationNumReq
import relation.GetUserRelationReq
import relation.GetUserRelationRsp
import relation.RelationNumService
import relation.RelationServiceV2
import relation.RelationSingleService

class UserRelationRepository(
    sharedUtils: SharedUtils, 
    val userApi: RelationServiceV2, 
    val pageApi: RelationSingleService, 
    val userInfoSource: UserRepo,
    v1: v1_2,
    val relationSource: RelationNumService,
    val followApi: UserInfoService
) {
    /**
     * Maps a user id to the follow state last set by this repository: true after a successful
     * follow and false after a successful unfollow. It holds at most 500 entries, and the least
     * recently used entry is evicted first.
     */
    val relationCache = LruCache<Long, Boolean>(500)
    /**
     * Created with no replay and no extra buffer. An emit with no collectors returns at once and
     * the pair is lost. With collectors, emit suspends the caller until each collector has taken
     * the pair.
     */
    val relationUpdates = MutableSharedFlow<Pair<Long, Boolean>>()

    /**
     * Sends one request for all the ids and turns each Relation value into four flags. The BOTH
     * values set two flags each: RELATION_BOTH_FOLLOWED gives (true, true, false, false) and
     * RELATION_BOTH_BLOCKED gives (false, false, true, true). Any other value gives all false.
     */
    suspend fun fetchRelations(list: List<Long>): ResponseResult<Map<Long, UserRelation>> {
        val call = relationSource.newCall(GetUserRelationReq(list), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "") as Flow<ApiResult<GetUserRelationRsp>>
        return withContext(Dispatchers.IO) {
            // Only the first non-null emission is used. If the flow completes without one, first
            // throws NoSuchElementException, because catch sits before first and does not cover
            // that case.
            call.filterNotNull().map<_, ResponseResult<Map<Long, UserRelation>>> { response ->
                val rsp = response.data
                // A LinkedHashMap keeps the entries in the order the response's relations map
                // yields them.
                val map = LinkedHashMap<Long, UserRelation>()
                for ((key, value) in rsp.relations.entries) {
                    map[key] = UserRelation(
                        value == Relation.RELATION_FOLLOWED || value == Relation.RELATION_BOTH_FOLLOWED,
                        value == Relation.RELATION_BE_FOLLOWED || value == Relation.RELATION_BOTH_FOLLOWED,
                        value == Relation.RELATION_BLOCKED || value == Relation.RELATION_BOTH_BLOCKED,
                        value == Relation.RELATION_BE_BLOCKED || value == Relation.RELATION_BOTH_BLOCKED
                    )
                }
                SuccessResponseResult(map, response.toast)
            }.catch { e -> emit(ErrorResponseResult(e)) }.first()
        }
    }

    suspend fun follow(userId: Long, scene: FollowScene): ResponseResult<Unit> {
        val api = this.followApi
        val companion = FollowReq.Companion
        // The when is exhaustive over FollowScene, so a new FollowScene value will not compile
        // until it gets a branch here. Search is sent as the NONE scene.
        val followScene = when (scene) {
            FollowScene.Room -> UserFollowScene.User_FOLLOW_SCENE_ROOM
            FollowScene.Chat -> UserFollowScene.User_FOLLOW_SCENE_IM
            FollowScene.Swipe -> UserFollowScene.User_FOLLOW_SWIPE
            FollowScene.PersonPage -> UserFollowScene.User_FOLLOW_PERSON_PAGE
            FollowScene.Search -> UserFollowScene.User_FOLLOW_SCENE_NONE
        }
        // The response body is never read; only its toast is passed on in the
        // SuccessResponseResult.
        val call = api.fetchUserInfo(FollowReq(userId, followScene), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "") as Flow<ApiResult<*>>
        val result = withContext(Dispatchers.IO) {
            call.filterNotNull().map<_, ResponseResult<Unit>> { response -> SuccessResponseResult(Unit, response.toast) }.catch { e -> emit(ErrorResponseResult(e)) }.first()
        }
        // The cache is written before the emit. A collector that reacts to the pair by reading
        // relationCache therefore already sees the new value. Neither is touched on error.
        if (result is SuccessResponseResult) {
            val value = result.value
            this.relationCache.put(userId, true)
            this.relationUpdates.emit(Pair(userId, true))
        }
        return result
    }

    suspend fun fetchFollowingPage(page: Page): ResponseResult<PageListResult<List<BizUserInfo>>> {
        // The requested Page is converted with AppConfig.toProtoPage, and the reply is read from
        // the fansUIDs field.
        val request = FansUidsRequest(AppConfig.toProtoPage(page))
        val call = this.userApi.newCall(request, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "") as Flow<ApiResult<FansUidsResponse>>
        val result = withContext(Dispatchers.IO) {
            call.filterNotNull().map<_, ResponseResult<PageListResult<List<Long>>>> { response ->
                val rsp = response.data
                val scPage = rsp.page
                // The server's page is merged with the requested page and the number of ids
                // returned. For example, 20 ids gives mergePage(scPage, page, 20). If the response
                // has no page, resultPage is null.
                val resultPage = if (scPage != null) AppConfig.mergePage(scPage, page, rsp.fansUIDs.size) else null
                val list = rsp.fansUIDs
                val pageList = PageListResult(resultPage, list)
                SuccessResponseResult(pageList, response.toast)
            }.catch { e -> emit(ErrorResponseResult(e)) }.first()
        }
        // Errors from this stage pass straight through attachRelations with their original
        // exception.
        return attachRelations(result)
    }

    suspend fun fetchFollowerPage(page: Page): ResponseResult<PageListResult<List<BizUserInfo>>> {
        // Same steps as the previous method, but with FollowUidsRequest, and it reads followUIDs.
        val request = FollowUidsRequest(AppConfig.toProtoPage(page))
        val call = this.userApi.newCall(request, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "") as Flow<ApiResult<GetFollowUIDsRsp>>
        val result = withContext(Dispatchers.IO) {
            call.filterNotNull().map<_, ResponseResult<PageListResult<List<Long>>>> { response ->
                val rsp = response.data
                val scPage = rsp.page
                val resultPage = if (scPage != null) AppConfig.mergePage(scPage, page, rsp.followUIDs.size) else null
                val list = rsp.followUIDs
                val pageList = PageListResult(resultPage, list)
                SuccessResponseResult(pageList, response.toast)
            }.catch { e -> emit(ErrorResponseResult(e)) }.first()
        }
        return attachRelations(result)
    }

    suspend fun fetchFanPage(page: Page): ResponseResult<PageListResult<List<BizUserInfo>>> {
        // Uses pageApi instead of userApi, with a GetFriendUIDsReq, and reads friend_uids.
        val request = GetFriendUIDsReq(AppConfig.toProtoPage(page))
        val call = this.pageApi.newCall(request, RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "") as Flow<ApiResult<GetFriendUIDsResp>>
        val result = withContext(Dispatchers.IO) {
            call.filterNotNull().map<_, ResponseResult<PageListResult<List<Long>>>> { response ->
                val rsp = response.data
                val scPage = rsp.page
                val resultPage = if (scPage != null) AppConfig.mergePage(scPage, page, rsp.friend_uids.size) else null
                val list = rsp.friend_uids
                val pageList = PageListResult(resultPage, list)
                SuccessResponseResult(pageList, response.toast)
            }.catch { e -> emit(ErrorResponseResult(e)) }.first()
        }
        return attachRelations(result)
    }

    /**
     * Works in two stages. First it pairs the id page with the user info fetched for those ids.
     * Then it builds a PageListResult from the original page and the user list. For ids [7, 9]
     * with page P, the result holds P and whatever fetchBizUsers([7, 9], SCENE_NONE) returned. An
     * error at either stage is passed on with its original exception.
     */
    suspend fun attachRelations(uidsResult: ResponseResult<PageListResult<List<Long>>>): ResponseResult<PageListResult<List<BizUserInfo>>> {
        val result: ResponseResult<Pair<PageListResult<List<Long>>, List<BizUserInfo>>> = when (uidsResult) {
            is SuccessResponseResult -> {
                val data = (uidsResult.value as PageListResult<List<Long>>).data
                val scene = UserInfoScene.SCENE_NONE
                // The scene is always SCENE_NONE here. The toast of the final success comes from
                // this user-info call, not from the id call.
                val usersResult = userInfoSource.scheduler.fetchBizUsers(data, scene)
                when (usersResult) {
                    is SuccessResponseResult -> try {
                        val value = usersResult.value
                        val pageList = uidsResult.value
                        val pair = Pair(pageList, value)
                        SuccessResponseResult(pair, usersResult.toast)
                    } catch (e: Exception) {
                        ErrorResponseResult(e)
                    }
                    is ErrorResponseResult -> ErrorResponseResult(usersResult.exception)
                }
            }
            is ErrorResponseResult -> ErrorResponseResult(uidsResult.exception)
        }
        return when (result) {
            is SuccessResponseResult -> {
                try {
                    val value = result.value as Pair<PageListResult<*>, List<BizUserInfo>>
                    // Only the page is taken from the id result; the id list is replaced by the
                    // user list.
                    val pageResult = PageListResult(value.first.page, value.second)
                    SuccessResponseResult(pageResult, result.toast)
                } catch (e: Exception) {
                    ErrorResponseResult(e)
                }
            }
            is ErrorResponseResult -> ErrorResponseResult(result.exception)
        }
    }

    suspend fun unfollow(userId: Long): ResponseResult<Unit> {
        // The unfollow request goes through fetchUserLevel on the follow service. Like follow, it
        // uses only the response toast.
        val call = this.followApi.fetchUserLevel(UnFollowReq(userId), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "") as Flow<ApiResult<*>>
        val result = withContext(Dispatchers.IO) {
            call.filterNotNull().map<_, ResponseResult<Unit>> { response -> SuccessResponseResult(Unit, response.toast) }.catch { e -> emit(ErrorResponseResult(e)) }.first()
        }
        // On success, false is written to the cache and then emitted. This mirrors follow.
        if (result is SuccessResponseResult) {
            val value = result.value
            this.relationCache.put(userId, false)
            this.relationUpdates.emit(Pair(userId, false))
        }
        return result
    }

    companion object {
        // Combines the relation counts and the visitor count into one result.
        @JvmStatic
        suspend fun fetchRelationCount(userId: Long): ResponseResult<UserRelationCount> {
            // Asks for the counts of this single user id. The reply is looked up by the same id
            // further down.
            val numCall = GetUserRelationNumCall(ServiceHost.RelationApi.serviceName, GetUserRelationNumReq(listOf(userId)))
            val visitorCall = GetVisitorNumRequest(ServiceHost.DarlingApi.serviceName, GetVisitorNumReq())
            // Both requests go out together as one batch call, and the block runs to merge their
            // results.
            val flow = BatchRequestCoroutine(RPCReason.RPC_REASON_NONE.value, listOf(numCall, visitorCall)) {
                // If the body is null or the id is missing from user_num_map, the count falls back
                // to a default UserRelationCount().
                val numRsp = numCall.buildResponse().body as GetUserRelationNumRsp?
                val relationNum = numRsp?.user_num_map?.get(userId)
                val count = if (relationNum != null) {
                    // UserCount takes follow, fans, friend and black_user in that order. The room
                    // figures go into RoomCount.
                    val userCount = UserCount(relationNum.user_follow, relationNum.user_fans, relationNum.user_friend, relationNum.black_user)
                    val userRelationCount = UserRelationCount(userCount, RoomCount(relationNum.room_follow, relationNum.black_room))
                    userRelationCount
                } else {
                    UserRelationCount()
                }
                val user = count.user
                // The visitor count is written onto count.user, so the UserRelationCount returned
                // below carries it. It is 0 when the visitor reply has no body.
                val visitorRsp = visitorCall.buildResponse().body as GetVisitorNumResponse?
                user.visitor = if (visitorRsp != null) visitorRsp.visitorNum else 0L
                count
            }()
            // The batch flow's data is cast to UserRelationCount and wrapped with the batch toast.
            // Errors are caught the same way as in the instance methods.
            return withContext(Dispatchers.IO) {
                flow.filterNotNull().map<_, ResponseResult<UserRelationCount>> { response -> SuccessResponseResult(response.data as UserRelationCount, response.toast) }.catch { e -> emit(ErrorResponseResult(e)) }.first()
            }
        }
    }
}
