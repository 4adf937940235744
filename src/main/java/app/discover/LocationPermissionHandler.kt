/*
 * Handles a permission check result. Only when accessAll is true does it request a location, store
 * whether the location permission is granted in the fragment's permissionGranted state, and
 * refresh the fragment's data.
 */
package app.discover

import location.LocationHelper
import app.permission2.PermissionCheckResult
import app.permission2.Permissions
import app.permission2.PermissionsKt

class LocationPermissionHandler(
    private val fragment: NearbyFragment
) : (PermissionCheckResult) -> Unit {

    override fun invoke(current: PermissionCheckResult) {
        if (current.accessAll) {
            LocationHelper.requestLocation()
            fragment.permissionGranted.value = PermissionsKt.isPermissionGranted(
                fragment.requireContext(),
                Permissions.location.nameProvider()
            )
            fragment.refreshData()
        }
    }

}
