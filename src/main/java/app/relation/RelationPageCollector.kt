/*
 * On each new-relation-count emission, dispatches FollowUserIdAction for the signed-in user to the
 * current relationCountState; the emitted value itself is unused.
 */
package app.relation

import app.follow.FollowUserIdAction
import com.live.darling.data.model.relation.UserRelationNewCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.di.ServiceLocator

/**
 * 好友关系页面收集器，用来触发关系数量更新
 */
class RelationPageCollector(val flow: Flow<UserRelationNewCount>, val viewModel: RelationFragment) {
    suspend fun collect() {
        flow.collect(RelationPageUpdater(viewModel))
    }

    /**
     * 关系页面数字更新
     */
    class RelationPageUpdater(val viewModel: RelationFragment) : FlowCollector<UserRelationNewCount> {
        override suspend fun emit(value: UserRelationNewCount) {
            // The state is read on each emission, so a replaced state object receives later
            // events.
            val relationCountState = viewModel.relationCountState.value
            val currentUserId = ServiceLocator.getCurrentUserId()
            // Without a current user id nothing is dispatched.
            if (currentUserId != null) {
                relationCountState.dispatchEvent(FollowUserIdAction(currentUserId))
            }
        }

    }
}
