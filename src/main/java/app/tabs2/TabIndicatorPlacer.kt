/*
 * Places the measured indicator and tabs, then scrolls the row so a newly selected tab sits
 * mid-viewport. The row's measure step builds it from that pass's placeables and positions and
 * runs it as the placement block. The controller's lastSelectedIndex limits scrolling to changes
 * of selection rather than every placement.
 */
package app.tabs2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch

class TabIndicatorPlacer(
    private val placeables: List<Placeable>,
    private val spacing: Dp,
    private val tabPlaceables: List<Placeable>,
    private val scrollController: TabScrollController,
    private val density: Density,
    private val spacingPx: Int,
    private val indicatorsWidthList: List<TabPosition>,
    private val selectedIndex: Int,
    private val layoutHeight: Int
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            with(density) {
                // 指示器在选中tab的宽度内水平居中，底部对齐
                placeables.forEach { placeable ->
                    val indicatorX = Math.max(
                        0,
                        (indicatorsWidthList[selectedIndex].originWidth.roundToPx() - placeable.width) / 2
                    )
                    placeable.place(indicatorX, layoutHeight - placeable.height)
                }

                // Tabs go left to right from the leading spacing at y 0, advancing by each
                // recorded width.
                var x = spacing
                tabPlaceables.forEachIndexed { index, placeable ->
                    placeable.place(x.roundToPx(), 0)
                    x += indicatorsWidthList[index].originWidth
                }

                // 选中项变化时，将选中的tab滚动到可视区域中间
                val lastSelectedIndex = scrollController.lastSelectedIndex
                if (lastSelectedIndex == null || lastSelectedIndex != selectedIndex) {
                    scrollController.lastSelectedIndex = selectedIndex
                    val selected = indicatorsWidthList.getOrNull(selectedIndex)
                    if (selected != null) {
                        // A found selected entry means the list is non-empty, so last() is reached
                        // only with data.
                        val last = indicatorsWidthList.last()
                        val contentWidth = (last.offset + last.originWidth).roundToPx() + spacingPx
                        val scrollState = scrollController.scrollState
                        // maxValue is content width minus viewport width, so subtracting it
                        // recovers the viewport.
                        val viewportWidth = contentWidth - scrollState.maxValue
                        // Centres the tab: content 500px with maxValue 200 gives viewport 300; a
                        // tab at 250 and 60 wide yields 250-(150-30)=130, kept within 0..200.
                        val target = selected.offset.roundToPx() -
                                (viewportWidth / 2 - selected.originWidth.roundToPx() / 2)
                        val maxScroll = contentWidth - viewportWidth
                        val scrollTo = target.coerceIn(0, if (maxScroll < 0) 0 else maxScroll)
                        if (scrollState.value != scrollTo) {
                            // Animated in the controller's scope because placement cannot suspend.
                            scrollController.coroutineScope.launch {
                                scrollState.animateScrollTo(scrollTo)
                            }
                        }
                    }
                }
            }
        }
    }
}
