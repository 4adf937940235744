/*
 * Backs the list of users applying to go up on mic in the current room. Loaded applicants live in
 * a Compose snapshot list alongside a page cursor. The paging controller's load-more callback runs
 * LoadApplyForMicList, and approval actions that arrive through handleEvent run
 * AcceptUpMicApplyAction. Both are handed this view model itself.
 */
package com.dalrarel.feature.live.chat.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.room2.RoomApi
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.live.darling.data.model.Page
import com.live.darling.data.model.room.RoomApplySeatUserInfo
import app.live.room.AcceptUpMicApplyAction
import app.live.room.LoadApplyForMicList
import app.live.room.RoomAction
import app.viewmodel.ViewModelHost
import app.room.RoomManager
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.EmptyCoroutineContext

@Suppress("unused")
class ApplyForUpMicListViewModel (
    internal val roomAPI: RoomApi
) : BaseViewModel<ViewEvent, BaseViewState>() {


    /**
     * Resolved once, from the current room session, on first read and then cached. It is null when
     * there is no session or the session is not a ViewModelHost. NONE mode has no locking, so the
     * first read should happen on a single thread.
     */
    internal val roomInfo by lazy(LazyThreadSafetyMode.NONE) {
        val roomSession  =  RoomManager.instance.currentSession;
        val bViewModel = roomSession as? ViewModelHost
        bViewModel?.roomInfoViewModel
    }

    var page = Page()
    val applicants = SnapshotStateList<RoomApplySeatUserInfo>()
    val paging = PagingController ( onLoadMore = {launchWithContext(EmptyCoroutineContext){
        LoadApplyForMicList(this@ApplyForUpMicListViewModel)()
    } }  , autoLoad = true)



    override fun handleEvent(event: ViewEvent) {
        // Any event that is not a RoomAction makes this cast throw. Only ApproveApplyAction is
        // acted on, and other actions fall to the empty else.
        val get = event as RoomAction
        when(get)
        {
            is RoomAction.ApproveApplyAction ->
                    launchWithContext(EmptyCoroutineContext){
                        AcceptUpMicApplyAction(this@ApplyForUpMicListViewModel, get)()
                    }
            else -> {}
        }
    }
}
