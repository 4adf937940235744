/*
 * Maps any permission item to null, whatever the item holds.
 */
package app.permission2

import app.permission2.Permissions.PermissionItem

internal object NullPermissionItemMapper : (PermissionItem) -> Any? {

    override fun invoke(item: PermissionItem): Any? {
        return null
    }
}
