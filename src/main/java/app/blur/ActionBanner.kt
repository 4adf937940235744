package app.blur

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** A banner row: [title] takes the width left, [action] stands at the end, [spacing] dp apart. */
@Composable
fun ActionBanner(title: @Composable () -> Unit, action: @Composable () -> Unit, spacing: Int, contentPadding: PaddingValues) =
    WeightedRowLayout.weightedRow(title = title, trailing = action, trailingGap = spacing.toFloat(), padding = contentPadding)
