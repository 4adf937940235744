package app.startup

import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.network.ApiHostConfig

object ReloadOnTokenChange : (String?) -> Unit {
    override fun invoke(token: String?) {
        // Null or blank tokens leave the manager untouched; only a real token reinitializes it and
        // cancels the ws URL request.
        val emptyCheck = token.isNullOrBlank()
        if (!emptyCheck) {
            val manager = WithdrawInit.manager
            manager.initialize()
            manager.cancelRequest(ApiHostConfig.ApiHosts.getWsUrl().resolve())
        }
    }
}

object ClearStateAction : () -> Unit {
    override fun invoke() {
        // Only reinitializes; unlike the two reload actions, no request is cancelled.
        WithdrawInit.manager.initialize()
    }
}

object ReloadOnLogin : (BizUserInfo) -> Unit {
    override fun invoke(userInfo: BizUserInfo) {
        val manager = WithdrawInit.manager
        manager.initialize()
        manager.cancelRequest(ApiHostConfig.ApiHosts.getWsUrl().resolve())
    }
}
