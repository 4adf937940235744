/*
 * Returns a new CallRecordMessageContent with any given fields replaced and the rest taken from
 * this one. @JvmOverloads generates overloads so Java callers can leave out trailing arguments.
 */
package com.live.darling.data.model.im

import com.live.darling.data.model.call.CallEndReason

@JvmOverloads
fun CallRecordMessageContent.deepCopy(
    sid: String = this.sid,
    callerUid: Long = this.callerUid,
    calleeUid: Long = this.calleeUid,
    durationSec: Long = this.durationSec,
    reason: CallEndReason = this.reason,
    callType: CallType = this.callType
): CallRecordMessageContent {
    return CallRecordMessageContent(
        sid = sid,
        callerUid = callerUid,
        calleeUid = calleeUid,
        durationSec = durationSec,
        reason = reason,
        callType = callType
    )
}
