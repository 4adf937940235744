/*
 * Wraps a `LoadResult` callback as a modifier element that creates or refreshes a
 * `BoundsChangeModifier` node. Element equality rests only on the callback, which decides whether
 * Compose calls `update`.
 */
package com.dalrarel.basic.ui.compose

import androidx.compose.ui.node.ModifierNodeElement
import app.blur.BoundsChangeModifier
import app.blur.LoadResult

internal class VisibilityAwareModifierElement(val visibleEventCallback: (LoadResult) -> Unit) : ModifierNodeElement<BoundsChangeModifier>() {

    override fun create(): BoundsChangeModifier = BoundsChangeModifier(visibleEventCallback)
    /**
     * Compose calls this instead of `create` when an unequal element replaces one at the same
     * position. The existing node keeps its state and only swaps its callback.
     */
    override fun update(node: BoundsChangeModifier) {
        node.onBoundsChanged = visibleEventCallback
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisibilityAwareModifierElement) return false

        // Lambdas usually compare by identity, so a callback rebuilt on each composition makes the
        // elements unequal.
        if (visibleEventCallback != other.visibleEventCallback) return false

        return true
    }

    override fun hashCode(): Int {
        return visibleEventCallback.hashCode()
    }

    override fun toString(): String {
        return "VisibilityAwareModifierElement(visibleEventCallback=$visibleEventCallback)"
    }
}
