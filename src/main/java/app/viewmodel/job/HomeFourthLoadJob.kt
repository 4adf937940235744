/*
 * Delegates to the home view model's pull-to-refresh and returns its result.
 */
package app.viewmodel.job

import com.dalrarel.live.app.viewmodel.HomeViewModel

suspend fun HomeViewModel.homeFourthLoadJob()=pullToRefresh()
