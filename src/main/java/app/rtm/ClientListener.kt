package app.rtm

import app.cache.AppConfig
import app.logging.AppLogger
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import signal.dispatch.SignalDispatcher

class ClientListener(private val client: AgoraRtmClient) : RtmClientListener {

    /**
     * Fired when the connection state changes.
     *
     * @param state   The new connection state.
     * @param reason  The reason for the connection state change.
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {
        AppLogger.instance.i(client.tag, "onConnectionStateChanged state=$state reason=$reason")
        // Translates the SDK state into connectionState: 1 and 4/5 become 2, 2 becomes 0, and 3
        // becomes 1. Any other state leaves connectionState unchanged.
        when (state) {
            1 -> {
                client.connectionState = 2
            }
            2 -> {
                client.connectionState = 0
            }
            3 -> {
                client.connectionState = 1
            }
            4, 5 -> {
                client.connectionState = 2
            }
        }
        MainScope().launch {
            // Emits on every callback, even for unmapped states. It sends true only while
            // connectionState is 1.
            client.reconnectingFlow.emit(client.connectionState == 1)
        }
        // wasConnected is set by states 1 and 4 and cleared by 3. reconnectSuccessFlow therefore
        // fires once per 1/4 to 3 sequence and never on the first 3.
        when (state) {
            1, 4 -> {
                client.wasConnected = true
            }
            3 -> {
                if (client.wasConnected) {
                    MainScope().launch {
                        client.reconnectSuccessFlow.emit(true)
                        AppLogger.instance.i(client.tag, "onConnectionStateChanged reconnect success")
                    }
                }
                client.wasConnected = false
            }
            5 -> {
                MainScope().launch {
                    client.interruptedFlow.emit(true)
                }
            }
        }
    }

    /**
     * Fired when a message is received.
     * @param message The RTM Message object received.
     * @param peerId  User ID of the remote user sending the message.
     */
    override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
        // Messages that parse to null, or a null message, are dropped without dispatch.
        val payload = message?.text?.takeIf { it.isNotBlank() }
        if (payload != null) {
            SignalDispatcher.onSignal(payload)
        }
    }

    /**
     * Reports whether peers are online or not.
     * @param peersStatus Online status of each peer, keyed by peer ID.
     */
    override fun onPeersOnlineStatusChanged(peersStatus: MutableMap<String, Int>?) {
    }

    override fun onTokenPrivilegeWillExpire() {
        AppLogger.instance.i(client.tag, "onTokenWillExpire")
        MainScope().launch {
            client.tokenWillExpireFlow.emit(true)
        }
    }

    override fun onTokenExpired() {
        AppLogger.instance.i(client.tag, "onTokenExpire")
        MainScope().launch {
            client.tokenExpiredFlow.emit(true)
        }
    }
}
