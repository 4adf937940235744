package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope

// Centers the constrained item inside its parent on both axes.
object TextSelectionPadding : (ConstrainScope) -> Unit {
    /**
     * Linking both edges on each axis centers the item. Dropping a pair frees that axis.
     */
    override fun invoke(value: ConstrainScope) {
        value.top.linkTo(value.parent.top)
        value.bottom.linkTo(value.parent.bottom)
        value.start.linkTo(value.parent.start)
        value.end.linkTo(value.parent.end)
    }
}
