/*
 * Fetches privilege status for the given type and, only on success, sets the load state to idle;
 * failures change nothing.
 */
package app.viewmodel.job

import com.dalrarel.live.app.viewmodel.RechargePrivilegeViewModel
import com.live.darling.data.model.SuccessResponseResult

suspend fun RechargePrivilegeViewModel.privilegeRechargeJob(type: Int) {

    val result = repository.privilegeStatus(type)
    if (result is SuccessResponseResult) {
        result.value
        emitState(LoadState.Idle.INSTANCE)
    }


}
