/*
 * Sends the stored user's uid, introduction and looking items as a profile update. On success it
 * saves the returned user and emits an Idle load state.
 */
package app.viewmodel.job

import androidx.compose.material3.z3
import com.dalrarel.live.app.viewmodel.MeViewModel
import com.live.darling.data.model.SuccessResponseResult
import app.di.ServiceLocator

class MeUserSaveJob(
    private val viewModel: MeViewModel,
    private val action: UiState
) {
    suspend fun run() {
        val currentUser = ServiceLocator.networkConfig.getUserInfoCopy()
        // A missing user or uid only reports a text message; no update is sent.
        val uid = currentUser?.uid ?: run {
            viewModel.sendTextAction("uid was null!")
            return
        }

        val result = viewModel.repository.updateUserInfo(
            uid = uid,
            introduce = currentUser?.introduce,
            lookingItems = currentUser?.lookingItems
        )
        when (result) {
            is SuccessResponseResult -> {
                // The returned user replaces the stored one before the Idle load state is emitted; a
                // failure changes neither.
                ServiceLocator.networkConfig.saveUser(result.value)
                viewModel.emitState(LoadState.Idle.INSTANCE)
            }
            else -> Unit
        }
        // Runs for every result, after the success branch has saved and emitted.
        result.z3("MeViewModel")
    }
}
