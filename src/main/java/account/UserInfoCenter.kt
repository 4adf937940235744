/*
 * Keeps the signed-in user's profile and privileges as one state. It combines two store flows, one
 * for the user record stored as JSON and one for the privilege bytes, so each emission attaches
 * the latest privileges to the latest user record. The state starts from the user JSON read
 * synchronously from the store, so readers get a value before either flow emits. saveUser writes
 * both keys, and those writes come back through the flows. syncUser fetches the user from the
 * repository and then calls saveUser.
 */
package account

import app.storage.UserInfoLoader
import app.storage.UserPrivilegeLoader
import app.di.AppComponents
import app.startup.AppInitializer
import app.json.GsonHolder
import app.storage.UserStore
import com.google.gson.reflect.TypeToken
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.UserPrivilege
import com.live.darling.data.model.user.deepCopy
import permission.PermissionState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.user2.UserRepo

// 用户信息管理器
// 缓存策略：用户信息以 JSON 存储，权限信息以 PB 字节存储
object UserInfoCenter {

    val userInfoFlow = UserStore.store.flows.observe(UserStore.NEW_USER_INFO_KEY, UserInfoLoader)
    val privilegeFlow = UserStore.store.flows.observe(UserStore.PRIVILEGE_KEY, UserPrivilegeLoader)
    /**
     * Started eagerly in appScope, so it collects from creation and the getters below can read
     * value without a collector of their own.
     */
    val userInfoState: StateFlow<BizUserInfo?> =
        combine(userInfoFlow, privilegeFlow) { userInfo: BizUserInfo?, privilege: UserPrivilege? ->
            AppLogger.d("UserInfoCenter", "stateUser $userInfo $privilege")
            // A null user record makes the whole state null even when privileges are stored. The
            // privilege in the user JSON is always replaced by the separately stored one, even
            // when that one is null.
            userInfo?.copy(privilege = privilege)
        }.stateIn(AppInitializer.appScope, SharingStarted.Eagerly, readStoredUser())

    val userRepository: UserRepo by lazy {
        AppComponents.get().userInfoRepository()
    }

    private val userService by lazy {
        AppComponents.get().userInfoRepository()
    }

    /**
     * Defaults to true when the key has never been written. The setter updates the in-memory field
     * and writes through under the same key.
     */
    var needRegister: Boolean = UserStore.reader.getBoolean("need_register_user_info", true)
        set(needRegister) {
            field = needRegister
            UserStore.sharedEditor.putBoolean("need_register_user_info", needRegister)
        }

    // 读取本地缓存的用户信息，作为状态的初始值
    private fun readStoredUser(): BizUserInfo? {
        // Returns null when no text is stored. When parsing fails, the error is rethrown only if
        // PermissionState.check() is true; otherwise it is logged, reported to the reader, and
        // null is returned.
        var userInfo: BizUserInfo? = null
        val reader = UserStore.reader
        val key = UserStore.NEW_USER_INFO_KEY.name
        try {
            val json = reader.getText(key)
            if (json != null) {
                val type = object : TypeToken<BizUserInfo>() {}.type
                userInfo = GsonHolder.gson.fromJson<BizUserInfo>(json, type)
            }
        } catch (e: Exception) {
            if (PermissionState.check()) {
                throw e
            }
            AppLogger.errorWithThrowable("KVStore", "getObj key=$key", e)
            reader.logError(key, e)
        }
        return userInfo
    }

    fun getPrivilege(): UserPrivilege? {
        return userInfoState.value?.privilege
    }

    fun getUid(): Long? {
        return userInfoState.value?.uid
    }

    fun getUserInfoCopy(): BizUserInfo? {
        // Hands callers the result of deepCopy rather than the state's own object.
        return userInfoState.value?.deepCopy()
    }

    fun syncUser() {
        // Does nothing when AccountCenter.userInfo is null. A result that is not a
        // SuccessResponseResult is dropped without logging.
        if (AccountCenter.userInfo == null) return
        AppInitializer.appScope.launch {
            val result = userRepository.getUser()
            if (result is SuccessResponseResult) {
                val userInfo = result.value
                saveUser(userInfo)
            }
        }
    }

    fun saveUser(userInfo: BizUserInfo) {
        AppLogger.d("UserInfoCenter", "saveUser $userInfo")
        val writer = UserStore.sharedEditor
        val key = UserStore.NEW_USER_INFO_KEY.name
        try {
            // If writing the JSON fails and is not rethrown, the privilege key below is still
            // written or removed.
            writer.putString(key, GsonHolder.toJson(userInfo))
        } catch (e: Exception) {
            if (PermissionState.check()) {
                throw e
            }
            AppLogger.errorWithThrowable("KVStore", "putObj key=$key", e)
        }
        val privilegeBytes = userInfo.privilege?._originPbData?.toByteArray()
        val privilegeKey = UserStore.PRIVILEGE_KEY
        // Removes the key when privileges or their raw bytes are null or empty, so privilegeFlow
        // does not keep serving bytes from an earlier user.
        if (privilegeBytes != null && privilegeBytes.isNotEmpty()) {
            UserStore.sharedEditor.putBytes(privilegeKey.name, privilegeBytes)
        } else {
            UserStore.sharedEditor.remove(privilegeKey.name)
        }
    }
}
