package app.login.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints for the avatar, linked to the anchors of the scope's reference.
 */
object PaddingLayoutBlock : (ConstrainScope) -> Unit {
    override fun invoke(block: ConstrainScope) {
        val style = block.parent
        // All margins are 0, so the avatar sits directly on the linked anchors.
        block.top.linkTo(style.top)
        block.start.linkTo(style.start)
        block.end.linkTo(style.end)
    }
}
