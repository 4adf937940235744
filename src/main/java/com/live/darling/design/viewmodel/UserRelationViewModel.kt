/*
 * Handles follow-related events and reports follow changes for the users it has seen. Each event
 * adds its uids to trackedUids before launching its request. A collector started in init turns
 * each repository.relationUpdates entry for a tracked uid into a FollowStatusChange state, and
 * drops updates for any other uid.
 */
package com.live.darling.design.viewmodel

import androidx.lifecycle.viewModelScope
import app.base2.BaseViewState
import app.base2.BaseViewModel
import app.base2.ViewEvent
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.user2.UserRelationRepository

class UserRelationViewModel(
    val repository: UserRelationRepository
) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * Only grows: each event adds uids and nothing removes them while the view model lives.
     */
    private val trackedUids = mutableSetOf<Long>()

    init {
        viewModelScope.launch {
            // Each update is destructured into a uid and a follow flag.
            repository.relationUpdates.collect { (uid, isFollow) ->
                if (uid in trackedUids) {
                    emitState(UserRelationState.FollowStatusChange(uid, isFollow))
                }
            }
        }
    }


    override fun handleEvent(e: ViewEvent){

        // Any other ViewEvent throws ClassCastException; after the cast, e is smart-cast for the
        // when.
        e as UserRelationEvent
        when(e){
            is UserRelationEvent.CheckFollow ->{
                val itemUid = e.uid
                // Tracked before the launch, so relation updates for this uid pass the collector's
                // filter.
                trackedUids.add(itemUid)
                launchWithContext(EmptyCoroutineContext) { checkRelation(itemUid) }
            }
            is UserRelationEvent.Follow ->{
                val itemUid = e.uid
                val scence = e.scene
                trackedUids.add(itemUid)
                launchWithContext(EmptyCoroutineContext) { repository.follow(itemUid, scence) }
            }
            is UserRelationEvent.UnFollow ->{
                val itemUid=e.uid
                val scence=e.scene
                trackedUids.add(itemUid)
                launchWithContext(EmptyCoroutineContext){ repository.unfollow(itemUid) }
            }
            is UserRelationEvent.CheckRelations ->{
                trackedUids.addAll(e.uids)
                launchWithContext(EmptyCoroutineContext){ fetchRelationList(e.uids) }
            }
        }

    }

}
