/*
 * Declares the service PermissionRequestCallback calls with denied items, resolved once from
 * ServiceLocator and shared through one lazy.
 */
package app.permission2

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.locator.ServiceLocator
import app.permission2.Permissions.PermissionItem

interface PermissionRequestService {

    fun request(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        message: String?,
        labelProvider: (PermissionItem) -> String?,
        needPermissions: List<PermissionItem>
    )

    companion object {
        // The lookup runs on the first read of value; if nothing is registered, checkNotNull
        // throws IllegalStateException with the message below.
        private val serviceLazy = lazy {
            checkNotNull(
                ServiceLocator.get(PermissionRequestService::class.java)

            ) { "Need impl ${PermissionRequestService::class.java} interface" }
        }

        val serviceLazyProvider: Lazy<PermissionRequestService>
            get() = serviceLazy
    }
}
