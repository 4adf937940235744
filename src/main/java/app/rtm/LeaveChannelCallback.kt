/*
 * Handles the result of leaving an RTM channel. On success, or on failure with error code 0 or 3,
 * a ChannelReleaseJob for the channel is launched on GlobalScope. Other failures retry the leave
 * once after one second when delayedLeave is true. The retry passes false, so a second such
 * failure only logs.
 */
package app.rtm

import app.logging.AppLogger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LeaveChannelCallback(
    private val client: AgoraRtmClient,
    private val channel: RtmChannel,
    private val channelId: String,
    private val delayedLeave: Boolean,
) : ResultCallback<Void?> {

    override fun onFailure(errorInfo: ErrorInfo?) {
        AppLogger.instance.w(client.tag, "leaveChannel fail ${errorInfo?.errorCode}")
        // Error codes 3 and 0 still release the channel; any other error retries once after a delay
        if (errorInfo?.errorCode == 3) {
            GlobalScope.launch(block = ChannelReleaseJob(client, channel, channelId, null) as suspend CoroutineScope.() -> Unit)
        } else if (errorInfo?.errorCode == 0) {
            GlobalScope.launch(block = ChannelReleaseJob(client, channel, channelId, null) as suspend CoroutineScope.() -> Unit)
        } else if (delayedLeave) {
            MainScope().launch {
                delay(1000L)
                channel.leave(LeaveChannelCallback(client, channel, channelId, false))
            }
        }
    }

    override fun onSuccess(decReserved: Void?) {
        GlobalScope.launch(block = ChannelReleaseJob(client, channel, channelId, null) as suspend CoroutineScope.() -> Unit)
        AppLogger.instance.i(client.tag, "leaveChannel suc")
    }
}
