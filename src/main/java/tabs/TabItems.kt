package tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.components.TabItem
import app.ui.unit.nonScaledSp

object TabItems {
    /**
     * One tab of a tab row: its title in the selected or normal style (TabItem) and, when
     * [showBadge], the [badgeText] badge at its top end. A hidden tab draws nothing.
     */
    @Composable
    fun TabRow(
        selected: Boolean,
        title: String,
        showBadge: Boolean,
        badgeText: String,
        modifier: Modifier = Modifier,
        hide: Boolean = false,
        normalStyle: TextStyle,
        selectedStyle: TextStyle,
    ) {
        if (hide) return
        Box(modifier) {
            TabItem(selected, title, normalStyle, selectedStyle)
            if (showBadge) {
                Text(
                    text = badgeText,
                    modifier = Modifier.align(Alignment.TopEnd).offset(x = 10.dp, y = (-6).dp)
                        .background(Color(0xFFFF3B5C), RoundedCornerShape(8.dp)).padding(horizontal = 4.dp),
                    color = Color.White,
                    fontSize = nonScaledSp(10f),
                )
            }
        }
    }
}
