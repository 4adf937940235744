/*
 * Provides one bold label composable that takes a string resource id, plus five wrappers that each
 * call it with a fixed resource.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.live.darling.R
import app.helpers.CommonHelper

@Composable
fun showLabelPrimary() {
    showLabel(R.string.p3)
}

/**
 * text is a string resource id, not the text itself. Every wrapper shares this colour, size and
 * weight, so only the wording differs among them.
 */
@Composable
fun showLabel(text: Int) {
    // 设置文字内容
    val emailLabelText = stringResource(text)

    // 设置文字颜色
    val color = colorResource(R.color.ji)

    // 设置文字大小
    val fontPx = CommonHelper.dpToPxComposable(26)

    // 设置文字粗细
    val weight = FontWeight.Bold

    // 初始化文字内容
    Text(
        text = emailLabelText,
        color = color,
        fontSize = fontPx,
        fontWeight = weight
    )
}

@Composable
fun showLabelSecondary() {
    showLabel(R.string.pj)
}

@Composable
fun showLabelTertiary() {
    showLabel(R.string.y1)
}

@Composable
fun showLabelQuaternary() {
    showLabel(R.string.mp)
}

@Composable
fun showLabelQuinary() {
    showLabel(R.string.d8)
}
