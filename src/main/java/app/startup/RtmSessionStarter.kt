/*
 * Brings up one RTM session. It reuses or creates the shared client, creates the underlying
 * RtmClient if needed, and logs in with a freshly fetched token. It then starts three watchers in
 * the scope passed to run. Kicked events log the user out, and login-flow events trigger a full
 * logout and restart. Reconnect events start token polling that renews the token once one is
 * fetched.
 */
package app.startup

import androidx.compose.material3.o0_2
import app.cache.AppConfig
import app.di.ServiceLocator
import app.logging.AppLogger
import app.rtm.AgoraRtmClient
import app.rtm.RtmClientHolder
import app.rtmcore.RtmService
import com.google.android.gms.internal.measurement.p8_2
import io.agora.rtm.RtmClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RtmSessionStarter {

    suspend fun run(scope: CoroutineScope) {
        val config = p8_2()
        // The client stored in RtmClientHolder is reused, and a new one is created and stored only when none
        // exists, so repeated runs share one client.
        val client = RtmClientHolder.client
            ?: AgoraRtmClient(config).also { RtmClientHolder.client = it }

        // A connectionState of 1 ends the run early, so no login happens and no watchers start.
        if (client.connectionState == 1) return

        val context = o0_2.i
        val appId = AppConfig.appId
        val holderTag = client.tag

        var rtmClientObj = client.rtmClient
        if (rtmClientObj == null) {
            // A creation failure is only logged, and the run continues to login with rtmClient
            // still null.
            try {
                rtmClientObj = RtmClient.createInstance(context, appId, client.clientListener.value)
                rtmClientObj.setLogFileSize(50 * 1024)
                client.rtmClient = rtmClientObj
            } catch (e: Exception) {
                AppLogger.instance.error(holderTag, "rtm client init failed. e: ${e.message}")
            }
        } else {
            AppLogger.instance.info(holderTag, "rtm client already init.")
        }

        // Without a current user id the run stops before fetching a token, and no watchers start.
        val userId = ServiceLocator.getCurrentUserId() ?: return

        val token = RtmManager.fetchRtmToken()
        if (!token.isNullOrEmpty()) {
            client.login(token, userId.toString(), RtmNoOpCallback())
        } else {
            // On a missing or empty token the run waits 10 seconds and calls restartRtm. That call
            // cancels sessionJob and starts a fresh run.
            delay(10_000L)
            RtmManager.restartRtm()
        }

        // All three collectors are launched as children of scope, so they end when that scope is
        // cancelled.
        RtmKickedWatcher.start(scope, client.getRtmKickedFlow())
        RtmLoginWatcher.start(scope, client.getRtmLoginFlow())
        RtmReconnectWatcher.start(scope, client.getRtmReconnectFlow(), client, userId)
    }

    // The login result is ignored.
    class RtmNoOpCallback : Function1<RtmService, Unit> {
        override fun invoke(p1: RtmService) { }
    }

    object RtmKickedWatcher {
        fun start(scope: CoroutineScope, flow: Flow<Boolean>) {
            scope.launch { flow.collect(RtmKickedCollector) }
        }

        object RtmKickedCollector : FlowCollector<Boolean> {
            /**
             * Every emission, true or false, logs the user out with the flag set to true.
             */
            override suspend fun emit(value: Boolean) {
                AppLogger.instance.warn("RTM", "OtherUserLogin Kicked")
                ServiceLocator.preferredConfig.logout("RtmKicked", true)
            }
        }
    }

    object RtmLoginWatcher {
        fun start(scope: CoroutineScope, flow: Flow<Boolean>) {
            scope.launch { flow.collect(RtmLoginCollector) }
        }

        object RtmLoginCollector : FlowCollector<Boolean> {
            /**
             * Any emission, whatever its value, logs the client out and restarts the whole
             * session.
             */
            override suspend fun emit(value: Boolean) {
                RtmManager.logoutRtm()
                RtmManager.restartRtm()
            }
        }
    }

    object RtmReconnectWatcher {
        fun start(scope: CoroutineScope, flow: Flow<Boolean>, client: RtmService, userId: Long) {
            scope.launch { flow.collect(RtmReconnectCollector(scope, client, userId)) }
        }

        class RtmReconnectCollector(
            private val scope: CoroutineScope,
            private val client: RtmService,
            private val userId: Long
        ) : FlowCollector<Boolean> {
            /**
             * Tracks the current poll, so a new reconnect event cancels it and replaces it instead
             * of stacking pollers.
             */
            private var job: Job? = null

            override suspend fun emit(value: Boolean) {
                job?.cancel()
                job = scope.launch {
                    RtmTokenPoller.poll(this, client, userId)
                }
            }
        }
    }

    object RtmTokenPoller {
        // Retries every 10 seconds until a token is available, then renews it.
        suspend fun poll(scope: CoroutineScope, client: RtmService, userId: Long) {
            // The loop also ends once the polling coroutine is cancelled, for example by a later
            // reconnect event.
            while (scope.isActive) {
                val token = RtmManager.fetchRtmToken()
                if (token != null) {
                    client.renewToken(token, userId.toString())
                    return
                }
                delay(10_000L)
            }
        }
    }
}
