/*
 * Denial options read by PermissionRequestCallback; defaults are jumpSetting true and Pending.
 */
package app.permission2

data class PermissionExtension(
    val jumpSetting: Boolean = true,
    val onDenied: PermissionResult = PermissionRequest.Pending()
)
