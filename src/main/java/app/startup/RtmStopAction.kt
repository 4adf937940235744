/*
 * Stops the RTM session by cancelling its coroutine job and then logging the client out.
 */
package app.startup

object RtmStopAction : Function0<Unit> {
    override fun invoke() {
        RtmManager.sessionJob?.cancel()
        RtmManager.logoutRtm()
    }
}
