/*
 * Reads the user roles from the local store into the view model's privilegeState.
 */
package app.viewmodel.job

import com.dalrarel.live.app.viewmodel.MeViewModel
import app.di.ServiceLocator

class MeStateLoadJob(
    private val viewModel: MeViewModel
) {
    suspend fun run() {
        viewModel.privilegeState.value = ServiceLocator.getLocalStore().fetchUserRoles()
    }
}
