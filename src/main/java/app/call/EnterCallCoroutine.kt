/*
 * Reports to the report repository that the app entered the call state.
 */
package app.call

import app.di.AppComponents
import com.live.darling.data.model.call.AppStateEvent

// 进入电话状态
suspend fun enterCallCoroutine() {
    AppComponents.get().reportRepository().reportAppState(AppStateEvent.EVENT_ENTER_CALL)
}
