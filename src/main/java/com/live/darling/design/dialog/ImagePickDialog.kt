/*
 * Bottom-anchored dialog that lets the user take a picture with the camera or choose one from the
 * album, with its body drawn by ImagePickDialogContent in a ComposeView. The init block builds
 * both pickers as ResultLauncher instances. Each gets a handler that receives confirmAndDismiss
 * and a callback that tags the PictureInfo with its PickType, hands it to onPick and dismisses.
 * Only the camera launcher gets the camera and write-storage permissions and a
 * ShowSelectionDialogAction. The lambdas read onConfirm and onPick only when they run, so callers
 * can assign these after construction.
 */
package com.live.darling.design.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.base2.BaseViewState
import com.live.darling.R
import com.live.darling.data.file.data.CameraCompatConfig
import com.live.darling.data.file.data.ImagePickConfig
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.design.activity.album.AlbumCompatActivity
import com.live.darling.design.activity.camera.CameraCompatActivity
import gift.BaseDialogFragment
import app.permission2.Permissions
import app.result.ResultLauncher

class ImagePickDialog : BaseDialogFragment() {

    var isProcessing = false

    val cameraIconResId = R.drawable.d8
    val albumIconResId = R.drawable.u2

    var onConfirm: () -> Unit = {}
    var onPick: (PickType, PictureInfo) -> Unit = { _, _ -> }
    var onTypeChanged: (PickType) -> Unit = { _ -> }

    /**
     * dismiss runs only after onPick has returned.
     */
    val onPickAndDismiss: (PickType, PictureInfo) -> Unit = { type, info ->
        onPick(type, info)
        dismiss()
    }

    internal val cameraPicker: ResultLauncher<CameraCompatConfig, PictureInfo?>

    internal val albumPicker: ResultLauncher<ImagePickConfig, PictureInfo?>

    init {
        // Shared by both pickers: runs the confirm callback and closes the dialog
        val confirmAndDismiss = {
            onConfirm()
            dismiss()
        }
        val onCameraPicked = { info: PictureInfo -> onPickAndDismiss(PickType.Camera, info) }
        val permissions = listOf(Permissions.camera, Permissions.writeStorage)
        cameraPicker = ResultLauncher(
            this,
            this,
            CameraCompatActivity.CameraCompatContract(),
            PictureChosenHandler(confirmAndDismiss, onCameraPicked),
            ShowSelectionDialogAction(permissions, confirmAndDismiss)
        )
        val onAlbumPicked = { info: PictureInfo -> onPickAndDismiss(PickType.Album, info) }
        albumPicker = ResultLauncher(
            this,
            this,
            AlbumCompatActivity.ImagePickContract(),
            PictureChosenOrElseHandler(confirmAndDismiss, onAlbumPicked)
        )
    }

    override fun getContentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onUiEvent(state: BaseViewState) {

    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            ImagePickDialogContent(this@ImagePickDialog)
        }
    }

    /**
     * Tells onPick which source produced the picture.
     */
    enum class PickType {
        Camera, Album
    }
}
