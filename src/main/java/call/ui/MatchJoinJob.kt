/*
 * Collects server ids and, when one equals the current call's sid, stops waiting and dispatches a
 * pending call action; other ids, or a null callInfo, do nothing.
 */
package call.ui

import app.call.coroutine.PendingCallAction
import app.logging.AppLogger
import kotlinx.coroutines.flow.Flow

suspend fun Flow<String>.matchJoinJob(fragment: CallHostFragment) {
    collect { serverId ->
        AppLogger.d("CallFrag", "matchJoin collect $serverId serverId ${fragment.callInfo?.sid}")
        if (serverId == fragment.callInfo?.sid) {
            fragment.stopWaiting()
            fragment.callViewModel.dispatchEvent(PendingCallAction())
        }
    }
}
