package app.blur

import geometry.Rect2

/** What BoundsChangeModifier reports: the node is on screen (its visible bounds, packed size and visible share per axis) or not. */
sealed interface LoadResult {
    data class Loaded(val bounds: Rect2, val size: Long, val xRatio: Float, val yRatio: Float) : LoadResult

    object Empty : LoadResult
}
