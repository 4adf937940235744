package app.chatlist

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints of the tab row: fills the parent horizontally and ends at
 * the top of [style].
 */
class StyleConfigurator(private val style: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The width spans the linked start and end instead of wrapping content.
        scope.width = Dimension.fillToConstraints
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        // Linking the bottom to style's top keeps this row above that element.
        scope.bottom.linkTo(style.top)
    }
}
