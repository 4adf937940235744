package app.rtm

/** The process's one RTM client, made when the RTM session first starts. */
object RtmClientHolder {
    @JvmField
    var client: AgoraRtmClient? = null
}
