/*
 * Asks the home view model to load more recommendations when run.
 */
package app.viewmodel.job

import com.dalrarel.live.app.viewmodel.HomeViewModel

class HomeRefreshJob(
    private val HomeViewModel: HomeViewModel
) {
    suspend fun run() {
        HomeViewModel.loadMoreRecommend()
    }
}
