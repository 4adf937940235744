package app.rtmapi

/**
 * What an RTM channel join reports to: null once joined, else why it failed.
 */
class JoinResultHandler(private val onResult: (RtmResult?) -> Unit) : (RtmResult?) -> Unit {
    override fun invoke(result: RtmResult?) = onResult(result)
}
