/*
 * Composables for a selectable settings list. SettingRowList passes its options to
 * LazyItemsBuilder, which emits one SettingRow per option through ItemsListContent. Each row is a
 * 58dp clickable box with left-aligned text, a bottom divider and, when enabled, a check mark on
 * the right. The enabled flag switches the text color and shows the check.
 */
package app.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.helpers.CommonHelper.dpToPxComposable
import com.live.darling.R

object SettingsItems {
    @Composable
    fun SettingRow(text: String, enabled: Boolean, onClick: () -> Unit) {
        // clickable comes before padding, so the whole 58dp box takes taps, 12dp side gutters
        // included.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(58.dp)
                .clickable { onClick() }
                .padding(horizontal = 12.dp)
        ) {
            // Chosen during composition, so a new enabled value recolors the text when the row
            // recomposes.
            val textColor = if (enabled) {
                colorResource(R.color.dv)
            } else {
                colorResource(R.color.qx)
            }
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterStart),
                color = textColor,
                fontSize = dpToPxComposable(16),
                fontWeight = FontWeight.Medium
            )
            // Check mark for the selected row
            if (enabled) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.l5),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
            }
            // Aligned to the bottom of the Box, the divider overlaps the row's last pixels instead
            // of adding height, which keeps each row at 58dp.
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
                color = colorResource(R.color.j4)
            )
        }
    }

    @Composable
    fun SettingRowList(
        vararg items: LanguageOption,
        itemContent: (LanguageOption, enabled: Boolean) -> Unit
    ) {
        // The vararg arrives as an array and goes straight to LazyItemsBuilder, which adds one
        // lazy item per element.
        LazyColumn(
            content = LazyItemsBuilder(items, itemContent, 0)
        )
    }
}
