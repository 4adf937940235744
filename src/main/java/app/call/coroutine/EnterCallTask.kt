/*
 * Reports the enter-call app state event through the view model's report service on each run.
 */
package app.call.coroutine

import com.dalrarel.live.call.viewmodel.CallViewModel
import com.live.darling.data.model.call.AppStateEvent

/**
 * 上报进入通话的应用状态
 */
class EnterCallTask(
    private val viewModel: CallViewModel
) {
    suspend fun run() {
        viewModel.reportService.reportAppState(AppStateEvent.EVENT_ENTER_CALL)
    }
}
