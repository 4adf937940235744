/*
 * Draws one pill-shaped category tab: a 28dp-high box with a 14dp-rounded background and 18dp of
 * horizontal padding, with the category name centred inside. Background colour, font weight and
 * text colour all depend on whether this tab's index equals selectedIndex. A tap goes through
 * appClickable to a remembered ModeClickAction, which calls onTabSelected with this tab's own
 * index.
 */
package app.room.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.blur.throttledClickDefault as appClickable
import app.helpers.CommonHelper
import com.live.darling.R
import com.live.darling.data.model.room.RoomModeCategory

@Composable
fun CategoryTabContent(
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    categories: List<RoomModeCategory>,
    index: Int,
) {
    // Exactly one tab matches when selectedIndex is within range; if it is out of range, every tab
    // draws unselected.
    val isSelected = selectedIndex == index
    val tabBackgroundColor = if (isSelected) Color(0xFF1EE469) else colorResource(R.color.i11)
    // Keyed on both the callback and the index, so the same action object is reused across
    // recompositions and rebuilt only when either one changes.
    val onClick = remember(onTabSelected, index) { ModeClickAction(index, onTabSelected) }
    Box(
        modifier = Modifier
            .height(28.dp)
            .background(tabBackgroundColor, RoundedCornerShape(14.dp))
            .padding(horizontal = 18.dp)
            .appClickable(onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Reads categories[index] directly, so index must lie within the list or this throws.
        Text(
            text = categories[index].name,
            fontSize = CommonHelper.dpToPxComposable(14),
            fontWeight = if (isSelected) FontWeight.Medium else null,
            color = if (isSelected) colorResource(R.color.xrr) else colorResource(R.color.dx),
        )
    }
}
