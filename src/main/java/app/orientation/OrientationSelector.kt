/*
 * Renders two tap-to-select chip pickers as wrapping rows spaced 16dp apart. One picker offers the
 * looking items from a composition local. The other offers a fixed list of orientations. Both
 * kinds of chip take their pill shape and selected or unselected look from selectionModifier. Taps
 * go through throttledClick to callbacks that change state owned by the caller, and the chips
 * restyle when that state changes. Looking items can be picked singly or several at once. The
 * orientation picker holds one value, with NOT_SET meaning none.
 */
package app.orientation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.blur.throttledClick
import app.helpers.CommonHelper.dpToPxComposable
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.data.model.relation.LookingItem
import com.live.darling.data.model.user.SexualOrientation
import mapper.OrientationLabels.getOrientationTextFor
import androidx.compose.ui.text.font.FontWeight

/**
 * The choices come from LookingLocals.LocalLookingItems, while items holds only the chosen ones.
 * Selection is tested with contains, so LookingItem equality decides which cards show as selected
 * and which entry remove takes out.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LookingItemsList(items: SnapshotStateList<LookingItem>, addMode: Boolean = false) {
    LookingLocals.LocalLookingItems.current.let { lookingList ->
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            lookingList.forEach { item ->
                LookingItemCard(
                    item = item,
                    selected = items.contains(item),
                    onClick = {
                        if (items.contains(item)) items.remove(item) else {
                            // An item that is already selected is removed on tap. In add mode an
                            // unselected item is appended, so [A] tapped on B gives [A, B].
                            // Otherwise the list is cleared first, so [A] tapped on B gives [B].
                            if (addMode) {
                                items.add(item)
                            } else {
                                items.clear()
                                items.add(item)
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Sets the display order of the orientation chips. NOT_SET is not listed, so it has no chip and
 * appears only as the cleared value.
 */
val orientations = listOf(
    SexualOrientation.SEXUAL_ORIENTATION_TOP,
    SexualOrientation.SEXUAL_ORIENTATION_VERS_TOP,
    SexualOrientation.SEXUAL_ORIENTATION_VERS,
    SexualOrientation.SEXUAL_ORIENTATION_VERS_BOTTOM,
    SexualOrientation.SEXUAL_ORIENTATION_BOTTOM
)

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OrientationChips(selected: MutableState<SexualOrientation>) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        orientations.forEach { orientation ->
            OrientationChip(
                orientation = orientation,
                selected = selected.value == orientation,
                onClick = {
                    // Tapping the selected chip again clears the selection.
                    when (selected.value != orientation) {
                        true -> selected.value = orientation
                        else -> selected.value = SexualOrientation.SEXUAL_ORIENTATION_NOT_SET
                    }
                }
            )
        }
    }
}

@Composable
fun LookingItemCard(item: LookingItem, selected: Boolean, onClick: () -> Unit) {
    // selectionModifier comes before the click and the padding. The click area therefore covers
    // the whole clipped pill, and the 16dp padding only insets the icon and text.
    Row(
        modifier = selectionModifier(selected)
            .throttledClick(0, onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        GlideAsyncImage(
            model = item.icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Crop
        )
        // A null item text shows as an empty label.
        Text(
            text = item.text.orEmpty(),
            color = Color(0xFF0B0C20),
            fontSize = dpToPxComposable(14),
            fontWeight = androidx.compose.ui.text.font.FontWeight.W500
        )
    }
}


@Composable
fun OrientationChip(
    orientation: SexualOrientation,
    selected: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = selectionModifier(selected)
            .throttledClick(0, onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The label comes from getOrientationTextFor with the current context, so the chip shows
        // text for the orientation rather than the enum name.
        Text(
            text = getOrientationTextFor(orientation, LocalContext.current),
            color = Color(0xFF0B0C20),
            fontSize = dpToPxComposable(14),
            fontWeight = androidx.compose.ui.text.font.FontWeight.W500
        )
    }
}

/**
 * The height is fixed at 34dp and the corner radius is 17dp, half the height, which gives fully
 * rounded ends. A selected chip gets a two-colour gradient fill. An unselected chip gets a white
 * fill and a 1dp grey border, which repeats the 17dp shape so it follows the clipped outline.
 */
fun selectionModifier(
    selected: Boolean
): Modifier = Modifier
    .height(34.dp)
    .clip(RoundedCornerShape(17.dp))
    .let { base ->
        if (selected) {
            base.background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF31E4DC),
                        Color(0xFF29FF7B)
                    )
                )
            )
        } else {
            base
                .background(Color.White)
                .border(1.dp, Color(0xFFDEE0E3), RoundedCornerShape(17.dp))
        }
    }
