package call.ui

import app.call.coroutine.PendingCallAction
import app.logging.AppLogger
import kotlinx.coroutines.flow.Flow

suspend fun Flow<String>.matchEventJob(fragment: CallFragment) {
    collect { matchEventId ->
        AppLogger.d("CallFrag", "matchEventId $matchEventId infoId ${fragment.callInfo?.infoId}")
        // Events for other calls are ignored, and with no call info no event id can match.
        if (matchEventId == fragment.callInfo?.infoId) {
            fragment.stopWaiting()
            fragment.getCallViewModel().dispatchEvent(PendingCallAction())
        }
    }
}
