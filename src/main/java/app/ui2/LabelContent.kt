/*
 * Draws a medium-weight label from a string and colour resource; SearchField.SearchInput shows it
 * as the input placeholder.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.live.darling.R
import app.helpers.CommonHelper

object LabelContent {

    /**
     * The size comes from CommonHelper.dpToPxComposable(14); its result goes straight to fontSize,
     * so it must be a TextUnit.
     */
    @Composable
    fun labelContent() {
        // 设置文字内容
        val labelText = stringResource(R.string.p2)

        // 设置文字颜色
        val color = colorResource(R.color.gj)

        // 设置文字大小
        val fontPx = CommonHelper.dpToPxComposable(14)

        // 设置文字粗细
        val weight = FontWeight.Medium

        // 初始化文字内容
        Text(
            text = labelText,
            color = color,
            fontSize = fontPx,
            fontWeight = weight
        )
    }

}
