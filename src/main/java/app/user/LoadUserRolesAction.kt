package app.user

import app.di.ServiceLocator
import com.dalrarel.live.app.viewmodel.me.UserProfileViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** Loads the own roles and the viewed user's roles in parallel, then emits Role. */
suspend fun UserProfileViewModel.loadUserRoles(uid: Long) = coroutineScope {
    val selfDef = async {
        ServiceLocator.getLocalStore().fetchUserRoles()
    }
    val oppoDef = async {
        profileRepository.getUserRoles(uid).getOrNull()
    }
    // Both lookups run at once, and Role is emitted only after both finish. A failed lookup of the
    // viewed user's roles becomes null.
    emitState(
        RoleChange(
            selfDef.await(),
            oppoDef.await(),
        )
    )
}
