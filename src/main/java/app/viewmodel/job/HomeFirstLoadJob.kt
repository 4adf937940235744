/*
 * Delegates to the home view model's banner load and returns its result.
 */
package app.viewmodel.job

import com.dalrarel.live.app.viewmodel.HomeViewModel

suspend fun HomeViewModel.homeFirstLoadJob()=loadBanners()
