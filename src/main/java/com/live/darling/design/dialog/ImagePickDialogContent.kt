/*
 * Connects the pick sheet to an ImagePickDialog and takes the icons from the dialog. Camera taps
 * go to OpenCameraAction(dialog). Album taps set the dialog's processing flag, record Album as the
 * pick type and then launch its album picker. While that flag stays set, later album taps do
 * nothing.
 */
package com.live.darling.design.dialog

import androidx.compose.runtime.Composable
import com.live.darling.data.file.data.ImagePickConfig

@Composable
fun ImagePickDialogContent(
    dialog: ImagePickDialog
) {
    PickOptionsRow(
        cameraIconResId = dialog.cameraIconResId,
        albumIconResId = dialog.albumIconResId,
        onCamera = OpenCameraAction(dialog),
        onAlbum = {
            // Ignore repeated taps while a pick is already running
            if (dialog.isProcessing) {
                return@PickOptionsRow
            }
            dialog.isProcessing = true
            dialog.onTypeChanged(ImagePickDialog.PickType.Album)
            dialog.albumPicker.launch(
                ImagePickConfig(0L, 3),
            )
        }
    )
}
