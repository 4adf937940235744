/*
 * Holds the current RTM session coroutine and offers token fetch, restart and logout. restartRtm
 * launches RtmSessionStarter in a new main scope. fetchRtmToken asks the API client, taken from a
 * Hilt entry point, for a token. It also stores the returned app id in AppConfig.
 */
package app.startup

import androidx.compose.material3.o0_2
import app.proto.RefreshRtmTokenReq
import app.proto.RefreshRtmTokenRsp
import app.rpc.ApiResult
import app.cache.AppConfig
import app.rtm.LogoutCallback
import app.logging.AppLogger
import app.rtm.RtmClientHolder
import com.live.darling.libs.scommon.RPCReason
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RtmManager {
    /**
     * Refers only to the latest session's job, which RtmStopAction also cancels.
     */
    var sessionJob: Job? = null

    @JvmStatic
    suspend fun fetchRtmToken(): String? {
        val ctx = o0_2.i
        val apiProvider = dagger.hilt.android.EntryPointAccessors.fromApplication(ctx, ApiClientProvider::class.java)
        val client = apiProvider.getClient()

        val builder = client.api.getRtmToken(RefreshRtmTokenReq(0), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")

        // Only the first emitted result is used. Any exception, including a failed cast, gives
        // null, and AppConfig.appId changes only when a token object arrives.
        return runCatching {
            withContext(Dispatchers.IO) {
                builder.first()
            } as ApiResult<RefreshRtmTokenRsp>
        }.getOrNull()?.data?.token?.also { AppConfig.appId = it.appId }?.token
    }

    // Cancels the running session before starting a new one.
    fun restartRtm() {
        sessionJob?.cancel()
        sessionJob = MainScope().launch {
            RtmSessionStarter().run(this)
        }
    }

    /**
     * Does nothing when no client is held, and the logout outcome is delivered to LogoutCallback.
     */
    fun logoutRtm() {
        val client = RtmClientHolder.client ?: return
        AppLogger.instance.info(client.tag, "logoutRtm")
        client.rtmClient?.logout(LogoutCallback(client))
    }
}
