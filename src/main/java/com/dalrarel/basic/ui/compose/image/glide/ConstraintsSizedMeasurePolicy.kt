package com.dalrarel.basic.ui.compose.image.glide

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Sizes the layout to the maximum incoming constraints (the minimum on an unbounded axis) and
 * places nothing.
 */
internal val ConstraintsSizedMeasurePolicy: MeasurePolicy = object : MeasurePolicy {

  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {
    // Children are ignored. An unbounded dimension falls back to its minimum constraint.
    return layout(
      width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth,
      height = if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight,
      alignmentLines = mapOf(),
      placementBlock = EmptyPlacementBlock,
    )
  }
}
