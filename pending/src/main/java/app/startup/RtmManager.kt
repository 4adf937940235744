package app.startup

import androidx.compose.material3.o0_2
import app.proto.RtmTokenRequest
import app.rtm.LogoutCallback
import app.rtmcore.RtmLogger
import com.live.darling.libs.scommon.RPCReason
import com.google.android.gms.internal.location.c_2
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RtmManager {
    var sessionJob: Job? = null

    suspend fun fetchRtmToken(): String? {
        val ctx = o0_2.i
        val apiProvider = dagger.hilt.android.EntryPointAccessors.fromApplication(ctx, ApiClientProvider::class.java)
        val client = apiProvider.getClient()

        val builder = client.api.requestRtmToken(RtmTokenRequest(0), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")

        // The first emission is awaited on the IO dispatcher. Callers treat a null result from
        // getOrNull as no token.
        return withContext(Dispatchers.IO) {
            builder.first()
        }.getOrNull()
    }

    // Cancels the running session before starting a new one.
    fun restartRtm() {
        sessionJob?.cancel()
        // Each restart creates a new MainScope. sessionJob is the only handle kept, so cancelling
        // it is what stops a session and its watchers.
        sessionJob = MainScope().launch {
            RtmSessionStarter().run(this)
        }
    }

    fun logoutRtm() {
        // Without a stored client there is nothing to log out, and nothing is logged.
        val client = c_2.d ?: return
        RtmLogger.get().info(client.tag, "logoutRtm")
        client.rtmClient?.logout(LogoutCallback(client))
    }
}
