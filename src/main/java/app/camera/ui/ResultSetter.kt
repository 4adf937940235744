/*
 * Function object that copies a permission check's accessAll flag into the activity's
 * permissionGranted state.
 */
package app.camera.ui

import app.permission2.PermissionCheckResult
import com.live.darling.design.activity.camera.CameraCompatActivity

class ResultSetter(
    private val setResult: CameraCompatActivity
) : (PermissionCheckResult) -> Unit {

    override fun invoke(result: PermissionCheckResult) {
        setResult.permissionGranted.value = result.accessAll
    }
}
