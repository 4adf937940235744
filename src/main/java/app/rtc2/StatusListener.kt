package app.rtc2

/**
 * The outcome of one RTC join: a failure code, or the joined uid and channel.
 */
interface StatusListener {
    fun onStatusCode(code: Int)

    fun onStatusMessage(code: Int, message: String)
}
