/*
 * Callable action that launches the dialog's album picker with an ImagePickConfig each time it is
 * invoked.
 */
package app.login.ui

import com.live.darling.data.file.data.ImagePickConfig
import com.live.darling.login.info.AvatarEditDialog

class ImagePickAction(
    private val callbacks: AvatarEditDialog,
) : () -> Unit {
    override fun invoke() {
        callbacks.albumPicker.launch(
            ImagePickConfig(0L, 3)
        )
    }
}
