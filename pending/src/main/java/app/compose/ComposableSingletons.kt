package app.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import app.compose.util.ComposeColors
import app.helpers.CommonHelper

import com.live.darling.R

import typography.FontWeights

/** 空文本（14 号字）。 */
val emptyTextLambda: @Composable () -> Unit = {
    Text(
        text = "",
        color = ComposeColors.colorResource(R.color.zv),
        fontSize = CommonHelper.dpToPxComposable(14)
    )
}

/** 标签文本（18 号字，带字重）。 */
val labelTextLambda: @Composable ColumnScope.() -> Unit = {
    Text(
        text = androidx.compose.ui.res.stringResource(R.string.av),
        color = ComposeColors.colorResource(R.color.tg),
        fontSize = CommonHelper.dpToPxComposable(18),
        fontWeight = FontWeights.labelWeight
    )
}
