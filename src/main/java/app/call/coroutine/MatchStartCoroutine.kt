/*
 * Leaves the match for every match type except global, and confirms a global match with the peer
 * and caller name. In both cases it then reports the call ended with no reason.
 */
package app.call.coroutine

import app.call.CallLifeController
import com.dalrarel.live.call.viewmodel.MatchViewModel
import com.live.darling.data.model.call.CallEndReason
import com.live.darling.data.model.call.VideoMatchType

suspend fun MatchViewModel.startMatch() {
    if (config?.matchType != VideoMatchType.VIDEO_MATCH_TYPE_GLOBAL) {
        repository.leaveMatch()
    } else {
        // Only reached when matchType equals global, which needs a non-null config, so the !!
        // cannot fail here.
        val callerName = config!!.callerName
        val peerUid = config?.peerUser?.uid ?: 0L
        repository.confirmMatch(peerUid, callerName)
    }
    CallLifeController.onCallEnded(CallEndReason.NONE)
}
