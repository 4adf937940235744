/*
 * Keeps the signed-in account's tokens and user state and tells listeners when they change. Tokens
 * are read from preferences and decrypted when the object is first used, kept in memory as plain
 * text, and written back encrypted by saveTokens. loginComplete, saveTokens and logout each emit
 * on a shared flow from the app scope, and fetchUserInfo, requestToken and awaitLogout subscribe
 * to those flows. logout clears local state at once, then runs pendingCallbacks and the remote
 * logout in the background, with previousToken kept until that finishes.
 */
package account

import androidx.lifecycle.LifecycleCoroutineScope
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.deepCopy
import app.misc.CryptoReportUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.logging.AppLogger
import login.AccountRemoteSource
import app.startup.AppInitializer
import app.session.SessionRegistry
import storage.AppPreferences
import app.storage.UserStore
import app.misc2.EventTracker
import preferences.ChangeNotifier

object AccountCenter {

    /**
     * The remote source is only built on first use of value, for example by logout's background
     * call.
     */
    val lazyClient: Lazy<AccountRemoteSource> = lazy { AccountRemoteSource() }

    // Tokens are stored encrypted; a value that fails to decrypt wipes all stored tokens.
    @JvmField
    var accessToken: String? = AppPreferences.tokenStore().getText("account_access_token")?.let { raw ->
        try {
            // The key is the same literal in every encrypt and decrypt call here, so changing it
            // in one place makes stored tokens unreadable.
            CryptoReportUtils.decryptAesGcm(raw, "<token-store-key>")
        } catch (e: Exception) {
            AppLogger.error("TokenStore", e.stackTraceToString())
            AppPreferences.tokenEditor().remove("account_access_token")
            AppPreferences.tokenEditor().remove("account_refresh_token")
            AppPreferences.tokenEditor().remove("rong_cloud_token_20250106")
            null
        }
    }

    /**
     * This runs after accessToken's initializer, so when the refresh token fails to decrypt it
     * also nulls an access token that was already loaded.
     */
    private var _refreshToken: String? = run {
        val raw = AppPreferences.tokenStore().getText("account_refresh_token")
        var token: String? = null
        if (raw != null) {
            try {
                token = CryptoReportUtils.decryptAesGcm(raw, "<token-store-key>")
            } catch (e: Exception) {
                AppLogger.error("TokenStore", e.stackTraceToString())
                accessToken = null
                AppPreferences.tokenEditor().remove("account_access_token")
                AppPreferences.tokenEditor().remove("account_refresh_token")
                AppPreferences.tokenEditor().remove("rong_cloud_token_20250106")
            }
        }
        token
    }

    /**
     * None of these flows replays a value or has a buffer: emit suspends until every current
     * collector has taken it, and anything emitted before a collector starts is lost to it.
     */
    private val tokenFlow: MutableSharedFlow<Unit> = MutableSharedFlow()

    private val userInfoFlow: MutableSharedFlow<BizUserInfo> = MutableSharedFlow()

    private val logoutFlow: MutableSharedFlow<Unit> = MutableSharedFlow()

    // Token of the session being logged out, kept until the remote logout has finished.
    @JvmField
    var previousToken: String? = null

    // Tasks run in parallel before the remote logout call.
    val pendingCallbacks: ArrayList<suspend () -> Unit> = ArrayList()
    /**
     * Set by logout and never reset by the code shown here.
     */
    var loggedOut: Boolean = false

    val isLoggedIn: Boolean
        get() = accessToken != null

    val userInfo: BizUserInfo?
        get() {
            val value = UserInfoCenter.userInfoState.value ?: return null
            // Null unless a cached user exists, an access token is present and registration is not
            // still pending.
            return if (!isLoggedIn || UserInfoCenter.needRegister) null else value
        }

    fun clearTokens() {
        AppLogger.info("AccountCenter", "clear token")
        accessToken = null
        _refreshToken = null
        AppPreferences.tokenEditor().remove("account_access_token")
        AppPreferences.tokenEditor().remove("account_refresh_token")
        AppPreferences.tokenEditor().remove("rong_cloud_token_20250106")
        // Besides the tokens, this resets the first-register homepage report flag, so the next
        // login can report it again.
        AppPreferences.settingsEditor().putBoolean("report_first_register_homepage_tab", false)
    }

    fun saveTokens(accessToken: String, refreshToken: String) {
        AppLogger.info("AccountCenter", "saveToken " + UserInfoCenter.getUid())
        AppLogger.d("AccountCenter", "save access_token and refresh token")

        // A fresh login means there is no longer an old session waiting on its remote logout.
        previousToken = null
        val encAccess = CryptoReportUtils.encryptAesGcm(accessToken, "<token-store-key>")
        val encRefresh = CryptoReportUtils.encryptAesGcm(refreshToken, "<token-store-key>")

        AppPreferences.tokenEditor().putString("account_access_token", encAccess)
        AppPreferences.tokenEditor().putString("account_refresh_token", encRefresh)

        this.accessToken = accessToken
        _refreshToken = refreshToken
        // Emitting from the app scope keeps this call from suspending while collectors such as
        // requestToken are slow.
        AppInitializer.appScope.launch { tokenFlow.emit(Unit) }
    }

    private val refreshLock = Mutex()

    /**
     * The server refused [expired] as expired: the session's tokens are refreshed (refreshToken), once for all
     * requests that sent it. Returns the token to send again, null when the session can't refresh.
     */
    suspend fun refreshExpired(expired: String?): String? = refreshLock.withLock {
        val access = accessToken
        val refresh = _refreshToken
        // Only refreshes when the stored token is still the one that was refused. For example, two
        // requests fail with token A: the first holds the lock and refreshes to B, and the second
        // then sees B != A, skips the refresh and also gets B.
        if (access != null && access == expired && refresh != null) refreshToken(access, refresh)
        // Null when the refresh did not replace the expired token or the tokens were cleared
        // meanwhile.
        accessToken?.takeIf { it != expired }
    }

    fun setFirstRegister(firstRegister: Boolean) {
        AppPreferences.settingsEditor().putBoolean("account_is_first_register", firstRegister)
    }

    fun loginComplete(user: BizUserInfo) {
        AppLogger.info("AccountCenter", "loginComplete " + user.uid)
        UserInfoCenter.saveUser(user)
        UserInfoCenter.needRegister = false
        UserStore.sharedEditor.remove("new_user_register_info_v1.10.0")
        UserStore.sharedEditor.remove("new_user_register_step_v1.10.0")

        val newTag = user.uid.toString()
        // Session-scoped entries are cleared only when a different uid logs in; logging in again
        // as the same user keeps them.
        if (SessionRegistry.currentTag != newTag) {
            SessionRegistry.currentTag = newTag
            for (scope in SessionRegistry.entries) {
                (scope as ChangeNotifier).onCleared()
            }
        }
        AppInitializer.appScope.launch { userInfoFlow.emit(user) }
    }

    fun logout(reason: String, tokenExpired: Boolean) {
        // Makes repeated calls harmless: after the first, clearTokens has nulled accessToken.
        if (!isLoggedIn) return

        val evt = EventTracker("on_user_logout")
        evt.put("tag", reason)
        evt.put("cur_uid", UserInfoCenter.getUid().toString())

        // Must be read before clearTokens, which nulls accessToken.
        previousToken = accessToken
        clearTokens()

        UserStore.sharedEditor.remove("new_user_register_info_v1.10.0")
        UserStore.sharedEditor.remove("new_user_register_step_v1.10.0")
        UserStore.sharedEditor.remove(UserStore.NEW_USER_INFO_KEY.name)
        UserStore.sharedEditor.remove(UserStore.PRIVILEGE_KEY.name)
        UserStore.sharedEditor.remove(UserStore.ROLES_KEY.name)
        UserStore.sharedEditor.remove(UserStore.SELF_ROOM_KEY.name)

        SessionRegistry.currentTag = ""
        // Each pending store is cast and emptied. A store that is not a MutableCollection throws
        // ClassCastException here, after the tokens are already cleared.
        for (store in SessionRegistry.pending) {
            (store as MutableCollection<*>).clear()
        }

        for (scope in SessionRegistry.entries) {
            (scope as ChangeNotifier).onCleared()
        }

        AppInitializer.appScope.launch { logoutFlow.emit(Unit) }
        loggedOut = true
        AppLogger.info("AccountCenter", "logout, TAG:$reason TokenExpire=$tokenExpired")

        AppInitializer.appScope.launch(Dispatchers.IO) {
            // All pending callbacks run at once and the remote logout waits until every one has
            // finished; if one throws, awaitAll rethrows it.
            pendingCallbacks.map { callback -> async { callback() } }.awaitAll()
            lazyClient.value.logout()
            previousToken = null
        }
    }

    fun fetchUserInfo(owner: LifecycleCoroutineScope?, immediate: Boolean, callback: Function1<BizUserInfo, Unit>) {
        (owner ?: AppInitializer.appScope).launch {
            // Each call adds another collector for the life of the scope, and with the app scope
            // it never stops. Each listener gets its own deep copy, so changes it makes don't
            // reach the shared user.
            userInfoFlow.collect { callback.invoke(it.deepCopy()) }
        }
        if (immediate) {
            // Delivers the current user at once, and only when userInfo is non-null.
            userInfo?.let { callback.invoke(it.deepCopy()) }
        }
    }

    fun awaitLogout(owner: LifecycleCoroutineScope?, callback: Function0<Unit>) {
        (owner ?: AppInitializer.appScope).launch {
            logoutFlow.collect { callback.invoke() }
        }
    }

    fun requestToken(callback: Function1<String?, Unit>) {
        AppInitializer.appScope.launch {
            callback.invoke(accessToken)
            // Reads the token in memory at the time of each emission, so the callback sees the
            // newest saved token rather than a value carried by the flow.
            tokenFlow.collectLatest { callback.invoke(accessToken) }
        }
    }
}
