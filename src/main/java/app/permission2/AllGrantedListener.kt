/*
 * Runs the given action only when a check result reports every permission granted.
 */
package app.permission2

class AllGrantedListener(
    private val onAllGranted: () -> Unit
) : (PermissionCheckResult) -> Unit {

    override fun invoke(result: PermissionCheckResult) {
        if (result.accessAll) {
            onAllGranted()
        }
    }
}
