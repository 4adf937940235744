/*
 * Supplies fixed AppSettings values: one swipe-refresh style and one set of tab text styles, built
 * once for each instance.
 */
package app.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.blur.AppSettings
import app.blur.SwipeRefreshStyle
import app.compose.value.ComposedValueLambda
import app.tabs2.TabStyles

class ThemeConfig : AppSettings {
    private val colorState = SwipeRefreshStyle(containerColor = Color.b)
    /**
     * Inactive tabs get 14 sp text and the active tab 16 sp, each wrapped in ComposedValueLambda;
     * brushColors holds a single color.
     */
    private val textStyles = TabStyles(
        tabTextStyle = ComposedValueLambda(
            TextStyle(
                color = Color(0xFF808080),
                fontSize = 14.sp,
                fontWeight = FontWeight.d
            )
        ),
        activeTabStyle = ComposedValueLambda(
            TextStyle(
                color = Color(0xFF181818),
                fontSize = 16.sp,
                fontWeight = FontWeight.f
            )
        ),
        brushColors = listOf(Color(0xFF29FF7B))
    )

    /**
     * Both overrides return the instance built at construction, so every caller shares it.
     */
    override fun refreshStyle(): SwipeRefreshStyle = colorState
    override fun tabStyles(): TabStyles = textStyles
}
