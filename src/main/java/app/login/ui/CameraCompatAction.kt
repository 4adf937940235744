/*
 * Callable action that launches the dialog's camera picker with a new CameraCompatConfig when
 * invoked.
 */
package app.login.ui

import com.live.darling.data.file.data.CameraCompatConfig
import com.live.darling.login.info.AvatarEditDialog

class CameraCompatAction(
    private val callbacks: AvatarEditDialog,
) : () -> Unit {
    override fun invoke() {
        callbacks.cameraPicker.launch(
            CameraCompatConfig()
        )
    }
}
