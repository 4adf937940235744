/*
 * Lays out a horizontally scrollable row of tabs with an indicator under the selected one,
 * measuring both in one pass. TabIndicator wraps the caller's indicator content in a Box whose
 * modifier comes from the row's TabIndicatorState, then passes everything to TabIndicatorRow. The
 * row gives all tabs one shared height and records each tab's offset and width into that state. It
 * limits the indicator to the selected tab's size and hands placement and scrolling to
 * TabIndicatorPlacer. selectedIndex must be a valid tab index, since the selected tab's width is
 * read by position during measurement.
 */
package app.tabs2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun TabIndicator(
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    spacing: Dp = 0.dp,// 首尾两侧的留白
    startPadding: Dp = 0.dp,// 指示器顶部的内边距
    endOffset: Float = 0f,
    indicator: @Composable BoxScope.() -> Unit = {},
    tabs: @Composable () -> Unit,
) {
    TabIndicatorRow(selectedIndex, modifier, spacing, scrollState, {
        // The receiver is the row's TabIndicatorState, so applyOffset adds its tab positions,
        // selectedIndex and endOffset (as Dp) to the top-padded modifier.
        Box(
            applyOffset(Modifier.padding(top = startPadding), selectedIndex, endOffset),
            contentAlignment = Alignment.Center
        ) {
            indicator()
        }
    }, tabs)
}


@Composable
fun TabIndicatorRow(
    selectedIndex: Int,
    modifier: Modifier,
    spacing: Dp,
    scrollState: ScrollState,
    indicator: @Composable TabModifier.() -> Unit,
    tabs: @Composable () -> Unit
) {
    // The scroll modifier wraps the layout so the row may be wider than the viewport; the placer
    // reads this ScrollState to centre the selected tab.
    Box(modifier.horizontalScroll(scrollState)) {
        val coroutineScope = rememberCoroutineScope()
        // Keyed on scroll state and scope, so the controller and the last selected index it holds
        // survive recomposition and are replaced only when either changes.
        val scrollController = remember(scrollState, coroutineScope) {
            TabScrollController(scrollState, coroutineScope)
        }
        // One state object per composition, refilled on every measure.
        val indicatorState = remember { TabIndicatorState() }
        // Slot 0 holds the tabs and slot 1 the indicator, matching measurables[0] and
        // measurables[1] below.
        Layout(
            contents = listOf(tabs, @Composable { indicatorState.indicator() }),
            measurePolicy = object : MultiContentMeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<List<Measurable>>,
                    constraints: Constraints
                ): MeasureResult {
                    val indicatorWidthList = measurables[1]
                    val tabWidthList = measurables[0]
                    val spacingPx = spacing.roundToPx()
                    // tabs的最大高度
                    val maxTabHeight = tabWidthList.maxOfOrNull {
                        // With no tabs the height falls back to 0.
                        it.maxIntrinsicHeight(Constraints.Infinity)
                    } ?: 0

                    // 整个tabindicator的宽度
                    var layoutWidth = spacingPx * 2
                    // Only the height is pinned to the tallest tab; widths stay within the
                    // incoming constraints.
                    val tabConstraints = constraints.copy(
                        minHeight = maxTabHeight,
                        maxHeight = maxTabHeight
                    )
                    var totalOffset = spacing
                    val tabPlaceables =
                        tabWidthList
                            .map {
                                it.measure(tabConstraints)
                            }

                    val tabPositions = ArrayList<TabPosition>(tabWidthList.size)
                    // Offsets start at spacing and grow by each width: spacing 8dp at density 1
                    // with tabs of 40px and 60px gives offsets 8 and 48 and layoutWidth
                    // 16+40+60=116px.
                    for (index in 0 until tabWidthList.size) {
                        val tabWidth = tabPlaceables[index].width.toDp()
                        layoutWidth += tabWidth.roundToPx()
                        tabPositions.add(TabPosition(totalOffset.value, tabWidth.value, tabWidth.value))
                        totalOffset += tabWidth
                    }
                    // Published so the indicator's modifier can read the current positions.
                    indicatorState.indicators.value = tabPositions

                    val tabWithIndicatorPlaceables =
                        indicatorWidthList.map {
                            // The indicator is at most as wide as the selected tab and as tall as
                            // the tabs.
                            it.measure(
                                Constraints(
                                    0,
                                    tabPositions[selectedIndex].originWidth.roundToPx(),
                                    0,
                                    maxTabHeight
                                )
                            )
                        }

                    val indicatorsPlacer: Placeable.PlacementScope.() -> Unit =
                        TabIndicatorPlacer(
                            tabWithIndicatorPlaceables,
                            spacing,
                            tabPlaceables,
                            scrollController,
                            this,
                            spacingPx,
                            tabPositions,
                            selectedIndex,
                            maxTabHeight
                        )

                    return layout(layoutWidth, maxTabHeight, placementBlock = indicatorsPlacer)
                }
            }
        )
    }
}
