/*
 * Serves the end area of the room screen by mapping four singleton RoomEvent values to loaders.
 * ResetEvent runs EndAreaApplyMic, StopEvent runs MicApplyCheckLoader, PauseEvent runs
 * EndAreaBannerLoader and SkipEvent runs FetchMicApplyUsers. Each loader is given this view model,
 * which carries bannerSource, repo and the lazily resolved roomInfo.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.room2.RoomApi
import app.banner.BannerSource
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.live.room.EndAreaApplyMic
import app.live.room.EndAreaBannerLoader
import app.live.room.FetchMicApplyUsers
import app.live.room.MicApplyCheckLoader
import app.viewmodel.ViewModelHost
import app.room.RoomManager
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.EmptyCoroutineContext

@Suppress("unused")
class EndAreaViewModel (
    internal val bannerSource: BannerSource,
    internal val repo: RoomApi,

) : BaseViewModel<ViewEvent, BaseViewState>() {


    internal val roomInfo by lazy(LazyThreadSafetyMode.NONE) {
        val roomSession  =  RoomManager.instance.currentSession;
        val bViewModel = roomSession as? ViewModelHost
        bViewModel?.roomInfoViewModel
    }


    override fun handleEvent(event: ViewEvent) {
        // Throws when the event is not a RoomEvent.
        val get = event as  RoomEvent

        // Branches match by equality against each INSTANCE, so only those exact singletons start a
        // loader. Any other RoomEvent falls to the empty else.
        when(get) {
            RoomEvent.ResetEvent.INSTANCE ->
             launchWithContext(EmptyCoroutineContext){
                    EndAreaApplyMic(this@EndAreaViewModel)()
                }
            RoomEvent.StopEvent.INSTANCE -> launchWithContext(EmptyCoroutineContext){
                MicApplyCheckLoader(this@EndAreaViewModel)()
            }
            RoomEvent.PauseEvent.INSTANCE ->
                    launchWithContext(EmptyCoroutineContext){
                        EndAreaBannerLoader(this@EndAreaViewModel)()
                 }
            RoomEvent.SkipEvent.INSTANCE -> launchWithContext(EmptyCoroutineContext){
                FetchMicApplyUsers(this@EndAreaViewModel)()
            }
            else -> {}
        }
    }
}
