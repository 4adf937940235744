package app.tabs2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/** A tab's left edge in the row (TabPosition keeps it as a dp value). */
val TabPosition.offset: Dp get() = Dp(left)

/** A tab's measured width (TabPosition keeps it as a dp value). */
val TabPosition.originWidth: Dp get() = Dp(width)

/** The row's scroll and the tab it last scrolled to, so a new selection scrolls the row once. */
class TabScrollController(val scrollState: ScrollState, val coroutineScope: CoroutineScope) {
    var lastSelectedIndex: Int? = null
}

/**
 * Places the indicator under the selected tab: at the tab's left edge plus [horizontalOffset], at
 * most as wide as the tab (its content when [followContentSize]).
 */
class TabIndicatorNode(
    var tabPositionsState: State<List<TabPosition>>,
    var selectedTabIndex: Int,
    var followContentSize: Boolean,
    var horizontalOffset: Dp
) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val tab = tabPositionsState.value.getOrNull(selectedTabIndex)
        val maxWidth = tab?.let { (if (followContentSize) Dp(it.contentWidth) else it.originWidth).roundToPx() }
            ?: constraints.maxWidth
        val placeable = measurable.measure(constraints.copy(minWidth = 0, maxWidth = maxWidth.coerceAtMost(constraints.maxWidth)))
        val x = tab?.let { (it.offset + horizontalOffset).roundToPx() } ?: 0
        return layout(placeable.width, placeable.height) { placeable.place(x, 0) }
    }
}
