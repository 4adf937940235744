/*
 * Extends the stylus focus pointer node with a layout step that measures the child with the
 * handwriting offsets added on every side, then reports a size shrunk back by that band. The
 * child's extra area therefore overlaps its neighbours. Pointer input is shared with siblings so
 * that the overlap does not block their handlers.
 */
package app.pointer.focus

import androidx.compose.foundation.text.handwriting.HandwritingBoundsHorizontalOffset
import androidx.compose.foundation.text.handwriting.HandwritingBoundsVerticalOffset
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

class PaddedFocusNode(isTapEnabled: () -> Boolean) : FocusPointerNode(isTapEnabled),
    LayoutModifierNode {
    override fun sharePointerInputWithSiblings(): Boolean = true

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val horizontal = HandwritingBoundsHorizontalOffset.roundToPx()
        val vertical = HandwritingBoundsVerticalOffset.roundToPx()
        // Both sides get the offset, so a 10px horizontal offset adds 20px to the width
        // constraints.
        val hV = horizontal * 2
        val vV = vertical * 2
        /**
         * 按两侧边距扩大约束
         */
        val x =
            measurable.measure(constraints.offset(hV, vV))
        // The padding is subtracted back, so a child measured 120px wide with 20px of extra width
        // reports 100px.
        val w = x.width - hV
        val h = x.height - vV
        return layout(w, h) {
            /**
             * 向左上偏移边距，使扩展区域两侧对称
             */
            x.placeRelative(-horizontal, -vertical, 0f)
        }
    }
}
