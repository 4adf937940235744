/*
 * Exposes the current user's roles as a StateFlow over a persisted store entry, and fetches them
 * from a remote identity call when no value is cached. fetchRoles runs that call on the IO
 * dispatcher, logs failures other than cancellation, and writes successful responses back to the
 * store under the roles key. Login state and the follow filter are kept as StateFlows. The role
 * checks read the cached value first and fall back to a fetch.
 */
package account

import app.di.AppComponents
import app.logging.AppLogger
import app.startup.AppInitializer
import app.proto.ContentService
import app.proto.GetUserIdentityReq
import app.proto.UserIdentityResponse
import app.repository.UserRepository
import app.rpc.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import com.live.darling.data.model.ResponseResult
import com.live.darling.libs.scommon.RPCReason
import app.storage.UserRolesLoader
import app.storage.UserStore
import app.user2.toUserRoles
import androidx.compose.material3.o0_2
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.UserRoles
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserRolesRepository : UserRepository {
    private val followFilter = MutableStateFlow(false)

    override fun getFilterState() = followFilter


    private val userRepo = lazy {
        AppComponents.get().userInfoRepository()
    }

    /**
     * Built on first access and shared eagerly from then on, so collection continues for as long
     * as the app scope lives.
     */
    private val rolesFlow = lazy {
        UserStore.store.flows.observe(UserStore.ROLES_KEY, UserRolesLoader)
            .stateIn(AppInitializer.appScope, SharingStarted.Eagerly, UserRolesLoader())
    }

    private val loginState: StateFlow<Boolean>

    init {
        val userInfoState = UserInfoCenter.userInfoState
        // Starts sharing the official-account flag in the scope; the resulting flow is not kept.
        userInfoState
            .map { it?.isOfficialAccount == true }
            .stateIn(AppInitializer.appScope, SharingStarted.Eagerly, false)
        // True only when the user info is non-null and its isAnchor flag is true. A missing user
        // gives false.
        loginState = userInfoState
            .map { it?.isAnchor == true }
            .stateIn(AppInitializer.appScope, SharingStarted.Eagerly, false)
    }

    override fun observeUserRoles(): StateFlow<UserRoles?> {
        return rolesFlow.value
    }

    override suspend fun fetchUserRoles(): UserRoles? {
        // Reads the current value without waiting. The network fetch runs only when that value is
        // null, so a stale cached value is returned as is.
        val cached = observeUserRoles().value
        return cached ?: fetchRoles()
    }

    override suspend fun checkVipStatus(): Boolean? {
        return fetchUserRoles()?.isRoomChecker
    }

    override fun observeLoginState(): StateFlow<Boolean> {
        return loginState
    }

    /**
     * Resyncs the user info, then launches a refetch without waiting, so this method returns
     * before the roles are refreshed.
     */
    override fun clearSession() {
        UserInfoCenter.syncUser()
        AppInitializer.appScope.launch {
            fetchRoles()
        }
    }

    override suspend fun checkLoggedIn(): Boolean? {
        return fetchUserRoles()?.isGuildOwner
    }

    suspend fun fetchRoles(): UserRoles? {
        val contentService = userRepo.value
        val request = GetUserIdentityReq()
        @Suppress("UNCHECKED_CAST")
        val call = (ContentService.ContentServiceCalls.fetchCollectionDefault(contentService.content, request,
            RPCReason.RPC_REASON_NONE.value) as Flow<ApiResult<UserIdentityResponse>>)
            .map<_, ResponseResult<UserIdentityResponse>> { SuccessResponseResult(it.body, it.toast) }
            .catch { emit(ErrorResponseResult(it)) }

        // Only the first emission is taken. An exception in the flow reaches this point as an
        // ErrorResponseResult through catch.
        val res = withContext(Dispatchers.IO) { call.first() }
        if (res is ErrorResponseResult) {
            // Cancellations are not logged. Other failures are.
            if (res.exception !is CancellationException) {
                AppLogger.logThrowable("AccountIdentity", res.exception)
            }
        }
        if (res is SuccessResponseResult) {
            val response = res.value as UserIdentityResponse

            // Stores the encoded response under the roles key.
            val editor = UserStore.store.sharedEditor
            val key = UserStore.ROLES_KEY.name
            val adapter = UserIdentityResponse.ADAPTER
            // A failed write is logged and swallowed. The roles are still converted and returned
            // from the response below.
            try {
                editor.putBytes(key, adapter.encode(response))
            } catch (e: Exception) {
                AppLogger.e("KVStore", "putPb key=$key", e)
            }
        }
        val resp = res.getOrNull() as UserIdentityResponse?
        return resp?.toUserRoles()
    }
}
