/*
 * Fetches recommendations through the view model, passing false, each time run is called.
 */
package app.call.coroutine

import com.dalrarel.live.call.viewmodel.RecommendViewModel

/**
 * 刷新推荐用户任务数据
 */
class RecommendRefreshTask(private val recommendViewModel: RecommendViewModel) {
    suspend fun run() = recommendViewModel.fetchRecommendations(false)
}
