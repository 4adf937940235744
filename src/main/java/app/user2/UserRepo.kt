/*
 * Wraps user-profile RPCs (current user, user by id, profile update, creation, online status and
 * roles) and turns each returned flow of ApiResult into one ResponseResult. Each method builds a
 * proto request, casts the untyped flow it gets back, and takes the first emission on
 * Dispatchers.IO. A catch placed before first() turns an upstream exception into
 * ErrorResponseResult. getUser is the main read path: for a nonzero uid it sends the profile and
 * privilege requests as one batch, and for uid 0 it falls back to fetchCurrentUser, which sends
 * them one after the other. getCoreUser is a thin layer over getUser.
 */
package app.user2

import kotlinx.coroutines.flow.filterNotNull
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.common.Country
import com.live.darling.data.model.relation.LookingItem
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.CoreUserInfo
import com.live.darling.data.model.user.NewUser
import com.live.darling.data.model.user.PhotoUrl
import com.live.darling.data.model.user.SexualOrientation
import com.live.darling.data.model.user.UserInfoScene
import com.live.darling.data.model.user.UserOnlineStatus
import com.live.darling.data.model.user.UserRoles
import com.live.darling.data.network.ServiceHost
import com.live.darling.libs.api.privilege.v2.TargetType
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.wire.publish.NetException
import dao.UserDao
import app.url.UserInfoSource
import app.url.BatchUserInfoFetcher
import com.live.darling.libs.scommon.RPCReason
import app.proto.BatchGetUserClientStatusReq
import app.proto.BizUserInfo2
import app.proto.ContentService
import app.proto.LookingForData
import app.proto.GetUserInfoRsp
import app.proto.UpdateUserInfoRsp
import app.proto.BatchGetUserClientStatusResponse
import app.proto.UserIdentityResponse
import app.rpc.ApiResult
import privilege.GetUsingPrivilegeResponse
import kotlinx.coroutines.flow.Flow
import app.proto.GetUserIdentityReq
import app.proto.GetUserInfoReq
import app.proto.GetUserInfoCall
import com.live.darling.data.network.BatchRequestCoroutine
import privilege.UsingPrivilege
import app.proto.XrRpcClient
import app.proto.UpdateUserInfoReq
import app.logging.AppLogger as Logger
import app.di.ServiceLocator as AppGlobals
import account2.Avatar
import account2.Birthday
import account2.CountryInfo
import account2.Nickname
import account2.UserInfo2
import privilege.PublishService
import privilege.GetUsingPrivilegeRequest
import relation.RelationRequestFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.concurrent.CancellationException

/**
 * Repository for user read/write operations.
 */
class UserRepo internal constructor(
    contentService: RelationRequestFactory,
    privilegeService: XrRpcClient,
    private val store: UserDao,
    infoFetcher: BatchUserInfoFetcher,
) {
    /**
     * This assignment compiles only because RelationRequestFactory is a subtype of ContentService;
     * every request method below goes through this instance.
     */
    val content: ContentService = contentService
    /**
     * The privilege client is used only by fetchCurrentUser; getUser reaches the privilege service
     * through the batch call instead.
     */
    private val privilege: PublishService = privilegeService
    val scheduler: UserInfoSource = infoFetcher

    // ── Fetch current logged-in user info ─────────────────────────────────────
    // 拉取当前登录用户资料，并附带其使用中的特权信息。

    private suspend fun fetchCurrentUser(): ResponseResult<BizUserInfo> {
        // The call returns an untyped flow, so the cast to the response type is unchecked; a wrong
        // element type would only fail later, when an element is read.
        @Suppress("UNCHECKED_CAST")
        val request = content.fetchTopic(
            GetUserInfoReq(),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            "",
        ) as Flow<ApiResult<GetUserInfoRsp>>
        // first() takes only the first emission; because catch emits an ErrorResponseResult, a
        // failed request still produces a value here.
        return withContext(Dispatchers.IO) {
            request.map<_, ResponseResult<GetUserInfoRsp>> { SuccessResponseResult(it.data, it.toast) }
                .catch { e -> emit(ErrorResponseResult(e)) }.first()
        }.let { result ->
            when (result) {
                is SuccessResponseResult -> {
                    try {
                        // A ClassCastException from this cast, or any other failure in this block,
                        // is turned into ErrorResponseResult by the catch below.
                        val resp = result.value.user_info as BizUserInfo2
                        @Suppress("UNCHECKED_CAST")
                        val privilegeRequest = PublishService.PublishHelper.sendRequest(
                            privilege,
                            GetUsingPrivilegeRequest(
                                target_type = TargetType.TARGET_TYPE_USER,
                                target_id = resp.user_info?.uid ?: 0L
                            ),
                            RPCReason.RPC_REASON_NONE.value
                        ) as Flow<ApiResult<GetUsingPrivilegeResponse>>
                        // runCatching keeps a failed privilege lookup from failing the whole call,
                        // so the profile is still returned, with a null privilege.
                        val privilegeResult = withContext(Dispatchers.IO) { runCatching { privilegeRequest.first() } }
                        SuccessResponseResult(resp.toBizUserInfo(privilegeResult.getOrNull()?.data?.using_privilege))
                    } catch (e: Exception) {
                        ErrorResponseResult(e)
                    }
                }
                is ErrorResponseResult -> ErrorResponseResult(result.exception)
            }
        }
    }

    // ── Update user profile ───────────────────────────────────────────────────
    // 传 null 的字段不写入请求。

    suspend fun updateUserInfo(
        uid:            Long,
        nickname:       String?         = null,
        avatarUrl:      String?         = null,
        orientation:    SexualOrientation? = null,
        country:        Country?          = null,
        introduce:      String?         = null,
        birthday:       String?         = null,
        album:          List<PhotoUrl>?   = null,
        lookingItems:   List<LookingItem>?   = null,
    ): ResponseResult<BizUserInfo> {
        // Starts from a record holding only the uid, and copies in each field whose argument is
        // non-null, so updateUserInfo(5, nickname = "A") sends uid 5 plus Nickname("A") and
        // nothing else from UserInfo2.
        var userInfo = UserInfo2(uid)
        nickname?.let { userInfo = userInfo.copy(nickname = Nickname(it)) }
        // Only the small avatar URL is filled; other avatar sizes are left at their defaults.
        avatarUrl?.let {
            userInfo = userInfo.copy(
                avatar = Avatar(small_url = it)
            )
        }
        // The four country values are passed by position in the order image, abbreviation, name,
        // code.
        country?.let {
            userInfo = userInfo.copy(
                country_info = CountryInfo(it.image, it.abbreviation, it.name, it.code)
            )
        }
        birthday?.let { userInfo = userInfo.copy(birthday = Birthday(it)) }

        // Unlike the other optional fields, a null lookingItems is sent as an empty list.
        var bizInfo = BizUserInfo2(
            user_info     = userInfo,
            looking_datas = lookingItems?.map {
                // A null icon is sent as an empty string, while id and i18 pass through unchanged.
                LookingForData(it.id, it.icon ?: "", it.i18)
            } ?: emptyList(),
        )
        // Orientation, intro and album sit on the outer BizUserInfo2, not on UserInfo2, so they
        // are applied after the wrapper is built.
        orientation?.let { bizInfo = bizInfo.copy(sexual_orientation = UserMappingKt.toProtoOrientation(it)) }
        introduce?.let { bizInfo = bizInfo.copy(intro = it) }
        album?.let { urls -> bizInfo = bizInfo.copy(photo_urls = urls.map { UserMappingKt.toProtoPhoto(it) }) }

        // Profile creation reuses this same request type and the same fetchTagDefault call.
        val proto = UpdateUserInfoReq(bizInfo)
        @Suppress("UNCHECKED_CAST")
        val request = ContentService.ContentServiceCalls.fetchTagDefault(content, proto, RPCReason.RPC_REASON_NONE.value) as Flow<ApiResult<UpdateUserInfoRsp>>
        return withContext(Dispatchers.IO) {
            // user_info is asserted non-null; a missing value throws inside map, and the catch
            // that follows turns it into ErrorResponseResult.
            request.map<_, ResponseResult<BizUserInfo>> { resp ->
                SuccessResponseResult(resp.body.user_info!!.toBizUserInfo(null), resp.toast)
            }.catch { e -> emit(ErrorResponseResult(e)) }.first()
        }
    }

    // ── Online Status ─────────────────────────────────────────────────────────

    suspend fun getOnlineStatuses(uids: List<Long>): ResponseResult<List<UserOnlineStatus>> {
        @Suppress("UNCHECKED_CAST")
        val request = ContentService.ContentServiceCalls.fetchPostDefault(
            content,
            BatchGetUserClientStatusReq(uids),
            RPCReason.RPC_REASON_NONE.value,
        ) as Flow<ApiResult<BatchGetUserClientStatusResponse>>
        return withContext(Dispatchers.IO) {
            // filterNotNull skips null emissions, so first() waits for the first real response.
            // The statuses keep the order of the response's datas list, which need not match the
            // order of uids.
            request.filterNotNull().map<_, ResponseResult<List<UserOnlineStatus>>> { resp ->
                SuccessResponseResult(
                    resp.body.datas.map { UserOnlineStatus(it.uid, it.client_status.toOnlineStatus()) },
                    resp.toast,
                )
            }.catch { e -> emit(ErrorResponseResult(e)) }.first()
        }
    }

    // ── Get User Info (default) ────────────────────────────────────────────
    // uid 为 0 时拉取当前登录用户；否则将特权与用户资料两个请求合并为一次批量调用。

    suspend fun getUser(
        uid: Long = AppGlobals.getCurrentUserId() ?: 0L,
        scene: UserInfoScene = UserInfoScene.SCENE_NONE,
    ): ResponseResult<BizUserInfo> {
        // The whole branch runs on Dispatchers.Default; only collecting the batch flow is moved to
        // IO.
        val result: ResponseResult<BizUserInfo> = withContext(Dispatchers.Default) {
            Logger.i("UserInfoRepo", "getUser $uid $scene")
            // A uid of 0 covers both an explicit 0 and the default value when no current user id
            // is available.
            if (uid != 0L) {
                val privilegeRequest = GetUserInfoCall(
                    ServiceHost.Privilege.serviceName,
                    GetUsingPrivilegeRequest(
                        target_id = uid,
                        target_type = TargetType.TARGET_TYPE_USER
                    )
                )

                // The profile and privilege calls are addressed by service name, so the batch can
                // send them to two different hosts.
                val userRequest = GetUserInfoCall(
                    ServiceHost.BizUser.serviceName,
                    GetUserInfoReq(uid, scene.toProtoScene())
                )

                // The trailing () invokes the batch object to get the flow. UserInfoPairProvider
                // receives both request objects and is what builds the combined data that is cast
                // below.
                val call = BatchRequestCoroutine(
                        RPCReason.RPC_REASON_NONE.value,
                        listOf(userRequest, privilegeRequest),
                        UserInfoPairProvider(privilegeRequest, userRequest)
                    )()
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO) {
                    // The batch data is expected to be a pair of profile and nullable privilege; a
                    // different shape throws a ClassCastException, which catch turns into an error
                    // result.
                    call.map<_, ResponseResult<BizUserInfo>> { (it.data as Pair<BizUserInfo2, UsingPrivilege?>).let { (user, privilege) -> SuccessResponseResult(user.toBizUserInfo(privilege), it.toast) } }
                        .catch { e -> emit(ErrorResponseResult(e)) }.first()
                }
            } else {
                fetchCurrentUser()
            }
        }
        // Cancellation is not logged, but the error result is still returned to the caller.
        if (result is ErrorResponseResult && result.exception !is CancellationException) {
            Logger.errorWithThrowable("UserInfoRepo", "getUser $uid fail", result.exception)
        }
        return result
    }

    // ── User Roles ────────────────────────────────────────────────────────────

    suspend fun getUserRoles(uid: Long): ResponseResult<UserRoles> {
        @Suppress("UNCHECKED_CAST")
        val request = ContentService.ContentServiceCalls.fetchCollectionDefault(
            content,
            GetUserIdentityReq(uid),
            RPCReason.RPC_REASON_NONE.value,
        ) as Flow<ApiResult<UserIdentityResponse>>
        return withContext(Dispatchers.IO) {
            // toUserRoles does the whole conversion from the identity response; a null body field
            // surfaces as an error result through catch.
            request.filterNotNull().map<_, ResponseResult<UserRoles>> { resp ->
                SuccessResponseResult(resp.body.toUserRoles(), resp.toast)
            }.catch { e -> emit(ErrorResponseResult(e)) }.first()
        }
    }

    // ── Create User ───────────────────────────────────────────────────────────

    suspend fun createUser(user: NewUser): ResponseResult<BizUserInfo> {
        @Suppress("UNCHECKED_CAST")
        val request = ContentService.ContentServiceCalls.fetchTagDefault(
            content,
            UpdateUserInfoReq(user.toBizUserInfo2()),
            RPCReason.RPC_REASON_NONE.value,
        ) as Flow<ApiResult<UpdateUserInfoRsp>>
        return withContext(Dispatchers.IO) {
            // toBizUserInfo2 converts the NewUser, so only the fields it sets are sent; as in
            // updateUserInfo, the reply must carry user_info.
            request.filterNotNull().map<_, ResponseResult<BizUserInfo>> { resp ->
                SuccessResponseResult(resp.body.user_info!!.toBizUserInfo(null), resp.toast)
            }.catch { e -> emit(ErrorResponseResult(e)) }.first()
        }
    }

    // ── convenience: core user ────────────────────────────────────────────────
    suspend fun getCoreUser(uid: Long): CoreUserInfo? {
        // Uses the default scene, so core info is always fetched with SCENE_NONE.
        val result = getUser(uid)
        if (result is ErrorResponseResult) {
            val exception = result.exception
            // Only network exceptions are logged here; getUser has already logged every failure
            // that is not a cancellation.
            if (exception is NetException) {
                Logger.logThrowable("UserRepo", exception)
            }
        }
        // Returns null both on any error and when a successful result has no core part, so callers
        // cannot tell the two apart.
        return result.getOrNull()?.core
    }
}
