/*
 * Fetches URL center info and, on success, stores it in the view model's levelState; a failure
 * leaves that state unchanged.
 */
package app.viewmodel.job

import com.dalrarel.live.app.viewmodel.MeViewModel
import com.live.darling.data.model.SuccessResponseResult

class UserUrlCenterLoadJob(
    private val viewModel: MeViewModel
) {
    suspend fun run() {
        when (val result = viewModel.urlCenterLoader.fetchUrlCenterInfo()) {
            is SuccessResponseResult -> viewModel.levelState.value = result.value
            else -> Unit
        }
    }
}
