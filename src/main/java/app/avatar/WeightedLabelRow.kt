/*
 * Draws a full-width, 60 dp tall clickable row with a leading icon, a label and a fixed trailing
 * drawable mirrored through mirrorForRtl. Content calls isVisible again on each composition, so
 * the row can appear or vanish without building a new object. When the row is hidden, it emits
 * nothing and takes no space.
 */
package app.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.blur.mirrorForRtl
import app.helpers.CommonHelper
import com.live.darling.R

class WeightedLabelRow(
    private val isVisible: () -> Boolean,
    private val iconId: Int,
    private val labelId: Int,
    private val onClick: () -> Unit
) {
    @Composable
    fun Content() {
        if (isVisible()){
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .clickable {
                        onClick()
                    },
                verticalAlignment = Alignment.CenterVertically)
            {
                // Both images have null content descriptions, so the label is the only text the
                // row exposes.
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = null
                )
                // weight(1F) gives the label all the width the two images leave, which pushes the
                // trailing image to the end. The 10 dp start padding separates the label from the
                // leading icon.
                Text(
                    text = stringResource(labelId),
                    color = colorResource(id = R.color.fo),
                    fontSize = CommonHelper.dpToPxComposable(16),
                    fontWeight = FontWeight.W400,
                    modifier = Modifier
                        .weight(1F)
                        .padding(start = 10.dp)
                )
                Image(
                    painter = painterResource(id = icon),
                    modifier = Modifier.mirrorForRtl(),
                    contentDescription = null
                )
            }
        }
    }
    /**
     * Every instance uses the same drawable. It is set while the object is constructed, so it is
     * ready before Content first runs.
     */
    private val icon = R.drawable.b1
}
