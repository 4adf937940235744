/*
 * Sets up the shared RequestApi and the account callbacks that reset it. WithdrawInit resolves the
 * manager once, on first use. init fills the single AppSettings object and passes it in, then
 * registers ReloadOnTokenChange, ReloadOnLogin and ClearStateAction. All three reinitialize the
 * same manager, and the first two also cancel requests for the WebSocket host URL.
 */
package app.startup

import android.app.Application
import app.cache.AppSettings
import app.cache.CacheConfig
import app.di.ServiceLocator
import app.network4.RequestApi
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.network.ApiHostConfig

/**
 * The transport's settings for this app (AppInitializer.initMainProcess, ConfigSyncTask): the
 * user and token from the account, the debug flag; the transport reinitializes on a new token, a
 * login or a logout.
 */
object WithdrawCancelRequest {
    val settings = AppSettings()

    @JvmStatic
    fun init(application: Application, debug: Boolean) {
        settings.isDebug = debug
        // environment receives the same Boolean as isDebug.
        settings.environment = debug
        settings.deviceInfo = UserContextProvider.instance
        // The token provider returns the device ID from UserContextProvider.
        settings.tokenProvider = AppSettings.TokenProvider { UserContextProvider.instance.getDeviceId() }
        settings.interceptors = arrayListOf(TokenRefreshInterceptor(), WebSourceInterceptor(), ResponseCodeInterceptor())
        // If the manager was not resolved before, it is resolved here, so a missing RequestApi
        // throws IllegalStateException during init.
        WithdrawInit.manager.init(application, settings)
        val account = ServiceLocator.preferredConfig
        account.requestToken(ReloadOnTokenChange)
        account.fetchUserInfo(null, false, ReloadOnLogin)
        account.awaitLogout(null, ClearStateAction)
    }

    /** The log flag and the IP list's config, once the cloud config has them. */
    @JvmStatic
    fun configure(enabled: Boolean, config: CacheConfig, application: Application) {
        // Writes into the same settings object that was handed to the manager at init.
        settings.logEnabled = enabled
        settings.ipListConfig = config
    }
}

object WithdrawInit {
    /**
     * lazy resolves the locator once, synchronized by default; after a missing registration
     * throws, the next access tries again.
     */
    val manager: RequestApi by lazy {
        app.locator.ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java} interface")
    }
}

object ReloadOnTokenChange : (String?) -> Unit {
    override fun invoke(token: String?) {
        // Null or blank tokens are ignored, so a cleared token triggers no reload.
        val emptyCheck = token.isNullOrBlank()
        if (!emptyCheck) {
            val manager = WithdrawInit.manager
            manager.initialize()
            manager.cancelRequest(ApiHostConfig.ApiHosts.getWsUrl().url)
        }
    }
}

object ClearStateAction : () -> Unit {
    override fun invoke() {
        // A logout reinitializes the manager without cancelling any request.
        WithdrawInit.manager.initialize()
    }
}

object ReloadOnLogin : (BizUserInfo) -> Unit {
    override fun invoke(userInfo: BizUserInfo) {
        val manager = WithdrawInit.manager
        // The same steps as a token change, but with no token to check, every login reinitializes.
        manager.initialize()
        manager.cancelRequest(ApiHostConfig.ApiHosts.getWsUrl().url)
    }
}
