package app.rtc

/**
 * The one RTC engine of the process and the provider it was made for; calls and rooms share it.
 */
object RtcEngineHolder {
    @JvmField
    var manager: AgoraRtcManager? = null

    @JvmField
    var provider: Int = 0
}
