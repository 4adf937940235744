/*
 * Draws a horizontal row of square tiles, each an image with a localized caption strip across its
 * bottom. optionItems holds four fixed string and drawable pairs that a caller can pass to
 * OptionList. OptionList lays out one OptionItem per entry, keyed by the entry's hashCode. No
 * state is kept: every image, string and color is read from resources during composition.
 */
package app.login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.helpers.CommonHelper.dpToPxComposable
import com.live.darling.R

/**
 * Each entry pairs a caption string with a drawable. When the list is passed to OptionList, this
 * order is the left-to-right order of the tiles.
 */
val optionItems = listOf(
    ImageTextItem(R.string.zn, R.drawable.ic_dropdown_upgrade),
    ImageTextItem(R.string.q1, R.drawable.ic_dropdown_block),
    ImageTextItem(R.string.nh, R.drawable.ic_dropdown_setting),
    ImageTextItem(R.string.ey, R.drawable.ic_dropdown_viewprofile)
)

@Composable
fun OptionList(options: List<ImageTextItem>) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(76.dp)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // LazyRow requires keys to be unique. If ImageTextItem compares by value, two entries with
        // the same string and image give equal keys and cannot be listed together. The four
        // optionItems entries all differ.
        items(options, key = { it.hashCode() }) { item ->
            OptionItem(item)
        }
    }
}

@Composable
fun OptionItem(item: ImageTextItem) {
    // Each tile is sized to 76dp on each side and kept square by the 1:1 ratio. The row is also
    // 76dp tall with only horizontal padding, so a tile matches the row's height.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .height(76.dp)
            .width(76.dp)
            .aspectRatio(1.0f)
    ) {
        // The image has no content description, so it is treated as decorative and the caption
        // text that follows serves as its label.
        Image(
            painter = painterResource(item.imageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // Drawn after the image, so the caption overlays its bottom edge. Only the bottom corners
        // are rounded by 8dp, matching the tile's lower edge, and the size is taken from
        // dpToPxComposable(12).
        Text(
            text = stringResource(item.textRes),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                .background(colorResource(R.color.q1)),
            color = colorResource(R.color.xrr),
            fontSize = dpToPxComposable(12),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
    }
}
