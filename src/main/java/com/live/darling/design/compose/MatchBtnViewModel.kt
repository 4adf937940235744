/*
 * Holds match-button state: a selected card id that starts as null, a matched flag, and the remote
 * video-card flow. Construction launches MatchBtnObserver with this view model and tells the
 * remote source to hide video cards. handleEvent ignores every event.
 */
package com.live.darling.design.compose

import androidx.compose.runtime.mutableStateOf
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.live.darling.data.model.wallet.VideoCardData
import app.ui.components.MatchBtnObserver
import config.ConfigRepository
import config.ConfigRepositoryImpl
import app.di.ServiceLocator
import kotlin.coroutines.EmptyCoroutineContext

class MatchBtnViewModel : BaseViewModel<ViewEvent, BaseViewState>() {
    val database: ConfigRepository = ConfigRepositoryImpl
    val selectedCard = mutableStateOf<Long?>(null)

    val isMatched = mutableStateOf(false)

    val videoFlow = ServiceLocator.getRemoteSource().observeVideoCards()

    init {
        launchWithContext(EmptyCoroutineContext) {
            MatchBtnObserver(this@MatchBtnViewModel).start()
        }
        ServiceLocator.getRemoteSource().setVideoCardVisible(false)
    }

    override fun handleEvent(event: ViewEvent) {

    }
}
