package com.dalrarel.basic.ui.compose.image.glide

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Sizes the layout to the maximum incoming constraints and places nothing.
 */
internal val ConstraintsSizedMeasurePolicy: MeasurePolicy = object : MeasurePolicy {

  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {
    // Children are ignored. An unbounded dimension makes the size Constraints.Infinity, so the
    // caller must bound both axes.
    return layout(
      width = constraints.maxWidth,
      height = constraints.maxHeight,
      alignmentLines = mapOf(),
      placementBlock = EmptyPlacementBlock,
    )
  }
}
