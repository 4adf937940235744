/*
 * Drives the room background picker by dispatching each BackgroundEvent to a loader or setter, run
 * through launchWithContext with no extra context. Results are exposed through the background and
 * backgroundUrl state flows, which both start as null. roomId is looked up once from the current
 * room session's room info view model.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.room2.RoomSettingsApi
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import kotlinx.coroutines.flow.MutableStateFlow
import app.live.room.BackgroundLoad
import com.live.darling.data.model.privilege2.RoomBackground
import app.bag2.PrivilegeService
import app.viewmodel.ViewModelHost
import app.room.RoomManager
import kotlin.coroutines.EmptyCoroutineContext

@Suppress("unused")
class BackgroundViewModel (
    internal val repo: PrivilegeService,
    internal val settings: RoomSettingsApi
) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * A synchronized lazy, computed on first use. It falls back to 0 when there is no current
     * session, the session is not a ViewModelHost, or it has no room info view model, and that 0
     * then stays cached.
     */
    internal val roomId: Long by lazy {
        val roomSession  =  RoomManager.instance.currentSession;
        val bViewModel = roomSession as? ViewModelHost
        bViewModel?.roomInfoViewModel?.roomId ?: 0
    }


    // ===== States =====
    val background = MutableStateFlow<RoomBackground?>(null)
    val backgroundUrl = MutableStateFlow<RoomBackground?>(null)




    override fun handleEvent(event: ViewEvent) {
        // A non-BackgroundEvent makes this cast throw. Empty loads categories, Refresh runs
        // BackgroundLoad and Retry sets the room background; other subtypes are ignored.
        val get = event as BackgroundEvent
        when(get)
        {
            is BackgroundEvent.GetBackgroundList -> launchWithContext(EmptyCoroutineContext){
                loadBackgrounds(get.page, get.categoryId)
            }
            is BackgroundEvent.Empty -> launchWithContext(EmptyCoroutineContext){
                loadCategories()
            }
            is BackgroundEvent.GetBackgroundTagList -> launchWithContext(EmptyCoroutineContext){
                loadTags(get.ids, get.categoryId)
            }

            is BackgroundEvent.Refresh -> launchWithContext(EmptyCoroutineContext){BackgroundLoad(this@BackgroundViewModel)()}

            is BackgroundEvent.Retry -> launchWithContext(EmptyCoroutineContext){setRoomBackground()}
            else -> {}
        }
    }
}
