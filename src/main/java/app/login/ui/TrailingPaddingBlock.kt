package app.login.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints for the edit icon, placed relative to the captured reference.
 */
class TrailingPaddingBlock(
    private val style: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(block: ConstrainScope) {
        // This margin is negative, -10, while the next anchor uses 4.
        block.bottom.linkTo(style.bottom, (-10).dp)
        block.end.linkTo(style.end, 4.dp)
    }
}
