package app.login.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints for the hint row, placed relative to the captured reference.
 */
class LeadingPaddingBlock(
    private val style: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(block: ConstrainScope) {
        // Only the first anchor gets a margin, 8; the others use 0.
        block.top.linkTo(style.bottom, 8.dp)
        block.start.linkTo(style.start)
        block.end.linkTo(style.end)
    }
}
