/*
 * Keeps the new-relation counters for visitors, follows and friends published through NotifyFlows.
 * At construction it collects newFollowsFlow and republishes every value through updateCount.
 * Unrelated events launch RelationNewCountRefresh to fetch counts. Related events take the latest
 * cached counts from newFollowCountSignal, zero the counter for that relation type and post the
 * result. updateCount is static, so counts can be posted without an instance.
 */
package com.live.darling.libs.chat.viewmodel

import app.base2.BaseViewState

import androidx.compose.material3.o0_2
import app.room2.RoomSearchApi
import app.chat5.RelationNewCountRefresh
import app.base2.BaseViewModel
import app.base2.ViewEvent
import com.live.darling.data.model.relation.UserRelationNewCount
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.pagecache.NotifyFlows

class NewRelationsViewModel(
    val repository: RoomSearchApi
) : BaseViewModel<ViewEvent, BaseViewState>() {

    init {
        o0_2.r2(this).launch {
            // This collector runs for the life of its scope; every emission is posted unchanged as
            // the current counts.
            NotifyFlows.GuideNotifyFlows.newFollowsFlow.collect {
                AppLogger.instance.info("NewRelationsViewModel", "newRelationCountNotify")
                updateCount(it)
            }
        }
    }

    override fun handleEvent(event: ViewEvent) {
        // The cast throws ClassCastException for any ViewEvent that is not a RelationState.
        when (val state = event as RelationState) {
            is RelationState.Unrelated -> {
                // 获取新关注数量
                AppLogger.instance.info("NewRelationsViewModel", "getNewRelationCount")
                launchWithContext(EmptyCoroutineContext) {
                    RelationNewCountRefresh(this@NewRelationsViewModel).refresh()
                }
            }

            is RelationState.Related -> {
                // 清零对应关系数量
                val type = state.relation
                AppLogger.instance.info("NewRelationsViewModel", "clearType $type")
                // If nothing has been cached on the signal yet, there are no base counts to adjust
                // and the Related event does nothing.
                val notify = NotifyFlows.GuideNotifyFlows.newFollowCountSignal.replayCache.firstOrNull()
                if (notify != null) {
                    // Used as a value with no else branch, so these three branches must cover
                    // every RelationType; a new type will not compile until it gets a branch.
                    val count = when (type) {
                        RelationType.TYPE_FRIENDS -> UserRelationNewCount(
                            newVisitors = notify.newVisitors,
                            newFollows = notify.newFollows,
                            newFriends = 0,
                        )

                        // Example: cached counts of 3 visitors, 5 follows and 2 friends become 0,
                        // 5 and 2, so only the visitor badge is cleared.
                        RelationType.TYPE_VISITOR -> UserRelationNewCount(
                            newVisitors = 0,
                            newFollows = notify.newFollows,
                            newFriends = notify.newFriends,
                        )

                        RelationType.TYPE_FANS -> UserRelationNewCount(
                            newVisitors = notify.newVisitors,
                            newFollows = 0,
                            newFriends = notify.newFriends,
                        )
                    }
                    updateCount(count)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateCount(count: UserRelationNewCount) {
            AppLogger.instance.info("NewRelationsViewModel", "updateCount $count")
            // Every counter change, whether from the init collector or a Related event, goes
            // through this one post.
            NotifyFlows.GuideNotifyFlows.newFollowCountSignal.post(count)
        }
    }
}
