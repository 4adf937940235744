/*
 * Adapts RTC status callbacks to the start-call callbacks, attaching the call-start response to
 * failures.
 */
package app.call

import app.rtc2.StatusListener
import com.live.darling.data.model.call.CallStartResp

class StartCallListener(
    private val onUidResult: (r: Long) -> Unit,
    private val onFailure: (err: String, code: Int, resp: CallStartResp) -> Unit,
    private val resp: CallStartResp
) : StatusListener {
    /**
     * Every status code maps to the fixed value -10000, and the code itself is dropped.
     */
    override fun onStatusCode(code: Int) {
        // 加入频道返回码
        onUidResult(-10000L)
    }

    override fun onStatusMessage(code: Int, message: String) {
        onFailure(message, code, resp)
    }

}
