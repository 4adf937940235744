/*
 * Reads user roles from the local store through ServiceLocator and emits UserRolesChanged only
 * when they are non-null.
 */
package app.live.room

import app.di.ServiceLocator
import com.dalrarel.feature.live.chat.viewmodel.RoomUserViewModel

internal suspend fun RoomUserViewModel.fetchUserRoles() {
    val userRoles = ServiceLocator.getLocalStore().fetchUserRoles()
    if (userRoles != null) {
        emitState(
            UserRolesChanged(
                userRoles,
            )
        )
    }
}
