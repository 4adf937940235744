/*
 * Delegates to the home view model's recommend refresh, returning its result.
 */
package app.viewmodel.job

import com.dalrarel.live.app.viewmodel.HomeViewModel

suspend fun HomeViewModel.homeSecondLoadJob()=refreshRecommend()
