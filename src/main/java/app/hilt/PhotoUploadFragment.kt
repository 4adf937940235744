/*
 * Builds one Compose-based step of a sign-up flow in which the user picks an avatar photo. The
 * header stacks a title above a tappable avatar picker, and the footer shows a single selected
 * chip. Tapping the picker opens AvatarEditDialog, whose upload callback stores the returned URL
 * in viewModel.avatarState and then dispatches StepAction.FinishStep. The picker reads the same
 * avatarState value, so the image it loads and whether the hint bubble appears both follow that
 * field.
 */
package app.hilt

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.blur.heightSpacer
import app.orientation.LookingComponents.LookingChip
import app.blur.throttledClickDefault
import app.orientation.LookingComponents
import app.orientation.StepTitle
import app.image.blur.CacheConfig
import app.helpers.CommonHelper
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.login.info.AvatarEditDialog
import com.live.darling.login.info2.StepAction

class PhotoUploadFragment : HiltFragment() {

    override fun getStepName() = "photo_upload"

    @Composable
    override fun renderHeader() {
        // The vertical scroll lets the title, spacers and 130 dp picker stay reachable when the
        // header is taller than the space it gets.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
        ) {
            heightSpacer(11)
            StepTitle(stringResource(id = R.string.j11))
            heightSpacer(50)
            AvatarPicker()
        }
    }

    @Composable
    override fun renderFooter() {
        // The chip is always drawn as selected with a fixed label, and no click handler is
        // attached here.
        LookingChip(selected = true,
            label = stringResource(id = R.string.laa))
    }

    @Composable
    fun AvatarPicker() {
        // The click modifier sits on the full-width layout, so a tap anywhere across the row opens
        // the dialog, not only a tap on the photo.
        ConstraintLayout(
            modifier = Modifier
                .throttledClickDefault(onClick = ::onSelectClick)
                .fillMaxWidth()
        ) {

            // The hint reference is only constrained when the bubble is composed, which happens
            // while the URL is null or blank.
            val (photo, label, hint) = createRefs()

            val url = viewModel.avatarState.value

            // A null URL falls back to an empty model, and p6 serves as both the placeholder and
            // the error image.
            GlideAsyncImage(model = url ?: "",
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(photo) {
                        // Linking both start and end to the parent centres the photo horizontally
                        // at the top.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .size(130.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                placeholder = R.drawable.p6, error = R.drawable.p6)

            // This 35 dp badge is anchored to the photo's bottom and end edges with margins of -3
            // dp and 12 dp, so it overlaps the circle's lower right.
            Image(
                painter = painterResource(id = 2131231269),
                contentDescription = null,
                modifier = Modifier
                    .size(35.dp)
                    .constrainAs(label) {
                        bottom.linkTo(photo.bottom, (-3).dp)
                        end.linkTo(photo.end, 12.dp)
                    }
            )

            // Hint bubble shown until an avatar has been uploaded
            if (url.isNullOrBlank()) {
                // Its start and end are linked to the photo's edges, so the bubble is centred
                // under the photo and starts 15 dp below it.
                Column(
                    modifier = Modifier
                        .constrainAs(hint) {
                            top.linkTo(photo.bottom, 15.dp)
                            start.linkTo(photo.start)
                            end.linkTo(photo.end)
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                )
                {

                    // The 12 by 6 dp arrow uses the same tint as the bubble, black at alpha 0xE6
                    // (230/255, about 90 percent), so the two read as one shape.
                    Icon(
                        painter = painterResource(id = R.drawable.p7),
                        contentDescription = null,
                        modifier = Modifier.size(width = 12.dp, height = 6.dp),
                        tint = Color(0xE6000000)
                    )

                    Text(
                        text = stringResource(id = R.string.jm),
                        modifier = Modifier
                            .clip(RoundedCornerShape(22.dp))
                            .background(Color(0xE6000000))
                            .padding(horizontal = 20.dp, vertical = 12.dp),
                        color = Color.White,
                        fontSize = CommonHelper.dpToPxComposable(14),
                        fontWeight = FontWeight.Medium
                    )

                }
            }

        }
    }

    private fun onSelectClick() {

        val args = Bundle().apply {
            // The dialog receives a boolean "register" set to true through its arguments bundle.
            putBoolean("register", true)
        }
        val avatarEditDialog = AvatarEditDialog()
        avatarEditDialog.arguments = args

        // The URL is stored before FinishStep is dispatched, so avatarState already holds the new
        // avatar when the finish event is handled.
        avatarEditDialog.uploadCallback = {
            viewModel.avatarState.value = it.url
            viewModel.dispatchEvent(StepAction.FinishStep.INSTANCE)
        }

        // Showing it through childFragmentManager ties the dialog to this fragment rather than to
        // the activity.
        avatarEditDialog.show(childFragmentManager, "CustomAvatarDialog")

    }

}
