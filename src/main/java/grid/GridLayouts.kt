/*
 * Each child is measured at exactly its column's width and any height. Only the spacing of each
 * arrangement is used, and cells are placed from the start edge.
 */
package grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

/**
 * A non-lazy grid: the children fill the rows in order, one cell each; the cell widths come from
 * [spanCalculator], a row is as tall as its tallest child.
 */
@Composable
fun GridLayout(
    spanCalculator: SpanCalculator,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable () -> Unit,
) {
    Layout(content, modifier) { measurables, constraints ->
        val hSpace = horizontalArrangement.spacing.roundToPx()
        val vSpace = verticalArrangement.spacing.roundToPx()
        // Each span is cast to Int, so a non-Int throws, and negatives become 0. An empty list
        // makes chunked below throw, so the calculator must return at least one width.
        val widths = spanCalculator.calculateSpans(constraints.maxWidth, hSpace).map { (it as Int).coerceAtLeast(0) }
        val rows = measurables.chunked(widths.size).map { row ->
            row.mapIndexed { i, m -> m.measure(Constraints(widths[i], widths[i], 0, Constraints.Infinity)) }
        }
        val rowHeights = rows.map { row -> row.maxOf { it.height } }
        // Three rows of heights 40, 60 and 50 with 8px spacing give 150 + 2·8 = 166. No children
        // give 0, because the gap count of -1 is raised to 0.
        val height = rowHeights.sum() + vSpace * (rows.size - 1).coerceAtLeast(0)
        // The grid always takes the full max width, and its height is clamped into the incoming
        // min and max.
        layout(constraints.maxWidth, height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
            var y = 0
            rows.forEachIndexed { r, row ->
                var x = 0
                row.forEachIndexed { i, placeable ->
                    placeable.placeRelative(x, y)
                    x += widths[i] + hSpace
                }
                y += rowHeights[r] + vSpace
            }
        }
    }
}
