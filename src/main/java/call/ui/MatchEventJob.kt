/*
 * Collects match event ids and, when one equals the current call's session id, stops waiting and
 * dispatches a pending call action; other ids, or a null callInfo, do nothing.
 */
package call.ui

import app.call.coroutine.PendingCallAction
import app.logging.AppLogger
import kotlinx.coroutines.flow.Flow

suspend fun Flow<String>.matchEventJob(fragment: CallHostFragment) {
    collect { matchEventId ->
        AppLogger.d("CallFrag", "matchEventId $matchEventId infoId ${fragment.callInfo?.sessionId}")
        if (matchEventId == fragment.callInfo?.sessionId) {
            fragment.stopWaiting()
            fragment.callViewModel.dispatchEvent(PendingCallAction())
        }
    }
}
