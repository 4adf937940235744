package app.viewmodel.job

import com.dalrarel.live.app.viewmodel.MeViewModel
import com.live.darling.data.model.SuccessResponseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class MeFollowerCountLoadJob(
    private val viewModel: MeViewModel
) {
    suspend fun run() {
        val visitorNumFlow = viewModel.userSource.client.GetVisitorNum(
            GetVisitorNumReq(type = 0)
        )
        // Only the first emission is read, on the IO dispatcher; failures keep followingCountState
        // unchanged.
        when (val result = withContext(Dispatchers.IO) { visitorNumFlow.first() }) {
            is SuccessResponseResult -> {
                viewModel.followingCountState.value = result.value
            }
            else -> Unit
        }
    }
}
