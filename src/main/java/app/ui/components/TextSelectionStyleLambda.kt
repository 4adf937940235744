package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Vertically centers the item in the parent and places it after the given reference.
class TextSelectionStyleLambda(val style: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * There is no end link, so the item's start sits on the reference's end edge, vertically
     * centered.
     */
    override fun invoke(value: ConstrainScope) {
        value.top.linkTo(value.parent.top)
        value.bottom.linkTo(value.parent.bottom)
        value.start.linkTo(style.end)
    }
}
