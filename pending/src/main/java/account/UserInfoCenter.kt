package account

import androidx.compose.material3.o0_2
import cache.PrivilegeDecoder
import cache.UserInfoDecoder
import app.storage.UserStore
import com.google.gson.reflect.TypeToken
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.UserPrivilege
import com.live.darling.data.model.user.deepCopy
import app.cache2.AccountEntryPoint
import env.BuildEnv
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kv.JsonHelper
import app.logging.AppLogger
import repository.UserRepository

// 用户信息管理器
// 缓存策略：用户信息以 JSON 存储，权限信息以 PB 字节存储
object UserInfoCenter {

    val userInfoFlow = UserStore.kv.flows.observe(UserStore.userKey, UserInfoDecoder)
    val privilegeFlow = UserStore.kv.flows.observe(UserStore.privilegeKey, PrivilegeDecoder)
    /**
     * Privilege is stored under its own key and always replaces the privilege inside the user
     * JSON, becoming null when none is stored. The first value comes straight from stored JSON and
     * keeps that JSON's privilege until the combined flows emit.
     */
    val userInfoState: StateFlow<BizUserInfo?> =
        combine(userInfoFlow, privilegeFlow) { userInfo: BizUserInfo?, privilege: UserPrivilege? ->
            AppLogger.debug("UserInfoCenter", "stateUser $userInfo $privilege")
            userInfo?.copy(privilege = privilege)
        }.stateIn(CenterScope.scope, SharingStarted.Eagerly, readStoredUser())

    val userRepository: UserRepository by lazy {
        (dagger.hilt.android.EntryPointAccessors.fromApplication(o0_2.i, AccountEntryPoint::class.java) as AccountEntryPoint).userRepository()
    }

    private val userService by lazy {
        (dagger.hilt.android.EntryPointAccessors.fromApplication(o0_2.i, AccountEntryPoint::class.java) as AccountEntryPoint).userService()
    }

    /**
     * Persisted flag that defaults to true when absent; the setter writes through to the store.
     */
    var needRegister: Boolean = UserStore.reader().getBoolean("need_register_user_info", true)
        set(needRegister) {
            field = needRegister
            UserStore.editor().putBoolean("need_register_user_info", needRegister)
        }

    // 读取本地缓存的用户信息，作为状态的初始值
    private fun readStoredUser(): BizUserInfo? {
        var userInfo: BizUserInfo? = null
        val reader = UserStore.reader()
        val key = UserStore.userKey.name
        try {
            val json = reader.readString(key)
            if (json != null) {
                val type = object : TypeToken<BizUserInfo>() {}.type
                userInfo = JsonHelper.fromJson(json, type) as BizUserInfo?
            }
        } catch (e: Exception) {
            // Debug builds rethrow so bad JSON surfaces. Other builds log it, report the read
            // error and start with no user.
            if (BuildEnv.isDebug()) {
                throw e
            }
            AppLogger.error("KVStore", "getObj key=$key", e)
            reader.onReadError(key, e)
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
        return userInfoState.value?.deepCopy()
    }

    fun syncUser() {
        // Without an account nothing is fetched, and failed results are dropped.
        if (AccountCenter.currentAccount() == null) return
        CenterScope.scope.launch {
            val result = userRepository.getUser()
            if (result is SuccessResponseResult) {
                val userInfo = result.value
                saveUser(userInfo)
            }
        }
    }

    fun saveUser(userInfo: BizUserInfo) {
        AppLogger.debug("UserInfoCenter", "saveUser $userInfo")
        val writer = UserStore.writer()
        val key = UserStore.userKey.name
        try {
            writer.putString(key, JsonHelper.toJson(userInfo))
        } catch (e: Exception) {
            if (BuildEnv.isDebug()) {
                throw e
            }
            AppLogger.error("KVStore", "putObj key=$key", e)
        }
        // In non-debug builds the privilege is written even if the JSON write failed. Missing or
        // empty bytes remove the key, so privilegeFlow emits null instead of an earlier privilege.
        val privilegeBytes = userInfo.privilege?._originPbData?.toByteArray()
        val privilegeKey = UserStore.privilegeKey
        if (privilegeBytes != null && privilegeBytes.isNotEmpty()) {
            UserStore.writer().putBytes(privilegeKey.name, privilegeBytes)
        } else {
            UserStore.writer().remove(privilegeKey.name)
        }
    }
}
