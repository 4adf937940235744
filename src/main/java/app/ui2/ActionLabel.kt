/*
 * Draws a single medium-weight text label whose wording and colour come from resources, sized 14
 * sp with a 17 sp line height.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.live.darling.R

object ActionLabel {

    @Composable
    fun actionLabelContent() {
        val labelText = stringResource(R.string.rm)
        val color = colorResource(R.color.gj)
        // Size is given in sp directly, while the sibling labels pass their size through
        // CommonHelper.dpToPxComposable.
        val fontPx = 14.sp
        val lineHeight = 17.sp
        val weight = FontWeight.Medium

        Text(
            text = labelText,
            color = color,
            fontSize = fontPx,
            fontWeight = weight,
            lineHeight = lineHeight
        )
    }
}
