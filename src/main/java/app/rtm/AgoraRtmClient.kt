/*
 * Wraps an RtmClient and tracks its login state for the room channel. login sets connectionState
 * to 0 and hands the outcome to LoginCallback. renewToken either starts a fresh login when the
 * state is 2 or renews in place, falling back to 2 on failure. join records the room channel under
 * one map key while locked on this instance, and isRoomChannel reads it under the same lock.
 * ClientListener updates connectionState and wasConnected and emits on the shared flows. While
 * rtmClient is null, login and renewToken do nothing.
 */
package app.rtm

import app.logging.AppLogger
import app.rtmapi.JoinResultHandler
import app.rtmapi.RtmResult
import app.rtmcore.RtmService
import com.google.android.gms.internal.measurement.p8_2
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import kotlinx.coroutines.flow.MutableSharedFlow

class AgoraRtmClient(
    dependency: p8_2,
) : RtmService(dependency) {

    @JvmField val tag = "AgoraRtmClient"

    var rtmClient : RtmClient? = null

    // 0 while logging in, 1 when connected, 2 when a new login is needed
    @JvmField var connectionState: Int = 2

    /**
     * Only the "room" key is written here, and every access is synchronized on this instance.
     */
    @JvmField val channels = HashMap<String, ChannelInfo>(4)

    val reconnectingFlow = MutableSharedFlow<Boolean>()

    /**
     * Set by ClientListener on states 1 or 4, and cleared on state 3 once reconnectSuccessFlow is
     * signalled.
     */
    var wasConnected: Boolean = false

    override val interruptedFlow = MutableSharedFlow<Boolean>()

    val reconnectSuccessFlow = MutableSharedFlow<Boolean>()

    override val tokenWillExpireFlow = MutableSharedFlow<Boolean>()

    override val tokenExpiredFlow = MutableSharedFlow<Boolean>()

    /**
     * Logs in to RTM with the given token and uid.
     */
    override fun login(
        token: String,
        uid: String,
        callback: ((RtmService) -> Unit)?,
    ) {
        AppLogger.instance.d(tag, "loginRtm uid $uid")
        // Marking 0 first makes a renewToken during login renew instead of starting a second
        // login.
        connectionState = 0
        rtmClient?.login(token, uid, LoginCallback(this, callback))
    }

    override fun renewToken(token: String, uid: String) {
        // State 2 arrives from a failed renew or from ClientListener states 1, 4 or 5, so the
        // renew becomes a full login with no callback.
        if (connectionState == 2) {
            login(token, uid, null)
        } else {
            rtmClient?.renewToken(token, object : ResultCallback<Void?> {
                override fun onSuccess(decReserved: Void?) = Unit

                override fun onFailure(decReserved: ErrorInfo?) {
                    // A failed renew forces the next renewToken down the login path.
                    connectionState = 2
                }
            })
        }
    }

    /**
     * Joins the room's channel [channelId]; [callback] gets null once joined, or why it failed
     * (without a client, the unknown-failure code JoinChannelCallback also reports).
     */
    fun join(channelId: String, callback: (RtmResult?) -> Unit) {
        // Without a client the callback gets code -9999999 and join stops.
        val client = rtmClient ?: return callback(RtmResult(null, -9999999))
        val channel = client.createChannel(channelId, channelListener)
        synchronized(this) {
            // Replaces any earlier room entry, and its connected flag starts false.
            channels["room"] = ChannelInfo(channelId, channel)
        }
        channel.join(JoinChannelCallback(this, JoinResultHandler(callback), channelId, channel))
    }

    override fun isRoomChannel(channelId: String): Boolean {
        synchronized(this@AgoraRtmClient) {
            return channels["room"]?.channelId == channelId
        }
    }

    val clientListener = lazy(LazyThreadSafetyMode.NONE) {
        ClientListener(this)
    }

    private val channelListener: ChannelListener by lazy(LazyThreadSafetyMode.NONE) {
        ChannelListener(this)
    }
}
