/*
 * Collects a flow of relation totals and rewrites RelationFragment tab titles from them via the
 * nested updater; collect suspends for the flow's lifetime.
 */
package app.relation

import com.live.darling.R
import com.live.darling.data.model.user.UserRelationCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 关系数量收集器
 */
class RelationCountCollector(val flow: Flow<UserRelationCount>, val viewModel: RelationFragment) {
    suspend fun collect() {
        flow.collect(RelationCountUpdater(viewModel))
    }

    /**
     * 关系数量更新
     */
    class RelationCountUpdater(val viewModel: RelationFragment) : FlowCollector<UserRelationCount> {
        override suspend fun emit(value: UserRelationCount) {
            val userRelationCount = value
            // Titles change only for positive counts; a zero follower count leaves the previous
            // following-tab title in place.
            if (userRelationCount.user.follower > 0L) {
                viewModel.followingTab.title.value = viewModel.getString(R.string.zs, userRelationCount.user.follower)
            }
            // The visitor count, not a fan count, formats the fans tab title.
            if (userRelationCount.user.visitor > 0L) {
                viewModel.fansTab.title.value = viewModel.getString(R.string.jt, userRelationCount.user.visitor)
            }
        }

    }
}
