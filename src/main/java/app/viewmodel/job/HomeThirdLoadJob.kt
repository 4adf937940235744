/*
 * Delegates to loadBanners on the home view model, returning its result.
 */
package app.viewmodel.job

import com.dalrarel.live.app.viewmodel.HomeViewModel

suspend fun HomeViewModel.homeThirdLoadJob()=loadBanners()
