/*
 * Opens the dialog's camera picker and marks it processing first, so repeated taps are ignored
 * while that flag stays true.
 */
package com.live.darling.design.dialog

import com.live.darling.data.file.data.CameraCompatConfig

class OpenCameraAction(val dialog: ImagePickDialog): () -> Unit {
	override fun invoke() {
		if (!dialog.isProcessing) {
			dialog.isProcessing = true
			dialog.onTypeChanged(ImagePickDialog.PickType.Camera)
			dialog.cameraPicker.launch(CameraCompatConfig(null))
		}
	}
}
