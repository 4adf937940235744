/*
 * Routes each room event to a coroutine that runs a loader built around this view model, so the
 * loader can reach repository and eventBus through it. RoomEventNone runs BannerLoader and
 * RoomEventOther runs RoomTabLoader.
 */
package com.dalrarel.live.app.ui.room.viewmodel

import app.room.action.BannerLoader
import app.room.action.RoomEvent
import app.room.action.RoomEventNone
import app.room.action.RoomEventOther
import app.room.action.RoomTabLoader
import app.banner.BannerSource
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.data.remote.RoomApiService
import kotlin.coroutines.EmptyCoroutineContext

class RoomViewModel(
    val repository : BannerSource,
    val eventBus: RoomApiService,
): BaseViewModel<ViewEvent, BaseViewState>()  {


        override fun handleEvent(event: ViewEvent) {
            // The event is cast to RoomEvent, so a ViewEvent of another type throws
            // ClassCastException; a RoomEvent other than the two singletons matches no branch and
            // does nothing.
            when (event as RoomEvent) {
                RoomEventNone.instance -> { launchWithContext(EmptyCoroutineContext) { app.room.action.BannerLoader(this@RoomViewModel)() } }

                RoomEventOther.instance -> { launchWithContext(EmptyCoroutineContext) { app.room.action.RoomTabLoader(this@RoomViewModel)() } }
            }

        }

}
