/*
 * Initializes the SpayApi payment client and wires it to app events. initServices picks test or
 * production payment URLs and paths by SpayEnv.isTestEnv and passes them, with the API and
 * WebSocket hosts, to SpayApi.init. It then launches two main-thread collectors. One resets the
 * client whenever the app leaves the foreground; the other starts a balance sync and signals a
 * wallet refresh after each successful recharge. UidProvider gives Spay the current user ID.
 */
package app.startup

import android.app.Application
import app.locator.ServiceLocator
import permission.PermissionState
import app.pagecache.NotifyFlows
import app.logging.AppLogger
import app.lifecycle.ActivityTracker
import app.network2.NetworkSettings
import app.spay.IUidProvider
import app.spay.SPayConfig
import app.spay.SpayApi
import app.spay.SpayNetConfig
import app.spay.runtime.SpayEnv
import app.spay.runtime.SpayRuntime
import app.wallet.WalletRepository
import com.live.darling.data.network.ApiHostConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object UidProvider : IUidProvider {
    /**
     * Returns "-1" when getCurrentUserId gives null, so the result is never null.
     */
    override fun getUid(): String {
        return app.di.ServiceLocator.getCurrentUserId()?.toString() ?: "-1"
    }
}

fun initServices(application: Application) {
    SpayRuntime.instance.isDebug = PermissionState.isDebugEnabled()
    val initConfig = SpayNetConfig(
        inconstantUrl = ApiHostConfig.ApiHosts.getApiUrl().url,
        persistentUrl = ApiHostConfig.ApiHosts.getWsUrl().url,
    )
    val spayConfig = SPayConfig(netConfig = initConfig)
    // Throws IllegalStateException if no SpayApi is registered, before any network settings are
    // built.
    val spayApi = ServiceLocator.get(SpayApi::class.java)
        ?: throw IllegalStateException("Need impl ${SpayApi::class.java.name} interface")
    // 初始化 Spay
    val isTestEnv = SpayEnv.isTestEnv
    // Each of these URLs and paths has a test-env value and a production value, chosen once per
    // init.
    val testApiUrl = if (isTestEnv) "http://api-test.sandbox.example:8009" else "http://test.billing.example"
    val apiUrl = if (isTestEnv) "https://api.sandbox.example" else "https://api.billing.example"
    val logUrl = if (isTestEnv) "https://log.tracker.example" else "https://l.billing.example"
    // 支付配置路径
    val payConfigPath = if (isTestEnv) {
        "/api/pay/pay/get_pay_config"
    } else {
        "/api/payfaster/pay/get_pay_type_v2"
    }
    // app配置路径
    val appConfigPath = if (isTestEnv) {
        "/api/appconfig/config/get"
    } else {
        "/fapi/appconfig/config/get"
    }

    val host = "test-api.appserver.example:8001"
    val domain = "api.appserver.example"
    val networkSettings = NetworkSettings().apply {
        this.host = host
        this.domain = domain
        this.testApiUrl = testApiUrl
        this.apiUrl = apiUrl
        domainPdUrl = "http://203.0.113.10:8019"
        this.logUrl = logUrl
        this.payConfigPath = payConfigPath
        bankCardListPath = "/api/pay/pay/get_bank_card_list"
        delBankCardPath = "/api/pay/pay/del_bank_card"
        this.appConfigPath = appConfigPath
        logPath = "/log"
        // The network settings' debug flag stays false even when SpayRuntime.isDebug is set above.
        debug = false
    }
    spayApi.init(application, spayConfig, networkSettings)

    val visibleState = ActivityTracker.foregroundFlow
    MainScope().launch {
        visibleState.collect {
            // Only false emissions act. The client is looked up again on each such emission and
            // reset, and a missing registration throws inside the coroutine.
            if (!it) {
                val api = ServiceLocator.get(SpayApi::class.java)
                    ?: throw IllegalStateException("Need impl ${SpayApi::class.java.name} interface")
                api.reset()
            }
        }
    }

    val rechargeSuccessFlow = NotifyFlows.WalletNotifyFlows.rechargeSuccessFlow
    MainScope().launch {
        // Emissions are handled one at a time, and each is logged before the sync starts.
        rechargeSuccessFlow.collect {
            AppLogger.instance.info("WalletRecharge", it.toString())
            // refreshSignal is emitted only after startBalanceSync() returns.
            WalletRepository.startBalanceSync()
            WalletRepository.refreshSignal.emit(true)
        }
    }
}
