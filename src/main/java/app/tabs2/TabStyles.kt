package app.tabs2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The tab rows' styles (TabRows.defaults): the selected and unselected titles' text styles and the
 * indicator's colours (a gradient when more than one) and corner radius.
 */
class TabStyles(
    val selectedTextStyle: @Composable () -> TextStyle,
    val unselectedTextStyle: @Composable () -> TextStyle,
    val indicatorColors: List<Color>,
    val indicatorCornerRadius: Dp = 2.dp,
)
