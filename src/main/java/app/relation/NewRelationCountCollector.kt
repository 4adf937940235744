/*
 * Collects a flow of new-relation counts and writes each emission into the RelationFragment tab
 * badges through the nested updater; collect suspends until the flow completes.
 */
package app.relation

import com.live.darling.data.model.relation.UserRelationNewCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.logging.AppLogger

/**
 * new relation count 收集器
 */
class NewRelationCountCollector(val flow: Flow<UserRelationNewCount>, val viewModel: RelationFragment) {
    suspend fun collect() {
        flow.collect(NewRelationCountUpdater(viewModel))
    }

    /**
     * 关系数量更新
     */
    class NewRelationCountUpdater(val viewModel: RelationFragment) : FlowCollector<UserRelationNewCount> {
        override suspend fun emit(value: UserRelationNewCount) {
            val newRelation = value
            AppLogger.instance.log("ActivityFragment", "localNewRelationEvent $newRelation")
            // newFollows feeds the following-tab badge, while newVisitors feeds the fans-tab
            // badge, so the tab names and count fields do not line up one-to-one.
            viewModel.followingTab.badgeCount.value = newRelation.newFollows.toInt()
            viewModel.fansTab.badgeCount.value = newRelation.newVisitors.toInt()
        }

    }
}
