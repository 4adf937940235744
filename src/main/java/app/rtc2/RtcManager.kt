/*
 * Declares the engine operations. Most return an Int, but renewToken2 and registerEventHandler
 * return nothing and report through a StatusListener instead.
 */
package app.rtc2

import android.view.View
import app.misc.CryptoReportUtils
import com.live.darling.libs.rtc.audio.core.ClientRole
import com.live.darling.libs.rtc.audio.core.model.RenderMode
import media.stats.ChannelJoinOptions

/**
 * The app's RTC engine (AgoraRtcManager), under the member names its callers use.
 */
interface RtcManager {
    fun setAudioProfile(uid: Int, mute: Boolean): Int
    /**
     * requestPoller is nullable, so a caller may set the role without one.
     */
    fun setClientRole2(clientRole: ClientRole, requestPoller: CryptoReportUtils?): Int
    fun getCallId(): Int
    fun getConnectionState(): Int
    fun joinChannel2(newToken: String): Int
    fun enableVideo(): Int
    fun leaveChannel2(): Int
    fun setLogLevel(volume: Int): Int
    fun destroy(): Int
    fun joinChannelWithOptions(filePath: String, loopback: Boolean, cycle: Int, startPos: Int): Int
    fun enableLocalAudio(mute: Boolean): Int
    fun enableLocalVideo(mute: Boolean): Int
    /**
     * The result of the renewal arrives on the callback, as onStatusCode or onStatusMessage, not
     * as a return code.
     */
    fun renewToken2(token: String, nextChannel: String, uid: Int, startCallParams: ChannelJoinOptions, callback: StatusListener)
    /**
     * view is nullable for both remote and local setup.
     */
    fun setupRemoteVideo2(view: View?, renderMode: RenderMode, remoteUid: Int, mirrorMode: Int): Int
    fun muteLocalAudioStream(mute: Boolean): Int
    fun muteRemoteAudio(position: Int): Int
    fun setupLocalVideo2(view: View?, renderMode: RenderMode): Int
    fun getVersion(): Int
    fun setRemoteVideoStreamType(volume: Int): Int
    fun registerEventHandler(callback: StatusListener)
    fun startPreview(): Int
    fun switchCamera(): Int
}
