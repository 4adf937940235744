package wallet.task

import app.base2.BaseViewState
import com.live.darling.data.model.config.GetCallCoinsConfigResp

/**
 * The wallet loads' states. A recharge screen waits for CtrlLoaded (WalletInfoLoader) and
 * SkuLoaded (VersionConfigLoader) before its expose report; ConfigValue carries the call coins
 * config CallCoinsConfigLoader fetched.
 */
sealed class WalletTaskState : BaseViewState() {
    object CtrlLoaded : WalletTaskState()
    object SkuLoaded : WalletTaskState()
    class ConfigValue(val value: GetCallCoinsConfigResp) : WalletTaskState()
}
