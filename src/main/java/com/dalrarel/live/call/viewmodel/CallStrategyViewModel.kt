/*
 * Exposes the current call's stats, room and call info from the CallDataCenter singleton. On a
 * scene event it launches loadCallStrategy with that scene. Each property is read on first access
 * and then cached. LazyThreadSafetyMode.NONE adds no locking, so that first access must not race
 * across threads.
 */
package com.dalrarel.live.call.viewmodel

import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.call.CallDataCenter
import app.call.VideoCallViewModel as CallInfo
import app.chat.UserInfoRepository
import app.call.coroutine.loadCallStrategy
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.EmptyCoroutineContext

class CallStrategyViewModel(
    val userRepository: UserInfoRepository
) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * If no data center exists at first access, null is cached for this view model's lifetime.
     */
    val callStats by lazy(LazyThreadSafetyMode.NONE) { CallDataCenter.instance?.getStats() }

    val callRoom by lazy(LazyThreadSafetyMode.NONE) { CallDataCenter.instance?.getRoom() }

    val callParams: CallInfo? by lazy(LazyThreadSafetyMode.NONE) {
        CallDataCenter.instance?.callInfo
    }

    override fun handleEvent(event: ViewEvent) {
        // Events that are not CallEvent fail the cast, and CallEvent types other than SceneEvent
        // are ignored.
        when (val e = event as CallEvent) {
            is CallEvent.SceneEvent -> {
                launchWithContext(EmptyCoroutineContext) { loadCallStrategy(e.scene) }
            }
            else -> return
        }
    }
}
