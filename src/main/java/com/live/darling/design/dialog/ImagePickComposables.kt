/*
 * Builds a bottom-sheet panel that offers two image sources. The panel is a column with rounded
 * top corners, a drag handle, and a row of two icon-over-label buttons. PickOptionsRow passes each
 * ImageLabelIcon an icon resource from the caller, a fixed label resource and the caller's click
 * callback unchanged. Neither composable holds state.
 */
package com.live.darling.design.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.blur.heightSpacer
import app.blur.throttledClickDefault
import com.live.darling.R
import app.helpers.CommonHelper

/**
 * Icon above label. The whole column is the tap target, and clicks go through
 * throttledClickDefault.
 */
@Composable
fun ImageLabelIcon(
    iconResId: Int,
    labelResId: Int,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.throttledClickDefault(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // only the label below it is read.
        Image(painter = painterResource(iconResId), contentDescription = null)
        heightSpacer(9.dp)
        Text(
            text = stringResource(labelResId),
            color = colorResource(R.color.cv),
            fontSize = CommonHelper.dpToPxComposable(16),
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Lays out the shared pick sheet. Callers supply only the two icons and two callbacks, and the
 * labels stay the same for every caller.
 */
@Composable
fun PickOptionsRow(
    cameraIconResId: Int,
    albumIconResId: Int,
    onCamera: () -> Unit,
    onAlbum: () -> Unit,
) {
    // Modifier order matters here. Clipping comes before background, so the fill gets rounded top
    // corners. Background comes before padding, so the colour covers the full width while the
    // content is inset 26dp on each side.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(colorResource(R.color.tg))
            .padding(horizontal = 26.dp)
            .fillMaxWidth()
    ) {
        // Drag handle at the top of the sheet
        Spacer(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 10.dp)
                .width(39.dp)
                .height(4.dp)
                .background(
                    colorResource(R.color.f5),
                    shape = RoundedCornerShape(2.dp)
                )
        )
        // Leaves a 40dp gap between the drag handle and the buttons.
        heightSpacer(40.dp)
        // SpaceBetween pushes the two buttons to the left and right edges of the padded area
        // rather than centring them together.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            ImageLabelIcon(
                iconResId = cameraIconResId,
                labelResId = R.string.hr,
                onClick = onCamera,
            )
            ImageLabelIcon(
                iconResId = albumIconResId,
                labelResId = R.string.u2,
                onClick = onAlbum,
            )
        }
        // Leaves 20dp of sheet below the buttons.
        heightSpacer(20.dp)
    }
}
