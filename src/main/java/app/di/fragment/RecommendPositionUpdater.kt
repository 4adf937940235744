/*
 * Layout callback that writes the node's bounds in window coordinates into shared state, which
 * RecommendExposureReporter reads to tell whether the card has been placed.
 */
package app.di.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

class RecommendPositionUpdater(
    private val bounds: MutableState<Rect>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        bounds.value = coordinates.boundsInWindow()
    }
}
