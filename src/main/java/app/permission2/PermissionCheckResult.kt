/*
 * Holds the combined grant flag and the granted and denied items.
 */
package app.permission2

data class PermissionCheckResult(
    val accessAll: Boolean,
    val grantedList: List<Permissions.PermissionItem>,
    val deniedList: List<Permissions.PermissionItem>
)
