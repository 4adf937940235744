/*
 * On a CallResultOk event, sets the call stats' start_time and launches FakeCallTickTask with this
 * view model. The task's job is kept in fakeCallJob, and other CallResult types are ignored. Stats
 * and call info are cached lazily from CallDataCenter. Nothing in this class assigns timerJob.
 */
package com.dalrarel.live.call.viewmodel

import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.call2.FakeCallApi
import app.call.CallDataCenter
import app.call.coroutine.CallResult
import app.call.coroutine.FakeCallTickTask
import kotlinx.coroutines.Job
import app.storage.AppUtils
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.EmptyCoroutineContext

class FakeVideoCallViewModel(
    val config: FakeCallApi
) : BaseViewModel<ViewEvent, BaseViewState>() {

    val fakeState by lazy(LazyThreadSafetyMode.NONE) {
        CallDataCenter.instance?.getStats()
    }

    val engineState by lazy(LazyThreadSafetyMode.NONE) {
        CallDataCenter.instance?.callInfo
    }

    var fakeCallJob: Job? = null
    var timerJob: Job? = null

    override fun handleEvent(event: ViewEvent) {
        val e = event as CallResult
        when (e) {
            is CallResult.CallResultOk -> {
                // Skipped when stats are null; integer division drops the remainder, so 12345
                // gives 12.
                fakeState?.start_time = AppUtils.getServiceVersion() / 1000  // 设置起始时间戳
                // fakeCallJob holds only the most recently launched tick task.
                fakeCallJob = launchWithContext(EmptyCoroutineContext) { FakeCallTickTask(this@FakeVideoCallViewModel).run() }
            }
            else -> return
        }
    }
}
