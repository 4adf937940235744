/*
 * Fetches renew info from the repository and, only on success, publishes it to uiState and emits a
 * loading state.
 */
package app.viewmodel.job

import com.dalrarel.live.app.viewmodel.RechargePrivilegeViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.privilege2.JudgeRenewPrivilgeInfo

suspend fun RechargePrivilegeViewModel.judgeRenewPrivilegeJob() {

    val result = repository.judgeRenew()
    // On any other result, uiState keeps its previous value.
    if (result is SuccessResponseResult) {
        val value: JudgeRenewPrivilgeInfo = result.value
        uiState.value = value
        emitState(LoadState.Loading())
    }


}
