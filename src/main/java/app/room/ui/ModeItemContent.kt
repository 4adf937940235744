package app.room.ui

import app.blur.heightSpacer
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import app.blur.throttledClickDefault
import app.helpers.CommonHelper
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.room.RoomModeConfig

/**
 * Holds the mode list, the select callback and the current selection for one grid, which calls the
 * invoke extension once per cell index.
 */
class ModeItemContent(
    private val items: List<RoomModeConfig>,
    private val onSelect: (RoomModeConfig) -> Unit,
    private val selectedConfig: RoomModeConfig?
) {
    /**
     * Draws one grid cell: a bordered, rounded mode icon above its single-line name, with a
     * throttled click that hands the cell's RoomModeConfig to onSelect.
     */
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // An index outside items throws here, so the grid's item count must equal items.size.
        val item = items[index]
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .throttledClickDefault(
                    RoomModeSelectAction(
                        onSelect,
                        item
                    )
                )
        ) {
            // Selection is matched by roomModePublishId, not by object equality, so a different
            // RoomModeConfig instance with the same id still shows as selected.
            val isSelected =
                item.roomModePublishId == selectedConfig?.roomModePublishId
            // The 78dp box minus a 2dp border on each side leaves 74dp, so the centred 72dp image
            // keeps a 1dp gap inside the border; the image's 14dp corner radius sits inside the
            // border's 16dp.
            Box(
                modifier = Modifier
                    .size(78.dp)
                    .border(
                        2.dp,
                        if (isSelected) {
                            colorResource(R.color.dv)
                        } else {
                            colorResource(R.color.i11)
                        },
                        RoundedCornerShape(16.dp)
                    )
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center
            ) {
                // The same drawable resource is shown while loading and after a failed load.
                GlideAsyncImage(
                    model = item.icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(72.dp)
                        .clip(RoundedCornerShape(14.dp)),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.Center,
                    placeholder = 2131231437,
                    error = 2131231437,
                )
            }
            // Puts a fixed 7dp gap between the icon box and the name.
            heightSpacer(7.dp)
            // One line with an ellipsis keeps every cell the same height, however long the name
            // is.
            Text(
                text = item.name,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(R.color.zy),
                fontSize = CommonHelper.dpToPxComposable(12),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
