/*
 * Shows a bottom-anchored sheet, drawn with Compose, where the user picks an avatar picture from
 * the album or the camera. Each picked picture is logged, a loading dialog is shown, and the
 * picture goes to the view model as an AvatarSelected event along with registerFlow. When
 * onUiEvent later receives an UploadState, the loading dialog is closed. A success shows a toast,
 * hands the upload info to uploadCallback and closes the sheet. A failure opens an alert for
 * FileUploadNoPassException and shows a toast for any other cause.
 */
package com.live.darling.login.info

import app.helpers.CommonHelper

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.base2.ViewModelUtils.viewModels
import com.live.darling.R
import com.live.darling.data.file.data.CameraCompatConfig
import com.live.darling.data.file.data.ImagePickConfig
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.model.file.FileUploadInfo
import com.live.darling.data.model.file.FileUploadNoPassException
import com.live.darling.design.activity.album.AlbumCompatActivity
import com.live.darling.design.activity.camera.CameraCompatActivity
import com.live.darling.design.dialog.LoadingDialogManager
import com.live.darling.design.dialog.ShowSelectionDialogAction
import com.live.darling.design.dialog.PictureChosenHandler
import com.live.darling.design.dialog.ComposeAlertDialog
import com.live.darling.design.dialog.PictureChosenOrElseHandler
import kotlin.LazyThreadSafetyMode
import app.logging.AppLogger
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.text.AnnotatedString
import app.permission2.Permissions
import app.result.ResultLauncher
import ui.AvatarEditPanel
import app.login.ui.BaseHiltFragment
import app.login.ui.CameraCompatAction
import app.login.ui.ImagePickAction
import app.login.ui.LoginInfoRefreshAction
import app.base2.BaseViewState
import app.blur.heightSpacer
import app.blur.noRippleClickable

class AvatarEditDialog : BaseHiltFragment() {
    @JvmField
    var registerFlow: Boolean = false
    /**
     * Receives every picked picture, from either launcher, as an AvatarSelected event.
     */
    private val avatarViewModel: CustomAvatarViewModel by viewModels()
    /**
     * Built on first use because requireActivity throws before the fragment is attached.
     * LazyThreadSafetyMode.NONE skips locking, so this must only be read from one thread.
     */
    private val loadingDialog: LoadingDialogManager by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialogManager(requireActivity())
    }
    /**
     * The default is a no-op, so a caller that never sets it still gets a sheet that closes on
     * success. It is invoked once per Success, before the sheet is dismissed.
     */
    var uploadCallback: (FileUploadInfo) -> Unit = {}

    /**
     * Camera launcher. On a picture it sends an analytics event, shows the loading dialog and
     * dispatches the picture. Its onNoPicture does nothing, so a cancelled capture leaves the
     * sheet open with no loading dialog. The camera and writeStorage permissions are passed to
     * ShowSelectionDialogAction.
     */
    internal val cameraPicker: ResultLauncher<CameraCompatConfig, PictureInfo?> = ResultLauncher(
        this,
        this,
        CameraCompatActivity.CameraCompatContract(),
        PictureChosenHandler(
            onNoPicture = {},
            onPictureSelected = {
                val event = j0_2.g(
                    AppLogger.instance,
                    "StatisticUtil",
                    "action:avatar_drawer_choose_photo_button_click,avatar_edit_chances:" + "",
                    "avatar_drawer_choose_photo_button_click"
                )
                event.put("avatar_edit_chances", "")
                event.priority = 0
                event.send()
                loadingDialog.show()
                avatarViewModel.dispatchEvent(
                    AvatarEvent.AvatarSelected(
                        registerFlow,
                        it
                    )
                )
            }
        ),
        ShowSelectionDialogAction(
            listOf(Permissions.camera, Permissions.writeStorage),
            {}
        )
    )

    /**
     * Album launcher. It runs the same log, show-loading and dispatch steps as the camera launcher
     * but passes no permission action.
     */
    internal val albumPicker: ResultLauncher<ImagePickConfig, PictureInfo?> = ResultLauncher(
        this,
        this,
        AlbumCompatActivity.ImagePickContract(),
        PictureChosenOrElseHandler(
            onNoPicture = {},
            onPictureSelected = {
                val event = j0_2.g(
                    AppLogger.instance,
                    "StatisticUtil",
                    "action:avatar_drawer_take_photo_button_click,avatar_edit_chances:" + "",
                    "avatar_drawer_take_photo_button_click"
                )
                event.put("avatar_edit_chances", "")
                event.priority = 0
                event.send()
                loadingDialog.show()
                avatarViewModel.dispatchEvent(
                    AvatarEvent.AvatarSelected(
                        registerFlow,
                        it
                    )
                )
            }
        )
    )

    override fun getContentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * The content is a ComposeView rather than an inflated layout, so inflater and container are
     * not used.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View =
        ComposeView(context = requireContext()).apply {
            setContent {
                // drawContent lives in the companion object and needs the fragment passed in
                // explicitly. Inside apply, a bare this would refer to the ComposeView.
                drawContent(this@AvatarEditDialog)
            }
        }

    /**
     * Only the two UploadState cases are handled here; any other BaseViewState passes through the
     * when without effect.
     */
    override fun onUiEvent(state: BaseViewState) {
        when (state) {
            is UploadState.Failure -> {
                // The loading dialog is closed first so it does not stay on screen over the alert
                // or the toast.
                loadingDialog.dismiss()
                // This exception type gets its own alert dialog; any other cause falls through to
                // a toast.
                if (state.cause is FileUploadNoPassException) {
                    // The content, title and confirm text are all set inside apply, before show is
                    // called.
                    val dialog = ComposeAlertDialog().apply {
                        content = AnnotatedString(getString(R.string.jxx))
                        title = AnnotatedString(getString(R.string.n22))
                        confirmText = getString(R.string.ft) }
                    // Showing it on childFragmentManager ties the alert to this fragment's
                    // lifecycle.
                    dialog.show(
                        childFragmentManager,
                        "ReviewFailedDialog")
                } else {
                    o0_2.showToast(getString(R.string.xj))
                }
            }
            is UploadState.Success -> {
                // The order is: close loading, show the toast, run the callback, then dismiss.
                // This way the callback runs while the sheet is still attached.
                loadingDialog.dismiss()
                o0_2.showToast(getString(R.string.uii))
                uploadCallback.invoke(state.photo)
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports "register_photo_upload" when registerFlow is true and "profile_edit" otherwise.
        o0_2.reportAvatarDrawerShow(if (registerFlow) "register_photo_upload" else "profile_edit")
    }

    companion object {
        @Composable
        fun drawContent(dialog: AvatarEditDialog) {
            // The outer Box lets the corner icon overlay the Column at TopEnd. Only the top
            // corners are rounded, which suits a sheet anchored to the bottom.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(color = colorResource(id = R.color.xrr))
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()) {
                    // The vertical layout is 30dp, then the title, 20dp, the panel, 20dp, the
                    // button row, and 44dp of bottom padding.
                    heightSpacer(height = 30.dp)
                    Text(
                        text = stringResource(id = R.string.dg),
                        color = colorResource(id = R.color.qx),
                        fontSize = CommonHelper.dpToPxComposable(20),
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                    heightSpacer(height = 20.dp)
                    AvatarEditPanel.Content()
                    heightSpacer(height = 20.dp)
                    // Each button has weight 1F, so the two buttons split the width left after the
                    // 20dp side paddings and the 15dp gap. For example, a 360dp-wide sheet gives
                    // (360 - 40 - 15) / 2 = 152.5dp per button.
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(start = 20.dp, end = 20.dp, bottom = 44.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A gradient-filled button whose click runs ImagePickAction with this
                        // dialog. A 26dp corner radius is half of the 52dp height, which gives a
                        // pill shape.
                        Box(
                            modifier = Modifier
                                .height(52.dp)
                                .fillMaxWidth()
                                .weight(1F)
                                .clip(RoundedCornerShape(26.dp))
                                .background(brush = Brush.linearGradient(listOf(colorResource(R.color.vt), colorResource(R.color.fr))))
                                .noRippleClickable(ImagePickAction(dialog))
                        ) {
                            Text(
                                text = stringResource(id = R.string.u2),
                                fontSize = CommonHelper.dpToPxComposable(16),
                                color = colorResource(id = R.color.ji),
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                        // An outlined button with a 2dp border in the same pill shape. Its click
                        // runs CameraCompatAction with this dialog.
                        Box(
                            modifier = Modifier
                                .weight(1F)
                                .fillMaxWidth()
                                .height(52.dp)
                                .clip(RoundedCornerShape(26.dp))
                                .border(2.dp, colorResource(id = R.color.ps), RoundedCornerShape(26.dp))
                                .noRippleClickable(CameraCompatAction(dialog))
                        ) {
                            Text(
                                text = stringResource(id = R.string.wx),
                                fontSize = CommonHelper.dpToPxComposable(16),
                                color = colorResource(id = R.color.ji),
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                    }
                }
                // Icon in the top-end corner of the sheet
                Image(
                    painter = painterResource(id = R.drawable.to),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            top = 12.dp,
                            end = 12.dp)
                        .clickable(onClick = LoginInfoRefreshAction(dialog))
                )
            }
        }
    }
}
