package app.rtmapi

import com.live.darling.libs.rtm.RtmError

/**
 * Why an RTM channel join failed: the client's error kind when known, and the SDK's error code.
 */
class RtmResult(val error: RtmError?, val code: Int?)
